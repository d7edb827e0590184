package live.alist.mpv.musicml.config.download.core

import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.TimeUnit
import live.alist.mpv.musicml.api.client.DownloadApi
import live.alist.mpv.musicml.api.client.DownloadFactory
import live.alist.mpv.musicml.localdata.data.proxy.XyProxyConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The download client of a saved connection: task urls are relative to the server [address];
 * requests go through the proxy of [proxyConfig] when it is enabled.
 */
class ConnectionDownloadFactory(address: String, proxyConfig: XyProxyConfig) : DownloadFactory {
    override val baseUrl: String = address.trimEnd('/')

    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .apply { proxyOf(proxyConfig)?.let { proxy(it) } }
        .build()

    override fun downloadApi(): DownloadApi =
        Retrofit.Builder()
            .baseUrl("$baseUrl/")
            .client(okHttpClient)
            .build()
            .create(DownloadApi::class.java)

    companion object {
        /** The HTTP proxy of [config] ("host:port"), or null when it is off or unreadable. */
        fun proxyOf(config: XyProxyConfig): Proxy? {
            if (!config.enabled || config.address.isBlank()) return null
            val hostPort = config.address.substringAfter("://").trimEnd('/')
            val port = hostPort.substringAfterLast(':', "").toIntOrNull() ?: return null
            return Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(hostPort.substringBeforeLast(':'), port))
        }
    }
}
