/*
 * Describes a transcode option: a label with optional bitrate and height caps.
 */
package com.welsavo.player.preferences

data class TranscodeProfile(
    val label: String,
    val maxBitrate: Int?,
    val maxHeight: Int?
)
