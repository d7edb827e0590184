/*
 * Holds the client, device and token fields and formats them as one authorization header value.
 */
package com.welsavo.data.model

data class AuthHeaderDto(
    val scheme: String,
    val clientName: String,
    val deviceName: String,
    val deviceId: String,
    val version: String,
    val accessToken: String?
) {
    fun asHeaderValue(): String {
        return buildString {
            append("$scheme ")
            append("Client=\"$clientName\", ")
            append("Device=\"$deviceName\", ")
            append("DeviceId=\"$deviceId\", ")
            append("Version=\"$version\"")
            // With a null or blank token the value ends after Version, for example: S Client="a",
            // Device="b", DeviceId="c", Version="d".
            if (!accessToken.isNullOrBlank()) {
                append(", Token=\"$accessToken\"")
            }
        }
    }
}
