package com.welsavo.data.model

import com.google.gson.annotations.SerializedName

/** What the player tells the server about a playback: the item, where it is and whether it is paused. */
data class PlaybackProgressInfo(
    @SerializedName("ItemId")
    val itemId: String,
    @SerializedName("PositionTicks")
    val positionTicks: Long,
    @SerializedName("IsPaused")
    val isPaused: Boolean,
    @SerializedName("AudioStreamIndex")
    val audioStreamIndex: Int? = null,
    @SerializedName("SubtitleStreamIndex")
    val subtitleStreamIndex: Int? = null
)
