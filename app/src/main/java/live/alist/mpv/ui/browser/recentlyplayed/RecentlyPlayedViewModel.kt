/*
 * Loads up to 200 play-history rows from the DAO, keeps one per file path and exposes them as
 * video items with a loading flag. A refresh runs at creation and again on each media-library
 * change event. Removal deletes rows by file path, then refreshes.
 */
package live.alist.mpv.ui.browser.recentlyplayed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import live.alist.mpv.database.dao.RecentlyPlayedDao
import live.alist.mpv.utils.media.MediaLibraryEvents

/**
 * The play history, newest first, one entry per file (its latest play).
 */
class RecentlyPlayedViewModel(private val recentlyPlayedDao: RecentlyPlayedDao) : ViewModel() {
    private val _items = MutableStateFlow<List<RecentlyPlayedItem>>(emptyList())
    val items: StateFlow<List<RecentlyPlayedItem>> = _items.asStateFlow()

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private var refreshJob: Job? = null

    init {
        refresh()
        viewModelScope.launch {
            MediaLibraryEvents.changes.collect { refresh() }
        }
    }

    fun refresh() {
        // Cancelling first means an older, slower query can't overwrite a newer result.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            _isLoading.value = true
            try {
                // distinctBy keeps the first row per path in the order the DAO returns, so three
                // plays of one file give one item.
                _items.value = recentlyPlayedDao.getRecentlyPlayed(HISTORY_LIMIT)
                    .distinctBy { it.filePath }
                    .map { RecentlyPlayedItem.VideoItem(it) }
            } finally {
                // A cancelled job skips this, so the flag stays true for the refresh that replaced
                // it.
                if (isActive) _isLoading.value = false
            }
        }
    }

    /** Drops the items' files from the history (the files themselves stay). */
    fun removeFromHistory(items: List<RecentlyPlayedItem>) {
        viewModelScope.launch {
            // Only VideoItem entries carry a path, so other kinds are skipped; the deletes finish
            // before the refresh starts.
            items.filterIsInstance<RecentlyPlayedItem.VideoItem>().forEach { recentlyPlayedDao.deleteByFilePath(it.entity.filePath) }
            refresh()
        }
    }

    private companion object {
        const val HISTORY_LIMIT = 200
    }
}
