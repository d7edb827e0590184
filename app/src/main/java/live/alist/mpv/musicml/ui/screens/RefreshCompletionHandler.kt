package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableState

// Clears the refreshing flag once the refresh job completes, whether or not it failed.
class RefreshCompletionHandler(private val ifRefreshingPlaylist: MutableState<Boolean>) :
    (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        // The throwable is ignored: success, failure and cancellation all clear the flag.
        ifRefreshingPlaylist.value = false
    }
}

/** The handler RefreshPlaylistClick puts on its refresh job. */
fun refreshPlaylistCompletion(ifRefreshingPlaylist: MutableState<Boolean>) = RefreshCompletionHandler(ifRefreshingPlaylist)
