package com.obterel.upnpcast.internal.localcast

import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.FileInputStream
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.URLConnection
import java.net.URLEncoder

/** Embedded HTTP server that lends local files to a renderer, one path a file, with byte ranges. */
internal object LocalFileServer {
    private var server: NanoHTTPD? = null
    private val files = HashMap<String, File>()

    /** Starts the server if needed and returns the URL [file] is served on. */
    @Synchronized
    fun serve(file: File): String {
        val folder = "/" + files.size + "/"
        // Kept under the decoded path, which is what a request's uri gives.
        files[folder + file.name] = file
        val running = server ?: object : NanoHTTPD(0) {
            override fun serve(session: IHTTPSession): Response = respond(session)
        }.also {
            it.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)
            server = it
        }
        return "http://${localAddress()}:${running.listeningPort}$folder" + URLEncoder.encode(file.name, "UTF-8").replace("+", "%20")
    }

    private fun respond(session: NanoHTTPD.IHTTPSession): NanoHTTPD.Response {
        val file = synchronized(this) { files[session.uri] }
            ?: return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "Not Found")
        val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        val length = file.length()
        val range = session.headers["range"]?.removePrefix("bytes=")?.split('-')
        val suffix = if (range?.getOrNull(0).isNullOrEmpty()) range?.getOrNull(1)?.toLongOrNull() else null
        val start = suffix?.let { (length - it).coerceAtLeast(0L) } ?: range?.getOrNull(0)?.toLongOrNull() ?: 0L
        val end = if (suffix != null) length - 1 else range?.getOrNull(1)?.toLongOrNull()?.coerceAtMost(length - 1) ?: (length - 1)
        val input = FileInputStream(file).apply { skip(start) }
        val response = if (range == null) {
            NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, type, input, length)
        } else {
            NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.PARTIAL_CONTENT, type, input, end - start + 1).apply {
                addHeader("Content-Range", "bytes $start-$end/$length")
            }
        }
        response.addHeader("Accept-Ranges", "bytes")
        return response
    }

    /** This device's address on the local network, or loopback when it has none. */
    private fun localAddress(): String =
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address && it.isSiteLocalAddress }
            ?.hostAddress ?: "127.0.0.1"
}
