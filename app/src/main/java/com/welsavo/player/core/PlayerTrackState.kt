/*
 * Bundles the player's audio, subtitle and video track lists with the selected audio and subtitle
 * tracks.
 */
package com.welsavo.player.core

data class PlayerTrackState(
    val availableAudioTracks: ArrayList<*>,
    val currentAudioTrack: AudioTrackInfo?,
    val availableSubtitleTracks: ArrayList<*>,
    val currentSubtitleTrack: SubtitleTrackInfo?,
    val availableVideoTracks: ArrayList<*>
)
