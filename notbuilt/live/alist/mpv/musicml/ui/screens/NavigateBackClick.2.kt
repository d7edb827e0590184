package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableLongState
import live.alist.mpv.musicml.router.Navigator

class NavigateBackClick(
    private val debounceInterval: Long,
    private val lastClickTime: MutableLongState,
    private val navigator: Navigator
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Ignore clicks that arrive within debounceInterval of the last accepted one
        if (currentTime - debounceInterval >= lastClickTime.longValue) {
            navigator.goBack()
            // Recorded only after goBack runs, so ignored clicks never extend the window. Rapid
            // tapping still navigates at most once per interval.
            lastClickTime.longValue = currentTime
        }
    }
}
