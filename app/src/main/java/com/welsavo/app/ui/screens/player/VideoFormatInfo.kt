/*
 * Plain value holder for one video format, in which only codec, resolution and mimeType are
 * non-null.
 */
package com.welsavo.app.ui.screens.player

data class VideoFormatInfo(
    val codec: String,
    val resolution: String,
    val mimeType: String,
    val colorInfo: String?,
    val profile: String?,
    val frameRate: Float?,
    val bitrateKbps: Int?,
    val bitDepth: Int?
)
