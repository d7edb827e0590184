/*
 * Refreshes the playlist shown on screen. When there is no playlist or it is not M3U, it runs the
 * view model's plain refresh and shows nothing to the user. For an M3U playlist it runs the M3U
 * refresh and reports the Result in a toast.
 */
package live.alist.mpv.ui.browser.playlist

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import live.alist.mpv.database.entities.PlaylistEntity

internal suspend fun refreshPlaylist(
    model: PlaylistDetailViewModel,
    playlist: State<PlaylistEntity?>,
    context: Context,
) {
    val playlistSafe = PlaylistDetailScreen.contentPlaylist(playlist)
    if (playlistSafe == null || !playlistSafe.isM3uPlaylist()) {
        model.refreshNow()
        return
    }
    model.refreshM3UPlaylist().also { result: Result<Unit> ->
        if (result.isSuccess) {
            Toast.makeText(context, "Playlist refreshed successfully", Toast.LENGTH_SHORT).show()
        }
        // exceptionOrNull is null on success, so exactly one of the two toasts appears.
        result.exceptionOrNull()?.let { error ->
            Toast.makeText(context, "Failed to refresh: ${error.message}", Toast.LENGTH_LONG)
                .show()
        }
    }
}
