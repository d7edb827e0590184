/*
 * Immutable snapshot of how playback is decoded: hardware or not, active codecs, decoder type,
 * async mode and metrics.
 */
package com.welsavo.app.ui.screens.player

data class HardwareAccelerationInfo(
    val isHardwareDecoding: Boolean,
    val activeVideoCodec: String?,
    val activeAudioCodec: String?,
    val decoderType: String,
    val asyncModeEnabled: Boolean,
    val performanceMetrics: String
)
