package com.welsavo.data.model

import com.google.gson.annotations.SerializedName

/** A user of the media server (Users/Me, and the user of an authentication result). */
data class UserDto(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("ServerId")
    val serverId: String? = null,
    @SerializedName("PrimaryImageTag")
    val primaryImageTag: String? = null,
    @SerializedName("Policy")
    val policy: UserPolicy? = null
)

/** What the server lets the user do. */
data class UserPolicy(
    @SerializedName("IsAdministrator")
    val isAdministrator: Boolean? = null,
    @SerializedName("IsDisabled")
    val isDisabled: Boolean? = null,
    @SerializedName("EnableVideoPlaybackTranscoding")
    val enableVideoPlaybackTranscoding: Boolean? = null,
    @SerializedName("EnableAudioPlaybackTranscoding")
    val enableAudioPlaybackTranscoding: Boolean? = null
)
