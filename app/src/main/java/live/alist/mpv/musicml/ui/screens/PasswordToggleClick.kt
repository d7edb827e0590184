/*
 * Debounced click handler that flips the shared show-password flag.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

/**
 * 功能：切换密码的明文/密文显示，带防抖
 */
class PasswordToggleClick(
    private val debounceInterval: Long,
    private val lastClickTime: MutableLongState,
    private val showPassword: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // A click is accepted only once debounceInterval ms have passed. With interval 500 and
        // last 1000, a click at 1400 is ignored and does not reset the timer.
        if (currentTime - debounceInterval >= lastClickTime.longValue) {
            showPassword.value = !showPassword.value
            lastClickTime.longValue = currentTime
        }
    }
}
