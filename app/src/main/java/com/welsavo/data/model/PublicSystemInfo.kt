package com.welsavo.data.model

import com.google.gson.annotations.SerializedName

/** What a server tells about itself before sign-in (System/Info/Public). */
data class PublicSystemInfo(
    @SerializedName("ServerName")
    val serverName: String? = null,
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Version")
    val version: String? = null,
    @SerializedName("ProductName")
    val productName: String? = null
)
