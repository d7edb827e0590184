package live.alist.mpv.ui.browser.networkstreaming

import android.content.Context
import android.net.Uri
import java.util.concurrent.ConcurrentHashMap
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.ui.browser.networkstreaming.proxy.NetworkStreamingProxy

/**
 * Playable addresses of remote files for protocols that don't go through the streaming proxy
 * directly: the connection is handed over first, then each file gets a Uri served from it.
 */
object NetworkStreamingProvider {
    private val connections = ConcurrentHashMap<Long, NetworkConnection>()

    fun setConnection(connectionId: Long, connection: NetworkConnection) {
        connections[connectionId] = connection
    }

    fun getUri(context: Context, connectionId: Long, filePath: String): Uri {
        val connection = connections[connectionId] ?: error("No connection $connectionId for ${context.packageName}")
        val url = NetworkStreamingProxy.getInstance().registerStream(
            streamKey = "provider_${connectionId}_${filePath.hashCode()}",
            connection = connection,
            filePath = filePath,
        )
        return Uri.parse(url)
    }
}
