/*
 * Debounced click handler that closes the playlist menu and starts a playlist refresh in a
 * coroutine. It attaches a completion handler that is given the same refreshing flag.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.viewmodel.HomeViewModel

class RefreshPlaylistClick(
    private val debounceInterval: Long,
    private val lastClickTime: MutableLongState,
    private val coroutineScope: CoroutineScope,
    private val ifShowPlaylistMenu: MutableState<Boolean>,
    private val homeViewModel: HomeViewModel,
    private val ifRefreshingPlaylist: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val currentTime =
            System.currentTimeMillis()
        // Clicks arriving within the debounce interval of the last accepted one are ignored
        if (currentTime - debounceInterval >= lastClickTime.longValue) {
            ifShowPlaylistMenu.value = false
            // launch returns at once, so invoke does not wait for refreshPlaylist.
            // invokeOnCompletion runs the handler whether the job finishes, fails or is cancelled.
            coroutineScope.launch {
                refreshPlaylist(
                    homeViewModel,
                    ifRefreshingPlaylist
                )
            }.invokeOnCompletion(
                refreshPlaylistCompletion(
                    ifRefreshingPlaylist
                )
            )
            // Stamped when the refresh starts, not when it ends.
            lastClickTime.longValue = currentTime
        }
    }
}
