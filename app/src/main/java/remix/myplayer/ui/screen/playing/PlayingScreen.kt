/*
 * Builds the now-playing screen from the PlaybackViewModel's playback and progress flows and from
 * SettingPrefs values read during composition. The cover and the lyric panel share one square
 * slot. A slider with mm:ss labels seeks through MusicServiceRemote.service. Buttons open the play
 * queue sheet, toggle the lyrics, shift lyric timing, and navigate to the "eq" route. The playback
 * commands in ControlButton also go to the service and do nothing while it is null.
 */
package remix.myplayer.ui.screen.playing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.QueueMusic
import androidx.compose.material.icons.filled.Equalizer
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import remix.myplayer.lyric.LyricManager
import androidx.compose.material.icons.filled.Lyrics
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import android.view.WindowManager
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.res.stringResource
import androidx.palette.graphics.Palette
import live.alist.mpv.R
import org.koin.compose.koinInject
import remix.myplayer.data.prefs.SettingPrefs
import remix.myplayer.ui.widget.library.GlideCover
import remix.myplayer.service.MusicServiceRemote
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.widget.common.AppBarAction
import remix.myplayer.ui.widget.common.CommonAppBar
import remix.myplayer.ui.widget.common.LineSlider
import remix.myplayer.ui.widget.common.defaultLineSliderProperties
import remix.myplayer.viewmodel.getPlaybackViewModel

/** mm:ss of [ms]. */
private fun time(ms: Long): String = "%02d:%02d".format(ms / 60000, ms / 1000 % 60)

/** The playing song's controls in a row: previous, play or pause, next. */
@Composable
fun ControlButton(isPlaying: Boolean) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { MusicServiceRemote.service?.playPrevious() }) {
            Icon(Icons.Default.SkipPrevious, "Previous")
        }
        IconButton(onClick = { MusicServiceRemote.service?.toggle() }, modifier = Modifier.size(64.dp)) {
            // The icon and its description follow isPlaying, but the click always calls toggle,
            // leaving the choice between play and pause to the service.
            Icon(if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow, if (isPlaying) "Pause" else "Play", Modifier.size(48.dp))
        }
        IconButton(onClick = { MusicServiceRemote.service?.playNext() }) {
            Icon(Icons.Default.SkipNext, "Next")
        }
    }
}

/** Now playing: cover or lyrics, title and artist, the progress, the controls, the play queue and the next song. */
@Composable
fun PlayingScreen() {
    val playbackViewModel = getPlaybackViewModel()
    val state by playbackViewModel.playbackUiState.collectAsStateWithLifecycle()
    // position and duration are fed to time(), which takes milliseconds; 125000 ms shows as 02:05.
    val progress by playbackViewModel.progressState.collectAsStateWithLifecycle()
    // While the thumb is dragged the slider shows the dragged position, not the playing one
    var seeking by remember { mutableStateOf<Float?>(null) }
    val tint = MaterialTheme.colorScheme.primary
    val settingPrefs = koinInject<SettingPrefs>()
    // With no activity the window is null, and the flag is neither set nor cleared.
    val window = LocalActivity.current?.window
    // The effect is keyed on the window only. keepScreenOn is read when the effect starts, so
    // changing the setting while this screen shows takes effect only after it re-enters
    // composition.
    DisposableEffect(window) {
        // The screen stays on while the playing screen shows, if the setting asks for it
        if (settingPrefs.keepScreenOn && window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // Clearing on dispose undoes the flag when the screen leaves composition or the window
        // changes.
        onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
    }
    // The Box lets the background cover fill the whole screen behind the column through
    // matchParentSize, without setting the Box's own size.
    Box(Modifier.fillMaxSize()) {
    // The "Background" setting: the theme's, or the song's cover, faint, behind the whole screen
    if (settingPrefs.playingScreenBackground == 1) GlideCover(Modifier.matchParentSize().alpha(0.3f), state.song, circle = false, applied = false)
    Column(Modifier.fillMaxSize()) {
        val navController = LocalNavController.current
        CommonAppBar(title = "", extraActions = listOf(AppBarAction(Icons.Default.Equalizer, "EQ") { navController.navigate("eq") }))
        // showLyrics is plain remembered state, so it goes back to the cover whenever the screen
        // leaves composition.
        var showLyrics by remember { mutableStateOf(false) }
        // One modifier sizes both the cover and the lyric panel, so switching keeps the same
        // square slot: the full width less 96 dp of padding, with height equal to width.
        val coverModifier = Modifier.padding(horizontal = 48.dp, vertical = 24.dp).fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(8.dp))
        // A coverStyle of 1 passes circle = true, and any other value passes false.
        if (showLyrics) LyricPanel(coverModifier) else GlideCover(coverModifier, state.song, circle = settingPrefs.coverStyle == 1, applied = false)
        Column(Modifier.padding(horizontal = 24.dp)) {
            Text(state.song.showName, style = MaterialTheme.typography.titleLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(state.song.artist, style = MaterialTheme.typography.bodyMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // On release, the dragged value is truncated to Int and sent to seekTo. seeking is
            // then cleared, so the slider follows progress again. The range end is at least 1, so
            // a zero duration still gives the range 0..1 instead of 0..0.
            LineSlider(
                modifier = Modifier.fillMaxWidth().height(32.dp),
                value = seeking ?: progress.position.toFloat(),
                onValueChange = { seeking = it },
                onValueChangeFinished = {
                    seeking?.let { MusicServiceRemote.service?.seekTo(it.toInt()) }
                    seeking = null
                },
                valueRange = 0f..progress.duration.coerceAtLeast(1).toFloat(),
                properties = defaultLineSliderProperties
            )
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // time() does not cap minutes: 3725000 ms gives 3725000 / 60000 = 62 and 3725 % 60
                // = 5, shown as "62:05".
                Text(time(progress.position), style = MaterialTheme.typography.bodySmall)
                Text(time(progress.duration), style = MaterialTheme.typography.bodySmall)
            }
        }
        ControlButton(state.isPlaying)
        // showQueue controls whether PlayQueueDialog is composed at all, and the dialog's
        // onDismiss sets it back to false.
        var showQueue by remember { mutableStateOf(false) }
        Row(Modifier.align(Alignment.CenterHorizontally)) {
            IconButton(onClick = { showQueue = true }) {
                Icon(Icons.AutoMirrored.Filled.QueueMusic, stringResource(R.string.play_queue))
            }
            IconButton(onClick = { showLyrics = !showLyrics }) {
                Icon(Icons.Default.Lyrics, "Lyrics")
            }
            // The offset buttons, and the koinInject call inside this branch, exist only while the
            // lyric panel shows.
            if (showLyrics) {
                // The shown lyrics half a second earlier or later, for this song from now on
                val lyricManager = koinInject<LyricManager>()
                IconButton(onClick = { lyricManager.adjustOffset(500) }) { Icon(Icons.Default.FastForward, "Lyrics earlier") }
                IconButton(onClick = { lyricManager.adjustOffset(-500) }) { Icon(Icons.Default.FastRewind, "Lyrics later") }
            }
        }
        if (showQueue) PlayQueueDialog(playbackViewModel) { showQueue = false }
        // The bottom bar gets the playingScreenBottom setting, the playback state, and a swatch
        // made from the theme's primary colour with a population of 1. The swatch is remembered
        // per colour, so it is not rebuilt on each recomposition.
        PlayingBottomBar(
            Modifier.fillMaxWidth().padding(vertical = 24.dp),
            settingPrefs.playingScreenBottom,
            state,
            remember(tint) { Palette.Swatch(tint.toArgb(), 1) }
        )
    }
    }
}
