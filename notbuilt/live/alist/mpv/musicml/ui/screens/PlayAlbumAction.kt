/*
 * Adapts starting album playback into a suspend callback with a CoroutineScope receiver; invoking
 * it hands the stored play parameter to the view model's music play context.
 */
package live.alist.mpv.musicml.ui.screens

import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel

internal class PlayAlbumAction(
    private val albumInfoViewModel: AlbumInfoViewModel,
    private val parameter: OnMusicPlayParameter,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this@PlayAlbumAction.albumInfoViewModel.musicPlayContext.album(this@PlayAlbumAction.parameter)
    }
}
