package live.alist.mpv.musicml.viewmodel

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
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.common.enums.SortTypeEnum
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.select.SelectControl
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.entity.data.Sort
import live.alist.mpv.musicml.entity.data.music.MusicPlayContext
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum
import live.alist.mpv.musicml.localdata.enums.PlayerTypeEnum

/**
 * All songs of the connection, read from the server a page at a time, with a year filter, a
 * favourites filter, a sort and the multi-select mode ([selectControl]).
 */
class MusicViewModel(
    private val dataSourceManager: DataSourceManager,
    private val db: DatabaseClient,
    private val settingsManager: SettingsManager,
    val musicPlayContext: MusicPlayContext,
    private val musicController: MusicController,
    val selectControl: SelectControl,
    private val backgroundConfig: BackgroundConfig,
) : ViewModel() {
    val defaultSortType = SortTypeEnum.CREATE_TIME_DESC

    private val _sortBy = MutableStateFlow(Sort(defaultSortType))
    /** The order, the years and the favourites filter of the list. */
    val sortBy: StateFlow<Sort> = _sortBy.asStateFlow()

    /** Whether the sort or a filter differs from the default. */
    val isSortChange: Boolean get() = _sortBy.value != Sort(defaultSortType)

    /**
     * The songs, a page at a time in the server's order; sorted or filtered, all of them are read
     * first and ordered here. Each refresh of the list reads them with the current [sortBy]. The
     * songs read are cached in the database (the mini player adds the songs selected from there).
     */
    val musicPager: Flow<PagingData<XyMusic>> = Pager(PagingConfig(pageSize = PAGE_SIZE)) {
        val sort = _sortBy.value
        if (sort == Sort(defaultSortType)) MusicListPagingSource { offset, size ->
            dataSourceManager.dataSourceServer?.getMusicList(size, offset).orEmpty().also { cache(it) }
        } else {
            var sorted: List<XyMusic>? = null
            MusicListPagingSource { offset, size ->
                val all = sorted ?: readAll().sortedBy(sort).also { sorted = it; cache(it) }
                all.drop(offset).take(size)
            }
        }
    }.flow.cachedIn(viewModelScope)

    private suspend fun cache(songs: List<XyMusic>) =
        db.musicDao.saveBatch(songs, MusicDataTypeEnum.ALBUM, dataSourceManager.getConnectionId())

    /** All songs of the server, read page by page. */
    private suspend fun readAll(): List<XyMusic> {
        val server = dataSourceManager.dataSourceServer ?: return emptyList()
        val all = mutableListOf<XyMusic>()
        do {
            val page = server.getMusicList(PAGE_SIZE, all.size)
            all += page
        } while (page.size == PAGE_SIZE)
        return all
    }

    suspend fun setSortedData(sortType: SortTypeEnum, onRefresh: suspend () -> Unit) = update(onRefresh) { copy(sortType = sortType) }

    suspend fun setFavorite(isFavorite: Boolean, onRefresh: suspend () -> Unit) = update(onRefresh) { copy(isFavorite = isFavorite) }

    suspend fun setFilterYear(yearList: List<Int>, onRefresh: suspend () -> Unit) =
        update(onRefresh) { copy(yearList = yearList.ifEmpty { null }) }

    suspend fun clearFilterOrSort(onRefresh: suspend () -> Unit) = update(onRefresh) { Sort(defaultSortType) }

    private suspend fun update(onRefresh: suspend () -> Unit, change: Sort.() -> Sort) {
        _sortBy.value = _sortBy.value.change()
        onRefresh()
    }

    /** Plays [musicList] (the songs read so far) in order, from [musicId]. */
    fun play(musicId: String, musicList: List<XyMusic>) {
        musicPlayContext.musicList(OnMusicPlayParameter(musicId), musicList, PlayerTypeEnum.SEQUENTIAL_PLAYBACK)
    }

    companion object {
        const val PAGE_SIZE = 50
    }
}
