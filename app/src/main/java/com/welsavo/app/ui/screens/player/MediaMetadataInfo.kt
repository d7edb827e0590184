/*
 * Bundles HDR, video, audio and decoding details with container, bitrate and play method; every
 * field but playMethod may be null.
 */
package com.welsavo.app.ui.screens.player

data class MediaMetadataInfo(
    val hdrFormat: HdrFormatInfo?,
    val videoFormat: VideoFormatInfo?,
    val audioFormat: AudioFormatInfo?,
    val hardwareAcceleration: HardwareAccelerationInfo?,
    val streamContainer: String?,
    val streamBitrateKbps: Int?,
    val playMethod: String
)
