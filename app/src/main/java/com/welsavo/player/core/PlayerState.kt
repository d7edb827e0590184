package com.welsavo.player.core

/** What the media-server client's player shows: playback, position, error and the tracks it offers. */
data class PlayerState(
    val isPlaying: Boolean = false,
    val isLoading: Boolean = true,
    val currentPosition: Long = 0L,
    val duration: Long = 0L,
    val errorMessage: String? = null,
    val currentAudioTranscodeMode: String? = null,
    val availableAudioTracks: List<AudioTrackInfo> = emptyList(),
    val currentAudioTrack: AudioTrackInfo? = null,
    val availableSubtitleTracks: List<SubtitleTrackInfo> = emptyList(),
    val currentSubtitleTrack: SubtitleTrackInfo? = null
)

/** An audio track of the playing media: its place among the player's track groups and its label. */
data class AudioTrackInfo(
    val groupIndex: Int,
    val trackIndex: Int,
    val label: String,
    val language: String?,
    val channelCount: Int
) {
    /** Tells the track apart from the others of the media. */
    val trackId: String get() = "$groupIndex:$trackIndex"
}

data class SubtitleTrackInfo(
    val groupIndex: Int,
    val trackIndex: Int,
    val label: String,
    val language: String?
)
