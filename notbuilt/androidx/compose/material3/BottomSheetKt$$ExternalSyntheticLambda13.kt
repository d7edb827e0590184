/*
 * Holds one float and one captured object, and runs one of five one-argument bodies chosen by
 * classId. Body 0 scales and pivots a sheet's graphics layer. Body 1 advances a Transition from
 * frame times, using the float as a divisor of elapsed time. Body 2 accepts or rejects a drag
 * gesture by comparing the float with 30 and 90, and keeps the decision in a shared BooleanRef
 * across calls. The last two bodies pass the float to a preference writer and to a gradient
 * drawer.
 */
package androidx.compose.material3

import android.content.SharedPreferences

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.gestures.DraggableGestureConnection
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.ui.graphics.BrushKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RadialGradient
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope

import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

import live.alist.mpv.preferences.preference.AndroidPreference
import live.alist.mpv.ui.preferences.AboutScreen

// One class shared by several lambdas; classId selects the body to run.
class `BottomSheetKt$$ExternalSyntheticLambda13` : (Any?) -> Any? {
    @JvmField val classId: Int
    @JvmField val target: Any?
    @JvmField val value: Float

    /**
     * Sets up body 2. The saved ref carries the accept decision from one call to the next.
     */
    constructor(factor: Float, saved: Ref.BooleanRef?) {
        classId = 2
        value = factor
        target = saved
    }

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        var result = false
        val f = value
        when (classId) {
            0 -> {
                val state = target as SheetState
                val scope = p1 as GraphicsLayerScope
                val offset = state.anchoredDraggableState.`offset$delegate`.getFloatValue()
                // Height is stored in the low 32 bits of the packed size.
                val height = Float.fromBits(((scope as ReusableGraphicsLayerScope).size and 0xffffffffL).toInt())
                // The layer is left untouched when the offset or the height is NaN, or when the
                // height is zero, which avoids dividing by a zero height below.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val calculateSheetPredictiveBackScaleX = BottomSheetKt.calculateSheetPredictiveBackScaleX(scope, f)
                    val layerScope = scope
                    layerScope.setScaleX(calculateSheetPredictiveBackScaleX)
                    layerScope.setScaleY(BottomSheetKt.calculateSheetPredictiveBackScaleY(scope, f))
                    // The pivot's vertical fraction is (offset + height) / height. For example, an
                    // offset of 200 and a height of 800 give 1.25, a pivot below the layer's
                    // bottom edge.
                    layerScope.setTransformOrigin___ExYCQ(BrushKt.TransformOrigin(0.5f, (offset + height) / height))
                }
                return unit
            }
            1 -> {
                val transition = target as Transition<*>
                val frameTimeNanos = p1 as Long
                val seeking = transition.isSeeking()
                val startTime = transition.`startTimeNanos$delegate`
                if (!seeking) {
                    // Long.MIN_VALUE marks an unset start, so the first frame seen becomes time
                    // zero and the historyRoot state is set to true.
                    if (startTime.getLongValue() == Long.MIN_VALUE) {
                        startTime.setLongValue(frameTimeNanos)
                        (transition.transitionState.historyRoot as ParcelableSnapshotMutableState<Any?>)
                            .setValue(true)
                    }
                    var playTime = frameTimeNanos - startTime.getLongValue()
                    // A non-zero f divides the elapsed time, so 1000 ns with f = 2 gives 500 ns.
                    // With f = 0 the raw elapsed time is used and onFrame receives true.
                    if (f != 0.0f) {
                        playTime = (playTime.toDouble() / f).roundToLong()
                    }
                    transition.setPlayTimeNanos(playTime)
                    transition.`onFrame$animation_core`(playTime, if (f == 0.0f) true else result)
                }
                return unit
            }
            2 -> {
                val ref = target as Ref.BooleanRef
                val connection = p1 as DraggableGestureConnection
                val waiting = connection.getGestureState_7meUWtM() == "waiting"
                val orientationMatches: Boolean
                if (connection.getOrientation() != null) {
                    val orientation = connection.getOrientation()
                    // A horizontal orientation matches when f is at most 30. Any other orientation
                    // needs f above 30 and at most 90, so 45 matches vertical but not horizontal.
                    // A null orientation never matches.
                    orientationMatches = if (orientation == Orientation.Horizontal) f <= 30.0f else f > 30.0f && f <= 90.0f
                } else {
                    orientationMatches = false
                }
                // Once ref.element is true it stays true, because result is set and then written
                // back. The body returns the inverse, so it returns false from the first
                // acceptance onward.
                if (ref.element || waiting && orientationMatches) {
                    result = true
                }
                ref.element = result
                return !result
            }
            3 -> return AndroidPreference.FloatPrimitive.putValue(
                target as String?, f, p1 as SharedPreferences.Editor?
            )
            else -> return AboutScreen.drawGradient(target as RadialGradient?, f, p1 as DrawScope?)
        }
    }

    constructor(f: Float, classId: Int, target: Any?) {
        this.classId = classId
        this.target = target
        value = f
    }
}
