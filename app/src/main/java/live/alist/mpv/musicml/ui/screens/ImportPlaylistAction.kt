/*
 * Packages a playlist import as a no-argument callback, so a button can trigger it without holding
 * the view model or the coroutine scope.
 */
package live.alist.mpv.musicml.ui.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.common.utils.PlaylistParser
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel

internal class ImportPlaylistAction(
    private val coroutineScope: CoroutineScope,
    private val albumInfoViewModel: AlbumInfoViewModel,
    private val playlist: PlaylistParser.Playlist,
) : () -> Unit {
    override fun invoke() {
        // Launching rather than suspending lets invoke return at once while the import runs in the
        // scope.
        coroutineScope.launch {
            albumInfoViewModel.importPlaylist(this@ImportPlaylistAction.playlist)
        }
    }
}

/** The confirm button of the import dialog of [ImportPlaylistFileAction] runs the import. */
internal typealias ImportPlaylistConfirmAction = ImportPlaylistAction
