// Stand-in helper: the HTTP/1.1 part of the loopback servers that stand in for remote services
// (update check, online subtitles, danmaku, media server, DLNA renderer...). It accepts connections on this
// machine's loopback interface, reads one request each (method, path, query, headers, body) and writes the
// answer its [handler] gives.
package live.alist.mpv.utils

import java.io.Closeable
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import kotlin.concurrent.thread

/**
 * Accepts each connection on its own daemon thread, reads exactly one request, answers it and
 * closes the socket (the reply says Connection: close). A handler exception becomes a 500 carrying
 * the exception's text. The status line's reason phrase is "OK" only for status 200 and "Error"
 * for every other status. close() ends the accept loop.
 */
class StandInHttpServer(private val handler: (Request) -> Response) : Closeable {
    class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: String,
    )

    class Response(val status: Int, val contentType: String, val body: ByteArray) {
        constructor(status: Int, contentType: String, body: String) : this(status, contentType, body.toByteArray())
    }

    private val serverSocket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    val baseUrl: String
        get() = "http://${serverSocket.inetAddress.hostAddress}:${serverSocket.localPort}"

    /** Requests answered so far ("METHOD /path?query"), in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun start(): StandInHttpServer {
        thread(isDaemon = true, name = "stand-in-http-server") {
            while (!serverSocket.isClosed) {
                val client = try {
                    serverSocket.accept()
                } catch (e: IOException) {
                    break
                }
                thread(isDaemon = true) { client.use(::answer) }
            }
        }
        return this
    }

    private fun decode(text: String) = URLDecoder.decode(text, "UTF-8")

    private fun answer(client: Socket) {
        val input = client.getInputStream().buffered()
        fun readLine(): String? {
            val line = StringBuilder()
            while (true) {
                val c = input.read()
                if (c < 0) return if (line.isEmpty()) null else line.toString()
                if (c == '\n'.code) return line.toString().trimEnd('\r')
                line.append(c.toChar())
            }
        }
        val requestLine = readLine() ?: return
        val headers = mutableMapOf<String, String>()
        while (true) {
            val line = readLine()
            if (line.isNullOrEmpty()) break
            headers[line.substringBefore(':').trim().lowercase()] = line.substringAfter(':').trim()
        }
        val length = headers["content-length"]?.toIntOrNull() ?: 0
        val body = ByteArray(length)
        var read = 0
        while (read < length) {
            val n = input.read(body, read, length - read)
            if (n < 0) return
            read += n
        }
        val target = requestLine.split(' ').getOrElse(1) { "/" }
        requests += "${requestLine.substringBefore(' ')} $target"
        val query = target.substringAfter('?', "").split('&').filter { it.isNotEmpty() }
            .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }
        val response = runCatching {
            handler(Request(requestLine.substringBefore(' '), decode(target.substringBefore('?')), query, headers, String(body)))
        }.getOrElse { Response(500, "text/plain", it.toString()) }
        val out = client.getOutputStream()
        out.write(
            "HTTP/1.1 ${response.status} ${if (response.status == 200) "OK" else "Error"}\r\nContent-Type: ${response.contentType}\r\nContent-Length: ${response.body.size}\r\nConnection: close\r\n\r\n"
                .toByteArray()
        )
        out.write(response.body)
        out.flush()
    }

    override fun close() {
        serverSocket.close()
    }
}
