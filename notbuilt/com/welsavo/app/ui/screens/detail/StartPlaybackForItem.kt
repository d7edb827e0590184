/*
 * Starts playback of an item, preferring a connected cast session and otherwise launching the
 * local player activity. When casting succeeds, the item, artwork and chosen stream indices are
 * stored in display states, the local player is hidden and the casting display is shown, and then
 * castDisplayState is invoked with the item id. A failed cast or a missing session falls through
 * to the local launch, and a failed launch shows a short toast.
 */
package com.welsavo.app.ui.screens.detail

import android.content.Context
import android.widget.Toast

import com.welsavo.app.cast.CastController
import com.welsavo.app.cast.CastPlaybackState
import com.welsavo.app.ui.screens.cast.activeCastArtworkUrl
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import com.welsavo.player.preferences.PlayerPreferences

private suspend fun startPlaybackForItem(
    mediaRepository: MediaRepository,
    activeItemId: String,
    targetItem: BaseItemDto?,
    context: Context,
    audioStreamIndex: Int?,
    subtitleStreamIndex: Int?,
    castPlaybackState: CastPlaybackState,
    playbackItemId: androidx.compose.runtime.MutableState<String?>,
    castDisplayItem: androidx.compose.runtime.MutableState<BaseItemDto?>,
    castDisplayArtworkUrl: androidx.compose.runtime.MutableState<String?>,
    castDisplayAudioStreamIndex: androidx.compose.runtime.MutableState<Int?>,
    castDisplaySubtitleStreamIndex: androidx.compose.runtime.MutableState<Int?>,
    showPlayer: androidx.compose.runtime.MutableState<Boolean>,
    castingDisplay: androidx.compose.runtime.MutableState<Boolean>,
    playerPreferences: PlayerPreferences,
    episodeItem: androidx.compose.runtime.MutableState<BaseItemDto?>,
    item: androidx.compose.runtime.MutableState<BaseItemDto?>,
    castDisplayStreams: androidx.compose.runtime.MutableState<ServerStreamInfo?>
) {
    if (castPlaybackState.isConnected) {
        // Resume position comes from ticks of 100 ns, 10,000 per millisecond: 36,000,000,000 ticks
        // become 3,600,000 ms, one hour. Missing user data starts at 0.
        val startPositionMs = (targetItem?.userData?.playbackPositionTicks ?: 0L) / 10000L
        // The artwork URL is resolved once, so the same value is sent to the receiver and kept for
        // the casting display.
        val artworkUrl = activeCastArtworkUrl(mediaRepository, targetItem, activeItemId)
        val castResult = CastController.castItem(
            context = context,
            mediaRepository = mediaRepository,
            itemId = activeItemId,
            title = targetItem?.name,
            subtitle = targetItem?.seriesName,
            mediaType = targetItem?.type,
            artworkUrl = artworkUrl,
            startPositionMs = startPositionMs,
            audioStreamIndex = audioStreamIndex,
            subtitleStreamIndex = subtitleStreamIndex
        )
        if (castResult.isSuccess) {
            playbackItemId.value = activeItemId
            castDisplayItem.value = targetItem
            castDisplayArtworkUrl.value = artworkUrl
            castDisplayAudioStreamIndex.value = audioStreamIndex
            castDisplaySubtitleStreamIndex.value = subtitleStreamIndex
            showPlayer.value = false
            castingDisplay.value = true
            // This is called only after the display states above are set, passing those same
            // states plus the cast item's id as expectedItemId.
            castDisplayState(
                mediaRepository = mediaRepository,
                playerPreferences = playerPreferences,
                castDisplayItem = castDisplayItem,
                episodeItem = episodeItem,
                item = item,
                castDisplayArtworkUrl = castDisplayArtworkUrl,
                castDisplayStreams = castDisplayStreams,
                castDisplayAudioStreamIndex = castDisplayAudioStreamIndex,
                castDisplaySubtitleStreamIndex = castDisplaySubtitleStreamIndex,
                expectedItemId = activeItemId
            )
            // Returning here keeps the local player from also starting after a successful cast.
            return
        }
    }

    // This is reached when no session is connected or the cast result failed. Its Boolean result
    // decides whether the failure toast appears.
    val launched = launchPlayerActivityForItem(
        mediaRepository = mediaRepository,
        context = context,
        targetItem = targetItem,
        itemId = activeItemId,
        audioStreamIndex = audioStreamIndex,
        subtitleStreamIndex = subtitleStreamIndex
    )
    if (!launched) {
        Toast.makeText(context, "播放失败", Toast.LENGTH_SHORT).show()
    }
}
