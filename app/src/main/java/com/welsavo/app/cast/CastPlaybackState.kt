/*
 * Immutable snapshot of a cast session: connection and playback flags, device and media details,
 * position, duration and last error.
 */
package com.welsavo.app.cast

data class CastPlaybackState(
    val isConnected: Boolean,
    val isCastingMedia: Boolean,
    val isPlaying: Boolean,
    val deviceName: String?,
    val mediaTitle: String?,
    val mediaSubtitle: String?,
    val artworkUrl: String?,
    val currentItemId: String?,
    val positionMs: Long,
    val durationMs: Long,
    val lastError: String?
)
