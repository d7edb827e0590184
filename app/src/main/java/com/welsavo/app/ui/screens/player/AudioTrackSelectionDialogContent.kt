/*
 * Shows the audio-track picker by passing the shared TrackSelectionDialog an audio title, icon,
 * accent colour and sizes, along with functions that label, key and match each AudioTrackInfo.
 */
package com.welsavo.app.ui.screens.player

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.welsavo.player.core.AudioTrackInfo

@Composable
fun AudioTrackSelectionDialog(
    isVisible: Boolean,
    audioTracks: List<AudioTrackInfo>,
    currentAudioTrack: AudioTrackInfo?,
    onAudioTrackSelected: (AudioTrackInfo?) -> Unit,
    onDismiss: () -> Unit
) {
    // A track counts as selected when its trackId matches the current one, not by object equality,
    // so a different instance of the same track still shows as current.
    TrackSelectionDialog(
        isVisible = isVisible,
        animationLabel = "AudioTrackDialogScale",
        title = "Audio",
        icon = Icons.Default.GraphicEq,
        accentColor = Color(0xFF4FC3FF),
        items = audioTracks,
        currentTrack = currentAudioTrack,
        trackDisplayInfo = ::audioTrackDisplayInfo,
        trackKey = { it.trackId },
        isTrackSelected = { track, current -> track.trackId == current?.trackId },
        onTrackSelected = onAudioTrackSelected,
        onDismiss = onDismiss,
        modalWidth = 0.58f,
        modalHeight = 0.62f,
        listHeight = 340.dp
    )
}
