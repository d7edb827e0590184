/*
 * Talks to a Plex media server. signIn posts the account's login and password to the Plex account
 * service and keeps the returned token, which execute then adds as X-Plex-Token to every request,
 * together with the device id and client name. A session starts with createApiClient, then either
 * login (a fresh sign-in followed by an identity check of the server) or loginAfter (reuse of a
 * stored token). getResources signs in the same way to list the account's servers, and library
 * reads go through get, which parses JSON and unwraps MediaContainer.
 */
package live.alist.mpv.musicml.api.client.plex

import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import live.alist.mpv.musicml.api.client.DefaultParentApiClient
import live.alist.mpv.musicml.api.client.data.ClientLoginInfoReq
import live.alist.mpv.musicml.api.client.data.LoginSuccessData
import live.alist.mpv.musicml.api.client.plex.data.PlexLoginResponse
import live.alist.mpv.musicml.api.exception.ConnectionException
import live.alist.mpv.musicml.api.exception.ServiceException
import live.alist.mpv.musicml.api.exception.UnauthorizedException
import live.alist.mpv.musicml.entity.data.ResourceData
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * HTTP client of the Plex API. A new one is made for each PlexDatasourceServer.
 * The account signs in at plex.tv for its token; the media server at the given address is then
 * asked with that token (X-Plex-Token), answering JSON.
 */
class PlexApiClient : DefaultParentApiClient {
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    private var baseUrl: HttpUrl? = null
    private var deviceId: String = ""
    private var clientName: String = "NeoPlayerMusic"
    /**
     * Null until a sign-in or loginAfter sets it; while null, requests go out without
     * X-Plex-Token.
     */
    private var token: String? = null

    fun createApiClient(address: String, deviceId: String) {
        baseUrl = address.trimEnd('/').toHttpUrl()
        this.deviceId = deviceId
        // Clears the token so one from an earlier account or server is not sent to the new
        // address.
        token = null
    }

    /** Signs the account in at plex.tv; its token is sent with the requests that follow. */
    private suspend fun signIn(clientLoginInfoReq: ClientLoginInfoReq): PlexLoginResponse {
        // An appName, when given, replaces the X-Plex-Product name for this and every later
        // request.
        clientLoginInfoReq.appName?.let { clientName = it }
        val form = FormBody.Builder()
            .add("user[login]", clientLoginInfoReq.username)
            .add("user[password]", clientLoginInfoReq.password)
            .build()
        val signIn = execute(Request.Builder().url("$plexTvUrl/users/sign_in.json").post(form)).jsonObject
        // The account lives under "user"; an answer without it is a service error, not an empty
        // login.
        val user = json.decodeFromJsonElement(
            PlexLoginResponse.serializer(),
            signIn["user"] ?: throw ServiceException("plex.tv: no user in the answer")
        )
        token = user.authToken
        return user
    }

    /**
     * Signs in at plex.tv and lists the Plex servers of the account (the resources that provide
     * "server"), one entry for each address (connection) a server offers.
     */
    suspend fun getResources(clientLoginInfoReq: ClientLoginInfoReq, deviceId: String): List<ResourceData> {
        this.deviceId = deviceId
        signIn(clientLoginInfoReq)
        // Sent after signIn so that the token set there is in the headers; the answer must be a
        // JSON array.
        val resources = execute(Request.Builder().url("$plexTvUrl/api/v2/resources?includeHttps=1")).jsonArray
        // A resource counts as a server when its comma-separated "provides" holds "server":
        // "client,server" passes, while "player" does not. Each of its connection URIs becomes its
        // own entry, so a server with two URIs appears twice, and connections without a "uri" are
        // skipped.
        return resources.map { it.jsonObject }
            .filter { it.string("provides")?.split(',')?.contains("server") == true }
            .flatMap { resource ->
                resource["connections"]?.jsonArray.orEmpty().mapNotNull { it.jsonObject.string("uri") }.map { uri ->
                    ResourceData(resource.string("name").orEmpty(), resource.string("product").orEmpty(), uri)
                }
            }
    }

    override suspend fun login(clientLoginInfoReq: ClientLoginInfoReq): LoginSuccessData {
        val user = signIn(clientLoginInfoReq)
        // Asked with the new token at the configured address; the same machineIdentifier fills
        // both serverId and machineIdentifier, which pingAfter later compares.
        val identity = container(get("identity"))
        return LoginSuccessData(
            version = identity.string("version"),
            accessToken = user.authToken,
            userId = user.id.toString(),
            serverId = identity.string("machineIdentifier"),
            serverName = "Plex",
            machineIdentifier = identity.string("machineIdentifier"),
            ifEnabledDownload = true,
        )
    }

    override fun loginAfter(
        accessToken: String?,
        userId: String,
        extendToken: String?,
        extendSalt: String?,
        clientLoginInfoReq: ClientLoginInfoReq,
    ) {
        // Restores the stored token without a network call; the other stored values are not needed
        // by this client.
        token = accessToken
        clientLoginInfoReq.appName?.let { clientName = it }
    }

    override suspend fun pingAfter(machineIdentifier: String?) {
        val identity = container(get("identity"))
        // With no stored identifier the check is skipped; otherwise a different server at the same
        // address is rejected even though it answered.
        if (machineIdentifier != null && identity.string("machineIdentifier") != machineIdentifier) {
            throw ServiceException("another Plex server answers at this address")
        }
    }

    /** The newest albums of the music libraries, [size] at most. */
    suspend fun getNewestAlbumList(size: Int, connectionId: Long): List<XyAlbum> {
        // Only library sections typed "artist" are read, and other sections are left out.
        val sections = container(get("library/sections"))["Directory"]?.jsonArray.orEmpty()
            .map { it.jsonObject }.filter { it.string("type") == "artist" }
        // Each section is asked for up to size items, newest first. The lists are merged, sorted
        // again by addedAt (a missing value counts as 0, so it goes last), and size of them are
        // kept; with two sections and size 10, up to 20 are fetched and 10 kept. A cover is the
        // thumb path on the server address with the token as a query parameter, or null without a
        // thumb.
        return sections.flatMap { section ->
            val all = container(
                get(
                    "library/sections/${section.string("key")}/all",
                    "type" to "9", "sort" to "addedAt:desc",
                    "X-Plex-Container-Start" to "0", "X-Plex-Container-Size" to size.toString()
                )
            )
            (all["Metadata"] as? JsonArray).orEmpty().map { it.jsonObject }
        }.sortedByDescending { it["addedAt"]?.jsonPrimitive?.longOrNull ?: 0L }.take(size).map { item ->
            XyAlbum(
                itemId = item.string("ratingKey").orEmpty(),
                pic = item.string("thumb")?.let { thumb ->
                    baseUrl?.newBuilder()?.addPathSegments(thumb.trimStart('/'))
                        ?.addQueryParameter("X-Plex-Token", token)?.build()?.toString()
                },
                name = item.string("title").orEmpty(),
                artists = item.string("parentTitle"),
                artistIds = item.string("parentRatingKey"),
                connectionId = connectionId,
                year = item["year"]?.jsonPrimitive?.longOrNull?.toInt(),
                musicCount = item["leafCount"]?.jsonPrimitive?.longOrNull ?: 0L,
            )
        }
    }

    /**
     * Every Plex answer is unwrapped here; a body without a MediaContainer object is a service
     * error.
     */
    private fun container(element: kotlinx.serialization.json.JsonElement): JsonObject =
        element.jsonObject["MediaContainer"]?.jsonObject ?: throw ServiceException("not a Plex answer")

    /**
     * addPathSegments splits path at each slash, so "library/sections/3/all" becomes four
     * segments; params become query parameters in order.
     */
    private suspend fun get(path: String, vararg params: Pair<String, String>) = execute(
        Request.Builder().url(
            (baseUrl ?: throw ConnectionException("no server address")).newBuilder()
                .addPathSegments(path)
                .apply { params.forEach { (k, v) -> addQueryParameter(k, v) } }
                .build()
        )
    )

    /**
     * Runs blocking on the IO dispatcher; the headers are added here so that every request, the
     * account calls included, carries them.
     */
    private suspend fun execute(builder: Request.Builder) = withContext(Dispatchers.IO) {
        val request = builder
            .header("Accept", "application/json")
            .header("X-Plex-Client-Identifier", deviceId)
            .header("X-Plex-Product", clientName)
            .apply { token?.let { header("X-Plex-Token", it) } }
            .build()
        try {
            okHttpClient.newCall(request).execute().use { response ->
                if (response.code == 401) throw UnauthorizedException("HTTP 401")
                // A 401 is checked first, so a bad token surfaces as unauthorized rather than as a
                // generic HTTP error.
                if (!response.isSuccessful) throw ServiceException("HTTP ${response.code}")
                json.parseToJsonElement(response.body.string())
            }
        } catch (e: ConnectException) {
            // Refused connections and unknown hosts become ConnectionException; other IO errors
            // pass through as they are.
            throw ConnectionException(e.message, e)
        } catch (e: UnknownHostException) {
            throw ConnectionException(e.message, e)
        }
    }

    /**
     * Null when the key is missing or holds JSON null.
     */
    private fun JsonObject.string(key: String): String? = this[key]?.jsonPrimitive?.contentOrNull

    /**
     * The getter reads the property on each access, so it can be set at any time before a sign-in;
     * the trailing slash is trimmed so the joined paths have a single slash.
     */
    companion object {
        /** The system property that points the sign-in at another plex.tv address (a server on this machine). */
        const val PLEX_TV_URL_PROPERTY = "musicml.plex.tv.url"

        /** Where Plex accounts sign in: plex.tv unless [PLEX_TV_URL_PROPERTY] is set. */
        private val plexTvUrl: String
            get() = (System.getProperty(PLEX_TV_URL_PROPERTY) ?: "https://plex.tv").trimEnd('/')
    }
}
