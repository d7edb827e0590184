package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.lrc.LrcServer

/**
 * The lyrics view of the playing song.
 */
class LrcViewModel(
    private val musicController: MusicController,
    private val lrcServer: LrcServer,
) : ViewModel()
