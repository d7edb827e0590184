/*
 * Supplies the Playlists tab with playlists and their entry counts from a repository flow, plus a
 * loading flag. refresh cancels any earlier collection and sets loading until the first emission;
 * create runs in the view model scope, while delete and URL import are suspend calls whose results
 * go back to the caller.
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

/**
 * The playlists of the Playlists tab, kept up to date from the database.
 */
class PlaylistViewModel(private val repository: PlaylistRepository) : ViewModel() {
    private val _playlists = MutableStateFlow<List<PlaylistWithCount>>(emptyList())
    val playlists: StateFlow<List<PlaylistWithCount>> = _playlists.asStateFlow()

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private var collectJob: Job? = null

    init {
        refresh()
    }

    /** Collects the playlists afresh. */
    fun refresh() {
        collectJob?.cancel()
        // Raised before collecting so a pull or reopen shows loading; it stays up until the first
        // emission.
        _isLoading.value = true
        collectJob = viewModelScope.launch {
            repository.getAllPlaylistsWithCount().collect {
                _playlists.value = it
                _isLoading.value = false
            }
        }
    }

    fun createPlaylist(name: String) {
        // The name is trimmed; the caller gets no result, and the new playlist appears only
        // through the collected flow.
        viewModelScope.launch { repository.createPlaylist(name.trim()) }
    }

    suspend fun deletePlaylist(playlist: PlaylistEntity) = repository.deletePlaylist(playlist)

    /**
     * The URL is trimmed; the Result comes back to the screen, which shows a Toast on failure.
     */
    suspend fun importM3UFromUrl(url: String): Result<Long> = repository.createM3UPlaylistFromUrl(url.trim())
}
