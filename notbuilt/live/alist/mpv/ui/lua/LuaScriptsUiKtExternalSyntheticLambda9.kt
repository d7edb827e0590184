/*
 * Puts four option-row composables behind one two-argument function object, with an integer tag
 * fixed by the chosen constructor. Each constructor stores two flags, a colour scheme, a long and
 * two loosely typed slots whose contents depend on the tag. invoke casts the slots back and
 * forwards everything, together with the composer and changed flags, to the matching content
 * function. The constructors differ only in parameter order and types, so the argument list a
 * caller uses decides the variant.
 */
package live.alist.mpv.ui.lua

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import live.alist.mpv.ui.player.HdrScreenMode
import live.alist.mpv.ui.player.Vr360EyeMode
import live.alist.mpv.ui.player.Vr360ProjectionMode
import live.alist.mpv.ui.player.controls.components.panels.HdrScreenOutputPanelKt
import live.alist.mpv.ui.player.controls.components.panels.Vr360PanelKt

/**
 * Shared function object for several option-row composables; [classId] selects the body that runs.
 */
class LuaScriptsUiKtExternalSyntheticLambda9 : (Any?, Any?) -> Any? {
    /**
     * Set only by the constructors: 0 is the option row, 1 the HDR mode, 2 the projection mode and
     * 3 the eye mode. invoke sends any value outside 0 to 2 to the eye-mode branch.
     */
    @JvmField
    val classId: Int

    @JvmField
    val firstFlag: Boolean

    /**
     * Passed through unchanged to every delegate.
     */
    @JvmField
    val colorScheme: ColorScheme?

    @JvmField
    val firstValue: Any?

    @JvmField
    val secondFlag: Boolean

    /**
     * Passed through unchanged to every branch, at a different position in each delegate's
     * argument list.
     */
    @JvmField
    val longValue: Long

    /**
     * Holds the text or mode for tags 0 to 2, but the callback for tag 3, where firstValue holds
     * the mode instead.
     */
    @JvmField
    val secondValue: Any?

    constructor(firstFlag: Boolean, colorScheme: ColorScheme?, function: Function0<*>?, secondFlag: Boolean,
            longValue: Long, mode: Vr360ProjectionMode?) {
        classId = 2
        this.firstFlag = firstFlag
        this.colorScheme = colorScheme
        firstValue = function
        this.secondFlag = secondFlag
        this.longValue = longValue
        secondValue = mode
    }

    /**
     * p1 must be a Composer and p2 an Int in every branch. Slots of the wrong type throw
     * ClassCastException, while null slots pass because all the slot casts are nullable.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val id = classId
        val second = secondValue
        val first = firstValue
        when (id) {
            0 -> {
                val function = first as Function1<*, *>?
                val text = second as String?
                val composer = p1 as Composer?
                val changed = p2 as Int
                // Only this branch takes a one-argument callback, and its second slot is text
                // rather than a mode.
                return LuaScriptsUiKt.optionRowContent(firstFlag, secondFlag, colorScheme, function, longValue, text,
                        composer, changed)
            }
            1 -> {
                val function = first as Function0<*>?
                val mode = second as HdrScreenMode?
                val composer = p1 as Composer?
                val changed = p2 as Int
                return HdrScreenOutputPanelKt.hdrModeOptionContent(firstFlag, colorScheme, function, secondFlag, mode,
                        longValue, composer, changed)
            }
            2 -> {
                val function = first as Function0<*>?
                val mode = second as Vr360ProjectionMode?
                val composer = p1 as Composer?
                val changed = p2 as Int
                return Vr360PanelKt.projectionModeOptionContent(firstFlag, colorScheme, function, secondFlag, longValue,
                        mode, composer, changed)
            }
            else -> {
                val mode = first as Vr360EyeMode?
                val function = second as Function0<*>?
                val composer = p1 as Composer?
                val changed = p2 as Int
                return Vr360PanelKt.eyeModeOptionContent(firstFlag, colorScheme, mode, function, secondFlag, longValue,
                        composer, changed)
            }
        }
    }

    constructor(firstFlag: Boolean, colorScheme: ColorScheme?, function: Function0<*>?, secondFlag: Boolean,
            mode: HdrScreenMode?, longValue: Long) {
        classId = 1
        this.firstFlag = firstFlag
        this.colorScheme = colorScheme
        firstValue = function
        this.secondFlag = secondFlag
        secondValue = mode
        this.longValue = longValue
    }

    /**
     * Mode comes before the callback in this signature, matching how tag 3 stores them.
     */
    constructor(firstFlag: Boolean, colorScheme: ColorScheme?, mode: Vr360EyeMode?,
            function: Function0<*>?, secondFlag: Boolean, longValue: Long) {
        classId = 3
        this.firstFlag = firstFlag
        this.colorScheme = colorScheme
        firstValue = mode
        secondValue = function
        this.secondFlag = secondFlag
        this.longValue = longValue
    }

    /**
     * The only overload with two leading flags and a one-argument callback; it stores the callback
     * and text for the option row.
     */
    constructor(firstFlag: Boolean, secondFlag: Boolean, colorScheme: ColorScheme?, function: Function1<*, *>?,
            longValue: Long, text: String?) {
        classId = 0
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        this.colorScheme = colorScheme
        firstValue = function
        this.longValue = longValue
        secondValue = text
    }
}
