/*
 * Passes a lyric offset in milliseconds to the view model's lrcServer config.
 */
package live.alist.mpv.musicml.ui.components

import live.alist.mpv.musicml.viewmodel.MusicPlayerViewModel

suspend fun updateLrcOffset(musicPlayerViewModel: MusicPlayerViewModel, offsetMs: Long) {
    musicPlayerViewModel.lrcServer.updateLrcConfig(offsetMs)
}
