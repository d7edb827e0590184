/*
 * Serves the album grid as paging data read from the server in pages of PAGE_SIZE, with the sort
 * and the filters held in one Sort state. Each setter changes that state and then calls the
 * caller's onRefresh. The pager sees the new Sort only when it builds a new paging source, so
 * onRefresh has to refresh the list. Each source keeps the Sort it was built with and walks the
 * server's list by offset.
 */
package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.enums.SortTypeEnum
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.entity.data.Sort
import live.alist.mpv.musicml.localdata.data.album.XyAlbum

/**
 * The album grid, read from the server a page at a time in the order and with the filters of
 * [sortBy].
 */
class AlbumViewModel(
    val dataSourceManager: DataSourceManager,
    val backgroundConfig: BackgroundConfig,
) : ViewModel() {
    val defaultSortType = SortTypeEnum.CREATE_TIME_DESC

    /**
     * Starts at the default sort with no year or favourite filter; clearFilterOrSort returns it to
     * exactly this value.
     */
    private val _sortBy = MutableStateFlow(Sort(defaultSortType))
    val sortBy: StateFlow<Sort> = _sortBy.asStateFlow()

    /** Whether the sort or a filter differs from the default. */
    val isSortChange: Boolean get() = _sortBy.value != Sort(defaultSortType)

    /** The albums; each refresh of the list reads them with the current [sortBy]. */
    val listPage: Flow<PagingData<XyAlbum>> = Pager(PagingConfig(pageSize = PAGE_SIZE)) {
        // The Sort is read once, when the source is built, so later changes need a refresh to take
        // effect.
        AlbumPagingSource(_sortBy.value)
    }.flow.cachedIn(viewModelScope)

    fun setSortedData(sortType: SortTypeEnum, onRefresh: () -> Unit) = update(onRefresh) { copy(sortType = sortType) }

    fun setFavorite(isFavorite: Boolean, onRefresh: () -> Unit) = update(onRefresh) { copy(isFavorite = isFavorite) }

    /**
     * An empty year list becomes null, so clearing every year counts as no filter and isSortChange
     * can fall back to false.
     */
    fun setFilterYear(yearList: List<Int>, onRefresh: () -> Unit) = update(onRefresh) { copy(yearList = yearList.ifEmpty { null }) }

    fun clearFilterOrSort(onRefresh: () -> Unit) = update(onRefresh) { Sort(defaultSortType) }

    private fun update(onRefresh: () -> Unit, change: Sort.() -> Sort) {
        _sortBy.value = _sortBy.value.change()
        // Runs after the state is set, so the refresh builds its source with the new Sort.
        onRefresh()
    }

    private inner class AlbumPagingSource(private val sort: Sort) : PagingSource<Int, XyAlbum>() {
        /**
         * With no refresh key, each refresh starts over from offset 0.
         */
        override fun getRefreshKey(state: PagingState<Int, XyAlbum>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, XyAlbum> {
            // With no server, the load returns an empty last page instead of an error.
            val server = dataSourceManager.dataSourceServer ?: return LoadResult.Page(emptyList(), null, null)
            val offset = params.key ?: 0
            return try {
                val page = server.getAlbumList(params.loadSize, offset, sort)
                // A page shorter than requested ends the list. For example, at offset 60 with
                // loadSize 30, 12 albums give no next key, while 30 give next key 90. There is
                // never a previous key, so the list only grows downward.
                LoadResult.Page(page, null, if (page.size < params.loadSize) null else offset + page.size)
            } catch (e: Exception) {
                // A failed request becomes a paging error state instead of a thrown exception.
                LoadResult.Error(e)
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 30
    }
}
