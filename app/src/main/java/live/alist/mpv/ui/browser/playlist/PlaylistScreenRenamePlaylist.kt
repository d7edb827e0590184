/*
 * Renames the selected playlist by saving a copy that carries the trimmed dialog text, then closes
 * the dialog and clears the selection, both only after the save returns.
 */
package live.alist.mpv.ui.browser.playlist

import androidx.compose.runtime.MutableState
import live.alist.mpv.database.repository.PlaylistRepository
import live.alist.mpv.ui.browser.selection.SelectionManager

internal suspend fun renamePlaylist(
    playlistRepository: PlaylistRepository,
    selectedPlaylist: PlaylistWithCount,
    selectionManager: SelectionManager<PlaylistWithCount, Int>,
    playlistName: MutableState<String>,
    showRenameDialog: MutableState<Boolean>,
) {
    // Only the name differs in the copy, and whitespace around the typed name is removed before
    // saving.
    val updatedPlaylist = selectedPlaylist.playlist.copy(name = playlistName.value.trim())
    playlistRepository.updatePlaylist(updatedPlaylist)
    showRenameDialog.value = false
    selectionManager.clear()
}
