/*
 * Login response parsed by Gson: the user, access token, server id and optional session info. The
 * sessionInfo and serverId properties are private.
 */
package com.welsavo.data.model

import com.google.gson.annotations.SerializedName

data class AuthenticationResult(
    @SerializedName("User")
    var user: User,

    @SerializedName("SessionInfo")
    private var sessionInfo: SessionInfo? = null,

    @SerializedName("AccessToken")
    var accessToken: String,

    @SerializedName("ServerId")
    private var serverId: String
)
