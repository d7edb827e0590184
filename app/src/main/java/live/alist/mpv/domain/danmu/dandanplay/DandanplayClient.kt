/*
 * Fetches danmaku comments and searches episodes over an HTTP JSON API, signing every request.
 * Each public call builds a GET on the shared HttpClient, sets 60-second timeouts, asks for JSON
 * and adds app-id, timestamp and signature headers, then decodes the body into a DTO. The
 * signature is computed per request from the current time and the URL path, so it is added after
 * the URL is set.
 */
package live.alist.mpv.domain.danmu.dandanplay

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.encodedPath
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import live.alist.mpv.domain.danmu.dandanplay.dto.DandanplayDanmaku
import live.alist.mpv.domain.danmu.dandanplay.dto.DandanplayDanmakuListResponse
import live.alist.mpv.domain.danmu.dandanplay.dto.DandanplaySearchEpisodeResponse
import java.security.MessageDigest

class DandanplayClient(
    private val client: HttpClient,
    baseUrl: String = DandanplayClient.baseUrl,
    private val appId: String = "YOUR_APP_ID",
    private val appSecret: String = "YOUR_APP_SECRET"
) {

    private val serverUrl = baseUrl

    private fun addAuthorizationHeaders(builder: HttpRequestBuilder) {
        // Unix time in whole seconds; integer division truncates, so 5_999 ms gives 5.
        val timestamp = System.currentTimeMillis() / 1_000L

        with(builder) {
            header("X-AppId", appId)
            header("X-Timestamp", timestamp)
            // url.encodedPath holds only the path set by client.get, such as /api/v2/comment/42,
            // without the query string, so parameters added later in the block do not change the
            // signed value.
            header("X-Signature", generateSignature(appId, timestamp, url.encodedPath, appSecret))
        }
    }

    private fun configureTimeout(builder:HttpRequestBuilder){
        builder.timeout {
            // Request, connect and socket limits are all 60 000 ms.
            requestTimeoutMillis = 60 * 1000
            connectTimeoutMillis = 60 * 1000
            socketTimeoutMillis = 60 * 1000
        }
    }

    // Base64(SHA-256(appId + timestamp + path + appSecret))
    @OptIn(ExperimentalEncodingApi::class)
    private fun generateSignature(
        appId: String,
        timestamp: Long,
        apiRoutePath: String,
        appSecret: String
    ): String {
        // Fields are joined with no separator; the 32-byte digest Base64-encodes to 44 characters
        // with padding.
        val signatureString = "$appId$timestamp$apiRoutePath$appSecret"
        val bytes = MessageDigest.getInstance("SHA-256")
            .digest(signatureString.toByteArray(Charsets.UTF_8))
        return Base64.Default.encode(bytes)
    }

    suspend fun getDanmakuList(
        episodeId: Long
    ): List<DandanplayDanmaku> {
        // The query flags sit in the URL string itself, and only the comments list of the decoded
        // response is returned.
        return client.get("$serverUrl/api/v2/comment/${episodeId}?chConvert=0&withRelated=true") {
            configureTimeout(this)
            accept(ContentType.Application.Json)
            addAuthorizationHeaders(this)
        }.body<DandanplayDanmakuListResponse>().comments
    }

    suspend fun searchEpisode(
        subjectName: String,
        episodeName: String
    ):DandanplaySearchEpisodeResponse{
        return client.get("$serverUrl/api/v2/search/episodes") {
            configureTimeout(this)
            accept(ContentType.Application.Json)
            addAuthorizationHeaders(this)
            parameter("anime", subjectName)
            parameter("episode", episodeName)
        }.body<DandanplaySearchEpisodeResponse>()
    }

    /**
     * Uses the same endpoint as searchEpisode but omits the episode parameter.
     */
    suspend fun searchEpisodeAll(
        subjectName: String
    ):DandanplaySearchEpisodeResponse{
        return client.get("$serverUrl/api/v2/search/episodes") {
            configureTimeout(this)
            accept(ContentType.Application.Json)
            addAuthorizationHeaders(this)
            parameter("anime", subjectName)
        }.body<DandanplaySearchEpisodeResponse>()
    }

    companion object {
        /**
         * Paths such as /api/v2/... are appended directly, so this base needs no trailing slash.
         */
        const val baseUrl = "https://api.dandanplay.net"
    }
}
