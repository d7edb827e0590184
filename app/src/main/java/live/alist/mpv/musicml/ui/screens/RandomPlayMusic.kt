/*
 * Asks the view model's play context for a random track, passing a newly built play parameter.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.viewmodel.MusicViewModel

internal fun randomPlayMusic(musicViewModel: MusicViewModel) {
    musicViewModel.musicPlayContext.randomMusic(OnMusicPlayParameter(""))
}
