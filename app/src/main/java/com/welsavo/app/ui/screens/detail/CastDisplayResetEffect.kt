/*
 * Reacts to the cast connection state by hiding the casting display and wiping the item, stream
 * list, artwork and track selections kept for it. Each call reads the current connection flag from
 * the shared state holder and writes only when that flag reports disconnected.
 */
package com.welsavo.app.ui.screens.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.welsavo.app.cast.CastPlaybackState
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.model.MediaStream

// Closes the casting display and clears its cached state once the cast session is gone.
class CastDisplayResetEffect(
    private val castingDisplay: MutableState<Boolean>,
    private val castPlaybackState: State<CastPlaybackState>,
    private val castDisplayStreams: MutableState<List<MediaStream>>,
    private val castDisplayItem: MutableState<BaseItemDto?>,
    private val castDisplayArtworkUrl: MutableState<String?>,
    private val castDisplayAudioStreamIndex: MutableState<Int?>,
    private val castDisplaySubtitleStreamIndex: MutableState<Int?>,
    private val castTracks: MutableState<Boolean>,
) {
    suspend fun invokeSuspend() {
        // The display flag is tested first, so it is only written when it is currently true.
        if (castingDisplay.value && !castPlaybackState.value.isConnected) {
            castingDisplay.value = false
        }
        // This runs on every disconnected call, whether or not the display was open, so the cached
        // values are always empty before a later session fills them again.
        if (!castPlaybackState.value.isConnected) {
            castDisplayStreams.value = emptyList()
            castDisplayItem.value = null
            castDisplayArtworkUrl.value = null
            castDisplayAudioStreamIndex.value = null
            castDisplaySubtitleStreamIndex.value = null
            castTracks.value = false
        }
    }
}
