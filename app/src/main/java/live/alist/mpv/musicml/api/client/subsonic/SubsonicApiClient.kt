package live.alist.mpv.musicml.api.client.subsonic

import java.net.ConnectException
import java.net.UnknownHostException
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import live.alist.mpv.musicml.api.client.DefaultParentApiClient
import live.alist.mpv.musicml.api.client.data.ClientLoginInfoReq
import live.alist.mpv.musicml.api.client.data.LoginSuccessData
import live.alist.mpv.musicml.api.client.subsonic.data.AlbumID3
import live.alist.mpv.musicml.api.client.subsonic.data.ArtistID3
import live.alist.mpv.musicml.api.client.subsonic.data.ArtistInfoID3
import live.alist.mpv.musicml.api.client.subsonic.data.SubsonicArtistInfoResponse
import live.alist.mpv.musicml.api.client.subsonic.data.SubsonicArtistResponse
import live.alist.mpv.musicml.api.client.subsonic.data.SubsonicAlbumListResponse
import live.alist.mpv.musicml.api.client.subsonic.data.SubsonicMusicFoldersResponse
import live.alist.mpv.musicml.api.client.subsonic.data.SubsonicAlbumResponse
import live.alist.mpv.musicml.api.client.subsonic.data.SubsonicArtistsResponse
import live.alist.mpv.musicml.api.client.subsonic.data.SubsonicGenresResponse
import live.alist.mpv.musicml.localdata.data.genre.XyGenre
import live.alist.mpv.musicml.api.client.subsonic.data.SubsonicStarred2Response
import live.alist.mpv.musicml.localdata.data.artist.XyArtist
import live.alist.mpv.musicml.api.client.subsonic.data.SubsonicDefaultResponse
import live.alist.mpv.musicml.api.client.subsonic.data.SongID3
import live.alist.mpv.musicml.api.client.subsonic.data.SubsonicParentResponse
import live.alist.mpv.musicml.api.client.subsonic.data.SubsonicPlaylistResponse
import live.alist.mpv.musicml.api.client.subsonic.data.SubsonicPlaylistsResponse
import live.alist.mpv.musicml.api.client.subsonic.data.SubsonicSearchResponse
import live.alist.mpv.musicml.api.client.subsonic.data.SubsonicUser
import live.alist.mpv.musicml.api.enums.subsonic.Status
import live.alist.mpv.musicml.api.exception.ConnectionException
import live.alist.mpv.musicml.api.exception.ServiceException
import live.alist.mpv.musicml.api.exception.UnauthorizedException
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.localdata.data.library.XyLibrary
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * HTTP client of the Subsonic API. A new one is made for each SubsonicDatasourceServer.
 * Every call is a GET of /rest/<method>.view with the user and a salted token (md5 of password
 * and salt), answered as JSON inside "subsonic-response".
 */
open class SubsonicApiClient : DefaultParentApiClient {
    protected val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    protected val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; explicitNulls = false }

    protected var baseUrl: HttpUrl? = null
    private var username: String = ""
    private var password: String = ""
    private var clientName: String = CLIENT_NAME

    /** Points the client at the server [address] with these credentials. */
    fun createApiClient(address: String, username: String, password: String) {
        baseUrl = address.trimEnd('/').toHttpUrl()
        this.username = username
        this.password = password
    }

    override suspend fun login(clientLoginInfoReq: ClientLoginInfoReq): LoginSuccessData {
        clientLoginInfoReq.appName?.let { clientName = it }
        val ping = call("ping", SubsonicDefaultResponse.serializer())
        val user = callObject("getUser", "user", SubsonicUser.serializer(), "username" to username)
        return LoginSuccessData(
            version = ping.version,
            accessToken = tokenOf(password),
            userId = user.username,
            serverName = ping.type,
            ifEnabledDownload = user.downloadRole,
            ifEnabledDelete = user.adminRole,
        )
    }

    override fun loginAfter(
        accessToken: String?,
        userId: String,
        extendToken: String?,
        extendSalt: String?,
        clientLoginInfoReq: ClientLoginInfoReq,
    ) {
        username = clientLoginInfoReq.username
        password = clientLoginInfoReq.password
        clientLoginInfoReq.appName?.let { clientName = it }
    }

    override suspend fun pingAfter(machineIdentifier: String?) {
        call("ping", SubsonicDefaultResponse.serializer())
    }

    /** The getCoverArt URL of the cover [coverArtId]. */
    fun getCoverArtUrl(coverArtId: String): String? {
        val salt = ByteArray(8).also { SecureRandom().nextBytes(it) }.toHex()
        return baseUrl?.newBuilder()
            ?.addPathSegment("rest")?.addPathSegment("getCoverArt.view")
            ?.addQueryParameter("id", coverArtId)
            ?.addQueryParameter("u", username)
            ?.addQueryParameter("t", md5(password + salt))
            ?.addQueryParameter("s", salt)
            ?.addQueryParameter("v", API_VERSION)
            ?.addQueryParameter("c", clientName)
            ?.build()?.toString()
    }

    /** stream: the song [id] at [maxBitRate] kbps (0: original), transcoded to [format] when set. */
    fun getStreamUrl(id: String, maxBitRate: Int, format: String?): String? = signedUrl(
        "stream",
        *listOfNotNull(
            "id" to id,
            ("maxBitRate" to maxBitRate.toString()).takeIf { maxBitRate > 0 },
            format?.let { "format" to it },
        ).toTypedArray()
    )

    /** getAlbumList2: the albums of the list [type] (newest, recent, frequent, random, ...). */
    suspend fun getAlbumList2(type: String, size: Int, offset: Int = 0, vararg extra: Pair<String, String>): List<AlbumID3> =
        call(
            "getAlbumList2",
            SubsonicAlbumListResponse.serializer(),
            "type" to type, "size" to size.toString(), "offset" to offset.toString(), *extra
        ).albumList2?.album.orEmpty()

    /** The newest albums (getAlbumList2 "newest") of the folder [musicFolderId] (null: all), [size] at most, as albums of [connectionId]. */
    suspend fun getNewestAlbumList(size: Int, connectionId: Long, musicFolderId: String? = null): List<XyAlbum> =
        getAlbumList2("newest", size, 0, *listOfNotNull(musicFolderId?.let { "musicFolderId" to it }).toTypedArray())
            .map { toXyAlbum(it, connectionId) }

    /** getMusicFolders: the music folders of the server, as media libraries of [connectionId]. */
    suspend fun getMusicFolders(connectionId: Long): List<XyLibrary> =
        call("getMusicFolders", SubsonicMusicFoldersResponse.serializer()).musicFolders?.musicFolder.orEmpty()
            .map { XyLibrary(id = it.id, collectionType = "music", connectionId = connectionId, name = it.name) }

    /** An album of the server as the app keeps it. */
    fun toXyAlbum(album: AlbumID3, connectionId: Long): XyAlbum = XyAlbum(
        itemId = album.id,
        pic = album.coverArt?.let(::getCoverArtUrl),
        name = album.name,
        artists = album.artist,
        artistIds = album.artistId,
        connectionId = connectionId,
        premiereDate = album.created,
        musicCount = album.songCount,
    )

    /** getArtists: all artists of the server, by index letter, as artists of [connectionId]. */
    suspend fun getArtists(connectionId: Long): List<XyArtist> =
        call("getArtists", SubsonicArtistsResponse.serializer()).artists?.index.orEmpty().flatMap { index ->
            index.artist.map {
                XyArtist(
                    artistId = it.id, pic = it.coverArt?.let(::getCoverArtUrl), name = it.name,
                    connectionId = connectionId, albumCount = it.albumCount, selectChat = index.name.lowercase(),
                    ifFavorite = it.starred != null,
                )
            }
        }

    /** getArtist: the artist [id] with its albums, or null when the server has none of that id. */
    suspend fun getArtist(id: String): ArtistID3? =
        call("getArtist", SubsonicArtistResponse.serializer(), "id" to id).artist

    /** getArtistInfo: the biography, images and similar artists of the artist [id]. */
    suspend fun getArtistInfo(id: String): ArtistInfoID3? =
        call("getArtistInfo", SubsonicArtistInfoResponse.serializer(), "id" to id).artistInfo

    /** An artist of the server as the app keeps it, with its [describe]. */
    fun toXyArtist(artist: ArtistID3, connectionId: Long, describe: String? = null, backdrop: String? = null): XyArtist = XyArtist(
        artistId = artist.id, pic = artist.coverArt?.let(::getCoverArtUrl), backdrop = backdrop, describe = describe,
        name = artist.name, connectionId = connectionId, albumCount = artist.albumCount, ifFavorite = artist.starred != null,
    )

    /** star / unstar: marks the item [id] ([param] id, albumId or artistId) as a favourite or not. */
    suspend fun star(param: String, id: String, favorite: Boolean) {
        call(if (favorite) "star" else "unstar", SubsonicDefaultResponse.serializer(), param to id)
    }

    /** getStarred2: the songs the user starred, as songs of [connectionId]. */
    suspend fun getFavoriteMusicList(connectionId: Long): List<XyMusic> =
        call("getStarred2", SubsonicStarred2Response.serializer()).starred2?.song.orEmpty().map { toXyMusic(it, connectionId) }

    /** getGenres: the genres of the server, as genres of [connectionId] (the name is the id). */
    suspend fun getGenres(connectionId: Long): List<XyGenre> =
        call("getGenres", SubsonicGenresResponse.serializer()).genres?.genre.orEmpty()
            .map { XyGenre(itemId = it.value, pic = "", name = it.value, connectionId = connectionId) }

    /** getAlbum: the album [id] with its songs, or null when the server has none of that id. */
    suspend fun getAlbum(id: String): AlbumID3? =
        call("getAlbum", SubsonicAlbumResponse.serializer(), "id" to id).album

    /** The songs of the album [id], as songs of [connectionId]. */
    suspend fun getMusicListByAlbumId(id: String, connectionId: Long): List<XyMusic> =
        getAlbum(id)?.song.orEmpty().map { toXyMusic(it, connectionId) }

    /** The songs of the playlist [id] (getPlaylist), as songs of [connectionId]. */
    suspend fun getMusicListByPlaylistId(id: String, connectionId: Long): List<XyMusic> =
        call("getPlaylist", SubsonicPlaylistResponse.serializer(), "id" to id).playlist?.entry.orEmpty()
            .map { toXyMusic(it, connectionId).copy(playlistItemId = id) }

    /** The stream URL of the song [id], signed like every call. */
    fun getStreamUrl(id: String): String? = getStreamUrl(id, 0, null)

    /** search3: the songs, albums and artists whose names hold [query] ("" lists them all). */
    suspend fun search3(query: String, songCount: Int, albumCount: Int = 0, artistCount: Int = 0, songOffset: Int = 0) =
        call(
            "search3",
            SubsonicSearchResponse.serializer(),
            "query" to query, "songCount" to songCount.toString(), "songOffset" to songOffset.toString(),
            "albumCount" to albumCount.toString(), "artistCount" to artistCount.toString()
        ).searchResult3

    /** The songs of the library ([query] "" : all) from [offset] on, [size] at most, as songs of [connectionId]. */
    suspend fun getMusicList(query: String, size: Int, connectionId: Long, offset: Int = 0): List<XyMusic> =
        search3(query, size, songOffset = offset)?.song.orEmpty().map { toXyMusic(it, connectionId) }

    /** The playlists of the user (getPlaylists), as albums of [connectionId]. */
    suspend fun getPlaylists(connectionId: Long): List<XyAlbum> =
        call("getPlaylists", SubsonicPlaylistsResponse.serializer()).playlists?.playlist.orEmpty().map {
            XyAlbum(
                itemId = it.id,
                pic = getCoverArtUrl(it.coverArt),
                name = it.name,
                connectionId = connectionId,
                ifPlaylist = true,
                musicCount = it.songCount,
            )
        }

    /** Registers song [id] as playing now, or with [submission] as played ("scrobble"). */
    suspend fun scrobble(id: String, submission: Boolean) {
        call("scrobble", SubsonicDefaultResponse.serializer(), "id" to id, "submission" to submission.toString())
    }

    /** createPlaylist: a new empty playlist [name]. */
    suspend fun createPlaylist(name: String): Boolean {
        call("createPlaylist", SubsonicDefaultResponse.serializer(), "name" to name)
        return true
    }

    /** updatePlaylist: renames the playlist [id] to [name]. */
    suspend fun updatePlaylistName(id: String, name: String): Boolean {
        call("updatePlaylist", SubsonicDefaultResponse.serializer(), "playlistId" to id, "name" to name)
        return true
    }

    /** updatePlaylist: adds the songs [songIds] to the end of the playlist [id]. */
    suspend fun addPlaylistSongs(id: String, songIds: List<String>): Boolean {
        call("updatePlaylist", SubsonicDefaultResponse.serializer(), "playlistId" to id, *songIds.map { "songIdToAdd" to it }.toTypedArray())
        return true
    }

    /** updatePlaylist: takes the songs [songIds] out of the playlist [id], by their places in it (getPlaylist). */
    suspend fun removePlaylistSongs(id: String, songIds: List<String>): Boolean {
        val entries = call("getPlaylist", SubsonicPlaylistResponse.serializer(), "id" to id).playlist?.entry.orEmpty()
        val indexes = entries.indices.filter { entries[it].id in songIds }
        if (indexes.isEmpty()) return false
        call("updatePlaylist", SubsonicDefaultResponse.serializer(), "playlistId" to id, *indexes.map { "songIndexToRemove" to it.toString() }.toTypedArray())
        return true
    }

    /** deletePlaylist: removes the playlist [id]. */
    suspend fun deletePlaylist(id: String): Boolean {
        call("deletePlaylist", SubsonicDefaultResponse.serializer(), "id" to id)
        return true
    }

    /** A song of the server as the app keeps it: its stream URL is its download URL. */
    fun toXyMusic(song: SongID3, connectionId: Long): XyMusic = XyMusic(
        itemId = song.id,
        pic = song.coverArt?.let(::getCoverArtUrl),
        name = song.title,
        downloadUrl = getStreamUrl(song.id).orEmpty(),
        album = song.albumId,
        albumName = song.album,
        connectionId = connectionId,
        artists = listOfNotNull(song.artist),
        artistIds = listOfNotNull(song.artistId),
        year = song.year,
        ifFavoriteStatus = song.starred != null,
        path = song.path,
        bitRate = song.bitRate,
        size = song.size,
        runTimeTicks = song.duration * 1000,
        container = song.suffix,
        createTime = song.created,
    )

    private fun signedUrl(method: String, vararg params: Pair<String, String>): String? {
        val salt = ByteArray(8).also { SecureRandom().nextBytes(it) }.toHex()
        return baseUrl?.newBuilder()
            ?.addPathSegment("rest")?.addPathSegment("$method.view")
            ?.apply { params.forEach { (k, v) -> addQueryParameter(k, v) } }
            ?.addQueryParameter("u", username)
            ?.addQueryParameter("t", md5(password + salt))
            ?.addQueryParameter("s", salt)
            ?.addQueryParameter("v", API_VERSION)
            ?.addQueryParameter("c", clientName)
            ?.build()?.toString()
    }

    private suspend fun <T : SubsonicParentResponse> call(
        method: String,
        serializer: DeserializationStrategy<T>,
        vararg params: Pair<String, String>,
    ): T {
        return json.decodeFromJsonElement(serializer, request(method, params))
    }

    private suspend fun <T> callObject(
        method: String,
        field: String,
        serializer: DeserializationStrategy<T>,
        vararg params: Pair<String, String>,
    ): T {
        val body = request(method, params)
        val element = body[field] ?: throw ServiceException("$method: no $field in the answer")
        return json.decodeFromJsonElement(serializer, element)
    }

    /** Sends the call and returns the content of "subsonic-response" once its status is ok. */
    private suspend fun request(method: String, params: Array<out Pair<String, String>>): JsonObject {
        val base = baseUrl ?: throw ConnectionException("no server address")
        val salt = ByteArray(8).also { SecureRandom().nextBytes(it) }.toHex()
        val url = base.newBuilder()
            .addPathSegment("rest")
            .addPathSegment("$method.view")
            .addQueryParameter("u", username)
            .addQueryParameter("t", md5(password + salt))
            .addQueryParameter("s", salt)
            .addQueryParameter("v", API_VERSION)
            .addQueryParameter("c", clientName)
            .addQueryParameter("f", "json")
            .apply { params.forEach { (k, v) -> addQueryParameter(k, v) } }
            .build()
        val text = withContext(Dispatchers.IO) {
            try {
                okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (response.code == 401) throw UnauthorizedException("HTTP 401")
                    if (!response.isSuccessful) throw ServiceException("HTTP ${response.code}")
                    response.body.string()
                }
            } catch (e: ConnectException) {
                throw ConnectionException(e.message, e)
            } catch (e: UnknownHostException) {
                throw ConnectionException(e.message, e)
            }
        }
        val body = json.parseToJsonElement(text).jsonObject["subsonic-response"]?.jsonObject
            ?: throw ServiceException("not a Subsonic answer")
        val parent = json.decodeFromJsonElement(SubsonicDefaultResponse.serializer(), body)
        if (parent.status == Status.Failed) {
            val error = parent.error
            // 40: wrong user or password, 41: token login not allowed for the user
            if (error?.code == 40 || error?.code == 41) throw UnauthorizedException(error.message)
            throw ServiceException(error?.message ?: "$method failed")
        }
        return body
    }

    /** A Subsonic credential of its own: "token:salt". */
    private fun tokenOf(password: String): String {
        val salt = ByteArray(8).also { SecureRandom().nextBytes(it) }.toHex()
        return md5(password + salt) + ":" + salt
    }

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).toHex()

    private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

    companion object {
        const val API_VERSION = "1.16.1"
        const val CLIENT_NAME = "NeoPlayerMusic"
    }
}
