/*
 * Builds the player's quality and audio-mode pickers on one generic dialog. TrackSelectionDialog
 * turns each item into display text and a string key and hands both to TrackSelectionDialogBody.
 * When the body reports a tapped key, the dialog looks the item up again by that key, passes it to
 * onTrackSelected and then closes itself. The quality options are a fixed top-level list, while
 * the audio-mode options are built inside their dialog. DialogHeader and EmptyState are the pieces
 * a picker's body can show above or instead of its list.
 */
package com.welsavo.app.ui.screens.player

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material.icons.filled.HighQuality
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.welsavo.data.model.AudioTranscodeMode
import com.welsavo.player.core.AudioTrackInfo
import live.alist.mpv.R

/** The stream qualities the player offers: the original file, or the server's transcode down to a size and bit rate. */
internal val streamingQualityOptions = listOf(
    StreamingQualityOption("original", "Original", "The file as it is, no transcoding"),
    StreamingQualityOption("1080p", "1080p", "Up to 20 Mbps"),
    StreamingQualityOption("720p", "720p", "Up to 8 Mbps"),
    StreamingQualityOption("480p", "480p", "Up to 3 Mbps"),
)

/** Picks the quality the server streams the item in; [selectedKey] is the option's id. */
@Composable
internal fun StreamingQualitySelectionDialog(
    visible: Boolean,
    options: List<StreamingQualityOption>,
    selectedKey: String?,
    onSelect: (StreamingQualityOption) -> Unit,
    onDismiss: () -> Unit,
) {
    // The current option is the one whose id equals selectedKey, so a null or unknown key leaves
    // nothing marked. Options are compared with ==. A null selection, which TrackSelectionDialog
    // passes when no item has the tapped key, is dropped.
    TrackSelectionDialog(
        isVisible = visible, animationLabel = "QualityDialogScale", title = stringResource(R.string.player_quality),
        icon = Icons.Filled.HighQuality, accentColor = MaterialTheme.colorScheme.primary,
        items = options, currentTrack = options.firstOrNull { it.id == selectedKey },
        trackDisplayInfo = { TrackDisplayInfo(it.label, it.description, "") }, trackKey = { it.id },
        isTrackSelected = { option, current -> option == current },
        onTrackSelected = { it?.let(onSelect) }, onDismiss = onDismiss, listHeight = 360.dp
    )
}

/** Picks how the server sends the item's audio: unchanged, or transcoded to stereo or 5.1. */
@Composable
internal fun AudioTranscodingModeDialog(
    visible: Boolean,
    mode: AudioTranscodeMode?,
    onModeChange: (AudioTranscodeMode) -> Unit,
    onDismiss: () -> Unit,
) {
    // These options are rebuilt on each composition. Their ids are the keys the dialog uses to
    // find the tapped option again.
    val options = listOf(
        AudioTranscodingModeOption("auto", AudioTranscodeMode.AUTO, "Original", "The audio as the file has it", ""),
        AudioTranscodingModeOption("stereo", AudioTranscodeMode.STEREO, "Stereo", "Transcoded by the server", "2 channels"),
        AudioTranscodingModeOption("surround", AudioTranscodeMode.SURROUND_5_1, "Surround 5.1", "Transcoded by the server", "6 channels"),
    )
    // A null mode counts as AUTO, so "Original" is marked when no mode has been set. The channel
    // summary is the row's third field and is empty for the auto option.
    TrackSelectionDialog(
        isVisible = visible, animationLabel = "AudioModeDialogScale", title = stringResource(R.string.player_audio_mode),
        icon = Icons.Filled.GraphicEq, accentColor = MaterialTheme.colorScheme.primary,
        items = options, currentTrack = options.firstOrNull { it.mode == (mode ?: AudioTranscodeMode.AUTO) },
        trackDisplayInfo = { TrackDisplayInfo(it.label, it.description, it.channelSummary) }, trackKey = { it.id },
        isTrackSelected = { option, current -> option == current },
        onTrackSelected = { it?.let { option -> onModeChange(option.mode) } }, onDismiss = onDismiss, listHeight = 360.dp
    )
}

/** A picker of [items] in a dialog of [modalWidth] x [modalHeight] of the screen (the platform's default size if either is null) that scales in as it opens; [onTrackSelected] hears the chosen one. */
@Composable
internal fun <T> TrackSelectionDialog(
    isVisible: Boolean,
    animationLabel: String,
    title: String,
    icon: ImageVector,
    accentColor: Color,
    items: List<T>,
    currentTrack: T?,
    trackDisplayInfo: (T) -> TrackDisplayInfo,
    trackKey: (T) -> String,
    isTrackSelected: (T, T?) -> Boolean,
    onTrackSelected: (T?) -> Unit,
    onDismiss: () -> Unit,
    modalWidth: Float? = null,
    modalHeight: Float? = null,
    listHeight: Dp,
) {
    // The scale is read before the early return, so its state stays in the composition while the
    // dialog is hidden. Each time the dialog opens, it animates from 0.9 to 1. Closing takes
    // effect at once, so no shrink is shown.
    val scale by animateFloatAsState(if (isVisible) 1f else 0.9f, label = animationLabel)
    // While hidden, the dialog composes nothing.
    if (!isVisible) return
    // Giving only one of the two fractions is ignored: the dialog falls back to the platform's
    // default width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = modalWidth == null || modalHeight == null)) {
        // With 0.8 and 0.7, the surface fills 80% of the width and 70% of the height the dialog
        // window gives it. graphicsLayer scales only the drawing, so the layout size does not
        // change while the dialog scales in.
        Surface(
            (if (modalWidth != null && modalHeight != null) Modifier.fillMaxWidth(modalWidth).fillMaxHeight(modalHeight) else Modifier).graphicsLayer { scaleX = scale; scaleY = scale },
            shape = MaterialTheme.shapes.large
        ) {
            // The body reports keys, not items. A duplicate key resolves to the first matching
            // item, and an unmatched key gives null. Every selection closes the dialog right after
            // the callback runs.
            TrackSelectionDialogBody(
                title = title, subtitle = "", caption = "", icon = icon, accentColor = accentColor,
                items = items, currentTrack = currentTrack, trackDisplayInfo = trackDisplayInfo, trackKey = trackKey,
                isTrackSelected = isTrackSelected,
                onTrackSelected = { key ->
                    onTrackSelected(items.firstOrNull { trackKey(it) == key })
                    onDismiss()
                },
                onBack = onDismiss, maxHeight = listHeight
            )
        }
    }
}

/** An audio track's row: its label, language and channel count. */
internal fun audioTrackDisplayInfo(track: AudioTrackInfo): TrackDisplayInfo =
    TrackDisplayInfo(track.label, track.language.orEmpty(), if (track.channelCount > 0) "${track.channelCount} ch" else "")

/** A picker's head: its icon, title, subtitle and caption, how many entries it lists, and a close button. */
@Composable
internal fun DialogHeader(
    title: String,
    subtitle: String,
    caption: String,
    icon: ImageVector,
    accentColor: Color,
    itemCount: Int,
    onBack: () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // The icon is decorative, so it has no content description.
        Icon(icon, contentDescription = null, tint = accentColor)
        // Weight 1 gives the text column all the width left over, which keeps the count and the
        // close button at the end of the row.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            // Blank texts are skipped, so callers that pass "" show only the title.
            if (subtitle.isNotBlank()) Text(subtitle, style = MaterialTheme.typography.bodySmall)
            if (caption.isNotBlank()) Text(caption, style = MaterialTheme.typography.labelSmall)
        }
        // The number of entries, drawn in the accent colour.
        Text(itemCount.toString(), style = MaterialTheme.typography.labelMedium, color = accentColor)
        // The close button calls onBack. TrackSelectionDialog wires onBack to onDismiss.
        IconButton(onClick = onBack) { Icon(Icons.Filled.Close, contentDescription = "Close") }
    }
}

/** Shown by a picker with nothing to list. */
@Composable
internal fun EmptyState() {
    // The colour is the theme's muted on-surface colour, not the accent colour.
    Text("No tracks", modifier = Modifier.padding(16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
}
