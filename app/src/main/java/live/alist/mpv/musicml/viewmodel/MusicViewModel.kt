package live.alist.mpv.musicml.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.select.SelectControl
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.entity.data.music.MusicPlayContext
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.PlayerTypeEnum

/**
 * All songs of the connection, read from the server a page at a time.
 */
class MusicViewModel(
    private val dataSourceManager: DataSourceManager,
    private val db: DatabaseClient,
    private val settingsManager: SettingsManager,
    val musicPlayContext: MusicPlayContext,
    private val musicController: MusicController,
    private val selectControl: SelectControl,
    private val backgroundConfig: BackgroundConfig,
) : ViewModel() {
    private val _musicList = MutableStateFlow<List<XyMusic>>(emptyList())
    /** The songs read so far. */
    val musicList: StateFlow<List<XyMusic>> = _musicList.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /** False once a page came back short: the server has no more songs. */
    private var hasMore = true

    init {
        loadMore()
    }

    /** Reads the next page of songs, unless one is being read or the last one was read. */
    fun loadMore() {
        val server = dataSourceManager.dataSourceServer ?: return
        if (_loading.value || !hasMore) return
        _loading.value = true
        viewModelScope.launch {
            try {
                val page = server.getMusicList(PAGE_SIZE, _musicList.value.size)
                hasMore = page.size == PAGE_SIZE
                _musicList.value = _musicList.value + page
            } catch (e: Exception) {
                Log.e("MusicViewModel", "songs failed", e)
            } finally {
                _loading.value = false
            }
        }
    }

    /** Reads the songs again from the first page. */
    fun refresh() {
        _musicList.value = emptyList()
        hasMore = true
        loadMore()
    }

    /** Plays the songs read so far in order, from [musicId]. */
    fun play(musicId: String) {
        musicPlayContext.musicList(OnMusicPlayParameter(musicId), _musicList.value, PlayerTypeEnum.SEQUENTIAL_PLAYBACK)
    }

    companion object {
        const val PAGE_SIZE = 50
    }
}
