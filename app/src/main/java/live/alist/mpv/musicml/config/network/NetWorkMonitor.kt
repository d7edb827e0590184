/*
 * Keeps a StateFlow telling whether the default network is Wi-Fi or Ethernet. The value is first
 * read from the active network when the object is built. It is then updated by a default-network
 * callback.
 */
package live.alist.mpv.musicml.config.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Watches which kind of network (mobile or Wi-Fi) the device is on, for the streaming quality.
 */
class NetWorkMonitor(private val context: Context) {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /**
     * With no ConnectivityManager or no active network, the capabilities are null and the start
     * value is false.
     */
    private val _isWifi = MutableStateFlow(isWifi(connectivityManager?.let { it.getNetworkCapabilities(it.activeNetwork) }))
    /** True on Wi-Fi (or Ethernet), false on a mobile or no network. */
    val isWifi: StateFlow<Boolean> = _isWifi.asStateFlow()

    init {
        // If registration throws, the error is dropped and the flow keeps its start value.
        runCatching {
            connectivityManager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                    _isWifi.value = isWifi(networkCapabilities)
                }

                // Losing the default network sets false until new capabilities arrive.
                override fun onLost(network: Network) {
                    _isWifi.value = false
                }
            })
        }
    }

    /**
     * Ethernet counts the same as Wi-Fi.
     */
    private fun isWifi(capabilities: NetworkCapabilities?): Boolean =
        capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
}
