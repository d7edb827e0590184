/*
 * Shows the player above the lock screen and keeps its progress readout moving. The activity lets
 * its window appear over the keyguard, then composes LockScreen from the service's playback state
 * and the lyric manager's current line. Both are collected only while the activity is at least
 * started. rememberSmoothPosition restarts its effect on each new position, play state or speed,
 * resets to the reported position and, while playing, moves it forward once per frame.
 */
package remix.myplayer.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.animation.core.withInfiniteAnimationFrameMillis
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.android.ext.android.inject
import remix.myplayer.lyric.LyricManager
import remix.myplayer.service.playback.MusicStateSource
import remix.myplayer.ui.theme.LocalTheme
import remix.myplayer.ui.theme.ThemeController
import remix.myplayer.ui.theme.ThemeControllerImpl

/** The player over the lock screen, started by the music service when the screen turns off. */
class LockScreenActivity : ComponentActivity() {
    private val lyricManager: LyricManager by inject()
    private val themeController: ThemeController by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the window would open behind the keyguard.
        setShowWhenLocked(true)
        setContent {
            // The cast throws ClassCastException if the injected ThemeController is any other
            // implementation.
            CompositionLocalProvider(LocalTheme provides (themeController as ThemeControllerImpl).appTheme) {
                val state by MusicStateSource.playbackUiState.collectAsStateWithLifecycle()
                val line by lyricManager.currentNextLyricsLine.collectAsStateWithLifecycle()
                LockScreen(state, line, lyricManager)
            }
        }
    }
}

/** The playing position moved on between the service's updates while playing, at [speed]. */
@Composable
fun rememberSmoothPosition(position: Long, duration: Long, isPlaying: Boolean, speed: Float): Long {
    // Remembered once, so later positions do not reseed it here; the effect below keeps it
    // current.
    val smooth = remember { mutableLongStateOf(position) }
    LaunchedEffect(position, isPlaying, speed) {
        smooth.longValue = position
        if (!isPlaying) return@LaunchedEffect
        // The first frame's time is the baseline for the time played since the last update.
        val start = withInfiniteAnimationFrameMillis { it }
        while (true) {
            // Example: position 10000, speed 1.5 and 2000 ms since start gives 13000, capped at
            // duration; if duration is below position, such as 0, the cap becomes position and the
            // value holds still.
            withInfiniteAnimationFrameMillis { now ->
                smooth.longValue = (position + ((now - start) * speed).toLong()).coerceAtMost(duration.coerceAtLeast(position))
            }
        }
    }
    return smooth.longValue
}
