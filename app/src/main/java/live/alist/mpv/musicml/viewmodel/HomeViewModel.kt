/*
 * Backs the home screen with the newest albums, songs, playlists and daily recommendation of the
 * data source in use, each in its own StateFlow. A collector started at construction follows the
 * data source flow and runs onManualRefresh for every value the merged login and library flows of
 * the current server emit. Playlist edits go through one helper that reloads the playlists only
 * when the change reports success. Playback keeps only the songs of the given list before handing
 * it to the play context.
 */
package live.alist.mpv.musicml.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.api.client.IDataSourceParentServer
import live.alist.mpv.musicml.api.client.LibrarySourceMapFlow
import live.alist.mpv.musicml.api.client.LoginSourceMapFlow
import live.alist.mpv.musicml.api.client.LoginStateFilterFlow
import live.alist.mpv.musicml.api.client.SourceFilterFlow
import live.alist.mpv.musicml.api.client.loginSuccessFlatMap
import live.alist.mpv.musicml.api.client.mediaLibraryIdFlatMap
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.HomeDataRepository
import live.alist.mpv.musicml.config.recommender.DailyRecommender
import live.alist.mpv.musicml.entity.data.music.MusicPlayContext
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.PlayerTypeEnum

/**
 * The home screen.
 */
class HomeViewModel(
    private val musicDAO: DatabaseClient,
    private val dataSourceManager: DataSourceManager,
    private val musicPlayContext: MusicPlayContext,
    private val musicController: MusicController,
    private val backgroundConfig: BackgroundConfig,
    private val dailyRecommender: DailyRecommender,
    private val homeDataRepository: HomeDataRepository,
) : ViewModel() {
    private val _newestAlbumList = MutableStateFlow<List<XyAlbum>>(emptyList())
    /** The newest albums of the connection. */
    val newestAlbumList: StateFlow<List<XyAlbum>> = _newestAlbumList.asStateFlow()

    private val _musicRecentlyList = MutableStateFlow<List<XyMusic>>(emptyList())
    /** Songs of the connection. */
    val musicRecentlyList: StateFlow<List<XyMusic>> = _musicRecentlyList.asStateFlow()

    private val _playlists = MutableStateFlow<List<XyAlbum>>(emptyList())
    /** The user's playlists on the server. */
    val playlists: StateFlow<List<XyAlbum>> = _playlists.asStateFlow()

    private val _recommendedMusicList = MutableStateFlow<List<XyMusic>>(emptyList())
    /** Today's recommended songs (DailyRecommender). */
    val recommendedMusicList: StateFlow<List<XyMusic>> = _recommendedMusicList.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /** The connection in use, as it changes. */
    val connectionConfig = musicDAO.connectionConfigDao.selectConnectionConfigFlow()

    init {
        // Reloads after each login of the data source in use and each change of media library.
        @OptIn(ExperimentalCoroutinesApi::class)
        viewModelScope.launch {
            // flatMapLatest cancels the inner flows of the previous server when a new one arrives.
            // A null server maps to an empty flow, so nothing refreshes while no source is set.
            dataSourceManager.getDataSourceServerFlow().flatMapLatest { server ->
                if (server == null) emptyFlow()
                else SourceFilterFlow(
                    merge(
                        LoginSourceMapFlow(LoginStateFilterFlow(flow { loginSuccessFlatMap(server) })),
                        LibrarySourceMapFlow(flow { mediaLibraryIdFlatMap(server) })
                    )
                )
            }.collect { onManualRefresh() }
        }
    }

    /** Loads the home lists again from the server. */
    fun onManualRefresh() {
        // Uses two independent coroutines: the recommendation doesn't touch loading, and its
        // failure doesn't stop the other lists.
        val server = dataSourceManager.dataSourceServer ?: return
        viewModelScope.launch {
            try {
                _recommendedMusicList.value = dailyRecommender.getDailyRecommend(server)
            } catch (e: Exception) {
                Log.e("HomeViewModel", "daily recommendation failed", e)
            }
        }
        viewModelScope.launch {
            // loading covers the album, song, playlist and repository steps, and finally clears it
            // even on error.
            _loading.value = true
            try {
                // Steps run in order, and a throw skips the later ones for this refresh; a failing
                // album request leaves songs and playlists as they were.
                _newestAlbumList.value = server.getNewestAlbumList(PAGE_SIZE)
                _musicRecentlyList.value = server.getMusicList(PAGE_SIZE)
                getServerPlaylists()
                homeDataRepository.initData()
            } catch (e: Exception) {
                Log.e("HomeViewModel", "home data failed", e)
            } finally {
                _loading.value = false
            }
        }
    }

    /** Reads the playlists of the server in use again. */
    suspend fun getServerPlaylists() {
        // Catches its own errors, so a playlist failure inside onManualRefresh doesn't skip
        // homeDataRepository.initData.
        val server = dataSourceManager.dataSourceServer ?: return
        try {
            _playlists.value = server.getPlaylists()
        } catch (e: Exception) {
            Log.e("HomeViewModel", "playlists failed", e)
        }
    }

    /** Makes a new playlist [name] on the server and reads the playlists again. */
    suspend fun savePlaylist(name: String) {
        // Runs in the caller's coroutine. Rename and remove instead launch in viewModelScope and
        // return at once.
        playlistChange { it.addPlaylist(name) }
    }

    /** Renames the playlist [id] to [name]. */
    fun editPlaylistName(id: String, name: String) {
        viewModelScope.launch { playlistChange { dataSourceManager.editPlaylistName(id, name) } }
    }

    /** Removes the playlist [id]. */
    fun removePlaylist(id: String) {
        viewModelScope.launch { playlistChange { dataSourceManager.removePlaylist(id) } }
    }

    /**
     * The change returns whether it worked, and only true triggers a reload; a throw is logged and
     * the playlists stay as they were. The rename and remove lambdas ignore the server argument
     * and call dataSourceManager.
     */
    private suspend fun playlistChange(change: suspend (IDataSourceParentServer) -> Boolean) {
        val server = dataSourceManager.dataSourceServer ?: return
        try {
            if (change(server)) getServerPlaylists()
        } catch (e: Exception) {
            Log.e("HomeViewModel", "playlist change failed", e)
        }
    }

    /** Plays [musicList] from [onMusicPlayParameter]'s song, in order or shuffled as [playerType] says. */
    fun musicList(onMusicPlayParameter: OnMusicPlayParameter, musicList: List<*>, playerType: PlayerTypeEnum) {
        // Entries that aren't XyMusic are dropped before the list reaches the play context; a list
        // of 3 songs and 2 albums passes on the 3 songs.
        musicPlayContext.musicList(onMusicPlayParameter, musicList.filterIsInstance<XyMusic>(), playerType)
    }

    companion object {
        /**
         * The same count is passed to both the newest-album request and the song request.
         */
        private const val PAGE_SIZE = 20
    }
}
