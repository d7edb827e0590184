/*
 * Suspending helpers that clear short-lived player UI state after a fixed wait: volume and
 * brightness levels after 3 s, the seek position after 2 s and the controls after 3 s, while
 * lyrics are shown 2 s after a request ends. Each helper checks its condition once, before
 * waiting, then writes through the shared MutableState. Cancelling the calling coroutine during
 * the delay skips the write.
 */
package com.welsavo.app.ui.screens.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import remix.myplayer.ui.screen.playing.DEFAULT_ANIM_SPEC

class PlayerControlsAutoHide {

    suspend fun hideVolumeLevel(
        uiState: MutableState<PlayerUiState>
    ) {
        if (uiState.value.volumeLevel != null) {
            delay(3000)
            // copy reads uiState after the delay, so other fields changed during the wait are
            // kept; the level itself is not checked again.
            uiState.value = uiState.value.copy(volumeLevel = null)
        }
    }

    suspend fun hideBrightnessLevel(
        uiState: MutableState<PlayerUiState>
    ) {
        if (uiState.value.brightnessLevel != null) {
            delay(3000)
            uiState.value = uiState.value.copy(brightnessLevel = null)
        }
    }

    suspend fun hideSeekPosition(
        uiState: MutableState<PlayerUiState>
    ) {
        if (uiState.value.seekPosition != null) {
            delay(2000)
            uiState.value = uiState.value.copy(seekPosition = null)
        }
    }

    suspend fun hideControls(
        uiState: MutableState<PlayerUiState>,
        isInteractingWithSlider: State<Boolean>
    ) {
        // Controls stay up while the slider is dragged, but the slider state is read only before
        // the wait.
        if (uiState.value.controlsVisible &&
            !isInteractingWithSlider.value
        ) {
            delay(
                3000
            )
            uiState.value = uiState.value.copy(
                controlsVisible = false
            )
        }
    }

    suspend fun toggleLyric(
        isShowLyricsRequest: State<Boolean>,
        isShowLyrics: MutableState<Boolean>
    ) {
        DEFAULT_ANIM_SPEC
        if (isShowLyricsRequest.value) {
            isShowLyrics.value = false
        } else {
            delay(2000)
            DEFAULT_ANIM_SPEC
            isShowLyrics.value = true
        }
    }
}
