/*
 * Debounced click handler that sends an empty string to the name callback, ignoring clicks that
 * come within the interval of the last accepted one.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableLongState

internal class ConnectionNameInputEditClick(
    private val debounceInterval: Long,
    private val lastClickTime: MutableLongState,
    private val updateConnectionName: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        
        // With an interval of 500 and a last click at 1000, a click at 1400 is dropped but one at
        // 1500 passes.
        if (currentTime - debounceInterval >= lastClickTime.longValue) {
            updateConnectionName("")
            lastClickTime.longValue = currentTime
        }
    }
}
