// Stand-in for a WebDAV server (a NAS share), which can't be had here. It runs on this machine's
// loopback interface over a folder of files and answers what WebDavClient asks:
//   PROPFIND <path> (Depth 0 or 1) -> 207 multistatus of the entry and, for Depth 1, its children
//   GET / HEAD <path> (with or without "Range: bytes=a-b") -> the file's bytes (206 for a range)
// Start it with `StandInWebDavServer(folder).start()`; its `port` goes into a WebDAV connection
// whose host is 127.0.0.1.
package live.alist.mpv.ui.browser.networkstreaming

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.concurrent.thread

/**
 * Serves a folder read-only over loopback: each connection gets its own daemon thread. `answer`
 * logs "METHOD path" to `requests`, rejects paths outside the root, and writes the reply through
 * `respond` with Connection: close.
 */
class StandInWebDavServer(private val root: File) : Closeable {
    private val serverSocket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    val port: Int get() = serverSocket.localPort

    /** "METHOD path" of each request so far, in order. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    fun start(): StandInWebDavServer {
        thread(isDaemon = true, name = "stand-in-webdav") {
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

    private fun answer(socket: Socket) {
        val input = socket.getInputStream().bufferedReader(Charsets.ISO_8859_1)
        val (method, target) = (input.readLine() ?: return).split(' ').let { it[0] to it[1] }
        val headers = generateSequence { input.readLine()?.takeIf { it.isNotEmpty() } }
            .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        // The PROPFIND body is not needed: every entry reports the same properties.
        headers["content-length"]?.toIntOrNull()?.let { n -> repeat(n) { input.read() } }
        val path = URLDecoder.decode(target.substringBefore('?'), "UTF-8")
        requests.add("$method $path")
        val file = File(root, path.trimStart('/'))
        val out = socket.getOutputStream()
        when {
            !file.canonicalPath.startsWith(root.canonicalPath) || !file.exists() -> respond(out, "404 Not Found", "text/plain", ByteArray(0))
            method == "PROPFIND" -> {
                // A missing Depth header and "infinity" are both treated as 1 here, whereas WebDAV
                // takes a missing Depth on PROPFIND as infinity.
                val entries = listOf(file) + if (headers["depth"] == "0" || !file.isDirectory) emptyList() else file.listFiles()!!.sortedBy { it.name }
                val body = entries.joinToString("", "<?xml version=\"1.0\" encoding=\"utf-8\"?><d:multistatus xmlns:d=\"DAV:\">", "</d:multistatus>") { entry ->
                    val href = "/" + entry.relativeTo(root).invariantSeparatorsPath.split('/').filter { it.isNotEmpty() }
                        .joinToString("/") { URLEncoder.encode(it, "UTF-8").replace("+", "%20") } + if (entry.isDirectory) "/" else ""
                    "<d:response><d:href>$href</d:href><d:propstat><d:prop>" +
                        (if (entry.isDirectory) "<d:resourcetype><d:collection/></d:resourcetype>" else "<d:resourcetype/><d:getcontentlength>${entry.length()}</d:getcontentlength>") +
                        "<d:getlastmodified>${httpDate(entry.lastModified())}</d:getlastmodified>" +
                        "</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>"
                }
                respond(out, "207 Multi-Status", "application/xml; charset=utf-8", body.toByteArray())
            }
            method == "GET" || method == "HEAD" -> {
                val bytes = file.readBytes()
                val range = headers["range"]?.removePrefix("bytes=")?.split('-')
                if (range != null) {
                    val start = range[0].toInt()
                    val end = range.getOrNull(1)?.toIntOrNull()?.coerceAtMost(bytes.size - 1) ?: (bytes.size - 1)
                    respond(out, "206 Partial Content", "application/octet-stream", bytes.copyOfRange(start, end + 1), "Content-Range: bytes $start-$end/${bytes.size}\r\n", method == "HEAD")
                } else {
                    respond(out, "200 OK", "application/octet-stream", bytes, "", method == "HEAD")
                }
            }
            else -> respond(out, "405 Method Not Allowed", "text/plain", ByteArray(0))
        }
    }

    private fun respond(out: OutputStream, status: String, type: String, body: ByteArray, extra: String = "", headOnly: Boolean = false) {
        out.write("HTTP/1.1 $status\r\nContent-Type: $type\r\nContent-Length: ${body.size}\r\nAccept-Ranges: bytes\r\n${extra}Connection: close\r\n\r\n".toByteArray())
        if (!headOnly) out.write(body)
        out.flush()
    }

    private fun httpDate(millis: Long): String =
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(Date(millis))

    override fun close() {
        serverSocket.close()
    }
}
