/*
 * Login credentials, which Gson serializes under the keys Username and Pw.
 */
package com.welsavo.data.model

import com.google.gson.annotations.SerializedName

data class AuthenticationRequest(
    @SerializedName("Username")
    val username: String,
    @SerializedName("Pw")
    val password: String
)
