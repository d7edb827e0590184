package com.welsavo.data.model

import com.google.gson.annotations.SerializedName

/** One stream of an item's media: video, audio or subtitle, with the server's index for it. */
data class MediaStream(
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("Index")
    val index: Int? = null,
    @SerializedName("Codec")
    val codec: String? = null,
    @SerializedName("Language")
    val language: String? = null,
    @SerializedName("DisplayTitle")
    val displayTitle: String? = null,
    @SerializedName("IsDefault")
    val isDefault: Boolean? = null
)
