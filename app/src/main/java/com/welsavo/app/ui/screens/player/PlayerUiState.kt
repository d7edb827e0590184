/*
 * Immutable snapshot of the player's controls, playback position, gesture feedback and video
 * transform.
 */
package com.welsavo.app.ui.screens.player

/**
 * Volume, brightness and seek fields are nullable, and both offsets default to zero.
 */
data class PlayerUiState(
    val controlsVisible: Boolean,
    val currentPosition: Long,
    val isPlaying: Boolean,
    val volumeLevel: Float?,
    val brightnessLevel: Float?,
    val seekPosition: String?,
    val seekSide: SeekSide,
    val videoScale: Float,
    val videoOffsetX: Float = 0f,
    val videoOffsetY: Float = 0f
)
