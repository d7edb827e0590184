/*
 * Re-casts the current item with newly chosen audio and subtitle streams, reusing the session's
 * title, subtitle, artwork and position so playback resumes where it was. A busy flag stays set
 * for the whole call and is cleared in finally, even if castItem throws. Only a successful result
 * updates the selected-index holders and saves the choices for this item.
 */
package com.welsavo.app.ui.screens.dashboard.home

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.welsavo.app.cast.CastController
import com.welsavo.app.cast.CastPlaybackState
import com.welsavo.data.repository.MediaRepository
import com.welsavo.player.preferences.PlayerPreferences

internal suspend fun updateCastTracks(
    context: Context,
    mediaRepository: MediaRepository,
    castItemId: String,
    selectedAudioStreamIndex: Int?,
    selectedSubtitleStreamIndex: Int?,
    playerPreferences: PlayerPreferences,
    isCastTrackUpdateInProgress: MutableState<Boolean>,
    castPlaybackState: State<CastPlaybackState>,
    castPlaybackArtworkUrl: MutableState<String?>,
    castPlaybackSelectedAudioStreamIndex: MutableState<Int?>,
    castPlaybackSelectedSubtitleStreamIndex: MutableState<Int?>
) {
    isCastTrackUpdateInProgress.value = true
    try {
        CastController.castItem(
            context = context,
            mediaRepository = mediaRepository,
            itemId = castItemId,
            title = castPlaybackState.value.mediaTitle,
            subtitle = castPlaybackState.value.mediaSubtitle,
            null,
            artworkUrl = castPlaybackState.value.artworkUrl ?: castPlaybackArtworkUrl.value,
            startPositionMs = castPlaybackState.value.positionMs,
            audioStreamIndex = selectedAudioStreamIndex,
            subtitleStreamIndex = selectedSubtitleStreamIndex
        ).onSuccess {
            // Skipped on failure, so the holders keep their previous indices.
            castPlaybackSelectedAudioStreamIndex.value = selectedAudioStreamIndex
            castPlaybackSelectedSubtitleStreamIndex.value = selectedSubtitleStreamIndex
            playerPreferences.setPreferredAudioStreamIndex(selectedAudioStreamIndex, castItemId)
            playerPreferences.setPreferredSubtitleStreamIndex(selectedSubtitleStreamIndex, castItemId)
        }
    } finally {
        isCastTrackUpdateInProgress.value = false
    }
}
