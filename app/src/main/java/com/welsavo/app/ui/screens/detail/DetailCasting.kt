package com.welsavo.app.ui.screens.detail

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import com.welsavo.app.cast.CastController
import com.welsavo.app.cast.CastPlaybackState
import com.welsavo.app.ui.screens.cast.CastTrackOption
import com.welsavo.app.ui.screens.cast.CastingDisplayScreen
import com.welsavo.app.ui.screens.cast.activeCastArtworkUrl
import com.welsavo.app.ui.screens.dashboard.home.updateCastTracks
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.model.MediaStream
import com.welsavo.data.repository.MediaRepository
import com.welsavo.player.preferences.PlayerPreferences
import kotlinx.coroutines.launch

/** What the detail page's "now casting" display shows, and whether it is open. */
internal class DetailCastDisplay {
    val castingDisplay = mutableStateOf(false)
    val item = mutableStateOf<BaseItemDto?>(null)
    val streams = mutableStateOf<List<MediaStream>>(emptyList())
    val artworkUrl = mutableStateOf<String?>(null)
    val audioStreamIndex = mutableStateOf<Int?>(null)
    val subtitleStreamIndex = mutableStateOf<Int?>(null)
    /** A track change is being sent to the receiver. */
    val castTracks = mutableStateOf(false)

    /**
     * Casts [target] to the connected receiver from its resume position with the chosen tracks,
     * and opens the display once the receiver has it.
     */
    suspend fun cast(context: Context, repository: MediaRepository, target: BaseItemDto, audio: Int?, subtitle: Int?): Result<Unit> {
        val itemId = target.id ?: return Result.failure(IllegalStateException("Item has no id"))
        val startPositionMs = (target.userData?.playbackPositionTicks ?: 0L) / 10000L
        val artwork = activeCastArtworkUrl(repository, target, itemId)
        return CastController.castItem(
            context = context,
            mediaRepository = repository,
            itemId = itemId,
            title = target.name,
            subtitle = target.seriesName,
            mediaType = target.type,
            artworkUrl = artwork,
            startPositionMs = startPositionMs,
            audioStreamIndex = audio,
            subtitleStreamIndex = subtitle
        ).onSuccess {
            item.value = target
            streams.value = target.mediaStreams.orEmpty()
            artworkUrl.value = artwork
            audioStreamIndex.value = audio
            subtitleStreamIndex.value = subtitle
            castingDisplay.value = true
        }
    }
}

/** The "now casting" display over the detail page; it closes on back and when the receiver goes away. */
@Composable
internal fun DetailCastingDisplay(
    display: DetailCastDisplay,
    castState: State<CastPlaybackState>,
    repository: MediaRepository,
    preferences: PlayerPreferences,
    context: Context,
) {
    LaunchedEffect(castState.value.isConnected) {
        CastDisplayResetEffect(
            display.castingDisplay, castState, display.streams, display.item, display.artworkUrl,
            display.audioStreamIndex, display.subtitleStreamIndex, display.castTracks
        ).invokeSuspend()
    }
    val item = display.item.value
    if (!display.castingDisplay.value || item == null) return
    BackHandler { display.castingDisplay.value = false }
    val scope = rememberCoroutineScope()
    val streams = display.streams.value
    val audioOptions = streams.filter { it.type == "Audio" }.map { CastTrackOption(trackLabel(it), it.index) }
    val subtitleOptions = listOf(CastTrackOption("Off", null)) +
        streams.filter { it.type == "Subtitle" }.map { CastTrackOption(trackLabel(it), it.index) }
    val changeTracks = { audio: Int?, subtitle: Int? ->
        scope.launch {
            updateCastTracks(
                context, repository, item.id.orEmpty(), audio, subtitle, preferences, display.castTracks, castState,
                display.artworkUrl, display.audioStreamIndex, display.subtitleStreamIndex
            )
        }
        Unit
    }
    CastingDisplayScreen(
        state = castState.value,
        onDisconnect = { CastController.disconnect() },
        onTogglePlayPause = { CastController.togglePlayPause() },
        onStop = {
            CastController.stop()
            display.castingDisplay.value = false
        },
        onSeek = { CastController.seekTo(it) },
        title = castState.value.mediaTitle ?: item.name.orEmpty(),
        subtitleTracks = subtitleOptions,
        selectedSubtitleStreamIndex = display.subtitleStreamIndex.value,
        onSubtitleTrackSelected = { changeTracks(display.audioStreamIndex.value, it) },
        audioTracks = audioOptions,
        selectedAudioStreamIndex = display.audioStreamIndex.value,
        onAudioTrackSelected = { changeTracks(it, display.subtitleStreamIndex.value) },
        isUpdating = display.castTracks.value,
    )
}
