package com.welsavo.app.cast

import android.content.Context
import android.net.Uri
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import com.welsavo.data.repository.MediaRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject

/**
 * The cast session of the app: the receiver devices, the one connected, and what it plays. An item
 * is sent as a Cast load request for its stream on the media server. The device is reached through
 * [StandInCastReceiver] (Google Cast's own session needs Google Play services).
 */
object CastController {
    private val disconnected = CastPlaybackState(false, false, false, null, null, null, null, null, 0L, 0L, null)

    private val _playbackState = MutableStateFlow(disconnected)
    val playbackState: StateFlow<CastPlaybackState> = _playbackState.asStateFlow()

    private val _routes = MutableStateFlow<List<CastRouteEntry>>(emptyList())
    val routes: StateFlow<List<CastRouteEntry>> = _routes.asStateFlow()

    /** Lists the receivers that can be reached now. */
    fun refreshRoutes() {
        val receiver = StandInCastReceiver
        _routes.value = listOf(
            CastRouteEntry(receiver.id, receiver.name, receiver.description, receiver.isConnected, false, true)
        )
    }

    fun connect(routeId: String) {
        val route = _routes.value.firstOrNull { it.id == routeId } ?: return
        StandInCastReceiver.connect()
        _playbackState.value = disconnected.copy(isConnected = true, deviceName = route.name)
        refreshRoutes()
    }

    fun disconnect() {
        StandInCastReceiver.disconnect()
        _playbackState.value = disconnected
        refreshRoutes()
    }

    /**
     * Loads [itemId]'s stream (with the chosen audio and subtitle streams) on the connected receiver,
     * from [startPositionMs]; fails when no receiver is connected or no server session is active.
     */
    suspend fun castItem(
        context: Context,
        mediaRepository: MediaRepository,
        itemId: String,
        title: String?,
        subtitle: String?,
        mediaType: String?,
        artworkUrl: String?,
        startPositionMs: Long,
        audioStreamIndex: Int?,
        subtitleStreamIndex: Int?,
    ): Result<Unit> = runCatching {
        check(_playbackState.value.isConnected) { "No cast device connected" }
        val url = mediaRepository.getStreamUrl(itemId, audioStreamIndex, subtitleStreamIndex)
            ?: error("No server session")
        val durationMs = mediaRepository.getItemById(itemId).getOrNull()?.runTimeTicks?.div(10_000L) ?: 0L
        val metadata = MediaMetadata(
            if (mediaType == "Episode") MediaMetadata.MEDIA_TYPE_TV_SHOW else MediaMetadata.MEDIA_TYPE_MOVIE
        ).apply {
            title?.let { putString(MediaMetadata.KEY_TITLE, it) }
            subtitle?.let { putString(MediaMetadata.KEY_SUBTITLE, it) }
            artworkUrl?.let { addImage(WebImage(Uri.parse(it))) }
        }
        val mediaInfo = MediaInfo.Builder(url)
            .setContentUrl(url)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("video/*")
            .setMetadata(metadata)
            .setCustomData(JSONObject().put("itemId", itemId))
            .build()
        StandInCastReceiver.load(
            MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(true)
                .setCurrentTime(startPositionMs)
                .build()
        )
        _playbackState.update {
            it.copy(
                isCastingMedia = true,
                mediaTitle = title,
                mediaSubtitle = subtitle,
                artworkUrl = artworkUrl,
                currentItemId = itemId,
                durationMs = durationMs,
                lastError = null
            )
        }
        syncFromReceiver()
    }.onFailure { error -> _playbackState.update { it.copy(lastError = error.message ?: error.toString()) } }

    fun togglePlayPause() {
        if (StandInCastReceiver.isPlaying) StandInCastReceiver.pause() else StandInCastReceiver.play()
        syncFromReceiver()
    }

    fun seekTo(positionMs: Long) {
        StandInCastReceiver.seek(positionMs)
        syncFromReceiver()
    }

    /** Stops playback on the receiver; the device stays connected. */
    fun stop() {
        StandInCastReceiver.stop()
        _playbackState.update { it.copy(isCastingMedia = false, currentItemId = null) }
        syncFromReceiver()
    }

    private fun syncFromReceiver() {
        _playbackState.update {
            it.copy(isPlaying = StandInCastReceiver.isPlaying, positionMs = StandInCastReceiver.positionMs)
        }
    }
}
