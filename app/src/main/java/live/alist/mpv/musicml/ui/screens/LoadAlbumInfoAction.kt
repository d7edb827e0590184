/*
 * Turns loading album info into a suspend callback that takes a scope, so it runs inside whichever
 * coroutine calls it.
 */
package live.alist.mpv.musicml.ui.screens

import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel

internal class LoadAlbumInfoAction(
    private val albumInfoViewModel: AlbumInfoViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        albumInfoViewModel.getAlbumInfoData()
    }
}
