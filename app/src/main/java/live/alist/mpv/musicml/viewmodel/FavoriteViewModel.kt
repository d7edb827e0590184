/*
 * Fetches the favourite songs from the data source in use into a StateFlow and plays them on
 * request. The list is fetched at construction and again on each refresh. play hands the list as
 * it stands at that moment to the play context, in sequential order.
 */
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
import live.alist.mpv.musicml.entity.data.music.MusicPlayContext
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.PlayerTypeEnum

/**
 * The favourite songs.
 */
class FavoriteViewModel(
    private val dataSourceManager: DataSourceManager,
    private val db: DatabaseClient,
    private val musicPlayContext: MusicPlayContext,
    val musicController: MusicController,
    val backgroundConfig: BackgroundConfig,
) : ViewModel() {
    private val _favoriteMusicList = MutableStateFlow<List<XyMusic>>(emptyList())
    /** The songs starred on the server. */
    val favoriteMusicList: StateFlow<List<XyMusic>> = _favoriteMusicList.asStateFlow()

    init {
        refresh()
    }

    /** Reads the favourite songs from the server again. */
    fun refresh() {
        // The server is read before launching, so a refresh with no data source does nothing and
        // the old list stays.
        val server = dataSourceManager.dataSourceServer ?: return
        viewModelScope.launch {
            try {
                // A failed fetch is only logged, and the previous list stays.
                _favoriteMusicList.value = server.getFavoriteMusicList()
            } catch (e: Exception) {
                Log.e("FavoriteViewModel", "favourites failed", e)
            }
        }
    }

    /** Plays the favourite songs in order, from [musicId]. */
    fun play(musicId: String) {
        // If no fetch has finished yet, the empty initial list is what is handed over.
        musicPlayContext.musicList(OnMusicPlayParameter(musicId), _favoriteMusicList.value, PlayerTypeEnum.SEQUENTIAL_PLAYBACK)
    }
}
