/*
 * Asks before deleting a playlist. Invoking the action shows an alert titled with the given text,
 * and its body names the album through the confirm_delete_playlist string resource. Only the
 * confirm button calls HomeViewModel.removePlaylist with the album's itemId.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.res.stringResource
import live.alist.mpv.R
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.ui.components.AlertDialogObject
import live.alist.mpv.musicml.ui.components.show
import live.alist.mpv.musicml.ui.xy.XyTextSubSmall
import live.alist.mpv.musicml.viewmodel.HomeViewModel

/**
 * Shows a confirmation dialog and removes the playlist when confirmed.
 */
class ShowDeletePlaylistDialog(private val deletePlaylist: String, private val item: XyAlbum, private val homeViewModel: HomeViewModel) :
    () -> Unit {
    override fun invoke() {
        // Dismissing runs an empty handler, so closing the dialog leaves the playlist untouched.
        show(
            AlertDialogObject(
                title = deletePlaylist,
                content = {
                    XyTextSubSmall(stringResource(R.string.confirm_delete_playlist, item.name))
                },
                ifShowNoButton = true,
                onDismissRequest = {},
                confirmButtonOnPressed = { homeViewModel.removePlaylist(item.itemId) },
            )
        )
    }
}
