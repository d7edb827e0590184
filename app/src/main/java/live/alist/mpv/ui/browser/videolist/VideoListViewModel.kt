package live.alist.mpv.ui.browser.videolist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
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

    fun refresh() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _isLoading.value = true
            try {
                val states = runCatching { playbackStateDao.getAllPlaybackStates() }.getOrDefault(emptyList())
                    .associateBy { it.mediaTitle }
                _videos.value = MediaFileRepository.getVideosInFolder(getApplication(), bucketId).map { video ->
                    val state = states[video.displayName]
                    if (state == null) {
                        VideoWithPlaybackInfo(video)
                    } else {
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
                _isLoading.value = false
            }
        }
    }
}
