/*
 * Renames a playlist through a dialog that works on the shared playlistName state. Invoking the
 * action seeds that state with the album's current name, and the edit field writes each change
 * back into it. Confirming passes the edited text and the album's itemId to
 * HomeViewModel.editPlaylistName.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.ui.components.AlertDialogObject
import live.alist.mpv.musicml.ui.components.show
import live.alist.mpv.musicml.ui.xy.XyEdit
import live.alist.mpv.musicml.viewmodel.HomeViewModel

/**
 * Shows a dialog for renaming the playlist, prefilled with its current name.
 */
class EditPlaylistNameAction(private val item: XyAlbum, private val modifyPlaylistName: String, private val playlistName: MutableState<String>, private val homeViewModel: HomeViewModel) :
    () -> Unit {
    override fun invoke() {
        val defaultPlaylistName = item.name

        // Seeding before the dialog opens means the field starts with the album's name rather than
        // leftover text; dismissing resets the state to empty.
        playlistName.value = defaultPlaylistName

        show(AlertDialogObject(
            title = modifyPlaylistName,
            content = {
                val oldPlaylistName = playlistName.value
                XyEdit(oldPlaylistName, onValueChange = remember {{ value: String -> playlistName.value = value }})
            },
            confirmButtonOnPressed = {
                homeViewModel.editPlaylistName(item.itemId, playlistName.value)
            },
            onDismissRequest = { playlistName.value = "" }
        ))

    }
}
