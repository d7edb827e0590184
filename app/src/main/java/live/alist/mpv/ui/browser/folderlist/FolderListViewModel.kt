/*
 * Loads the media-store video folders into a StateFlow, drops those whose path is blacklisted, and
 * publishes the last played file's path alongside them. Every load goes through refresh: the
 * constructor calls it once, then again on each media-library change event, and deleteVideos calls
 * it after deleting.
 */
package live.alist.mpv.ui.browser.folderlist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.domain.media.model.VideoFolder
import live.alist.mpv.preferences.FoldersPreferences
import live.alist.mpv.repository.MediaFileRepository
import live.alist.mpv.utils.history.RecentlyPlayedOps
import live.alist.mpv.utils.media.MediaLibraryEvents
import live.alist.mpv.utils.permission.PermissionUtils

/**
 * The folders of the device's media store that hold videos, without the blacklisted ones. Reloads
 * on [refresh] and whenever the media library changes.
 */
class FolderListViewModel(
    application: Application,
    private val foldersPreferences: FoldersPreferences,
) : AndroidViewModel(application) {
    private val _videoFolders = MutableStateFlow<List<VideoFolder>>(emptyList())
    val videoFolders: StateFlow<List<VideoFolder>> = _videoFolders.asStateFlow()

    /**
     * Starts true, so the screen shows a loading indicator rather than an empty list before the
     * first load finishes.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /** Path of the file played last, so its folder can be marked. */
    private val _recentlyPlayedFilePath = MutableStateFlow<String?>(null)
    val recentlyPlayedFilePath: StateFlow<String?> = _recentlyPlayedFilePath.asStateFlow()

    private var loadJob: Job? = null

    init {
        refresh()
        viewModelScope.launch {
            MediaLibraryEvents.changes.collect { refresh() }
        }
    }

    /** Deletes the videos' files (see PermissionUtils.StorageOps); returns (deleted, failed). */
    suspend fun deleteVideos(videos: List<Video>): Pair<Int, Int> =
        PermissionUtils.StorageOps.deleteVideos(videos, getApplication()).also { refresh() }

    fun refresh() {
        // A new load cancels the one in flight, so a slower earlier load can't overwrite newer
        // results.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _isLoading.value = true
            try {
                val blacklist = foldersPreferences.blacklistedFolders.get()
                _videoFolders.value = MediaFileRepository.getVideoFolders(getApplication())
                    .filterNot { it.path in blacklist }
                // If reading the play history fails, the mark is just left unset and the folder
                // load still succeeds.
                _recentlyPlayedFilePath.value = runCatching { RecentlyPlayedOps.getLastPlayedEntity()?.filePath }.getOrNull()
            } finally {
                // A cancelled load leaves the flag alone, because the load that replaced it has
                // already set it true and will clear it when it ends.
                if (isActive) _isLoading.value = false
            }
        }
    }
}
