package remix.myplayer.lyric

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import remix.myplayer.data.model.audio.Song
import remix.myplayer.data.prefs.LyricPrefs
import remix.myplayer.lyric.provider.ILyricsProvider
import remix.myplayer.lyric.provider.LocalLyricsProvider
import remix.myplayer.service.playback.MusicStateSource

/**
 * The lyrics of the playing song: looked up when the song changes, and the current and next line
 * followed with the playing position plus [offset].
 */
class LyricManager(val lyricPrefs: LyricPrefs) : CoroutineScope by MainScope() {
    val lyricSearcher = LyricSearcher(lyricPrefs)
    val updateMutex = Mutex()

    @Volatile
    var lyrics: List<LyricLine>? = null

    /** Milliseconds added to the position before it is matched with the lines. */
    var offset = 0
        private set

    val _currentNextLyricsLine = MutableStateFlow(CurrentNextLyricsLine.NONE)
    val currentNextLyricsLine: StateFlow<CurrentNextLyricsLine> = _currentNextLyricsLine.asStateFlow()

    private var searchJob: Job? = null

    init {
        launch {
            MusicStateSource.playbackUiState.distinctUntilChangedBy { it.song }.collect { state ->
                searchJob?.cancel()
                searchJob = launch(Dispatchers.IO) { updateLyrics(this, state.song, LocalLyricsProvider) }
            }
        }
        launch {
            MusicStateSource.progressState.collect { updateProgress() }
        }
    }

    /** Looks the lyrics of [song] up through [provider] and shows them from the current position. */
    suspend fun updateLyrics(scope: CoroutineScope, song: Song, provider: ILyricsProvider) {
        updateMutex.withLock {
            lyrics = null
            _currentNextLyricsLine.value = CurrentNextLyricsLine.SEARCHING
            val (lines, offset) = lyricSearcher.getLyricsAndOffset(song, provider)
            // A cancelled scope stops here, so the search result is never stored after cancellation.
            scope.coroutineContext.ensureActive()
            lyrics = LrcParser.mergeTranslations(lines, lyricPrefs.translationEnabled)
            setOffset(offset)
        }
        updateProgress()
    }

    fun setOffset(offset: Int) {
        this.offset = offset
    }

    /** Picks the line of the current position: the last one starting at or before it. */
    fun updateProgress() {
        val lines = lyrics ?: return
        val position = MusicStateSource.progressState.value.position + offset
        val index = lines.indexOfLast { it.time <= position }
        _currentNextLyricsLine.value = when {
            lines.isEmpty() -> CurrentNextLyricsLine.NONE
            index < 0 -> CurrentNextLyricsLine(null, lines.first())
            else -> CurrentNextLyricsLine(lines[index], lines.getOrNull(index + 1))
        }
    }

    companion object {
        /** How much of [line] is sung at [position] when it lasts until [end], from 0 to 1. */
        fun computeLineProgress(line: LyricLine, position: Long, end: Long): Double {
            val length = end - line.time
            if (length <= 0) return 1.0
            return ((position - line.time).toDouble() / length).coerceIn(0.0, 1.0)
        }
    }
}
