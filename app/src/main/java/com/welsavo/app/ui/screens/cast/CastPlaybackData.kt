/*
 * Groups an optional media item and artwork URL with its streams and the chosen audio and subtitle
 * indices.
 */
package com.welsavo.app.ui.screens.cast

import com.welsavo.data.model.BaseItemDto

data class CastPlaybackData(
    val item: BaseItemDto?,
    val artworkUrl: String?,
    val streams: ArrayList<Any>,
    val selectedAudioStreamIndex: Int?,
    val selectedSubtitleStreamIndex: Int?
)
