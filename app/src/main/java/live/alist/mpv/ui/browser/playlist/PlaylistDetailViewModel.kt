/*
 * Holds one playlist's row and its entries as StateFlows for a detail screen. refreshNow cancels
 * any running collection, reads the playlist row once, then maps every emission of the
 * repository's item flow into PlaylistVideoItem values. The edit methods look up entities in the
 * current _items snapshot and pass changes to the repository; none of them writes _items, which
 * changes only inside that collection.
 */
package live.alist.mpv.ui.browser.playlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import live.alist.mpv.database.entities.PlaylistEntity
import live.alist.mpv.database.repository.PlaylistRepository
import live.alist.mpv.domain.media.model.Video

/**
 * One playlist and its entries in play order.
 */
class PlaylistDetailViewModel(
    private val repository: PlaylistRepository,
    private val playlistId: Int,
) : ViewModel() {
    /**
     * Null until getPlaylistById returns; refreshM3UPlaylist fails while it is still null.
     */
    private val _playlist = MutableStateFlow<PlaylistEntity?>(null)
    val playlist: StateFlow<PlaylistEntity?> = _playlist.asStateFlow()

    private val _items = MutableStateFlow<List<PlaylistVideoItem>>(emptyList())
    val items: StateFlow<List<PlaylistVideoItem>> = _items.asStateFlow()

    /**
     * Kept so refreshNow can cancel the previous collection; without that, two collectors would
     * both write _items.
     */
    private var collectJob: Job? = null

    init {
        refreshNow()
    }

    fun refreshNow() {
        collectJob?.cancel()
        collectJob = viewModelScope.launch {
            // Read once per refresh, not observed, so a changed playlist row shows here only after
            // another refreshNow.
            _playlist.value = repository.getPlaylistById(playlistId)
            repository.getPlaylistItems(playlistId).collect { entities ->
                _items.value = entities.map { PlaylistVideoItem.from(it) }
            }
        }
    }

    /** Loads an M3U playlist's source URL again. */
    suspend fun refreshM3UPlaylist(): Result<Unit> {
        val current = _playlist.value ?: return Result.failure(IllegalStateException("No playlist $playlistId"))
        // refreshNow runs after the repository call returns, on success and on failure alike.
        return repository.refreshM3UPlaylist(current).also { refreshNow() }
    }

    suspend fun removeVideosFromPlaylist(videos: List<Video>) {
        val ids = videos.map { it.id }.toSet()
        // Matches by Video.id, which PlaylistVideoItem.from copies from the playlist item id, so
        // two entries with the same path are told apart.
        repository.removeItems(_items.value.filter { it.video.id in ids }.map { it.playlistItem })
    }

    suspend fun reorderPlaylistItems(fromIndex: Int, toIndex: Int) {
        // fromIndex and toIndex are positions in the current _items list, passed along with the
        // whole list in that order.
        repository.reorderItems(_items.value.map { it.playlistItem }, fromIndex, toIndex)
    }

    suspend fun toggleFavorite(itemId: Int) {
        // An id not in the current list returns without any change.
        val item = _items.value.firstOrNull { it.playlistItem.id == itemId }?.playlistItem ?: return
        repository.updatePlaylistItem(item.copy(isFavorite = !item.isFavorite))
    }

    /** Counts a play of the entry at [path] and notes when it happened. */
    suspend fun updatePlayHistory(path: String) {
        // Takes the first entry with this path; if a path appears twice, only that first entry's
        // count goes up, e.g. 3 becomes 4.
        val item = _items.value.firstOrNull { it.video.path == path }?.playlistItem ?: return
        repository.updatePlaylistItem(item.copy(playCount = item.playCount + 1, lastPlayedAt = System.currentTimeMillis()))
    }
}
