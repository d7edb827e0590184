package remix.myplayer.service.playback

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import remix.myplayer.data.model.audio.Song

/** What the screens show of the playback: the song, whether it plays, the next song. */
data class PlaybackUiState(
    val song: Song = Song.EMPTY_SONG,
    val isPlaying: Boolean = false,
    val speed: Float = 1f,
    val nextSong: Song = Song.EMPTY_SONG,
)

/** Position and duration of the current song, in milliseconds. */
data class ProgressState(val position: Long = 0, val duration: Long = 0)

/** The music service's state, published for every screen (and the lock screen). */
object MusicStateSource {
    private val _playbackUiState = MutableStateFlow(PlaybackUiState())
    val playbackUiState: StateFlow<PlaybackUiState> = _playbackUiState.asStateFlow()

    private val _progressState = MutableStateFlow(ProgressState())
    val progressState: StateFlow<ProgressState> = _progressState.asStateFlow()

    private val _playQueue = MutableStateFlow<List<Song>>(emptyList())
    val playQueue: StateFlow<List<Song>> = _playQueue.asStateFlow()

    fun updatePlayQueue(songs: List<Song>) {
        _playQueue.value = songs
    }

    fun update(state: PlaybackUiState) {
        _playbackUiState.value = state
    }

    fun updateProgress(position: Long, duration: Long) {
        _progressState.value = ProgressState(position, duration)
    }
}
