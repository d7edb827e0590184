// Stand-in for a Jellyfin media server (the music client's Jellyfin / Emby data sources; no such
// server can be had here). It runs on this machine's loopback interface (through StandInHttpServer)
// and answers the MediaBrowser calls the client makes, from its own users and albums, as JSON:
//   GET /System/Info/Public, POST /Users/AuthenticateByName ({"Username", "Pw"}: a token per login),
//   GET /Users/{id} and GET /Users/{id}/Items (the albums, newest first, "Limit" at most; it holds no
//   playlists), GET /Items/Counts (songs and albums; with IsFavorite those of the `favorites` albums),
//   /Artists/AlbumArtists (the albums' artists, from "StartIndex", "Limit" at most) and /MusicGenres
//   (it holds none), these only with a token it gave (X-Emby-Token).
// Start it with `StandInJellyfinServer(users, albums).start()` and type its `baseUrl` into the
// connection screen.
package live.alist.mpv.musicml.standin

import java.io.Closeable
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import live.alist.mpv.utils.StandInHttpServer

class StandInJellyfinServer(
    /** username to password */
    private val users: Map<String, String>,
    private val albums: List<Album>,
    private val version: String = "10.10.0",
) : Closeable {
    data class Album(val name: String, val artist: String, val created: Instant, val songCount: Int = 10)

    /** The names of the albums whose songs the user marked as favourites. */
    val favorites: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** token to username */
    private val tokens = ConcurrentHashMap<String, String>()

    private val http = StandInHttpServer(::answer)

    val baseUrl: String get() = http.baseUrl

    fun start(): StandInJellyfinServer {
        http.start()
        return this
    }

    private fun userId(name: String) = UUID.nameUUIDFromBytes(name.toByteArray()).toString().replace("-", "")

    private fun json(body: Any) = StandInHttpServer.Response(200, "application/json", body.toString())

    private fun answer(request: StandInHttpServer.Request): StandInHttpServer.Response {
        val path = request.path.trimEnd('/')
        if (path == "/System/Info/Public") return json(buildJsonObject {
            put("Version", version)
            put("Id", SERVER_ID)
            put("ServerName", "Stand-in Jellyfin")
            put("ProductName", "Jellyfin Server")
        })
        if (path == "/Users/AuthenticateByName" && request.method == "POST") {
            val login = Json.parseToJsonElement(request.body).jsonObject
            val name = login["Username"]?.jsonPrimitive?.content
            if (name == null || users[name] != login["Pw"]?.jsonPrimitive?.content) {
                return StandInHttpServer.Response(401, "text/plain", "Error processing request.")
            }
            val token = UUID.randomUUID().toString().replace("-", "")
            tokens[token] = name
            return json(buildJsonObject {
                put("AccessToken", token)
                put("ServerId", SERVER_ID)
                put("User", buildJsonObject { put("Id", userId(name)); put("Name", name); put("ServerId", SERVER_ID) })
            })
        }
        val user = tokens[request.headers["x-emby-token"]]
            ?: return StandInHttpServer.Response(401, "text/plain", "Unauthorized")
        return when (path) {
            "/Users/${userId(user)}" -> json(buildJsonObject { put("Id", userId(user)); put("Name", user) })
            "/Items/Counts" -> {
                val counted = if (request.query["IsFavorite"] == "true") albums.filter { it.name in favorites } else albums
                json(buildJsonObject {
                    listOf("Movie", "Series", "Episode", "Program", "Trailer", "MusicVideo", "BoxSet", "Book").forEach { put("${it}Count", 0) }
                    put("ArtistCount", counted.map { it.artist }.distinct().size)
                    put("SongCount", counted.sumOf { it.songCount })
                    put("AlbumCount", counted.size)
                    put("ItemCount", counted.size + counted.sumOf { it.songCount })
                })
            }
            "/Artists/AlbumArtists" -> {
                val artists = albums.map { it.artist }.distinct().sorted()
                val start = request.query["StartIndex"]?.toIntOrNull() ?: 0
                val limit = request.query["Limit"]?.toIntOrNull() ?: artists.size
                json(buildJsonObject {
                    put("Items", buildJsonArray {
                        artists.drop(start).take(limit).forEach { add(buildJsonObject { put("Id", userId(it)); put("Name", it); put("Type", "MusicArtist") }) }
                    })
                    put("TotalRecordCount", artists.size)
                    put("StartIndex", start)
                })
            }
            "/MusicGenres" -> json(buildJsonObject { put("Items", buildJsonArray {}); put("TotalRecordCount", 0); put("StartIndex", 0) })
            "/Users/${userId(user)}/Items" -> {
                val limit = request.query["Limit"]?.toIntOrNull() ?: albums.size
                val shown = if (request.query["IncludeItemTypes"] == "Playlist") emptyList()
                else albums.sortedByDescending { it.created }.take(limit)
                json(buildJsonObject {
                    put("Items", buildJsonArray {
                        shown.forEach { album ->
                            add(buildJsonObject {
                                put("Id", userId(album.artist + "/" + album.name))
                                put("Name", album.name)
                                put("Type", "MusicAlbum")
                                put("AlbumArtist", album.artist)
                                put("ChildCount", album.songCount)
                                put("DateCreated", album.created.toString())
                            })
                        }
                    })
                    put("TotalRecordCount", if (request.query["IncludeItemTypes"] == "Playlist") 0 else albums.size)
                })
            }
            else -> StandInHttpServer.Response(404, "text/plain", "not found")
        }
    }

    override fun close() = http.close()

    companion object {
        private const val SERVER_ID = "5a1d3c0e7b2f4e21a9c8d6b4f0e2a7c1"
    }
}
