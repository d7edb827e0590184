package com.welsavo.app.ui.screens.player

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import com.welsavo.data.model.AudioTranscodeMode
import com.welsavo.player.preferences.TranscodeProfile
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.ExoPlayer
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.model.PlaybackProgressInfo
import com.welsavo.data.repository.MediaRepository
import com.welsavo.player.core.AudioTrackInfo
import com.welsavo.player.core.PlayerState
import com.welsavo.player.core.SubtitleTrackInfo
import com.welsavo.player.preferences.PlayerPreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Ticks of the server's clock per millisecond. */
private const val TICKS_PER_MS = 10_000L

private val reportScope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.IO)

/**
 * The media-server client's player: an ExoPlayer streaming an item from the server, its state for
 * the screen, the audio / subtitle choice (kept per item in [preferences]) and the playback reports
 * the server keeps resume positions from.
 */
class PlayerViewModel(
    private val repository: MediaRepository,
    private val preferences: PlayerPreferences,
    private val downloadRepository: com.welsavo.app.download.DownloadRepository
) : ViewModel() {
    /** The item being played, its version (media source) and the server's audio / subtitle stream indexes asked for it. */
    class PlaybackSession {
        var mediaId: String? = null
        var item: BaseItemDto? = null
        var audioStreamIndex: Int? = null
        var subtitleStreamIndex: Int? = null
        var mediaSourceId: String? = null
    }

    /** Sends the start, progress and stop of playback to the server, with the player's position. */
    inner class PlaybackReporter {
        var hasReportedStart = false
            private set
        private val position = PlaybackStateReader(this@PlayerViewModel, 0)
        private val paused = PlaybackStateReader(this@PlayerViewModel, 1)
        private var lastProgressAt = 0L

        private fun report(kind: String) {
            val itemId = playbackSession.mediaId ?: return
            val info = PlaybackProgressInfo(
                itemId = itemId,
                positionTicks = (position() as Long) * TICKS_PER_MS,
                isPaused = paused() as Boolean,
                audioStreamIndex = playbackSession.audioStreamIndex,
                subtitleStreamIndex = playbackSession.subtitleStreamIndex
            )
            lastProgressAt = System.currentTimeMillis()
            // Not the ViewModel's scope: the stop report is sent while the screen goes away.
            reportScope.launch { repository.reportPlayback(kind, info) }
        }

        fun reportPlaybackStatus() {
            hasReportedStart = true
            report("start")
        }

        fun reportPlaybackProgress() = report("progress")

        /** Reports the end of playback once; [forceRemoteStop] sends it even when start was never reported. */
        fun reportPlaybackStopped(forceRemoteStop: Boolean) {
            if (!hasReportedStart && !forceRemoteStop) return
            report("stopped")
            hasReportedStart = false
        }

        internal fun isProgressDue(): Boolean = System.currentTimeMillis() - lastProgressAt >= 10_000L

        internal fun reset() {
            hasReportedStart = false
            lastProgressAt = 0L
        }
    }

    var exoPlayer: ExoPlayer? = null
        private set
    internal val _playerState = MutableStateFlow(PlayerState())
    val playerState: StateFlow<PlayerState> = _playerState.asStateFlow()
    val playbackReporter = PlaybackReporter()
    val playbackSession = PlaybackSession()
    internal val _playbackCompletedEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val playbackCompletedEvents: SharedFlow<String> = _playbackCompletedEvents.asSharedFlow()
    var hasHandledPlaybackCompletion = false
    private var pendingAudioStreamIndex: Int? = null
    private var pendingSubtitleStreamIndex: Int? = null
    private val listener = PlayerViewModelPlayerListener(this)

    /** The item's title for the screen, once it is loaded. */
    val title = MutableStateFlow<String?>(null)

    /** The chosen stream quality (an id of streamingQualityOptions) and audio mode. */
    val streamingQuality = MutableStateFlow("original")
    private var audioTranscodeMode = AudioTranscodeMode.AUTO

    private val transcodeProfiles = mapOf(
        "1080p" to TranscodeProfile("1080p", 20_000_000, 1080),
        "720p" to TranscodeProfile("720p", 8_000_000, 720),
        "480p" to TranscodeProfile("480p", 3_000_000, 480),
    )

    private suspend fun streamUrl(mediaId: String): String? {
        val profile = transcodeProfiles[streamingQuality.value]
        return repository.getStreamUrl(
            mediaId, playbackSession.audioStreamIndex, playbackSession.subtitleStreamIndex,
            profile?.maxBitrate, profile?.maxHeight, audioTranscodeMode, playbackSession.mediaSourceId
        )
    }

    /** Streams the item again in [quality] from where it is now. */
    fun setStreamingQuality(quality: String) {
        streamingQuality.value = quality
        restartStream()
    }

    /** Streams the item again with its audio sent as [mode], from where it is now. */
    fun setAudioTranscodeMode(mode: AudioTranscodeMode) {
        audioTranscodeMode = mode
        _playerState.value = _playerState.value.copy(currentAudioTranscodeMode = mode.name)
        restartStream()
    }

    private fun restartStream() {
        val player = exoPlayer ?: return
        val mediaId = playbackSession.mediaId ?: return
        val position = player.currentPosition
        viewModelScope.launch {
            val url = streamUrl(mediaId) ?: return@launch
            if (exoPlayer !== player) return@launch
            player.setMediaItem(MediaItem.fromUri(url), position)
            player.prepare()
        }
    }

    /**
     * Builds the player and starts streaming [mediaId] at [startPositionMs] (from the start when
     * null) with the given server stream indexes (the ones chosen before for the item when null).
     */
    fun initializePlayer(
        context: Context,
        mediaId: String,
        audioStreamIndex: Int?,
        subtitleStreamIndex: Int?,
        startPositionMs: Long?,
        playWhenReady: Boolean,
        mediaSourceId: String? = null
    ) {
        val player = ExoPlayer.Builder(context.applicationContext).build()
        player.addListener(listener)
        exoPlayer = player
        playbackReporter.reset()
        hasHandledPlaybackCompletion = false
        _playerState.value = PlayerState()
        playbackSession.mediaId = mediaId
        playbackSession.mediaSourceId = mediaSourceId
        playbackSession.audioStreamIndex = audioStreamIndex ?: preferences.getPreferredAudioStreamIndex(mediaId)
        playbackSession.subtitleStreamIndex = subtitleStreamIndex ?: preferences.getPreferredSubtitleStreamIndex(mediaId)
        pendingAudioStreamIndex = playbackSession.audioStreamIndex
        pendingSubtitleStreamIndex = playbackSession.subtitleStreamIndex
        viewModelScope.launch {
            repository.getItemById(mediaId).onSuccess {
                playbackSession.item = it
                title.value = it.name
            }
            // An offline copy plays from the device; otherwise the server streams the item.
            val url = downloadRepository.downloadedFile(mediaId)?.let { android.net.Uri.fromFile(it).toString() }
                ?: streamUrl(mediaId)
            if (url == null) {
                _playerState.value = _playerState.value.copy(isLoading = false, errorMessage = "No active session")
                return@launch
            }
            if (exoPlayer !== player) return@launch
            player.setMediaItem(MediaItem.fromUri(url), startPositionMs ?: 0L)
            player.playWhenReady = playWhenReady
            player.prepare()
        }
    }

    /** Reports the stop with the last position, then frees the player. */
    fun releasePlayer() {
        val player = exoPlayer ?: return
        persistPosition(immediate = true)
        playbackReporter.reportPlaybackStopped(forceRemoteStop = false)
        player.removeListener(listener)
        player.release()
        exoPlayer = null
    }

    /** Sends the position to the server: now when [immediate], else at most every 10 s while started. */
    fun persistPosition(immediate: Boolean) {
        if (exoPlayer == null || playbackSession.mediaId == null) return
        if (immediate || (playbackReporter.hasReportedStart && playbackReporter.isProgressDue())) {
            playbackReporter.reportPlaybackProgress()
        }
    }

    fun seekBy(offsetMs: Long) {
        val player = exoPlayer ?: return
        val duration = player.duration.takeIf { it != C.TIME_UNSET } ?: Long.MAX_VALUE
        player.seekTo((player.currentPosition + offsetMs).coerceIn(0L, duration))
    }

    fun togglePlayPause() {
        val player = exoPlayer ?: return
        player.playWhenReady = !player.playWhenReady
    }

    /** Reads the audio and subtitle tracks the player found into the state. */
    fun updateTrackInformation() {
        val player = exoPlayer ?: return
        val audio = mutableListOf<AudioTrackInfo>()
        val subtitles = mutableListOf<SubtitleTrackInfo>()
        var currentAudio: AudioTrackInfo? = null
        var currentSubtitle: SubtitleTrackInfo? = null
        player.currentTracks.groups.forEachIndexed { groupIndex, group ->
            for (trackIndex in 0 until group.length) {
                val format = group.getTrackFormat(trackIndex)
                val label = format.label ?: format.language ?: "Track ${trackIndex + 1}"
                when (group.type) {
                    C.TRACK_TYPE_AUDIO -> AudioTrackInfo(groupIndex, trackIndex, label, format.language, format.channelCount).also {
                        audio += it
                        if (group.isTrackSelected(trackIndex)) currentAudio = it
                    }
                    C.TRACK_TYPE_TEXT -> SubtitleTrackInfo(groupIndex, trackIndex, label, format.language).also {
                        subtitles += it
                        if (group.isTrackSelected(trackIndex)) currentSubtitle = it
                    }
                }
            }
        }
        _playerState.value = _playerState.value.copy(
            availableAudioTracks = audio,
            currentAudioTrack = currentAudio,
            availableSubtitleTracks = subtitles,
            currentSubtitleTrack = currentSubtitle
        )
    }

    /**
     * Applies the audio / subtitle stream asked for at start once the player knows its tracks: the
     * n-th audio (subtitle) stream of the item is the n-th audio (text) track group.
     */
    fun applyPendingTrackSelectionsIfNeeded() {
        val player = exoPlayer ?: return
        val streams = playbackSession.item?.mediaStreams ?: return
        val groups = player.currentTracks.groups
        if (groups.isEmpty()) return
        fun ordinal(type: String, index: Int?) = index?.let { wanted -> streams.filter { it.type == type }.indexOfFirst { it.index == wanted } }
        val builder = player.trackSelectionParameters.buildUpon()
        ordinal("Audio", pendingAudioStreamIndex)?.let { n ->
            groups.filter { it.type == C.TRACK_TYPE_AUDIO }.getOrNull(n)?.let { builder.setOverrideForType(TrackSelectionOverride(it.mediaTrackGroup, 0)) }
        }
        ordinal("Subtitle", pendingSubtitleStreamIndex)?.let { n ->
            groups.filter { it.type == C.TRACK_TYPE_TEXT }.getOrNull(n)?.let {
                builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false).setOverrideForType(TrackSelectionOverride(it.mediaTrackGroup, 0))
            }
        }
        pendingAudioStreamIndex = null
        pendingSubtitleStreamIndex = null
        player.trackSelectionParameters = builder.build()
    }

    fun selectAudioTrack(track: AudioTrackInfo) {
        val player = exoPlayer ?: return
        val group = player.currentTracks.groups.getOrNull(track.groupIndex) ?: return
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, track.trackIndex))
            .build()
        rememberChoice(audio = track.groupIndex, subtitle = null)
        viewModelScope.launch { DelayedTrackInfoRefresh(this@PlayerViewModel, 300L).invoke(this) }
    }

    /** Shows [track], or no subtitles when null. */
    fun selectSubtitleTrack(track: SubtitleTrackInfo?) {
        val player = exoPlayer ?: return
        val builder = player.trackSelectionParameters.buildUpon()
        if (track == null) {
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
        } else {
            val group = player.currentTracks.groups.getOrNull(track.groupIndex) ?: return
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, track.trackIndex))
        }
        player.trackSelectionParameters = builder.build()
        rememberChoice(audio = null, subtitle = track?.groupIndex ?: -1)
        updateTrackInformation()
    }

    /** Stores the server stream index matching a chosen track group, so the next playback starts with it. */
    private fun rememberChoice(audio: Int?, subtitle: Int?) {
        val player = exoPlayer ?: return
        val itemId = playbackSession.mediaId ?: return
        val streams = playbackSession.item?.mediaStreams.orEmpty()
        val groups = player.currentTracks.groups
        audio?.let { groupIndex ->
            val n = groups.take(groupIndex).count { it.type == C.TRACK_TYPE_AUDIO }
            streams.filter { it.type == "Audio" }.getOrNull(n)?.index?.let {
                playbackSession.audioStreamIndex = it
                preferences.setPreferredAudioStreamIndex(it, itemId)
            }
        }
        subtitle?.let { groupIndex ->
            if (groupIndex < 0) {
                playbackSession.subtitleStreamIndex = null
                preferences.setPreferredSubtitleStreamIndex(null, itemId)
            } else {
                val n = groups.take(groupIndex).count { it.type == C.TRACK_TYPE_TEXT }
                streams.filter { it.type == "Subtitle" }.getOrNull(n)?.index?.let {
                    playbackSession.subtitleStreamIndex = it
                    preferences.setPreferredSubtitleStreamIndex(it, itemId)
                }
            }
        }
    }

    override fun onCleared() {
        releasePlayer()
    }
}
