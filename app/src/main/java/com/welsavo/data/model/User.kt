package com.welsavo.data.model

import com.google.gson.annotations.SerializedName

/** The signed-in user as the server returns it in an authentication result. */
data class User(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("ServerId")
    val serverId: String? = null,
    @SerializedName("PrimaryImageTag")
    val primaryImageTag: String? = null
)
