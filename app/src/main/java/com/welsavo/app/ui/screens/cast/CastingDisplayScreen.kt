/*
 * Builds the casting screen from a CastPlaybackState. CastingDisplayScreen maps that state and the
 * track lists onto the inputs of CastingDisplayScreenContent, then invokes the value it returns.
 * The badge, the button content lambdas, CastButtonLabel, CastSeekBar and TrackOptionRow are the
 * smaller pieces. The seek bar reports a fraction from 0 to 1, and formatDuration turns
 * milliseconds into clock text.
 */
package com.welsavo.app.ui.screens.cast

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welsavo.app.cast.CastPlaybackState

/**
 * The "now casting" screen: the receiver, the item, its audio and subtitle choices, a seek bar, and
 * play / pause, stop and disconnect.
 */
@Composable
fun CastingDisplayScreen(
    state: CastPlaybackState,
    onDisconnect: () -> Unit,
    onTogglePlayPause: () -> Unit,
    onStop: () -> Unit,
    onSeek: (Long) -> Unit,
    title: String,
    subtitleTracks: List<CastTrackOption>,
    selectedSubtitleStreamIndex: Int?,
    onSubtitleTrackSelected: (Int?) -> Unit,
    audioTracks: List<CastTrackOption>,
    selectedAudioStreamIndex: Int?,
    onAudioTrackSelected: (Int?) -> Unit,
    isUpdating: Boolean,
) {
    // The screen always uses this fixed dark background, whatever the theme.
    Surface(Modifier.fillMaxSize(), color = Color(0xFF0E141B)) {
        // The trailing () invokes the built content inside the Surface. progress is position
        // divided by duration, and 0 when the duration is not positive: 30000 / 120000 gives 0.25.
        // It is not clamped.
        CastingDisplayScreenContent(
            audioOptions = audioTracks,
            subtitleOptions = subtitleTracks,
            progress = if (state.durationMs > 0L) state.positionMs.toFloat() / state.durationMs else 0f,
            durationMs = state.durationMs,
            onSeek = onSeek,
            onTertiaryAction = onDisconnect,
            labelText = when {
                // isPlaying is checked first. Casting media that is not playing counts as paused,
                // and anything else as only connected.
                state.isPlaying -> "Playing"
                state.isCastingMedia -> "Paused"
                else -> "Connected"
            },
            deviceName = state.deviceName ?: "Cast device",
            title = title,
            subtitleText = state.mediaSubtitle,
            audioSelectedIndex = selectedAudioStreamIndex,
            onAudioSelected = onAudioTrackSelected,
            isUpdating = isUpdating,
            subtitleSelectedIndex = selectedSubtitleStreamIndex,
            onSubtitleSelected = onSubtitleTrackSelected,
            positionMs = state.positionMs,
            onPrimaryAction = onTogglePlayPause,
            onSecondaryAction = onStop,
            state = state,
        )()
    }
}

/**
 * The badge content is a small icon and "Now casting" laid out in one padded row.
 */
internal val headerBadgeContent: @Composable () -> Unit = {
    Row(Modifier.padding(horizontal = 12.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.Cast, contentDescription = null, modifier = Modifier.size(14.dp), tint = Color(0xFF78F5C8))
        Spacer(Modifier.width(6.dp))
        Text("Now casting", color = Color.White, fontSize = 12.sp, maxLines = 1)
    }
}

/**
 * This lambda is a RowScope extension, so the button lays out the icon, the gap and the label side
 * by side.
 */
internal val secondaryButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Stop, contentDescription = null)
    Spacer(Modifier.width(6.dp))
    Text("Stop")
}

internal val tertiaryButtonContent: @Composable RowScope.() -> Unit = {
    Text("Disconnect")
}

/** Play / pause label of the primary button: "Pause" while the receiver plays, else the fallback. */
@Composable
fun CastButtonLabel(state: CastPlaybackState, fallbackIcon: ImageVector, fallbackLabel: String) {
    // "Pause" shows only when media is casting and playing; otherwise the caller's icon and label
    // are used.
    val playing = state.isCastingMedia && state.isPlaying
    Icon(if (playing) Icons.Filled.Pause else fallbackIcon, contentDescription = null)
    Spacer(Modifier.width(6.dp))
    Text(if (playing) "Pause" else fallbackLabel)
}

/** A thin seek bar; a tap hands on the fraction of the width it was at. */
@Composable
fun CastSeekBar(progress: Float, enabled: Boolean, onSeek: (Float) -> Unit, modifier: Modifier = Modifier) {
    // Drawing is left to SeekBarDrawer, keyed by progress and enabled.
    Canvas(
        modifier = modifier
            .height(20.dp)
            .pointerInput(enabled, onSeek) {
                // When the bar is disabled, no tap handler is installed, so taps do nothing.
                if (enabled) {
                    // The tap is turned into a fraction of the width: 150 px on a 600 px bar gives
                    // 0.25, and taps past either edge are clamped to 0 or 1.
                    detectTapGestures { offset -> onSeek((offset.x / size.width).coerceIn(0f, 1f)) }
                }
            },
        onDraw = SeekBarDrawer(progress, enabled)
    )
}

/** A titled row of track chips; the selected one matches [selectedTrackIndex]. */
@Composable
fun TrackOptionRow(
    title: String,
    options: List<CastTrackOption>,
    selectedTrackIndex: Int?,
    onTrackSelected: (Int?) -> Unit,
    enabled: Boolean,
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(title, color = Color.White.copy(alpha = 0.8f), fontSize = 13.sp)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Built once for the row and then invoked for each index.
            val content = TrackOptionItemContent(options, selectedTrackIndex, onTrackSelected, enabled)
            // Each key joins the stream index and the label, for example "3_English".
            items(options.size, key = { "${options[it].streamIndex}_${options[it].label}" }) { index ->
                content(this, index)
            }
        }
    }
}

@Composable
fun TrackOptionLabel(option: CastTrackOption) {
    Text(option.label, maxLines = 1)
}

/** "m:ss", or "h:mm:ss" from an hour on. */
fun formatDuration(ms: Long): String {
    // Negative input counts as 0. Integer division drops any partial second, so 65,999 ms gives
    // "1:05".
    val totalSeconds = ms.coerceAtLeast(0L) / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    // 3,725,000 ms is 3725 s, which gives 1 h, 2 min and 5 s, shown as "1:02:05".
    return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds) else "%d:%02d".format(minutes, seconds)
}
