/*
 * Packs a callback, a text value and seven mutable states into one no-argument function object.
 * Each call forwards all nine, unchanged and in declaration order, to one of four top-level
 * functions chosen by variant.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.runtime.MutableState

// Shared callback class for the button editor actions; variant selects the action.
class ButtonEditAction(
    val callback: Function1<*, *>,
    val text: String,
    val firstState: MutableState<*>,
    val secondState: MutableState<*>,
    val thirdState: MutableState<*>,
    val fourthState: MutableState<*>,
    val fifthState: MutableState<*>,
    val sixthState: MutableState<*>,
    val seventhState: MutableState<*>,
    val variant: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // Any variant other than 0, 1 or 2, negative values included, goes to the fourth function,
        // so an unexpected variant never throws here.
        return when (variant) {
            0 -> firstButtonEditAction(callback, text, firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState)
            1 -> secondButtonEditAction(callback, text, firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState)
            2 -> thirdButtonEditAction(callback, text, firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState)
            else -> fourthButtonEditAction(callback, text, firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState)
        }
    }
}
