/*
 * Stores a complete set of cast-screen inputs and, when invoked as a composable with a Composer
 * and change mask, calls CastingDisplayScreen with the stored values. Every field is a val, so an
 * instance keeps showing the same state, title, track lists and callbacks, and new playback state
 * needs a new instance. Because the class is itself a composable function type, an instance can be
 * handed wherever a composable lambda of that shape is expected.
 */
package com.welsavo.app.ui.screens.cast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.welsavo.app.cast.CastPlaybackState

class CastingDisplayScreenRecomposer(
    val state: CastPlaybackState,
    val onTertiaryAction: () -> Unit,
    val onSecondaryAction: () -> Unit,
    val onPrimaryAction: () -> Unit,
    val onExtraAction: () -> Unit,
    val onSeek: (Long) -> Unit,
    val title: String,
    val audioOptions: List<CastTrackOption>,
    val audioSelectedIndex: Int?,
    val onAudioSelected: (Int?) -> Unit,
    val subtitleOptions: List<CastTrackOption>,
    val subtitleSelectedIndex: Int?,
    val onSubtitleSelected: (Int?) -> Unit,
    val isUpdating: Boolean,
    changed: Int
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, `$changed`: Int) {
        CastingDisplayScreen(
            state = state,
            onDisconnect = onTertiaryAction,
            onTogglePlayPause = onSecondaryAction,
            onStop = onPrimaryAction,
            onVolumeDown = onExtraAction,
            onSeek = onSeek,
            title = title,
            subtitleTracks = audioOptions,
            selectedSubtitleStreamIndex = audioSelectedIndex,
            onSubtitleTrackSelected = onAudioSelected,
            audioTracks = subtitleOptions,
            selectedAudioStreamIndex = subtitleSelectedIndex,
            onAudioTrackSelected = onSubtitleSelected,
            isUpdating = isUpdating
        )
    }
}
