/*
 * Builds the subtitle, audio, chapter and decoder sheets on GenericTracksSheet. Each turns its
 * elements into TrackRow lines and reports selections through callbacks. The subtitle and audio
 * sheets also launch the system document picker to add external files. trackLabel gives both the
 * same fallback naming.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AvTimer
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dev.vivvvek.seeker.Segment
import `is`.xyz.mpv.Utils
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import live.alist.mpv.R
import live.alist.mpv.ui.player.Decoder
import live.alist.mpv.ui.player.TrackNode

/** How a track is listed: its title, or its language, or "Track N". */
@Composable
fun trackLabel(track: TrackNode): String =
    track.title?.takeIf { it.isNotBlank() }
        ?: track.lang?.takeIf { it.isNotBlank() }
        ?: stringResource(R.string.player_sheets_track_title_wo_lang, track.id)

/**
 * Each row selects its track as primary, or as secondary through its text button. Only external
 * tracks get a remove button, and the online search row appears only when onSearchOnline is given.
 */
@Composable
fun SubtitlesSheet(
    tracks: ImmutableList<TrackNode>,
    onSelect: (Int) -> Unit,
    onSelectSecondary: (Int) -> Unit,
    onAddSubtitle: (Uri) -> Unit,
    onRemove: (Int) -> Unit,
    onOpenDelay: () -> Unit,
    onOpenSettings: () -> Unit,
    onDismissRequest: () -> Unit,
    onSearchOnline: (() -> Unit)? = null,
) {
    // A cancelled picker returns null, which is ignored.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let(onAddSubtitle)
    }
    GenericTracksSheet(
        trackList = tracks,
        onClose = onDismissRequest,
        topButtons = {
            androidx.compose.foundation.layout.Column {
            AddTrackRow(stringResource(R.string.player_sheets_add_ext_sub), { picker.launch(arrayOf("*/*")) }) {
                IconButton(onClick = onOpenDelay, content = ComposableSingletonsSubtitleTracksSheet.`lambda$avTimerIcon`)
                IconButton(onClick = onOpenSettings) {
                    Icon(Icons.Filled.Settings, contentDescription = stringResource(R.string.player_sheets_subtitles_settings_title))
                }
            }
            onSearchOnline?.let { AddTrackRow(stringResource(R.string.pref_subtitles_search_online), it) }
            }
        },
        trackRows = { track ->
            TrackRow(trackLabel(track), track.selected, { onSelect(track.id) }) {
                TextButton(onClick = { onSelectSecondary(track.id) }) {
                    Text(stringResource(R.string.player_sheets_sub_delay_subtitle_type_secondary))
                }
                if (track.external) {
                    IconButton(onClick = { onRemove(track.id) }, content = ComposableSingletonsSubtitleTracksSheet.`lambda$deleteIcon`)
                }
            }
        },
    )
}

/**
 * Unlike SubtitlesSheet, selection passes the whole TrackNode rather than its id.
 */
@Composable
fun AudioTracksSheet(
    tracks: ImmutableList<TrackNode>,
    onSelect: (TrackNode) -> Unit,
    onAddAudioTrack: (Uri) -> Unit,
    onOpenDelay: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let(onAddAudioTrack)
    }
    GenericTracksSheet(
        trackList = tracks,
        onClose = onDismissRequest,
        topButtons = {
            AddTrackRow(stringResource(R.string.player_sheets_add_ext_audio), { picker.launch(arrayOf("audio/*")) }) {
                IconButton(onClick = onOpenDelay) { Icon(Icons.Filled.AvTimer, contentDescription = null) }
            }
        },
        trackRows = { track -> TrackRow(trackLabel(track), track.selected, { onSelect(track) }) },
    )
}

/**
 * A row is selected when its chapter equals currentChapter. The index sent back is found with
 * indexOf in chapters.
 */
@Composable
fun ChaptersSheet(
    chapters: ImmutableList<Segment>,
    currentChapter: Segment?,
    onClick: (Int) -> Unit,
    onDismissRequest: () -> Unit,
) {
    GenericTracksSheet(
        trackList = chapters,
        onClose = onDismissRequest,
        trackRows = { chapter ->
            TrackRow(
                "${Utils.prettyTime(chapter.start.toInt())}  ${chapter.name}",
                chapter == currentChapter,
                { onClick(chapters.indexOf(chapter)) },
            )
        },
    )
}

@Composable
fun DecodersSheet(
    selectedDecoder: Decoder,
    onSelect: (Decoder) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Lists every Decoder entry in declaration order and marks the one equal to selectedDecoder.
    GenericTracksSheet(
        trackList = Decoder.entries.toImmutableList(),
        onClose = onDismissRequest,
        trackRows = { decoder -> TrackRow(decoder.title, decoder == selectedDecoder, { onSelect(decoder) }) },
    )
}
