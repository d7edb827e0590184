/*
 * Logs a user in to a Navidrome server in two steps: a JSON post to the server's own auth/login,
 * then the inherited Subsonic login, whose result it copies with the fields only the Navidrome
 * answer carries. Every other call is inherited unchanged from the Subsonic client.
 */
package live.alist.mpv.musicml.api.client.navidrome

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import live.alist.mpv.musicml.api.client.data.ClientLoginInfoReq
import live.alist.mpv.musicml.api.client.data.LoginSuccessData
import live.alist.mpv.musicml.api.client.subsonic.SubsonicApiClient
import live.alist.mpv.musicml.api.exception.ConnectionException
import live.alist.mpv.musicml.api.exception.UnauthorizedException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * HTTP client of the Navidrome API. A new one is made for each NavidromeDatasourceServer.
 * Navidrome serves the Subsonic API; its own /auth/login adds the Navidrome token and the
 * Subsonic token and salt of the user (navidromeExtendToken / navidromeExtendSalt).
 */
class NavidromeApiClient : SubsonicApiClient() {
    override suspend fun login(clientLoginInfoReq: ClientLoginInfoReq): LoginSuccessData {
        // Without createApiClient first there is no address, and login fails before any request is
        // sent.
        val base = baseUrl ?: throw ConnectionException("no server address")
        val body = buildJsonObject {
            put("username", JsonPrimitive(clientLoginInfoReq.username))
            put("password", JsonPrimitive(clientLoginInfoReq.password))
        }.toString()
        val request = Request.Builder()
            .url(base.newBuilder().addPathSegments("auth/login").build())
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        // Posts blocking on the IO dispatcher; a 401 stops the login here, before any Subsonic
        // call is made, and any other answer must parse as a JSON object or parsing throws.
        val answer = withContext(Dispatchers.IO) {
            okHttpClient.newCall(request).execute().use { response ->
                if (response.code == 401) throw UnauthorizedException("HTTP 401")
                json.parseToJsonElement(response.body.string()).jsonObject
            }
        }
        // Each field missing from the Navidrome answer keeps the Subsonic value, or stays null for
        // the two extend fields; for example, an answer without "isAdmin" leaves ifEnabledDelete
        // at the Subsonic adminRole.
        val subsonic = super.login(clientLoginInfoReq)
        return subsonic.copy(
            userId = answer["id"]?.jsonPrimitive?.contentOrNull ?: subsonic.userId,
            serverName = "Navidrome",
            navidromeExtendToken = answer["token"]?.jsonPrimitive?.contentOrNull,
            navidromeExtendSalt = answer["subsonicSalt"]?.jsonPrimitive?.contentOrNull,
            ifEnabledDelete = answer["isAdmin"]?.jsonPrimitive?.booleanOrNull ?: subsonic.ifEnabledDelete,
        )
    }
}
