package com.welsavo.data.preferences

import android.content.Context
import android.content.SharedPreferences

/** The network settings kept in "welsavo_network_prefs". */
class NetworkPreferences(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("welsavo_network_prefs", Context.MODE_PRIVATE)

    /**
     * Each stored value is clamped to 1000..300000 ms, and missing keys use 30000, 6000 and 10000.
     */
    fun getTimeoutConfig(): NetworkTimeoutConfig =
        NetworkTimeoutConfig(
            prefs.getInt("request_timeout_ms", 30000).coerceIn(1000, 300000),
            prefs.getInt("connection_timeout_ms", 6000).coerceIn(1000, 300000),
            prefs.getInt("socket_timeout_ms", 10000).coerceIn(1000, 300000)
        )
}
