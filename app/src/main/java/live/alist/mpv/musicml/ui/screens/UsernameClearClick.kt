/*
 * Debounced click handler that clears the username through updateUsername("") and records when the
 * click was accepted.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableLongState

/**
 * 功能：清空用户名输入框，带防抖
 */
class UsernameClearClick(
    private val debounceInterval: Long,
    private val lastClickTime: MutableLongState,
    private val updateUsername: Function1<String, Unit>,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // A rejected click leaves lastClickTime untouched, so the wait is counted from the last
        // accepted clear.
        if (currentTime - debounceInterval >= lastClickTime.longValue) {
            updateUsername("")
            lastClickTime.longValue = currentTime
        }
    }
}
