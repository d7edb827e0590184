// Stand-in for a Subsonic media server (the music client's Subsonic / Navidrome data source; no
// such server can be had here). It runs on this machine's loopback interface and answers the
// Subsonic REST calls the client makes, from its own users and albums, as JSON
// ("subsonic-response"), checking each call's salted token (t = md5(password + s)):
//   /rest/ping.view, /rest/getUser.view, /rest/getMusicFolders.view, /rest/getAlbumList2.view (newest, alphabeticalByName / ByArtist, byGenre, starred, byYear: the year albums were created;
//   of one music folder with musicFolderId),
//   /rest/scrobble.view (kept in `scrobbles`), /rest/getCoverArt.view (404: it has no covers), /rest/download.view and /rest/stream.view (a song's
//   bytes, from a "Range: bytes=N-" offset on), and, as a custom lyrics API, /lyrics?title= (the song's LRC).
// As a Navidrome server it also answers Navidrome's own POST /auth/login (JSON username and password: the user's
// id, token, subsonicSalt and subsonicToken; 401 for a wrong password).
// Used as an HTTP proxy, it answers the requests for any host itself.
//   /rest/getCoverArt.view (404: it has no covers), /rest/search3.view (the songs, albums and artists whose
//   names hold the query; "" matches all), /rest/getAlbum.view (an album and its songs),
//   /rest/getPlaylists.view, getPlaylist, createPlaylist, updatePlaylist (name, songIdToAdd, songIndexToRemove) and deletePlaylist (the
//   playlists made with `addPlaylist` or by the client).
//   /rest/getArtist.view (an artist and its albums), /rest/getArtistInfo.view (its similar artists: those
//   with albums of the same genre), /rest/star.view and unstar.view (id, albumId, artistId: kept in `starred`).
//   An album's songs are its `tracks` (ids "<album id>-<n>"); an artist's id is "ar-" and its name, lower-case, dashed.
// Start it with `StandInSubsonicServer(users, albums).start()` (`addAlbum` adds one later) and type its `baseUrl` into the
// connection screen.
package live.alist.mpv.musicml.standin

import java.io.Closeable
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Instant
import kotlin.concurrent.thread
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Accepts loopback connections on a daemon thread and answers each one on its own thread. `answer`
 * reads the request line and headers, removes any proxy host, and decodes the query. It then
 * routes by path to login, lyrics, byte streaming or the Subsonic methods. Each Subsonic reply is
 * wrapped by `ok` or `failed` into a "subsonic-response" object and written by `respond` with
 * Connection: close. The albums, playlists, starred set and scrobbles are concurrent collections
 * shared by every request thread and by `addAlbum` / `addPlaylist`, and each call reads them
 * afresh.
 */
class StandInSubsonicServer(
    /** username to password */
    private val users: Map<String, String>,
    albums: List<Album>,
    private val songs: List<Song> = emptyList(),
    /** music folder id to name; each album lies in its `folder` */
    private val musicFolders: Map<String, String> = mapOf("1" to "Music"),
) : Closeable {
    data class Album(
        val id: String, val name: String, val artist: String, val created: Instant, val songCount: Int = 10,
        val tracks: List<String> = emptyList(), val genre: String? = null, val folder: String = "1",
    )

    private class Playlist(val id: String, var name: String, var songIds: List<String>)

    private val playlists = java.util.concurrent.CopyOnWriteArrayList<Playlist>()
    private val playlistCount = java.util.concurrent.atomic.AtomicInteger()

    /** Adds a playlist [name] of the songs [songIds] to the user's playlists. */
    fun addPlaylist(name: String, songIds: List<String>) {
        playlists += Playlist("pl-${playlistCount.incrementAndGet()}", name, songIds)
    }

    private fun tracks() = albums.flatMap { album -> album.tracks.mapIndexed { i, title -> Triple("${album.id}-${i + 1}", title, album) } }

    class Song(val id: String, val title: String, val artist: String, val data: ByteArray, val lrc: String? = null)

    private val albums = java.util.concurrent.CopyOnWriteArrayList(albums)

    private val serverSocket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    /** The scrobble calls received: song id and whether it was a submission (a finished play). */
    val scrobbles = java.util.concurrent.CopyOnWriteArrayList<Pair<String, Boolean>>()

    /** Adds an album to the library, as a scan of new files would. */
    fun addAlbum(album: Album) {
        albums += album
    }

    /** The ids the user starred (artists "ar-...", albums, songs), as the star call would mark them. */
    val starred: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** The artists of the albums, grouped by the upper-case first letter of their name ("#" for others). */
    private fun artistIndex() = buildJsonArray {
        albums.groupBy { it.artist }.entries.sortedBy { it.key.lowercase() }
            .groupBy { it.key.first().uppercaseChar().takeIf(Char::isLetter)?.toString() ?: "#" }
            .forEach { (letter, artists) ->
                add(buildJsonObject {
                    put("name", letter)
                    put("artist", buildJsonArray {
                        artists.forEach { (name, own) ->
                            add(artistJson(name, own.size))
                        }
                    })
                })
            }
    }

    private fun artistId(name: String) = "ar-" + name.lowercase().replace(' ', '-')

    private fun artistJson(name: String, albumCount: Int) = buildJsonObject {
        val id = artistId(name)
        put("id", id)
        put("name", name)
        put("albumCount", albumCount)
        // The starred time is a fixed value, whereas a real server gives the time the item was
        // starred.
        if (id in starred) put("starred", "2024-01-01T00:00:00Z")
    }

    val baseUrl: String
        get() = "http://${serverSocket.inetAddress.hostAddress}:${serverSocket.localPort}"

    fun start(): StandInSubsonicServer {
        thread(isDaemon = true, name = "stand-in-subsonic-server") {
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
        val reader = socket.getInputStream().bufferedReader()
        val requestLine = reader.readLine() ?: return
        var rangeStart = 0
        var contentLength = 0
        while (true) {
            val line = reader.readLine() ?: break
            if (line.isEmpty()) break
            if (line.startsWith("Range:", ignoreCase = true)) {
                rangeStart = line.substringAfter("bytes=").substringBefore('-').trim().toIntOrNull() ?: 0
            }
            if (line.startsWith("Content-Length:", ignoreCase = true)) contentLength = line.substringAfter(':').trim().toIntOrNull() ?: 0
        }
        // Asked as an HTTP proxy ("GET http://host/path"), it answers for any host itself.
        val target = (requestLine.split(' ').getOrNull(1) ?: "/").replace(Regex("^https?://[^/]+"), "")
        val path = target.substringBefore('?')
        val params = target.substringAfter('?', "").split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val method = path.removePrefix("/rest/").removeSuffix(".view")
        if (path == "/auth/login") {
            // Navidrome's own login: a JSON body with username and password; the answer holds the
            // user's Navidrome token and a Subsonic salt and token for the REST calls.
            val body = CharArray(contentLength).also { var read = 0; while (read < contentLength) { val n = reader.read(it, read, contentLength - read); if (n < 0) break; read += n } }
            val login = Json.parseToJsonElement(String(body)).jsonObject
            val username = login["username"]?.jsonPrimitive?.content
            val password = users[username]
            if (password == null || password != login["password"]?.jsonPrimitive?.content) return respond(socket, 401, "application/json", "{\"error\":\"Invalid username or password\"}")
            val salt = java.util.UUID.randomUUID().toString().take(6)
            return respond(socket, 200, "application/json", buildJsonObject {
                put("id", "nd-$username")
                put("name", username)
                put("username", username)
                put("isAdmin", true)
                put("token", java.util.UUID.randomUUID().toString())
                put("subsonicSalt", salt)
                put("subsonicToken", md5(password + salt))
            }.toString())
        }
        if (path == "/lyrics") {
            val lrc = songs.firstOrNull { it.title == params["title"] }?.lrc ?: return respond(socket, 404, "text/plain", "not found")
            return respond(socket, 200, "text/plain", lrc)
        }
        if ((method == "download" || method == "stream") && authorized(params)) {
            val song = songs.firstOrNull { it.id == params["id"] } ?: return respond(socket, 404, "text/plain", "not found")
            return respondBytes(socket, song.data, rangeStart.coerceAtMost(song.data.size))
        }
        if (!path.startsWith("/rest/") || method == "getCoverArt") {
            return respond(socket, 404, "text/plain", "not found")
        }
        val body = if (!authorized(params)) {
            failed(40, "Wrong username or password")
        } else when (method) {
            "ping" -> ok { }
            "scrobble" -> ok { scrobbles += (params["id"] ?: "") to (params["submission"] != "false") }
            "getUser" -> ok {
                put("user", buildJsonObject {
                    put("username", params["username"] ?: params["u"])
                    // Every role is reported as true for any user, whereas a real Subsonic server
                    // reports each user's own roles.
                    for (role in ROLES) put(role, true)
                })
            }
            "getMusicFolders" -> ok {
                put("musicFolders", buildJsonObject {
                    put("musicFolder", buildJsonArray {
                        musicFolders.forEach { (id, name) -> add(buildJsonObject { put("id", id); put("name", name) }) }
                    })
                })
            }
            "getAlbumList2" -> ok { put("albumList2", buildJsonObject { put("album", albumList(params)) }) }
            "search3" -> ok { put("searchResult3", search(params)) }
            "getGenres" -> ok {
                put("genres", buildJsonObject {
                    put("genre", buildJsonArray {
                        albums.filter { it.genre != null }.groupBy { it.genre!! }.toSortedMap().forEach { (genre, own) ->
                            add(buildJsonObject {
                                put("value", genre)
                                put("albumCount", own.size)
                                put("songCount", own.sumOf { it.tracks.size })
                            })
                        }
                    })
                })
            }
            "getStarred2" -> ok {
                put("starred2", buildJsonObject {
                    put("album", buildJsonArray { albums.filter { it.id in starred }.forEach { add(albumJson(it)) } })
                    put("song", buildJsonArray { tracks().filter { it.first in starred }.forEach { add(songJson(it)) } })
                })
            }
            "getArtists" -> ok { put("artists", buildJsonObject { put("ignoredArticles", ""); put("index", artistIndex()) }) }
            "getAlbum" -> albums.firstOrNull { it.id == params["id"] }?.let { album ->
                ok {
                    put("album", buildJsonObject {
                        albumJson(album).forEach { (k, v) -> put(k, v) }
                        put("song", buildJsonArray { tracks().filter { it.third == album }.forEach { add(songJson(it)) } })
                    })
                }
            } ?: failed(70, "Album not found")
            "getArtist" -> albums.filter { artistId(it.artist) == params["id"] }.takeIf { it.isNotEmpty() }?.let { own ->
                ok {
                    put("artist", buildJsonObject {
                        artistJson(own.first().artist, own.size).forEach { (k, v) -> put(k, v) }
                        put("album", buildJsonArray { own.forEach { add(albumJson(it)) } })
                    })
                }
            } ?: failed(70, "Artist not found")
            "getArtistInfo" -> albums.filter { artistId(it.artist) == params["id"] }.takeIf { it.isNotEmpty() }?.let { own ->
                val genres = own.mapNotNull { it.genre }.toSet()
                ok {
                    put("artistInfo", buildJsonObject {
                        put("similarArtist", buildJsonArray {
                            albums.filter { it.genre in genres && artistId(it.artist) != params["id"] }.groupBy { it.artist }
                                .forEach { (name, theirs) -> add(artistJson(name, theirs.size)) }
                        })
                    })
                }
            } ?: failed(70, "Artist not found")
            "star", "unstar" -> ok {
                val ids = target.substringAfter('?', "").split('&').filter { it.substringBefore('=') in STAR_PARAMS }
                    .map { URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                if (method == "star") starred += ids else starred -= ids.toSet()
            }
            "getPlaylist" -> playlists.firstOrNull { it.id == params["id"] }?.let { playlist ->
                ok {
                    put("playlist", buildJsonObject {
                        playlistJson(playlist, params).forEach { (k, v) -> put(k, v) }
                        put("entry", buildJsonArray {
                            val byId = tracks().associateBy { it.first }
                            playlist.songIds.mapNotNull(byId::get).forEach { add(songJson(it)) }
                        })
                    })
                }
            } ?: failed(70, "Playlist not found")
            "createPlaylist" -> {
                // The songId parameters are ignored here and the answer is an empty ok, whereas
                // the Subsonic API adds those songs to the new playlist and returns it.
                addPlaylist(params["name"].orEmpty(), emptyList())
                ok { }
            }
            "updatePlaylist" -> playlists.firstOrNull { it.id == params["playlistId"] }?.let { playlist ->
                params["name"]?.let { playlist.name = it }
                val query = target.substringAfter('?', "").split('&').map { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
                val removed = query.filter { it.first == "songIndexToRemove" }.mapNotNull { it.second.toIntOrNull() }.toSet()
                playlist.songIds = playlist.songIds.filterIndexed { i, _ -> i !in removed } + query.filter { it.first == "songIdToAdd" }.map { it.second }
                ok { }
            } ?: failed(70, "Playlist not found")
            "deletePlaylist" -> if (playlists.removeIf { it.id == params["id"] }) ok { } else failed(70, "Playlist not found")
            "getPlaylists" -> ok {
                put("playlists", buildJsonObject {
                    put("playlist", buildJsonArray {
                        playlists.forEach { add(playlistJson(it, params)) }
                    })
                })
            }
            else -> failed(70, "Unknown method $method")
        }
        respond(socket, 200, "application/json", buildJsonObject { put("subsonic-response", body) }.toString())
    }

    /**
     * Only token authentication (u, s, t) is accepted. The Subsonic API also takes the password
     * itself in p, plain or as "enc:" hex, which this stub always answers with error 40.
     */
    private fun authorized(params: Map<String, String>): Boolean {
        val password = users[params["u"]] ?: return false
        val salt = params["s"] ?: return false
        return params["t"] == md5(password + salt)
    }

    private fun albumList(params: Map<String, String>) = buildJsonArray {
        val inFolder = albums.filter { album -> params["musicFolderId"].let { it == null || it == album.folder } }
        val sorted = when (params["type"]) {
            "alphabeticalByName" -> inFolder.sortedBy { it.name }
            "byGenre" -> inFolder.filter { it.genre == params["genre"] }
            "alphabeticalByArtist" -> inFolder.sortedBy { it.artist }
            "starred" -> inFolder.filter { it.id in starred }
            "byYear" -> {
                val from = params["fromYear"]?.toIntOrNull() ?: 0
                val to = params["toYear"]?.toIntOrNull() ?: 9999
                val inRange = inFolder.filter { year(it) in minOf(from, to)..maxOf(from, to) }
                if (from <= to) inRange.sortedBy(::year) else inRange.sortedByDescending(::year)
            }
            else -> inFolder.sortedByDescending { it.created }
        }
        val offset = params["offset"]?.toIntOrNull() ?: 0
        val size = params["size"]?.toIntOrNull() ?: 10
        sorted.drop(offset).take(size).forEach { album ->
            add(albumJson(album))
        }
    }

    private fun albumJson(album: Album) = buildJsonObject {
        put("id", album.id)
        put("name", album.name)
        put("artist", album.artist)
        put("artistId", "ar-" + album.artist.lowercase().replace(' ', '-'))
        put("coverArt", "al-" + album.id)
        put("songCount", album.songCount)
        // Durations are made up: 200 seconds per song, not measured from audio as on a real
        // server.
        put("duration", album.songCount * 200)
        put("created", album.created.toString())
        put("year", year(album))
    }

    private fun year(album: Album) = album.created.atZone(java.time.ZoneOffset.UTC).year

    private fun songJson(track: Triple<String, String, Album>) = buildJsonObject {
        val (id, title, album) = track
        put("id", id)
        put("isDir", false)
        put("title", title)
        put("album", album.name)
        put("albumId", album.id)
        put("artist", album.artist)
        put("artistId", "ar-" + album.artist.lowercase().replace(' ', '-'))
        put("contentType", "audio/mpeg")
        put("suffix", "mp3")
        put("path", "${album.artist}/${album.name}/$title.mp3")
        put("duration", 200)
        put("created", album.created.toString())
        put("year", year(album))
        put("type", "music")
        // The size is always 0 here, not the byte length of any file.
        put("size", 0)
    }

    private fun playlistJson(playlist: Playlist, params: Map<String, String>) = buildJsonObject {
        put("id", playlist.id)
        put("name", playlist.name)
        put("owner", params["u"])
        put("public", false)
        put("songCount", playlist.songIds.size)
        put("created", Instant.EPOCH.toString())
        put("coverArt", playlist.id)
    }

    private fun search(params: Map<String, String>) = buildJsonObject {
        val query = params["query"].orEmpty().trim('"').lowercase()
        val songCount = params["songCount"]?.toIntOrNull() ?: 20
        val albumCount = params["albumCount"]?.toIntOrNull() ?: 20
        put("song", buildJsonArray {
            val songOffset = params["songOffset"]?.toIntOrNull() ?: 0
            tracks().filter { query in it.second.lowercase() }.drop(songOffset).take(songCount).forEach { add(songJson(it)) }
        })
        put("album", buildJsonArray {
            // Only the songs can be paged. The albumOffset and artistOffset parameters, which the
            // Subsonic API pages by, are ignored.
            albums.filter { query in it.name.lowercase() }.take(albumCount).forEach { add(albumJson(it)) }
        })
        put("artist", buildJsonArray {
            val artistCount = params["artistCount"]?.toIntOrNull() ?: 20
            albums.groupBy { it.artist }.filterKeys { query in it.lowercase() }.entries.take(artistCount)
                .forEach { (name, own) -> add(artistJson(name, own.size)) }
        })
    }

    private fun ok(content: JsonObjectBuilder.() -> Unit): JsonObject = buildJsonObject {
        put("status", "ok")
        put("version", API_VERSION)
        put("type", "standin")
        put("serverVersion", "1.0")
        put("openSubsonic", true)
        content()
    }

    private fun failed(code: Int, message: String): JsonObject = buildJsonObject {
        put("status", "failed")
        put("version", API_VERSION)
        put("error", buildJsonObject {
            put("code", code)
            put("message", message)
        })
    }

    private fun respond(socket: Socket, code: Int, type: String, text: String) {
        val bytes = text.toByteArray()
        val out = socket.getOutputStream()
        out.write(
            ("HTTP/1.1 $code ${if (code == 200) "OK" else "Not Found"}\r\n" +
                "Content-Type: $type; charset=utf-8\r\nContent-Length: ${bytes.size}\r\nConnection: close\r\n\r\n").toByteArray()
        )
        out.write(bytes)
        out.flush()
    }

    private fun respondBytes(socket: Socket, data: ByteArray, from: Int) {
        val out = socket.getOutputStream()
        val status = if (from > 0) "206 Partial Content" else "200 OK"
        out.write(
            ("HTTP/1.1 $status\r\nContent-Type: audio/mpeg\r\nContent-Length: ${data.size - from}\r\n" +
                (if (from > 0) "Content-Range: bytes $from-${data.size - 1}/${data.size}\r\n" else "") +
                "Connection: close\r\n\r\n").toByteArray()
        )
        out.write(data, from, data.size - from)
        out.flush()
    }

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    override fun close() = serverSocket.close()

    companion object {
        const val API_VERSION = "1.16.1"
        private val STAR_PARAMS = setOf("id", "albumId", "artistId")
        private val ROLES = listOf(
            "scrobblingEnabled", "adminRole", "settingsRole", "downloadRole", "uploadRole", "playlistRole",
            "coverArtRole", "commentRole", "podcastRole", "streamRole", "jukeboxRole", "shareRole"
        )
    }
}
