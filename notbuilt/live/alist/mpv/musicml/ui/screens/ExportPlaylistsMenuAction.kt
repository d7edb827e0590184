/*
 * Closes the menu and shows a dialog that hosts ExportPlaylistsCompose, given a dismiss callback
 * and directoryLauncher. Its load callback gets the export playlist from the view model and saves
 * it in playlistState, which is shared with the caller, before returning it.
 */
package live.alist.mpv.musicml.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import live.alist.mpv.musicml.common.utils.PlaylistParser
import live.alist.mpv.musicml.ui.components.AlertDialogObject
import live.alist.mpv.musicml.ui.components.ExportPlaylistsCompose
import live.alist.mpv.musicml.ui.components.dismiss
import live.alist.mpv.musicml.ui.components.show
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel

class ExportPlaylistsMenuAction(
    private val exportPlaylist: String,
    private val directoryLauncher: ManagedActivityResultLauncher<Uri?, Uri?>,
    private val playlistState: MutableState<PlaylistParser.Playlist?>,
    private val ifShowMenu: MutableState<Boolean>,
    private val albumInfoViewModel: AlbumInfoViewModel,
) : () -> Unit {
    override fun invoke() {
        ifShowMenu.value = false
        AlertDialogObject(exportPlaylist,
            content = { alertDialogObject ->
                val onDismissRequest = remember(alertDialogObject) {
                    { alertDialogObject.dismiss() }
                }
                ExportPlaylistsCompose(
                    load = {
                        playlistState.value = albumInfoViewModel.exportPlaylist()
                        playlistState.value
                    },
                    onDismissRequest,
                    directoryLauncher
                )
            }
        ).show()
    }

}
