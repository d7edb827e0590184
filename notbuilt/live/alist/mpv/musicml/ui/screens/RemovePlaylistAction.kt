/*
 * Suspend callback with a CoroutineScope receiver that removes the playlist with the stored itemId
 * through the view model, inside the caller's coroutine.
 */
package live.alist.mpv.musicml.ui.screens

import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel

internal class RemovePlaylistAction(
    private val albumInfoViewModel: AlbumInfoViewModel,
    private val itemId: String,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        albumInfoViewModel.removePlaylist(this@RemovePlaylistAction.itemId)
    }
}
