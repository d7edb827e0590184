package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableLongState
import live.alist.mpv.musicml.router.Navigator

/**
 * goBack runs at most once per debounceInterval ms; rejected clicks leave lastClickTime unchanged,
 * so they never extend the wait.
 */
internal class NavigateBackClick(
    private val debounceInterval: Long,
    private val lastClickTime: MutableLongState,
    private val navigator: Navigator
) : Function0<Unit> {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Only process if enough time has passed since last click
        if (currentTime - debounceInterval >= lastClickTime.longValue) {
            navigator.goBack()
            // Update the last click time
            lastClickTime.longValue = currentTime
        }
    }
}
