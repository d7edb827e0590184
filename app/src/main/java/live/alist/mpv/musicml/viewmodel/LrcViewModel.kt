package live.alist.mpv.musicml.viewmodel

import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.lrc.LrcServer

/**
 * The lyrics view of the playing song: loads the lyrics of each song that starts playing.
 */
class LrcViewModel(
    private val musicController: MusicController,
    private val lrcServer: LrcServer,
) : ViewModel() {
    /** The play position in ms. */
    val progressStateFlow: Flow<Long> = musicController.progressStateFlow

    /** The lines of the playing song. */
    val lrcEntryList = lrcServer.lrcEntryList

    /** The playing song's lyrics offset. */
    val lrcConfig = lrcServer.lrcConfig

    init {
        viewModelScope.launch {
            combine(musicController.curOriginIndexFlow, snapshotFlow { musicController.originMusicList }) { index, list ->
                list.getOrNull(index)
            }.distinctUntilChanged().collect { music -> if (music != null) lrcServer.loadLrc(music) }
        }
    }

    fun seekTo(positionMs: Long) = musicController.seekTo(positionMs)
}
