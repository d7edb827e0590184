package com.welsavo.app.ui.screens.player

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welsavo.data.model.AudioTranscodeMode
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
    if (!visible) return
    SelectionDialog(stringResource(R.string.player_quality), options.map { Triple(it.label, it.description, "") }, options.indexOfFirst { it.id == selectedKey }, { onSelect(options[it]) }, onDismiss)
}

/** Picks how the server sends the item's audio: unchanged, or transcoded to stereo or 5.1. */
@Composable
internal fun AudioTranscodingModeDialog(
    visible: Boolean,
    mode: AudioTranscodeMode?,
    onModeChange: (AudioTranscodeMode) -> Unit,
    onDismiss: () -> Unit,
) {
    if (!visible) return
    val options = listOf(
        AudioTranscodingModeOption("auto", AudioTranscodeMode.AUTO, "Original", "The audio as the file has it", ""),
        AudioTranscodingModeOption("stereo", AudioTranscodeMode.STEREO, "Stereo", "Transcoded by the server", "2 channels"),
        AudioTranscodingModeOption("surround", AudioTranscodeMode.SURROUND_5_1, "Surround 5.1", "Transcoded by the server", "6 channels"),
    )
    SelectionDialog(
        stringResource(R.string.player_audio_mode), options.map { Triple(it.label, it.description, it.channelSummary) },
        options.indexOfFirst { it.mode == (mode ?: AudioTranscodeMode.AUTO) }, { onModeChange(options[it].mode) }, onDismiss
    )
}

@Composable
private fun SelectionDialog(title: String, rows: List<Triple<String, String, String>>, selected: Int, onSelect: (Int) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Close") } },
        title = { Text(title) },
        text = {
            LazyColumn {
                itemsIndexed(rows) { index, (label, description, caption) ->
                    TrackRow(
                        indexLabel = (index + 1).toString(),
                        title = label,
                        subtitle = description,
                        caption = caption,
                        isSelected = index == selected,
                        accentColor = MaterialTheme.colorScheme.primary,
                        onClick = {
                            onSelect(index)
                            onDismiss()
                        }
                    )
                }
            }
        }
    )
}
