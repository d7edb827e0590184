/*
 * Keeps the proxy setting as a ProxyInfo that is parsed from, and written back as, colon-separated
 * text. CustomProxyController reads that proxy and an on/off flag through SharedPrefHelper. The
 * proxy counts as on only when the flag is set and the stored proxy has a host and an integer
 * port. javaProxy then gives an HTTP Proxy, and otherwise Proxy.NO_PROXY.
 */
package com.cyveDex.util.proxy_utils

import com.cyveDex.util.SharedPrefHelper
import com.cyveDex.util.scheduler.BaseSchedulers
import java.net.InetSocketAddress
import java.net.Proxy

/** A user-set HTTP proxy: host, port and optional credentials, stored as "host:port[:user:password]". */
data class ProxyInfo(
    val host: String = "",
    val port: String = "",
    val user: String = "",
    val password: String = "",
) {
    /**
     * A blank host, or a port that does not parse as an integer, such as "8o80", makes the proxy
     * empty.
     */
    fun isEmpty(): Boolean = host.isBlank() || port.toIntOrNull() == null

    override fun toString(): String =
        if (user.isEmpty()) "$host:$port" else "$host:$port:$user:$password"

    companion object {
        /**
         * Missing parts become empty strings, so "h:8080" has no user. Only parts 0 to 3 are kept,
         * so "h:1:u:pa:ss" gets password "pa".
         */
        fun parse(text: String): ProxyInfo {
            val parts = text.split(':')
            return ProxyInfo(
                parts.getOrElse(0) { "" }, parts.getOrElse(1) { "" },
                parts.getOrElse(2) { "" }, parts.getOrElse(3) { "" }
            )
        }
    }
}

/** Turns the proxy setting on and off and hands the current proxy to the HTTP clients. */
class CustomProxyController(
    private val sharedPrefHelper: SharedPrefHelper,
    private val baseSchedulers: BaseSchedulers,
) {
    fun isProxyOn(): Boolean = sharedPrefHelper.getIsProxyOn() && !getCurrentRunningProxy().isEmpty()

    fun getCurrentRunningProxy(): ProxyInfo = sharedPrefHelper.getCurrentProxy()

    fun setCurrentProxy(proxy: ProxyInfo) = sharedPrefHelper.setCurrentProxy(proxy)

    fun setIsProxyOn(isOn: Boolean) = sharedPrefHelper.setIsProxyOn(isOn)

    fun javaProxy(): Proxy {
        if (!isProxyOn()) return Proxy.NO_PROXY
        val proxy = getCurrentRunningProxy()
        // createUnresolved does no DNS lookup here.
        return Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(proxy.host, proxy.port.toInt()))
    }
}
