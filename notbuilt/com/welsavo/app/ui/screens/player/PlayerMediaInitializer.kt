/*
 * Helpers for the player screen that load media, clear cast loading state and report open
 * overlays, all through MutableState holders owned by the caller. loadMedia skips the id that is
 * already current, releases any previous player before starting a new one, and marks the new id
 * current only on success. resetCastState clears pending cast-load values only while no cast
 * device is connected.
 */
package com.welsavo.app.ui.screens.player

import android.content.Context
import androidx.compose.runtime.MutableState
import com.welsavo.app.cast.CastPlaybackState
import com.welsavo.app.ui.screens.dashboard.home.LocalQueryManager

class PlayerMediaInitializer {

    fun loadMedia(
        viewModel: PlayerViewModel,
        context: Context,
        mediaId: String,
        audioStreamIndex: Int?,
        subtitleStreamIndex: Int?,
        currentMediaId: MutableState<String?>,
        uiState: MutableState<PlayerUiState>
    ) {
        // Same id already loaded means no release and no reinit: with current "a" and mediaId "a",
        // the method returns at once.
        if (currentMediaId.value == mediaId) {
            return
        }

        try {
            if (currentMediaId.value != null) {
                // Releasing first means the old and new players never exist together, and clearing
                // the id here means a failure below leaves nothing marked current.
                viewModel.releasePlayer()
                currentMediaId.value = null
            }
            // Zeroing the interaction time and clearing the seeking flag stop the new media from
            // inheriting the previous media's gesture state.
            uiState.value = uiState.value.copy(lastInteractionTime = 0L, isSeeking = false)

            viewModel.initializePlayer(
                context,
                mediaId,
                audioStreamIndex,
                subtitleStreamIndex,
                null,
                true
            )
            // Set only after initializePlayer returns. If it throws, no id stays current, so any
            // mediaId can be tried again.
            currentMediaId.value = mediaId
        } catch (_: Exception) {
            // Load failures are ignored here.
        }
    }

    fun resetCastState(
        isCastMediaLoadedInCastSession: MutableState<Boolean>,
        castPlaybackState: MutableState<CastPlaybackState>,
        castLoadingMediaItemId: MutableState<BaseItemId?>,
        castLoadingQueueItems: MutableState<List<Pair<BaseItemId, Int?>>>,
        castLoadingStartIndex: MutableState<Int?>,
        castLoadingPositionMs: MutableState<Long?>,
        isCastMediaLoading: MutableState<Boolean>
    ) {
        LocalQueryManager
        if (isCastMediaLoadedInCastSession.value &&
            !castPlaybackState.value.isConnected
        ) {
            isCastMediaLoadedInCastSession.value = false
        }
        // While a cast device is connected, none of the pending load fields are touched.
        if (!castPlaybackState.value.isConnected) {
            castLoadingMediaItemId.value = null
            castLoadingQueueItems.value = emptyList()
            castLoadingStartIndex.value = null
            castLoadingPositionMs.value = null
            isCastMediaLoading.value = false
        }
    }

    fun notifyIfOverlayVisible(
        uiState: MutableState<PlayerUiState>,
        isShowLyricsRequest: MutableState<Boolean>,
        isShowCastPanel: MutableState<Boolean>,
        isShowPlayingList: MutableState<Boolean>,
        isShowSheet: MutableState<Boolean>,
        isShowPlayMenuBottomSheet: MutableState<Boolean>,
        onOverlayVisible: () -> Unit
    ) {
        // Any one of the six flags is enough, and the callback runs at most once per call.
        val isAnyOverlayVisible = uiState.value.controlsVisible ||
            isShowLyricsRequest.value ||
            isShowCastPanel.value ||
            isShowPlayingList.value ||
            isShowSheet.value ||
            isShowPlayMenuBottomSheet.value
        if (isAnyOverlayVisible) {
            onOverlayVisible()
        }
    }
}
