package com.welsavo.data.model

import com.google.gson.annotations.SerializedName

/** State of a quick-connect request: the code shown to the user and whether it was approved. */
data class QuickConnectResult(
    @SerializedName("Authenticated")
    val authenticated: Boolean = false,
    @SerializedName("Secret")
    val secret: String,
    @SerializedName("Code")
    val code: String? = null
)

data class QuickConnectDto(
    @SerializedName("Secret")
    val secret: String
)
