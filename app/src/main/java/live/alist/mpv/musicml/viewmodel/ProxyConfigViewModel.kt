package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.proxy.ProxyConfigServer
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.proxy.XyProxyConfig

/**
 * The proxy settings.
 */
class ProxyConfigViewModel(
    private val musicDAO: DatabaseClient,
    private val backgroundConfig: BackgroundConfig,
    private val proxyConfigServer: ProxyConfigServer,
    private val dataSourceManager: DataSourceManager,
) : ViewModel() {
    /** The proxy in use. */
    val proxyConfig: StateFlow<XyProxyConfig> = proxyConfigServer.proxyConfig

    /** Saves and applies the proxy ("host:port"). */
    suspend fun saveProxyConfig(enabled: Boolean, address: String) = proxyConfigServer.saveProxyConfig(enabled, address)
}
