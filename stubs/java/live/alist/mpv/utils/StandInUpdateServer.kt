// Stand-in for the remote update server that AppUpdater.customUpdate asks once a day (job S5).
// It runs on this machine's loopback interface and answers from its own data:
//   GET /api/updateNeo  -> the update JSON AppUpdater reads (update + browserRecommend)
//   GET /<apkName>      -> the APK bytes the update points at
// Start it from code with `StandInUpdateServer().start()` and put its `updateUrl` under
// "update_url" in the "app_updates" preferences, which MainActivity hands to AppUpdater.
package live.alist.mpv.utils

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.Closeable
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

class StandInUpdateServer(
    val versionCode: Int = Int.MAX_VALUE,
    val versionName: String = "99.0.0",
    val description: String = "Stand-in update",
    val forced: Boolean = false,
    val apkName: String = "update.apk",
    val apk: ByteArray = "stand-in apk".toByteArray(),
    val couponUrl: String? = null,
) : Closeable {
    private val serverSocket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    val baseUrl: String
        get() = "http://${serverSocket.inetAddress.hostAddress}:${serverSocket.localPort}"

    val updateUrl: String
        get() = "$baseUrl$UPDATE_PATH"

    /** Paths asked so far, in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun start(): StandInUpdateServer {
        thread(isDaemon = true, name = "stand-in-update-server") {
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

    private fun updateJson(): String = buildJsonObject {
        put("update", buildJsonObject {
            put("apkUrl", "$baseUrl/$apkName")
            put("apkName", apkName)
            put("apkVersionCode", versionCode)
            put("apkVersionName", versionName)
            put("apkSize", "${apk.size} B")
            put("apkDescription", description)
            put("forced", forced)
        })
        if (couponUrl != null) {
            put("browserRecommend", buildJsonObject { put("couponUrl", couponUrl) })
        } else {
            put("browserRecommend", JsonNull)
        }
    }.toString()

    private fun answer(client: Socket) {
        val reader = client.getInputStream().bufferedReader()
        val requestLine = reader.readLine() ?: return
        // Skip the headers; GET requests carry no body.
        while (!reader.readLine().isNullOrEmpty()) Unit
        val path = requestLine.split(' ').getOrElse(1) { "/" }.substringBefore('?')
        requests += path
        val (status, type, body) = when (path) {
            UPDATE_PATH -> Triple("200 OK", "application/json", updateJson().toByteArray())
            "/$apkName" -> Triple("200 OK", "application/vnd.android.package-archive", apk)
            else -> Triple("404 Not Found", "text/plain", "not found".toByteArray())
        }
        val out = client.getOutputStream()
        out.write(
            "HTTP/1.1 $status\r\nContent-Type: $type\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n"
                .toByteArray()
        )
        out.write(body)
        out.flush()
    }

    override fun close() {
        serverSocket.close()
    }

    companion object {
        const val UPDATE_PATH = "/api/updateNeo"

        /** Runs the server until the process ends, printing the URL to put under "update_url". */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInUpdateServer().start()
            println(server.updateUrl)
            Thread.currentThread().join()
        }
    }
}
