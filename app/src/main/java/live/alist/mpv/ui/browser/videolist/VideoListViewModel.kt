/*
 * Loads the videos of one media-store bucket and pairs each one with its saved playback state,
 * matched by display name. A refresh runs at creation and on each media-library change, and it
 * cancels any load still running. Delete goes through PermissionUtils.StorageOps. Rename moves the
 * file on disk, then updates its media-store row and its playback-state title. Both refresh
 * afterwards.
 */
package live.alist.mpv.ui.browser.videolist

import android.app.Application
import android.content.ContentValues
import android.provider.MediaStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.utils.permission.PermissionUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import live.alist.mpv.database.dao.PlaybackStateDao
import live.alist.mpv.repository.MediaFileRepository
import live.alist.mpv.utils.media.MediaLibraryEvents

/**
 * The videos of one media-store folder ([bucketId]) with how far each has been watched (saved
 * playback states are keyed by file name).
 */
class VideoListViewModel(
    application: Application,
    private val bucketId: String,
    private val playbackStateDao: PlaybackStateDao,
) : AndroidViewModel(application) {
    private val _videos = MutableStateFlow<List<VideoWithPlaybackInfo>>(emptyList())
    val videos: StateFlow<List<VideoWithPlaybackInfo>> = _videos.asStateFlow()

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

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

    /**
     * Renames the video's file to [newName] in the same folder, then its media-store row and saved
     * playback state. False when the name is taken or the file can't be renamed.
     */
    suspend fun renameVideo(video: Video, newName: String): Boolean {
        // This runs on IO. An existing target is never overwritten, and a false result from
        // renameTo also returns false.
        val renamed = withContext(Dispatchers.IO) {
            val source = File(video.path)
            val target = File(source.parentFile, newName)
            if (target.exists() || !source.renameTo(target)) return@withContext false
            // Media-store update failures are swallowed: once the file has moved, the result stays
            // true.
            runCatching {
                val values = ContentValues().apply {
                    put(MediaStore.Video.Media.DISPLAY_NAME, target.name)
                    put(MediaStore.Video.Media.TITLE, target.nameWithoutExtension)
                    put(MediaStore.Video.Media.DATA, target.absolutePath)
                }
                getApplication<Application>().contentResolver.update(video.uri, values, null, null)
            }
            true
        }
        if (renamed) {
            // Saved states are keyed by display name, so the title is moved to newName to keep
            // progress attached. A failure here is ignored.
            runCatching { playbackStateDao.updateMediaTitle(video.displayName, newName) }
            refresh()
        }
        return renamed
    }

    fun refresh() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _isLoading.value = true
            try {
                // If reading the states fails, the videos still load without progress. associateBy
                // keeps the last state per title, so same-named files share one state.
                val states = runCatching { playbackStateDao.getAllPlaybackStates() }.getOrDefault(emptyList())
                    .associateBy { it.mediaTitle }
                _videos.value = MediaFileRepository.getVideosInFolder(getApplication(), bucketId).map { video ->
                    val state = states[video.displayName]
                    if (state == null) {
                        VideoWithPlaybackInfo(video)
                    } else {
                        // Progress is lastPosition / (lastPosition + timeRemaining), so 300 and
                        // 900 give 0.25. A total of 0 gives null instead of dividing by zero.
                        val total = state.lastPosition + state.timeRemaining
                        VideoWithPlaybackInfo(
                            video = video,
                            timeRemaining = state.timeRemaining.toLong(),
                            progressPercentage = if (total > 0) state.lastPosition.toFloat() / total else null,
                            isWatched = state.hasBeenWatched,
                        )
                    }
                }
            } finally {
                // Only a load that wasn't cancelled clears the flag, so a superseding load keeps
                // it on.
                if (isActive) _isLoading.value = false
            }
        }
    }
}
