package com.welsavo.data.preferences

/** Timeouts in milliseconds for calls to the media server. */
data class NetworkTimeoutConfig(
    val requestTimeoutMs: Int,
    val connectionTimeoutMs: Int,
    val socketTimeoutMs: Int
)
