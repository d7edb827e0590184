/*
 * Starts artist playback through the view model's play context, passing a copy of the parameter
 * stamped with the supplied artist id, plus the start index and that id.
 */
package live.alist.mpv.musicml.ui.screens

import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.viewmodel.ArtistInfoViewModel

private class ArtistPlayAction(
    private val artistInfoViewModel: ArtistInfoViewModel,
    private val parameter: OnMusicPlayParameter,
    private val artistId: () -> String,
    private val index: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        artistInfoViewModel.musicPlayContext.artist(
            parameter.copy(artistId = artistId()), index, artistId()
        )
    }
}
