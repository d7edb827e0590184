package remix.myplayer.lyric

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import kotlin.math.abs
import kotlin.math.roundToInt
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
import org.koin.java.KoinJavaComponent
import remix.myplayer.data.prefs.DesktopLyricPrefs
import remix.myplayer.data.prefs.LyricPrefs
import remix.myplayer.lyric.provider.ILyricsProvider
import remix.myplayer.lyric.provider.LocalLyricsProvider
import remix.myplayer.service.playback.MusicStateSource
import remix.myplayer.ui.theme.ThemeController
import remix.myplayer.ui.widget.lyric.DesktopLyricOverlay

/**
 * The lyrics of the playing song: looked up when the song changes, and the current and next line
 * followed with the playing position plus [offset]. It also runs the floating (desktop) lyric.
 */
class LyricManager(
    val context: Context,
    val lyricPrefs: LyricPrefs,
    val desktopLyricPrefs: DesktopLyricPrefs,
) : CoroutineScope by MainScope() {
    val lyricSearcher = LyricSearcher(lyricPrefs)
    val updateMutex = Mutex()

    @Volatile
    var lyrics: List<LyricLine>? = null

    /** Milliseconds added to the position before it is matched with the lines. */
    var offset = 0
        private set

    val _currentNextLyricsLine = MutableStateFlow(CurrentNextLyricsLine.NONE)
    val currentNextLyricsLine: StateFlow<CurrentNextLyricsLine> = _currentNextLyricsLine.asStateFlow()

    private val _statusBarLyric = MutableStateFlow<String?>(null)

    /** The line the status bar shows (the notification's ticker) while the status-bar lyric is on. */
    val statusBarLyric: StateFlow<String?> = _statusBarLyric.asStateFlow()

    private var searchJob: Job? = null

    val windowManager by lazy { LyricManagerAction(this, 0)() as WindowManager }

    /** The floating lyric's window while it shows. */
    var desktopLyricView: ComposeView? = null
    private var desktopLyricOwner: ComposeLifecycleOwner? = null
    private val _desktopLyricLocked = MutableStateFlow(desktopLyricPrefs.locked)
    val desktopLyricLocked: StateFlow<Boolean> = _desktopLyricLocked.asStateFlow()

    /** The floating lyric shows only while none of the app's screens is on top. */
    var isAppInForeground = true

    init {
        launch {
            MusicStateSource.playbackUiState.distinctUntilChangedBy { it.song }.collect { updateLyric() }
        }
        launch {
            MusicStateSource.progressState.collect { updateProgress() }
        }
        // The app is in the foreground while one of its activities is started
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            private var started = 0
            override fun onActivityStarted(activity: Activity) = onForegroundChanged(++started > 0)
            override fun onActivityStopped(activity: Activity) = onForegroundChanged(--started > 0)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun onForegroundChanged(foreground: Boolean) {
        if (isAppInForeground != foreground) {
            isAppInForeground = foreground
            ensureDesktopLyric()
        }
    }

    /**
     * Turns the floating lyric on or off. Turning it on needs the permission to draw over other
     * apps: without it, [activity] (when given) opens the system page that grants it.
     */
    fun setDesktopLyricEnabled(activity: Activity?, enabled: Boolean) {
        if (enabled && !Settings.canDrawOverlays(context)) {
            activity?.startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}"))
            )
            return
        }
        desktopLyricPrefs.enabled = enabled
        ensureDesktopLyric()
    }

    fun setDesktopLyricLocked(locked: Boolean) {
        desktopLyricPrefs.locked = locked
        _desktopLyricLocked.value = locked
        val view = desktopLyricView ?: return
        val params = view.layoutParams as WindowManager.LayoutParams
        params.flags = windowFlags(locked)
        windowManager.updateViewLayout(view, params)
    }

    private fun windowFlags(locked: Boolean) =
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
            if (locked) WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE else 0

    /** Shows the floating lyric when it is on and the app is in the background, removes it otherwise. */
    fun ensureDesktopLyric() {
        val show = desktopLyricPrefs.enabled && !isAppInForeground && Settings.canDrawOverlays(context)
        if (show && desktopLyricView == null) {
            val owner = ComposeLifecycleOwner()
            val view = ComposeView(context).apply {
                setViewTreeLifecycleOwner(owner)
                setViewTreeSavedStateRegistryOwner(owner)
            }
            view.setContent {
                DesktopLyricOverlay(
                    this, KoinJavaComponent.get(ThemeController::class.java),
                    { LyricManagerAction(this, 1)() },
                    { _, delta ->
                        // Moves under one pixel either way are dropped, so jitter causes no layout pass.
                        if (abs(delta) >= 1f) {
                            val params = view.layoutParams as WindowManager.LayoutParams
                            params.y += delta.roundToInt()
                            windowManager.updateViewLayout(view, params)
                        }
                    },
                    { LyricManagerAction(this, 2)() }
                )
            }
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, windowFlags(desktopLyricPrefs.locked),
                PixelFormat.TRANSLUCENT
            ).apply { gravity = Gravity.TOP }
            owner.maxLifecycleState = Lifecycle.State.RESUMED
            owner.updateLifecycleState()
            windowManager.addView(view, params)
            desktopLyricView = view
            desktopLyricOwner = owner
        } else if (!show && desktopLyricView != null) {
            windowManager.removeView(desktopLyricView)
            desktopLyricOwner?.maxLifecycleState = Lifecycle.State.DESTROYED
            desktopLyricOwner?.updateLifecycleState()
            desktopLyricView = null
            desktopLyricOwner = null
        }
    }

    /** Looks the playing song's lyrics up again (a new song, or a lyric setting changed). */
    fun updateLyric() {
        searchJob?.cancel()
        val song = MusicStateSource.playbackUiState.value.song
        searchJob = launch(Dispatchers.IO) { updateLyrics(this, song, LocalLyricsProvider) }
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

    /** Moves the playing song's lyrics by [delta] ms; the song's offset is kept for its next plays (LyricSearcher reads it). */
    fun adjustOffset(delta: Int) {
        val key = "lyric_offset_${MusicStateSource.playbackUiState.value.song.id}"
        lyricPrefs.sp.edit().putInt(key, lyricPrefs.sp.getInt(key, 0) + delta).apply()
        setOffset(offset + delta)
        updateProgress()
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
        updateStatusBarLyric()
    }

    /** Puts the current line into the status bar, or takes it away when the status-bar lyric is off. */
    fun updateStatusBarLyric() {
        _statusBarLyric.value =
            if (lyricPrefs.statusBarLyricEnabled) _currentNextLyricsLine.value.currentLine?.content else null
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
