package live.alist.mpv.musicml.config.proxy

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.proxy.XyProxyConfig

/**
 * The HTTP proxy the media server clients use, from xy_proxy_config.
 */
class ProxyConfigServer(private val db: DatabaseClient) {
    private val _proxyConfig = MutableStateFlow(XyProxyConfig())
    val proxyConfig: StateFlow<XyProxyConfig> = _proxyConfig.asStateFlow()

    /** Loads the saved proxy configuration. */
    suspend fun initConfig() {
        db.proxyConfigDao.selectOne()?.let { _proxyConfig.value = it }
    }

    /** Saves and applies the proxy: [address] is "host:port" of an HTTP proxy. */
    suspend fun saveProxyConfig(enabled: Boolean, address: String) {
        val config = _proxyConfig.value.copy(enabled = enabled, address = address.trim())
        db.proxyConfigDao.save(config)
        _proxyConfig.value = config
    }
}
