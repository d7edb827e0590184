package com.welsavo.data.model

import com.google.gson.annotations.SerializedName

/** The session the server opened for an authentication. */
data class SessionInfo(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("UserId")
    val userId: String? = null,
    @SerializedName("DeviceId")
    val deviceId: String? = null
)
