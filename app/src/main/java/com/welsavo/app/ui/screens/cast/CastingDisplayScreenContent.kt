/*
 * Builds the casting control screen as one scrolling column from values fixed at construction. The
 * column holds a header badge and status label, a device tile beside the title and optional
 * subtitle, audio and subtitle choosers, a seek bar with position and duration labels, and three
 * action buttons. All data and callbacks come in through the constructor, and calling the instance
 * composes the layout. The only state it keeps is the scroll offset and a remembered seek
 * callback. Seeks leave as millisecond positions through onSeek, and track choices leave through
 * onAudioSelected and onSubtitleSelected.
 */
package com.welsavo.app.ui.screens.cast

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welsavo.app.cast.CastPlaybackState

/**
 * All values are read-only, so showing a changed playback state or position takes a new instance.
 */
class CastingDisplayScreenContent(
    val audioOptions: List<CastTrackOption>,
    val subtitleOptions: List<CastTrackOption>,
    val progress: Float,
    val durationMs: Long,
    val onSeek: (Long) -> Unit,
    val onTertiaryAction: () -> Unit,
    val labelText: String,
    val deviceName: String,
    val title: String,
    val subtitleText: String?,
    val audioSelectedIndex: Int?,
    val onAudioSelected: (Int?) -> Unit,
    val isUpdating: Boolean,
    val subtitleSelectedIndex: Int?,
    val onSubtitleSelected: (Int?) -> Unit,
    val positionMs: Long,
    val onPrimaryAction: () -> Unit,
    val onSecondaryAction: () -> Unit,
    val state: CastPlaybackState
) {
    /**
     * Operator invoke lets a holder call the instance like a composable function. It must run
     * inside composition because it calls remember and other composables.
     */
    @Composable
    operator fun invoke() {
        // rememberScrollState keeps the scroll offset across recompositions. Because padding comes
        // after verticalScroll, the 16 dp padding sits inside the scrolling content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Surface(
                    shape = RoundedCornerShape(999.dp),
                    color = Color(0xFF1D2A38),
                    content = headerBadgeContent
                )
                Surface(
                    shape = RoundedCornerShape(999.dp),
                    color = Color(0xFF1A2129)
                ) {
                    // maxLines = 1 keeps the status label to a single row, so the header height
                    // does not grow with long text.
                    Text(
                        text = labelText,
                        modifier = Modifier
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        color = Color(0xFF9FE7FF),
                        fontSize = 12.sp,
                        maxLines = 1
                    )
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Fixed 96 by 132 dp tile. deviceName gets at most two lines, and with no overflow
                // set, longer names are cut off rather than ellipsized.
                Surface(
                    modifier = Modifier
                        .width(96.dp)
                        .height(132.dp),
                    shape = RoundedCornerShape(14.dp),
                    color = Color(0xFF1A2430)
                ) {
                    Text(
                        text = deviceName,
                        modifier = Modifier.padding(12.dp),
                        color = Color.White,
                        fontSize = 13.sp,
                        maxLines = 2
                    )
                }
                // weight(1f) gives this column all width left after the 96 dp tile and the 14 dp
                // gap, so long titles wrap here instead of squeezing the tile.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Icon(
                        imageVector = Icons.Filled.Cast,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color(0xFF78F5C8)
                    )
                    Text(
                        text = title,
                        color = Color.White,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 25.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    // A null subtitleText emits no Text at all, so spacedBy adds no empty 6 dp gap
                    // under the title.
                    subtitleText?.let {
                        Text(
                            text = it,
                            color = Color.White.copy(alpha = 0.72f),
                            fontSize = 13.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                }
            }

            // The chooser block appears only when at least one list offers a real choice. A list
            // with zero or one option is hidden, and when both are hidden the updating notice
            // inside this block is hidden too.
            if (audioOptions.size > 1 || subtitleOptions.size > 1) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Both rows receive enabled = !isUpdating, the same flag that shows the notice
                    // below.
                    if (audioOptions.size > 1) {
                        TrackOptionRow(
                            title = "Audio",
                            options = audioOptions,
                            selectedTrackIndex = audioSelectedIndex,
                            onTrackSelected = onAudioSelected,
                            enabled = !isUpdating
                        )
                    }
                    if (subtitleOptions.size > 1) {
                        TrackOptionRow(
                            title = "Subtitles",
                            options = subtitleOptions,
                            selectedTrackIndex = subtitleSelectedIndex,
                            onTrackSelected = onSubtitleSelected,
                            enabled = !isUpdating
                        )
                    }
                    if (isUpdating) {
                        Text(
                            text = "Updating stream selection...",
                            color = Color(0xFF9FEBD4),
                            fontSize = 12.sp
                        )
                    }
                }
            }

            // A duration of zero or less disables the bar, and the end label below shows --:-- for
            // the same condition.
            val seekEnabled = durationMs > 0L
            // Maps a position on the seek bar to a playback position in milliseconds
            val onSeekFraction = remember(durationMs, onSeek) {
                { fraction: Float -> onSeek((fraction * durationMs).toLong()) }
            }
            // The remembered lambda multiplies the reported fraction by durationMs. For example,
            // 0.25 of 120000 ms seeks to 30000 ms. It is rebuilt only when durationMs or onSeek
            // changes. The product is a Float, so past about 16.7 million ms the result rounds to
            // Float steps.
            CastSeekBar(
                progress = progress,
                enabled = seekEnabled,
                onSeek = onSeekFraction,
                modifier = Modifier.fillMaxWidth()
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // positionMs is formatted even when the duration is unknown, so the start label
                // still moves while the end label shows --:--.
                Text(
                    text = formatDuration(positionMs),
                    color = Color.White.copy(alpha = 0.8f),
                    fontSize = 12.sp
                )
                Text(
                    text = if (durationMs > 0L) formatDuration(durationMs) else "--:--",
                    color = Color.White.copy(alpha = 0.8f),
                    fontSize = 12.sp
                )
            }

            // Each button takes weight(1f) and a 52 dp height, so the pair splits the row evenly
            // whatever their labels.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                Button(
                    onClick = onPrimaryAction,
                    modifier = Modifier
                        .weight(1f)
                        .height(52.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF2BC396),
                        contentColor = Color.Black
                    )
                ) {
                    // CastButtonLabel receives the playback state, with the Play icon and text
                    // given as fallback; the choice between them is made there.
                    CastButtonLabel(
                        state = state,
                        fallbackIcon = Icons.Filled.PlayArrow,
                        fallbackLabel = "Play"
                    )
                }
                OutlinedButton(
                    onClick = onSecondaryAction,
                    modifier = Modifier
                        .weight(1f)
                        .height(52.dp),
                    shape = RoundedCornerShape(16.dp),
                    border = BorderStroke(1.dp, Color.White.copy(alpha = 0.22f)),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White),
                    content = secondaryButtonContent
                )
            }

            OutlinedButton(
                onClick = onTertiaryAction,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                border = BorderStroke(1.dp, Color(0xFF3D4A57)),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(0xFFE2EAF5)),
                content = tertiaryButtonContent
            )
        }
    }
}
