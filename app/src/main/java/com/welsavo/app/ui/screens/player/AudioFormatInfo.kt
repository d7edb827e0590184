/*
 * Display strings for one audio track; bitrate, sample rate and language may be absent.
 */
package com.welsavo.app.ui.screens.player

data class AudioFormatInfo(
    val codec: String,
    val channels: String,
    val bitrate: String?,
    val sampleRate: String?,
    val language: String?,
    val isDefault: Boolean
)
