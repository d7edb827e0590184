package live.alist.mpv.musicml.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.entity.data.SearchData
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.search.SearchHistory

/**
 * Search: the songs, albums and artists of the server whose names hold the query, and the queries searched
 * before (newest first).
 */
class SearchViewModel(
    private val databaseClient: DatabaseClient,
    private val dataSourceManager: DataSourceManager,
    private val musicController: MusicController,
    private val backgroundConfig: BackgroundConfig,
) : ViewModel() {
    private val searchHistoryDao = databaseClient.createSearchHistoryDao()

    /** The text in the search box. */
    val searchQuery = MutableStateFlow("")

    private val _searchData = MutableStateFlow<SearchData?>(null)
    /** The results of the last search; null before the first one. */
    val searchData: StateFlow<SearchData?> = _searchData.asStateFlow()

    private var searchJob: Job? = null

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /** The queries searched before, newest first. */
    val searchHistoryList: Flow<List<SearchHistory>> =
        searchHistoryDao.selectListAll().map { list -> list.sortedByDescending { it.createTime } }

    /** Sets the search box's text; an empty box shows the history again. */
    fun onQueryChange(text: String) {
        searchQuery.value = text
        if (text.isEmpty()) _searchData.value = null
    }

    /** Searches [query] (the search box's text when null) and keeps it in the history. */
    fun search(query: String? = null) {
        val text = (query ?: searchQuery.value).trim()
        if (text.isEmpty()) return
        searchQuery.value = text
        val server = dataSourceManager.dataSourceServer ?: return
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _loading.value = true
            val old = searchHistoryDao.selectOneBySearchQuery(text)
            if (old != null) searchHistoryDao.update(old.copy(createTime = System.currentTimeMillis()))
            else searchHistoryDao.save(SearchHistory(searchQuery = text, connectionId = dataSourceManager.getConnectionId()))
            val data = SearchData()
            data.musics = try {
                server.searchMusicFlowList(text)
            } catch (e: Exception) {
                Log.e("SearchViewModel", "song search failed", e)
                null
            }
            data.albums = try {
                server.searchAlbumFlowList(text)
            } catch (e: Exception) {
                Log.e("SearchViewModel", "album search failed", e)
                null
            }
            data.artists = try {
                server.searchArtistFlowList(text)
            } catch (e: Exception) {
                Log.e("SearchViewModel", "artist search failed", e)
                null
            }
            ensureActive()
            _searchData.value = data
            _loading.value = false
        }
    }

    /** Forgets every query searched before. */
    fun clearHistory() {
        viewModelScope.launch { searchHistoryDao.deleteAll() }
    }
}
