/*
 * Debounced click handler that leaves multi-select mode at most once per interval.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableLongState

class ExitMultiSelectClick(
    private val debounceInterval: Long,
    private val lastClickTime: MutableLongState,
    private val onExitMultiSelectMode: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Ignore clicks that arrive within debounceInterval of the last accepted one
        if (currentTime - debounceInterval >= lastClickTime.longValue) {
            onExitMultiSelectMode()
            // Only accepted clicks move the timestamp: with interval 500 and last 1000, a click at
            // 1400 is dropped.
            lastClickTime.longValue = currentTime
        }
    }
}
