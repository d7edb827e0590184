/*
 * Keeps one server's connection state (address, device id, client name and version, token, user
 * id) and runs every call through execute. createApiClient must come first, since execute throws
 * ConnectionException while no address is set. login or loginAfter then fill in the token and user
 * that the headers and the user paths need. Each call's JSON answer is parsed to a JsonElement;
 * page turns list answers into XyResponse, and toXyAlbum maps album and playlist items.
 */
package live.alist.mpv.musicml.api.client.jellyfin

import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import live.alist.mpv.musicml.api.client.DefaultParentApiClient
import live.alist.mpv.musicml.api.client.data.ClientLoginInfoReq
import live.alist.mpv.musicml.api.client.data.LoginSuccessData
import live.alist.mpv.musicml.api.client.jellyfin.data.AuthenticateResponse
import live.alist.mpv.musicml.api.client.jellyfin.data.LoginRequest
import live.alist.mpv.musicml.api.exception.ConnectionException
import live.alist.mpv.musicml.api.exception.ServiceException
import live.alist.mpv.musicml.api.exception.UnauthorizedException
import live.alist.mpv.musicml.api.client.data.XyResponse
import live.alist.mpv.musicml.api.client.jellyfin.service.JellyfinItemApi
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.localdata.data.artist.XyArtist
import live.alist.mpv.musicml.localdata.data.genre.XyGenre
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * HTTP client of the Jellyfin API. A new one is made for each JellyfinDatasourceServer.
 * Calls carry the MediaBrowser authorization header (client, device, version and, once logged in,
 * the token), which Emby reads as well.
 */
open class JellyfinApiClient : DefaultParentApiClient {
    /**
     * Each call gets at most 15 s to connect and 30 s between reads.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * ignoreUnknownKeys lets answers carry fields the data classes lack; with explicitNulls off,
     * absent nullable fields decode as null and null fields are left out when LoginRequest is
     * encoded.
     */
    internal val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    /**
     * Null until createApiClient; execute fails fast on null.
     */
    private var baseUrl: HttpUrl? = null
    private var deviceId: String = ""
    /**
     * These defaults go into the authorization header until login or loginAfter replace them from
     * ClientLoginInfoReq.
     */
    private var clientName: String = "NeoPlayerMusic"
    private var clientVersion: String = "1.0"
    /**
     * While null, authorization() has no Token part and no X-Emby-Token header is sent.
     */
    private var accessToken: String? = null
    /**
     * Filled by login or loginAfter; the Users/{userId} paths need it set first.
     */
    private var userId: String = ""

    fun createApiClient(address: String, deviceId: String) {
        baseUrl = address.trimEnd('/').toHttpUrl()
        this.deviceId = deviceId
        // A new address starts without a token, so no token from an earlier server is sent to it.
        accessToken = null
    }

    /**
     * The header values are set before any request, so both calls already announce the caller's
     * app name and version.
     */
    override suspend fun login(clientLoginInfoReq: ClientLoginInfoReq): LoginSuccessData {
        clientLoginInfoReq.appName?.let { clientName = it }
        clientLoginInfoReq.clientVersion?.let { clientVersion = it }
        // Fetched before authenticating, while the header still has no token; it supplies the
        // version, name and fallback id.
        val info = get(listOf("System", "Info", "Public")).jsonObject
        val body = json.encodeToString(LoginRequest.serializer(), LoginRequest(clientLoginInfoReq.username, clientLoginInfoReq.password))
        val auth = json.decodeFromJsonElement(
            AuthenticateResponse.serializer(),
            send(listOf("Users", "AuthenticateByName"), body)
        )
        // From here on every request carries this token.
        accessToken = auth.accessToken
        userId = auth.user?.id.orEmpty()
        // serverId prefers the authentication answer and falls back to the public info's Id;
        // download is always reported as enabled.
        return LoginSuccessData(
            version = info.string("Version"),
            accessToken = auth.accessToken,
            userId = userId,
            serverId = auth.serverId ?: info.string("Id"),
            serverName = info.string("ServerName"),
            ifEnabledDownload = true,
        )
    }

    /**
     * Restores a saved login without any request. The extend token and salt are not used by this
     * client, and clientVersion stays as it is.
     */
    override fun loginAfter(
        accessToken: String?,
        userId: String,
        extendToken: String?,
        extendSalt: String?,
        clientLoginInfoReq: ClientLoginInfoReq,
    ) {
        this.accessToken = accessToken
        this.userId = userId
        clientLoginInfoReq.appName?.let { clientName = it }
    }

    /**
     * Reads the user's record. A rejected token surfaces as UnauthorizedException from execute;
     * machineIdentifier plays no part.
     */
    override suspend fun pingAfter(machineIdentifier: String?) {
        get(listOf("Users", userId))
    }

    /** The newest albums of the user's libraries, [limit] at most. */
    suspend fun getNewestAlbumList(limit: Int, connectionId: Long): List<XyAlbum> {
        // Example with limit 20: GET
        // Users/{userId}/Items?IncludeItemTypes=MusicAlbum&Recursive=true&SortBy=DateCreated&SortOrder=Descending&Limit=20&Fields=ChildCount,DateCreated.
        val items = get(
            listOf("Users", userId, "Items"),
            "IncludeItemTypes" to "MusicAlbum", "Recursive" to "true",
            "SortBy" to "DateCreated", "SortOrder" to "Descending", "Limit" to limit.toString(),
            "Fields" to "ChildCount,DateCreated"
        ).jsonObject["Items"]?.jsonArray.orEmpty()
        // A missing Items array yields an empty list.
        return items.map { toXyAlbum(it.jsonObject, connectionId) }
    }

    /** The item calls of the server (/Items/...). */
    open fun itemApi(): JellyfinItemApi = JellyfinItemApi(this)

    /** The album artists from [startIndex] on, [limit] at most (0: only their total), the favourites only with [isFavorite], names holding [search]. */
    suspend fun getArtistList(startIndex: Int, limit: Int, isFavorite: Boolean?, search: String?, connectionId: Long): XyResponse<XyArtist> =
        page(
            get(listOf("Artists", "AlbumArtists"), *listOfNotNull(
                "UserId" to userId, "StartIndex" to startIndex.toString(), "Limit" to limit.toString(),
                isFavorite?.let { "IsFavorite" to it.toString() }, search?.let { "SearchTerm" to it },
            ).toTypedArray())
        ) { XyArtist(artistId = it.string("Id").orEmpty(), name = it.string("Name"), connectionId = connectionId) }

    /** The music genres from [startIndex] on, [limit] at most (0: only their total). */
    suspend fun getGenreList(startIndex: Int, limit: Int, connectionId: Long): XyResponse<XyGenre> =
        page(
            get(listOf("MusicGenres"), "UserId" to userId, "StartIndex" to startIndex.toString(), "Limit" to limit.toString())
        ) { XyGenre(itemId = it.string("Id").orEmpty(), pic = "", name = it.string("Name").orEmpty(), connectionId = connectionId) }

    /** The user's playlists from [startIndex] on, [limit] at most (0: only their total), as albums. */
    suspend fun getPlaylists(startIndex: Int, limit: Int, connectionId: Long): XyResponse<XyAlbum> =
        page(
            get(
                listOf("Users", userId, "Items"), "IncludeItemTypes" to "Playlist", "Recursive" to "true",
                "StartIndex" to startIndex.toString(), "Limit" to limit.toString(), "Fields" to "ChildCount",
            )
        ) { toXyAlbum(it, connectionId).copy(ifPlaylist = true) }

    /**
     * A missing Items gives no items, and a missing TotalRecordCount or StartIndex gives 0; the
     * numbers are read as Long, then narrowed to Int.
     */
    private fun <T> page(answer: JsonElement, item: (JsonObject) -> T): XyResponse<T> = answer.jsonObject.let { page ->
        XyResponse(
            items = page["Items"]?.jsonArray.orEmpty().map { item(it.jsonObject) },
            totalRecordCount = page["TotalRecordCount"]?.jsonPrimitive?.longOrNull?.toInt() ?: 0,
            startIndex = page["StartIndex"]?.jsonPrimitive?.longOrNull?.toInt() ?: 0,
        )
    }

    /**
     * Used for albums and, through getPlaylists, for playlists.
     */
    private fun toXyAlbum(item: JsonObject, connectionId: Long): XyAlbum {
        val id = item.string("Id").orEmpty()
        // When ArtistItems is absent, artists falls back to AlbumArtist and artistIds stays null;
        // otherwise names and ids are joined with commas in the same order.
        val artists = item["ArtistItems"]?.jsonArray?.map { it.jsonObject }
        return XyAlbum(
            itemId = id,
            pic = if (item["ImageTags"]?.jsonObject?.containsKey("Primary") == true) imageUrl(id) else null,
            name = item.string("Name").orEmpty(),
            artists = artists?.joinToString(",") { it.string("Name").orEmpty() } ?: item.string("AlbumArtist"),
            artistIds = artists?.joinToString(",") { it.string("Id").orEmpty() },
            connectionId = connectionId,
            year = item["ProductionYear"]?.jsonPrimitive?.longOrNull?.toInt(),
            musicCount = item["ChildCount"]?.jsonPrimitive?.longOrNull ?: 0L,
        )
    }

    /**
     * The token travels as the api_key query value, so the cover URL works without headers; it is
     * built only when the item lists a Primary image tag.
     */
    private fun imageUrl(itemId: String): String? =
        baseUrl?.newBuilder()?.addPathSegments("Items/$itemId/Images/Primary")
            ?.addQueryParameter("api_key", accessToken)?.build()?.toString()

    /**
     * Example: MediaBrowser Client="NeoPlayerMusic", Device="Android", DeviceId="d1",
     * Version="1.0", Token="t1".
     */
    private fun authorization(): String = buildString {
        append("MediaBrowser Client=\"$clientName\", Device=\"Android\", DeviceId=\"$deviceId\", Version=\"$clientVersion\"")
        accessToken?.let { append(", Token=\"$it\"") }
    }

    /**
     * Without a body, execute sends a GET.
     */
    internal suspend fun get(path: List<String>, vararg params: Pair<String, String>): JsonElement =
        execute(path, params, null)

    /**
     * With a body, execute sends a POST of JSON.
     */
    private suspend fun send(path: List<String>, body: String): JsonElement =
        execute(path, emptyArray(), body)

    /**
     * Path items are added one segment each, so OkHttp encodes any slash inside an id instead of
     * splitting on it.
     */
    private suspend fun execute(path: List<String>, params: Array<out Pair<String, String>>, body: String?): JsonElement {
        val base = baseUrl ?: throw ConnectionException("no server address")
        val url = base.newBuilder().apply {
            path.forEach { addPathSegment(it) }
            params.forEach { (k, v) -> addQueryParameter(k, v) }
        }.build()
        // The same value goes in both authorization headers.
        val request = Request.Builder().url(url)
            .header("X-Emby-Authorization", authorization())
            .header("Authorization", authorization())
            .apply { accessToken?.let { header("X-Emby-Token", it) } }
            .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }
            .build()
        // The blocking OkHttp call runs on the IO dispatcher.
        val text = withContext(Dispatchers.IO) {
            try {
                okHttpClient.newCall(request).execute().use { response ->
                    if (response.code == 401 || response.code == 403) throw UnauthorizedException("HTTP ${response.code}")
                    // Any other status outside 2xx becomes ServiceException; 401 and 403 were
                    // already turned into UnauthorizedException.
                    if (!response.isSuccessful) throw ServiceException("HTTP ${response.code}")
                    response.body.string()
                }
            } catch (e: ConnectException) {
                // Only refused connections and unknown hosts become ConnectionException; other I/O
                // errors, such as timeouts, pass through unchanged.
                throw ConnectionException(e.message, e)
            } catch (e: UnknownHostException) {
                throw ConnectionException(e.message, e)
            }
        }
        // A body that is not JSON makes this throw.
        return json.parseToJsonElement(text)
    }

    /**
     * Null when the key is missing or holds JSON null; a nested object or array under the key
     * throws instead.
     */
    private fun JsonObject.string(key: String): String? = this[key]?.jsonPrimitive?.contentOrNull
}
