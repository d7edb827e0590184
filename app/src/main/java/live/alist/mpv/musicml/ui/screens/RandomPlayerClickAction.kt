/*
 * Debounces random-play clicks, keeping the last accepted time in a caller-supplied
 * MutableLongState so that actions sharing it debounce together.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableLongState

class RandomPlayerClickAction(
    private val debounceInterval: Long,
    private val lastClickTime: MutableLongState,
    private val onRandomPlayerClick: () -> Unit,
): () -> Unit {

    // Ignores clicks that arrive within debounceInterval of the last accepted one
    private fun tryInvoke() {
        val currentTime = System.currentTimeMillis()
        // With an interval of 500 and a last accept at 1000, a click at 1400 gives 900 and is
        // dropped, while one at 1500 passes.
        if (currentTime - debounceInterval >= lastClickTime.value) {
            onRandomPlayerClick()
            // Set only after the callback returns, so a throwing callback leaves the old time in
            // place.
            lastClickTime.longValue = currentTime
        }
    }

    override fun invoke() {
        tryInvoke()
    }
}
