/*
 * Holds four strings, seven mutable states and a callback as one composable lambda. Each
 * composition call passes them, together with the Composer and changed flags, to one of two
 * top-level content functions.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

// Composable content of the custom button screen; variant selects the layout.
class CustomButtonContent(
    val firstText: String,
    val firstState: MutableState<*>,
    val callback: Function1<*, *>,
    val secondText: String,
    val secondState: MutableState<*>,
    val thirdState: MutableState<*>,
    val fourthState: MutableState<*>,
    val fifthState: MutableState<*>,
    val sixthState: MutableState<*>,
    val seventhState: MutableState<*>,
    val thirdText: String,
    val fourthText: String,
    val variant: Int,
) : (Composer, Int) -> Any? {

    override fun invoke(composer: Composer, changed: Int): Any? {
        return when (variant) {
            // Variant 0 picks the first layout, and every other value, negatives included, picks
            // the second. Arguments follow the constructor order, so reordering fields means
            // matching both callee signatures.
            0 -> firstCustomButtonContent(firstText, firstState, callback, secondText, secondState, thirdState, fourthState, fifthState, sixthState, seventhState, thirdText, fourthText, composer, changed)
            else -> secondCustomButtonContent(firstText, firstState, callback, secondText, secondState, thirdState, fourthState, fifthState, sixthState, seventhState, thirdText, fourthText, composer, changed)
        }
    }
}
