/*
 * Runs one loopback HTTP server per getInstance singleton on a free port. A daemon thread accepts
 * connections and starts one daemon thread per request. registerStream stores a key with its
 * connection and path, and serve() parses the request by hand, finds the key, and opens a fresh
 * NetworkClient just for that request. It then skips to the requested start, copies bytes, and
 * always disconnects the client. Range replies need a known size; otherwise the whole stream is
 * sent with 200 and no Content-Length.
 */
package live.alist.mpv.ui.browser.networkstreaming.proxy

import android.util.Log
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.ui.browser.networkstreaming.clients.NetworkClientFactory

/**
 * A small HTTP server on the loopback address that serves files of network shares to the player
 * and image loaders: GET /stream/<key> reads the registered file through a fresh client of its
 * connection. Range requests are answered with 206 when the file size is known.
 */
class NetworkStreamingProxy private constructor() {
    /**
     * A fileSize of -1 means the size is unknown.
     */
    private data class Stream(val connection: NetworkConnection, val filePath: String, val fileSize: Long, val mimeType: String)

    private val streams = ConcurrentHashMap<String, Stream>()
    /**
     * Port 0 lets the system choose a free port, and binding to loopback means only this device
     * can reach the server.
     */
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    init {
        thread(name = "NetworkStreamingProxy", isDaemon = true) {
            while (!server.isClosed) {
                // Closing the server makes accept throw; that becomes null here and ends the loop.
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                // Every request gets its own socket, which use closes once serve() returns.
                thread(isDaemon = true) { socket.use { serve(it) } }
            }
        }
    }

    /** Registers a file under [streamKey] (a later call with the same key replaces it) and returns its URL. */
    fun registerStream(
        streamKey: String,
        connection: NetworkConnection,
        filePath: String,
        fileSize: Long = -1L,
        mimeType: String = "video/mp4",
    ): String {
        // A repeated key replaces the stored file.
        streams[streamKey] = Stream(connection, filePath, fileSize, mimeType)
        // The key is URL-encoded here, and serve() decodes it back.
        return "http://127.0.0.1:${server.localPort}/stream/${URLEncoder.encode(streamKey, "UTF-8")}"
    }

    private fun serve(socket: Socket) {
        // ISO-8859-1 maps each header byte to one character.
        val input = socket.getInputStream().bufferedReader(Charsets.ISO_8859_1)
        val requestLine = input.readLine() ?: return
        // Headers are read up to the first blank line. Names are lowercased, and a repeated header
        // keeps its last value.
        val headers = generateSequence { input.readLine()?.takeIf { it.isNotEmpty() } }
            .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        val out = socket.getOutputStream()
        // "GET /stream/abc HTTP/1.1" splits into method "GET" and target "/stream/abc".
        val (method, target) = requestLine.split(' ').let { it.getOrElse(0) { "" } to it.getOrElse(1) { "" } }
        // Any query string is dropped before the key is looked up.
        val stream = streams[URLDecoder.decode(target.substringAfter("/stream/").substringBefore('?'), "UTF-8")]
        if (!target.startsWith("/stream/") || stream == null) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            return
        }
        // "bytes=100-199" becomes ["100", "199"].
        val range = headers["range"]?.removePrefix("bytes=")?.split('-')
        // A suffix range needs a known size: "bytes=-500" on a 2000-byte file gives start 1500 and
        // end 1999.
        val suffix = range?.takeIf { it.getOrNull(0)?.isEmpty() == true && stream.fileSize > 0 }?.getOrNull(1)?.toLongOrNull()
        // An open range like "bytes=100-" starts at 100 and runs to the last byte. Without a known
        // size, the start is always 0.
        val start = suffix?.let { (stream.fileSize - it).coerceAtLeast(0L) }
            ?: range?.getOrNull(0)?.toLongOrNull()?.takeIf { stream.fileSize > 0 } ?: 0L
        // The end is capped at the last byte, so "bytes=0-999999" on a 1000-byte file gives end
        // 999.
        val end = if (suffix != null) stream.fileSize - 1
            else range?.getOrNull(1)?.toLongOrNull()?.coerceAtMost(stream.fileSize - 1) ?: (stream.fileSize - 1)
        // A new client per request means concurrent range requests never share one FTP or SMB
        // session.
        val client = NetworkClientFactory.createClient(stream.connection)
        var headersSent = false
        try {
            // serve() runs on a plain thread, so runBlocking bridges it to the suspend calls.
            val data: InputStream = runBlocking {
                client.connect().getOrThrow()
                client.getFileStream(stream.filePath).getOrThrow()
            }
            data.use {
                val head = StringBuilder()
                // 206 is sent only when a Range header came in and the size is known.
                if (range != null && stream.fileSize > 0) {
                    head.append("HTTP/1.1 206 Partial Content\r\nContent-Range: bytes $start-$end/${stream.fileSize}\r\n")
                } else {
                    head.append("HTTP/1.1 200 OK\r\n")
                }
                // Content-Length is end - start + 1, so 100-199 gives 100.
                if (stream.fileSize > 0) head.append("Content-Length: ${end - start + 1}\r\n")
                head.append("Content-Type: ${stream.mimeType}\r\nAccept-Ranges: bytes\r\nConnection: close\r\n\r\n")
                out.write(head.toString().toByteArray())
                // Once headers have been written, an error must not be followed by a 502 status.
                headersSent = true
                // A HEAD request returns after the headers; use still closes the data, and finally
                // still disconnects the client.
                if (method == "HEAD") return
                var toSkip = start
                // skip() may skip fewer bytes than asked, so it is repeated. A result of zero
                // stops the loop so it cannot spin forever.
                while (toSkip > 0) {
                    val skipped = it.skip(toSkip)
                    if (skipped <= 0) break
                    toSkip -= skipped
                }
                // With no known size, the limit is Long.MAX_VALUE and copying runs to the end of
                // the stream.
                copy(it, out::write, if (stream.fileSize > 0) end - start + 1 else Long.MAX_VALUE)
                out.flush()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Streaming ${stream.filePath} failed", e)
            // A 502 is written only if no header was sent yet.
            if (!headersSent) runCatching { out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray()) }
        } finally {
            // The client is always disconnected, whether the request succeeded, failed or was a
            // HEAD.
            runBlocking { runCatching { client.disconnect() } }
        }
    }

    private fun copy(from: InputStream, write: (ByteArray, Int, Int) -> Unit, limit: Long) {
        // Each read asks for at most min(64 KiB, bytes left), so the copy never passes the limit;
        // with 100 bytes left it asks for 100.
        val buffer = ByteArray(64 * 1024)
        var left = limit
        while (left > 0) {
            val n = from.read(buffer, 0, minOf(buffer.size.toLong(), left).toInt())
            if (n < 0) break
            write(buffer, 0, n)
            left -= n
        }
    }

    /**
     * Closing the server socket ends the accept loop, and the registered keys are dropped.
     */
    private fun stop() {
        runCatching { server.close() }
        streams.clear()
    }

    companion object {
        private const val TAG = "NetworkStreamingProxy"

        /**
         * Volatile lets the unsynchronized first check in getInstance see a fully built instance.
         */
        @Volatile
        private var instance: NetworkStreamingProxy? = null

        /**
         * The second check inside the lock stops two threads from each creating a server.
         */
        fun getInstance(): NetworkStreamingProxy =
            instance ?: synchronized(this) { instance ?: NetworkStreamingProxy().also { instance = it } }

        /**
         * After this, the next getInstance builds a new server on a new port, so URLs handed out
         * earlier no longer resolve.
         */
        fun stopInstance() {
            synchronized(this) {
                instance?.stop()
                instance = null
            }
        }
    }
}
