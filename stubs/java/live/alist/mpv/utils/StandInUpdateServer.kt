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

class StandInUpdateServer(
    val versionCode: Int = Int.MAX_VALUE,
    val versionName: String = "99.0.0",
    val description: String = "Stand-in update",
    val forced: Boolean = false,
    val apkName: String = "update.apk",
    val apk: ByteArray = "stand-in apk".toByteArray(),
    val couponUrl: String? = null,
) : Closeable {
    private val http = StandInHttpServer(::answer)

    val baseUrl: String
        get() = http.baseUrl

    val updateUrl: String
        get() = "$baseUrl$UPDATE_PATH"

    /** Paths asked so far, in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun start(): StandInUpdateServer {
        http.start()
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

    private fun answer(request: StandInHttpServer.Request): StandInHttpServer.Response {
        requests += request.path
        return when (request.path) {
            UPDATE_PATH -> StandInHttpServer.Response(200, "application/json", updateJson())
            "/$apkName" -> StandInHttpServer.Response(200, "application/vnd.android.package-archive", apk)
            else -> StandInHttpServer.Response(404, "text/plain", "not found")
        }
    }

    override fun close() {
        http.close()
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
