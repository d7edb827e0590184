/*
 * Clears the address input on click, ignoring any click that arrives within debounceInterval
 * milliseconds of the last accepted one.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableLongState

/** Debounced click that clears the address input. */
class ConnectionScreenAddressInputClick(
    internal val debounceInterval: Long,
    internal val lastClickTime: MutableLongState,
    internal val updateAddress: (String) -> Unit,
) : () -> Unit {

    fun performClick() {
        val currentTime = System.currentTimeMillis()
        // With an interval of 500 and a last click at 1000, a click at 1400 is dropped and a click
        // at 1500 clears the text.
        if (currentTime - debounceInterval >= lastClickTime.longValue) {
            updateAddress("")
            lastClickTime.longValue = currentTime
        }
    }

    override fun invoke() {
        performClick()
    }
}
