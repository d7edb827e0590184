package live.alist.mpv.musicml.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.api.client.FavoriteCoordinator
import live.alist.mpv.musicml.common.enums.MusicTypeEnum
import live.alist.mpv.musicml.common.enums.SortTypeEnum
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.common.utils.PlaylistParser
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.select.SelectControl
import live.alist.mpv.musicml.entity.data.Sort
import live.alist.mpv.musicml.entity.data.music.MusicPlayContext
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum
import live.alist.mpv.musicml.localdata.enums.PlayerTypeEnum

/**
 * An album or playlist and its songs, sorted and filtered by year or favourites; the album's
 * favourite mark.
 */
class AlbumInfoViewModel(
    private val albumKey: String,
    private val dataType: MusicDataTypeEnum,
    private val dataSourceManager: DataSourceManager,
    private val databaseClient: DatabaseClient,
    private val musicContext: MusicPlayContext,
    private val musicController: MusicController,
    private val selectControl: SelectControl,
    private val backgroundConfig: BackgroundConfig,
) : ViewModel() {
    /** Starts playback of this album's songs. */
    val musicPlayContext: MusicPlayContext get() = musicContext

    private val _albumInfo = MutableStateFlow<XyAlbum?>(null)
    /** The album or playlist shown. */
    val albumInfo: StateFlow<XyAlbum?> = _albumInfo.asStateFlow()

    private val _musicList = MutableStateFlow<List<XyMusic>>(emptyList())
    /** Its songs. */
    val musicList: StateFlow<List<XyMusic>> = _musicList.asStateFlow()

    val defaultSortType = SortTypeEnum.CREATE_TIME_DESC

    private val _sortBy = MutableStateFlow(Sort(defaultSortType))
    /** The order, the years and the favourites filter of the songs; the default keeps the server's order. */
    val sortBy: StateFlow<Sort> = _sortBy.asStateFlow()

    /** Whether the sort or a filter differs from the default. */
    val isSortChange: Boolean get() = _sortBy.value != Sort(defaultSortType)

    /** The songs in the order and with the filters of [sortBy]. */
    private fun currentList(): List<XyMusic> =
        _sortBy.value.let { sort -> if (sort == Sort(defaultSortType)) _musicList.value else _musicList.value.sortedBy(sort) }

    /** The songs shown, a page at a time; each refresh of the list reads them with the current [sortBy]. */
    val musicListPage: Flow<PagingData<XyMusic>> = Pager(PagingConfig(pageSize = PAGE_SIZE)) {
        val list = currentList()
        MusicListPagingSource { offset, size -> list.drop(offset).take(size) }
    }.flow.cachedIn(viewModelScope)

    suspend fun setSortedData(sortType: SortTypeEnum, onRefresh: suspend () -> Unit) = update(onRefresh) { copy(sortType = sortType) }

    suspend fun setFavorite(isFavorite: Boolean, onRefresh: suspend () -> Unit) = update(onRefresh) { copy(isFavorite = isFavorite) }

    suspend fun setFilterYear(yearList: List<Int>, onRefresh: suspend () -> Unit) =
        update(onRefresh) { copy(yearList = yearList.ifEmpty { null }) }

    suspend fun clearFilterOrSort(onRefresh: suspend () -> Unit) = update(onRefresh) { Sort(defaultSortType) }

    private suspend fun update(onRefresh: suspend () -> Unit, change: Sort.() -> Sort) {
        _sortBy.value = _sortBy.value.change()
        onRefresh()
    }

    private val _ifFavorite = MutableStateFlow(false)
    /** Whether the album is one of the user's favourites on the server. */
    val ifFavorite: StateFlow<Boolean> = _ifFavorite.asStateFlow()

    /** Turns the album's favourite mark over on the server. */
    suspend fun toggleFavorite() {
        _ifFavorite.value = FavoriteCoordinator.setFavoriteData(dataSourceManager, MusicTypeEnum.ALBUM, albumKey, _ifFavorite.value)
    }

    /** Reads the album (or playlist) and its songs from the server. */
    suspend fun getAlbumInfoData() {
        val server = dataSourceManager.dataSourceServer ?: return
        try {
            if (dataType == MusicDataTypeEnum.PLAYLIST) {
                _albumInfo.value = server.getPlaylists().firstOrNull { it.itemId == albumKey }
                _musicList.value = server.getMusicListByPlaylistId(albumKey)
            } else {
                _albumInfo.value = server.getAlbumById(albumKey)
                _musicList.value = server.getMusicListByAlbumId(albumKey)
                _ifFavorite.value = server.getAlbumList(FAVORITE_PAGE_SIZE, 0, Sort(defaultSortType, isFavorite = true))
                    .any { it.itemId == albumKey }
            }
        } catch (e: Exception) {
            Log.e("AlbumInfoViewModel", "album $albumKey failed", e)
        }
    }

    /** Makes [playlist] a new playlist on the server with the songs of its tracks found there. */
    suspend fun importPlaylist(playlist: PlaylistParser.Playlist): Boolean = dataSourceManager.importPlaylist(playlist)

    /** This album or playlist as a playlist of its songs' names, to be written to a file. */
    fun exportPlaylist(): PlaylistParser.Playlist =
        PlaylistParser.Playlist(currentList().map { it.name }, _albumInfo.value?.name ?: albumKey)

    /** Plays the songs from [musicId] (the first when empty), in order or shuffled. */
    fun play(musicId: String, playerType: PlayerTypeEnum) {
        musicContext.musicList(OnMusicPlayParameter(musicId, albumId = albumKey), currentList(), playerType)
    }

    companion object {
        const val PAGE_SIZE = 50
        /** The favourite albums read to tell whether this one is among them. */
        const val FAVORITE_PAGE_SIZE = 500
    }
}
