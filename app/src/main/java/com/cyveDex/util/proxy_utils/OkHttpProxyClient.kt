/*
 * Returns the shared OkHttpClient unchanged when the proxy is off. Otherwise it returns a client
 * derived with newBuilder, routed through javaProxy, with Basic credentials when a user is set.
 */
package com.cyveDex.util.proxy_utils

import okhttp3.Credentials
import okhttp3.OkHttpClient

/** The app's OkHttpClient, routed through the user's proxy when one is on. */
class OkHttpProxyClient(
    private val okHttpClient: OkHttpClient,
    private val proxyController: CustomProxyController,
) {
    fun getProxyOkHttpClient(): OkHttpClient {
        if (!proxyController.isProxyOn()) return okHttpClient
        val proxy = proxyController.getCurrentRunningProxy()
        val builder = okHttpClient.newBuilder().proxy(proxyController.javaProxy())
        if (proxy.user.isNotEmpty()) {
            // Returning null when the request already carried credentials stops OkHttp from
            // retrying a rejected login forever.
            builder.proxyAuthenticator { _, response ->
                if (response.request.header("Proxy-Authorization") != null) null
                else response.request.newBuilder()
                    .header("Proxy-Authorization", Credentials.basic(proxy.user, proxy.password))
                    .build()
            }
        }
        return builder.build()
    }
}
