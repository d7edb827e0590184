/*
 * Publishes a server address into a Compose String state. When the service is not running it gives
 * a fixed loopback address. Otherwise it builds the scheme, outbound IP and port from the config
 * values.
 */
package live.alist.mpv.openlist

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import com.ralnetra.android.alistlite.model.Alist
import openlistlib.Openlistlib

suspend fun ProduceStateScope<String>.produceServerUrl(alist: Alist, isRunningState: State<Boolean>) {
    val running = isRunningState.value
    if (!running) {
        value = "http://127.0.0.1:5244"
        return
    }
    try {
        val forceHttps = "true" == alist.getConfigValue("scheme.force_https")
        val httpsPort = alist.getConfigValue("scheme.https_port")
        // 若强制https且有配置https_port，优先https，否则使用http_port
        val useHttps = forceHttps && "-1" != httpsPort
        // For example, force_https "true" with https_port "5245" gives https on 5245, while
        // https_port "-1" falls back to http_port over http.
        val port = if (useHttps) httpsPort else alist.getConfigValue("scheme.http_port")
        val scheme = if (useHttps) "https" else "http"
        val ip = Openlistlib.getOutboundIPString()
        value = "$scheme://$ip:$port"
    } catch (_: Exception) {
        // Any exception from the config reads or the outbound IP lookup gives the same loopback
        // default.
        value = "http://127.0.0.1:5244"
    }
}
