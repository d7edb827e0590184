/*
 * Packs three composable bodies into one two-argument function. The constructor that is used fixes
 * classId and fills the shared fields, and invoke forwards those fields plus the Composer to a
 * single callee. The state constructor sets 0, the modifier constructor sets 1 for
 * CircularProgressIndicator, and the list constructor sets 2 for the SpeedControlSlider call. What
 * the fields mean depends on the body: intValue holds a changed mask in body 0 and a stroke cap in
 * body 1.
 */
package remix.myplayer.ui.widget.common

import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import live.alist.mpv.ui.player.controls.components.SpeedControlSliderKt

/**
 * Composable lambda bodies sharing one class; [classId] selects the body that runs.
 */
class LineSliderLambda3 : Function2<Any?, Any?, Any?> {
    @JvmField val classId: Int
    @JvmField val firstLong: Long
    @JvmField val intValue: Int
    @JvmField val secondLong: Long
    @JvmField val target: Any?
    @JvmField val floatValue: Float

    constructor(longValue: Long, intArg: Int, otherLong: Long, list: List<*>, floatArg: Float) {
        classId = 2
        firstLong = longValue
        intValue = intArg
        secondLong = otherLong
        target = list
        floatValue = floatArg
    }

    /**
     * Bodies 0 and 1 only cast p2 and pass flags they compute themselves. Body 2 forwards p2
     * unchanged and returns the callee's result instead of Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val captured = target
        when (classId) {
            0 -> {
                val state = captured as SliderState
                val composer = p1 as Composer
                p2 as Int
                // Setting the low bit before updateChangedFlags means the mask always has bit 1
                // set; for example, 4 becomes 5.
                val updateChangedFlags = Updater.updateChangedFlags(intValue or 1)
                TextKt.Track_jc59mvY(state, floatValue, firstLong, secondLong, composer, updateChangedFlags)
                return unit
            }
            1 -> {
                val modifier = captured as Modifier
                val composer = p1 as Composer
                p2 as Int
                val updateChangedFlags = Updater.updateChangedFlags(391)
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(modifier, firstLong, floatValue, secondLong, intValue, composer,
                        updateChangedFlags)
                return unit
            }
            else -> {
                val list = captured as List<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                return SpeedControlSliderKt.`$r8$lambda$_1KiTXPtDCezosYJ_6jsYRbvuQc`(firstLong, intValue, secondLong, list, floatValue,
                        composer, changed)
            }
        }
    }

    /**
     * The argument order differs from the field order. trackHeight goes to floatValue,
     * progressColor to firstLong and backgroundColor to secondLong.
     */
    constructor(state: SliderState, trackHeight: Float, progressColor: Long, backgroundColor: Long, changed: Int) {
        classId = 0
        target = state
        floatValue = trackHeight
        firstLong = progressColor
        secondLong = backgroundColor
        intValue = changed
    }

    /**
     * strokeCap is stored in intValue, and body 1 passes it after the two colours and the stroke
     * width.
     */
    constructor(modifier: Modifier, color: Long, strokeWidth: Float, backgroundColor: Long, strokeCap: Int, flags: Int) {
        classId = 1
        target = modifier
        firstLong = color
        floatValue = strokeWidth
        secondLong = backgroundColor
        intValue = strokeCap
    }
}
