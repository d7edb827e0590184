/*
 * Routes the chosen Sheets value to the bottom sheet that shows it. Most sheets are fed entirely
 * by values and callbacks the caller already holds. The playlist and aspect ratio branches collect
 * their state from the view model here, and several other sheets take the view model itself.
 * Sheets that lead to further UI receive onOpenPanel or onOpenSheet, so one sheet can hand off to
 * a panel or to another sheet. Every sheet shares the same onDismissRequest.
 */
package live.alist.mpv.ui.player.controls

import android.net.Uri
import androidx.compose.runtime.Composable
import dev.vivvvek.seeker.Segment
import kotlinx.collections.immutable.ImmutableList
import live.alist.mpv.database.entities.VideoBookmarkEntity
import live.alist.mpv.ui.player.Decoder
import live.alist.mpv.ui.player.Panels
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.Sheets
import live.alist.mpv.ui.player.TrackNode
import live.alist.mpv.ui.player.controls.components.sheets.AudioTracksSheet
import live.alist.mpv.ui.player.controls.components.sheets.BookmarksSheet
import live.alist.mpv.ui.player.controls.components.sheets.ChaptersSheet
import live.alist.mpv.ui.player.controls.components.sheets.DecodersSheet
import live.alist.mpv.ui.player.controls.components.sheets.PlaybackSpeedSheet
import live.alist.mpv.ui.player.controls.components.sheets.PlaylistSheet
import live.alist.mpv.ui.player.controls.components.sheets.FrameNavigationSheet
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import live.alist.mpv.preferences.preference.collectAsState
import live.alist.mpv.preferences.preference.plusAssign
import kotlinx.collections.immutable.toImmutableList
import live.alist.mpv.ui.player.controls.components.sheets.SubtitlesSheet
import live.alist.mpv.ui.player.controls.components.sheets.OnlineSubtitleSearchSheet
import live.alist.mpv.ui.player.controls.components.sheets.OpenSubtitlesDownloadSheet
import live.alist.mpv.ui.player.controls.components.sheets.SubtitleDownloadSheet
import live.alist.mpv.ui.player.controls.components.sheets.XunleiSubtitleDownloadSheet

/**
 * Shows the sheet [sheetShown] with the state and actions it needs.
 */
@Composable
fun PlayerSheets(
    sheetShown: Sheets,
    viewModel: PlayerViewModel,
    subtitles: ImmutableList<TrackNode>,
    onSubtitleSelected: (Int) -> Unit,
    onAddSubtitle: (Uri) -> Unit,
    onRemoveSubtitle: (Int) -> Unit,
    onSecondarySubtitleSelected: (Int) -> Unit,
    audioTracks: ImmutableList<TrackNode>,
    onAddAudio: (Uri) -> Unit,
    onAudioSelected: (TrackNode) -> Unit,
    currentChapter: Segment?,
    chapters: ImmutableList<Segment>,
    onSeekToChapter: (Int) -> Unit,
    bookmarks: ImmutableList<VideoBookmarkEntity>,
    onAddBookmark: () -> Unit,
    onSeekToBookmark: (VideoBookmarkEntity) -> Unit,
    onDeleteBookmark: (Int) -> Unit,
    onRenameBookmark: (Int, String) -> Unit,
    decoder: Decoder,
    onUpdateDecoder: (Decoder) -> Unit,
    speed: Float,
    speedPresets: List<Float>,
    onSpeedChange: (Float) -> Unit,
    onAddSpeedPreset: (Float) -> Unit,
    onRemoveSpeedPreset: (Float) -> Unit,
    onResetSpeedPresets: () -> Unit,
    onMakeDefaultSpeed: (Float) -> Unit,
    onResetDefaultSpeed: () -> Unit,
    sleepTimerTimeRemaining: Int,
    onStartSleepTimer: (Int) -> Unit,
    onOpenPanel: (Panels) -> Unit,
    onOpenSheet: (Sheets) -> Unit,
    onDismissRequest: () -> Unit,
) {
    when (sheetShown) {
        // None renders nothing, so this composable can stay composed while no sheet is open.
        Sheets.None -> Unit
        Sheets.Playlist -> {
            // collectAsState subscribes only while this branch is composed, so the playlist flow
            // is observed just while the playlist sheet is open. The result is converted because
            // PlaylistSheet takes an ImmutableList.
            val items by viewModel.playlistItems.collectAsState()
            // Picking an entry calls playPlaylistItem on the view model directly instead of going
            // through a callback from the caller.
            PlaylistSheet(items.toImmutableList(), viewModel::playPlaylistItem, onDismissRequest)
        }
        // The delay and settings entries don't change subtitles themselves. They ask the caller to
        // show the matching panel, and online search hands off to the OnlineSubtitleSearch sheet.
        Sheets.SubtitleTracks -> SubtitlesSheet(
            subtitles,
            onSubtitleSelected,
            onSecondarySubtitleSelected,
            onAddSubtitle,
            onRemoveSubtitle,
            { onOpenPanel(Panels.SubtitleDelay) },
            { onOpenPanel(Panels.SubtitleSettings) },
            onDismissRequest,
            onSearchOnline = { onOpenSheet(Sheets.OnlineSubtitleSearch) },
        )
        // The search sheet receives onOpenSheet so it can switch to another sheet itself.
        Sheets.OnlineSubtitleSearch -> OnlineSubtitleSearchSheet(onOpenSheet, onDismissRequest)
        Sheets.OpenSubtitlesDownload -> OpenSubtitlesDownloadSheet(viewModel, onDismissRequest)
        Sheets.SubtitleDownload -> SubtitleDownloadSheet(viewModel, onDismissRequest)
        Sheets.XunleiSubtitleDownload -> XunleiSubtitleDownloadSheet(viewModel, onDismissRequest)
        Sheets.Danmaku -> live.alist.mpv.ui.player.controls.components.sheets.DanmakuSheet(viewModel, onDismissRequest)
        Sheets.Cast -> live.alist.mpv.ui.player.controls.components.sheets.CastSheet(viewModel, onDismissRequest)
        // The More sheet gets both openers, so it works as a menu that can lead on to other sheets
        // and panels.
        Sheets.More -> live.alist.mpv.ui.player.controls.components.sheets.MoreSheet(onOpenSheet, onOpenPanel, onDismissRequest)
        Sheets.Ambient -> live.alist.mpv.ui.player.controls.components.sheets.AmbientSheet(viewModel, onDismissRequest)
        // The audio delay entry opens the DelayPanel in audio mode through the panel route, in the
        // same way the subtitle sheet opens the subtitle delay.
        Sheets.AudioTracks -> AudioTracksSheet(
            audioTracks,
            onAudioSelected,
            onAddAudio,
            { onOpenPanel(Panels.AudioDelay) },
            onDismissRequest,
        )
        Sheets.Chapters -> ChaptersSheet(chapters, currentChapter, onSeekToChapter, onDismissRequest)
        Sheets.Bookmarks -> BookmarksSheet(
            bookmarks,
            onAddBookmark,
            onSeekToBookmark,
            onDeleteBookmark,
            onRenameBookmark,
            onDismissRequest,
        )
        Sheets.FrameNavigation -> FrameNavigationSheet(viewModel, onDismissRequest)
        Sheets.AspectRatio -> {
            // ratio is the view model's current aspect ratio. custom is the saved list of user
            // ratios, shown in its natural sorted order rather than the order entries were added.
            val ratio by viewModel.currentAspectRatio.collectAsState()
            val custom by viewModel.playerPreferences.customAspectRatios.collectAsState()
            live.alist.mpv.ui.player.controls.components.sheets.AspectRatioSheet(
                ratio,
                custom.sorted(),
                viewModel::changeAspectRatio,
                { text ->
                    viewModel.playerPreferences.customAspectRatios += text
                    // The text has already been saved by the line above. It is applied only when
                    // parseAspectRatio returns a value, so text it rejects stays in the saved list
                    // but leaves the current ratio unchanged.
                    live.alist.mpv.ui.player.controls.components.sheets.parseAspectRatio(text)?.let(viewModel::changeAspectRatio)
                },
                onDismissRequest,
            )
        }
        // The decoder sheet shows the caller's current decoder and reports a choice through
        // onUpdateDecoder; nothing is read from the view model here.
        Sheets.Decoders -> DecodersSheet(decoder, onUpdateDecoder, onDismissRequest)
        // Current speed and presets come from the caller. Every change to speed, presets or the
        // default speed goes back through the caller's callbacks.
        Sheets.PlaybackSpeed -> PlaybackSpeedSheet(
            speed,
            speedPresets,
            onSpeedChange,
            onAddSpeedPreset,
            onRemoveSpeedPreset,
            onResetSpeedPresets,
            onMakeDefaultSpeed,
            onResetDefaultSpeed,
            onDismissRequest,
        )
    }
}
