package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

class ShowPlaylistMenuClick(
    private val debounceInterval: Long,
    private val lastClickTime: MutableLongState,
    private val ifShowPlaylistMenu: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val currentTime =
            System.currentTimeMillis()
        // Clicks arriving within the debounce interval of the last accepted one are ignored
        if (currentTime - debounceInterval >= lastClickTime.longValue) {
            ifShowPlaylistMenu.value = true
            // Only accepted clicks update the timestamp, so ignored clicks do not push the window
            // further out.
            lastClickTime.longValue = currentTime
        }
    }
}
