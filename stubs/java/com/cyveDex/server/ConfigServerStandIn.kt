// Stand-in for the downloader's remote site config (com.cyveDex, NetworkModule.CONFIG_BASE_URL, reached through the
// "config_url" setting) and for the web sites its browser opens. On loopback it answers top_pages.json,
// supported_pages.json, ad_hosts.txt
// and suggestions?q= from the lists it is given, and serves every other path from its files (type by extension).
package com.cyveDex.server

import com.google.gson.Gson
import live.alist.mpv.utils.StandInHttpServer
import java.io.Closeable

class ConfigServerStandIn(
    /** Top pages as (name, path on this server). */
    private val topPages: List<Pair<String, String>>,
    private val adHosts: List<String>,
    /** Search suggestions: those containing the typed text are offered. */
    private val suggestions: List<String>,
    private val files: Map<String, ByteArray>,
    /** Supported sites as (name, URL pattern). */
    private val supportedPages: List<Pair<String, String>> = emptyList(),
) : Closeable {
    private val server = StandInHttpServer(::answer).start()

    val baseUrl: String get() = server.baseUrl

    private fun answer(request: StandInHttpServer.Request): StandInHttpServer.Response = when (request.path) {
        "/top_pages.json" -> json(topPages.mapIndexed { i, (name, path) -> mapOf("name" to name, "link" to baseUrl + path, "order" to i) })
        "/supported_pages.json" -> json(supportedPages.mapIndexed { i, (name, pattern) -> mapOf("id" to "$i", "name" to name, "pattern" to pattern) })
        "/ad_hosts.txt" -> StandInHttpServer.Response(200, "text/plain", adHosts.joinToString("\n") { "0.0.0.0 $it" })
        "/suggestions" -> (request.query["q"] ?: "").let { q -> json(listOf(q, suggestions.filter { it.contains(q, true) })) }
        else -> files[request.path]?.let { StandInHttpServer.Response(200, typeOf(request.path), it) }
            ?: StandInHttpServer.Response(404, "text/plain", "not found")
    }

    private fun json(value: Any) = StandInHttpServer.Response(200, "application/json", Gson().toJson(value))

    private fun typeOf(path: String) = when (path.substringAfterLast('.')) {
        "html" -> "text/html"
        "mp4" -> "video/mp4"
        else -> "application/octet-stream"
    }

    override fun close() = server.close()
}
