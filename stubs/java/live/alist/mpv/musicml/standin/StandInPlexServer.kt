// Stand-in for plex.tv's account sign-in and a Plex Media Server with one music library (the music
// client's Plex data source; neither can be had here). It runs on this machine's loopback interface
// (through StandInHttpServer) and answers, as JSON, from its own accounts and from a folder of audio
// files whose ID3v2 tags (title TIT2, album TALB, artist TPE1 / album artist TPE2, year TYER / TDRC)
// it reads at each request:
//   plex.tv's part: POST /users/sign_in.json (form user[login], user[password]: a token per sign-in)
//   and, with such a token, GET /api/v2/resources (this one server, named [name], with its own
//   loopback addresses as its connections);
//   the server's part: GET /identity, and with a token it gave (X-Plex-Token): GET /library/sections
//   (the one music library) and GET /library/sections/1/all?type=9 (its albums: newest file first
//   with sort=addedAt:desc, X-Plex-Container-Start / -Size as the page).
// Start it with `StandInPlexServer(users, folder).start()`; set the system property
// PlexApiClient.PLEX_TV_URL_PROPERTY to its `baseUrl` and type that address into the connection screen
// (or none: the screen then lists this server's `addresses` as plex.tv gives them).
package live.alist.mpv.musicml.standin

import java.io.Closeable
import java.io.File
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import live.alist.mpv.utils.StandInHttpServer

class StandInPlexServer(
    /** username to password */
    private val users: Map<String, String>,
    /** the music library: audio files with ID3v2 tags */
    private val folder: File,
    private val version: String = "1.41.0.8992",
    /** the server's name, as plex.tv lists it */
    val name: String = "Stand-in Plex",
) : Closeable {
    /** token to username */
    private val tokens = ConcurrentHashMap<String, String>()

    private val http = StandInHttpServer(::answer)

    val baseUrl: String get() = http.baseUrl

    /** The addresses this server answers at: its loopback address, by number and by name. */
    val addresses: List<String> get() = listOf(baseUrl, baseUrl.replace(Regex("//[^:/]+"), "//localhost"))

    fun start(): StandInPlexServer {
        http.start()
        return this
    }

    private class Track(val title: String, val album: String, val artist: String, val year: Int?, val added: Long)

    private fun json(body: JsonObject, status: Int = 200) = StandInHttpServer.Response(status, "application/json", body.toString())

    private fun container(content: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit) =
        json(buildJsonObject { put("MediaContainer", buildJsonObject(content)) })

    private fun answer(request: StandInHttpServer.Request): StandInHttpServer.Response {
        val path = request.path.trimEnd('/')
        if (path == "/users/sign_in.json" && request.method == "POST") {
            val form = request.body.split('&').filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            val name = form["user[login]"]
            if (name == null || users[name] != form["user[password]"]) {
                return json(buildJsonObject { put("error", "Invalid email, username, or password.") }, 401)
            }
            val token = UUID.randomUUID().toString().replace("-", "").take(20)
            tokens[token] = name
            return json(buildJsonObject {
                put("user", buildJsonObject {
                    put("id", users.keys.indexOf(name) + 1)
                    put("uuid", UUID.nameUUIDFromBytes(name.toByteArray()).toString())
                    put("username", name)
                    put("email", "$name@example.invalid")
                    put("authToken", token)
                })
            }, 201)
        }
        if (path == "/identity") return container {
            put("machineIdentifier", MACHINE_ID)
            put("version", version)
        }
        if (tokens[request.headers["x-plex-token"] ?: request.query["X-Plex-Token"]] == null) {
            return StandInHttpServer.Response(401, "text/html", "<html><h1>401 Unauthorized</h1></html>")
        }
        return when (path) {
            "/api/v2/resources" -> StandInHttpServer.Response(200, "application/json", buildJsonArray {
                add(buildJsonObject {
                    put("name", name)
                    put("product", "Plex Media Server")
                    put("productVersion", version)
                    put("clientIdentifier", MACHINE_ID)
                    put("provides", "server")
                    put("owned", true)
                    put("accessToken", request.headers["x-plex-token"] ?: request.query["X-Plex-Token"])
                    put("connections", buildJsonArray {
                        addresses.forEach { uri ->
                            add(buildJsonObject {
                                put("protocol", "http")
                                put("address", uri.substringAfter("//").substringBefore(':'))
                                put("port", uri.substringAfterLast(':').toInt())
                                put("uri", uri)
                                put("local", true)
                            })
                        }
                    })
                })
            }.toString())
            "/library/sections" -> container {
                put("size", 1)
                put("Directory", buildJsonArray {
                    add(buildJsonObject { put("key", "1"); put("type", "artist"); put("title", "Music"); put("agent", "tv.plex.agents.music") })
                })
            }
            "/library/sections/1/all" -> {
                if (request.query["type"] != "9") return StandInHttpServer.Response(400, "text/plain", "only albums (type 9)")
                val albums = tracks().groupBy { it.artist to it.album }.entries
                    .let { all -> if (request.query["sort"] == "addedAt:desc") all.sortedByDescending { e -> e.value.maxOf { it.added } } else all.sortedBy { it.key.second } }
                val start = request.query["X-Plex-Container-Start"]?.toIntOrNull() ?: 0
                val size = request.query["X-Plex-Container-Size"]?.toIntOrNull() ?: albums.size
                val page = albums.drop(start).take(size)
                container {
                    put("size", page.size)
                    put("totalSize", albums.size)
                    put("offset", start)
                    put("Metadata", buildJsonArray {
                        page.forEach { (key, tracks) ->
                            add(buildJsonObject {
                                put("ratingKey", ratingKey("album", key.first, key.second))
                                put("type", "album")
                                put("title", key.second)
                                put("parentTitle", key.first)
                                put("parentRatingKey", ratingKey("artist", key.first))
                                tracks.firstNotNullOfOrNull { it.year }?.let { put("year", it) }
                                put("leafCount", tracks.size)
                                put("addedAt", tracks.maxOf { it.added } / 1000)
                            })
                        }
                    })
                }
            }
            else -> StandInHttpServer.Response(404, "text/plain", "not found")
        }
    }

    private fun ratingKey(vararg parts: String) = (parts.joinToString("/").hashCode().toLong() and 0xffffffL).toString()

    private fun tracks(): List<Track> = folder.listFiles().orEmpty().filter { it.isFile }.mapNotNull { file ->
        val tags = id3Tags(file.readBytes())
        val title = tags["TIT2"] ?: return@mapNotNull null
        Track(
            title = title,
            album = tags["TALB"] ?: "[Unknown Album]",
            artist = tags["TPE2"] ?: tags["TPE1"] ?: "[Unknown Artist]",
            year = (tags["TYER"] ?: tags["TDRC"])?.take(4)?.toIntOrNull(),
            added = file.lastModified(),
        )
    }

    /** The text frames of an ID3v2.3 / 2.4 tag at the start of [data]. */
    private fun id3Tags(data: ByteArray): Map<String, String> {
        if (data.size < 10 || String(data, 0, 3, Charsets.ISO_8859_1) != "ID3") return emptyMap()
        val major = data[3].toInt()
        fun int(at: Int, syncSafe: Boolean) = (0..3).fold(0) { acc, i ->
            val b = data[at + i].toInt() and 0xff
            if (syncSafe) (acc shl 7) or (b and 0x7f) else (acc shl 8) or b
        }
        val end = minOf(data.size, 10 + int(6, true))
        val frames = mutableMapOf<String, String>()
        var at = 10
        while (at + 10 <= end && data[at] != 0.toByte()) {
            val id = String(data, at, 4, Charsets.ISO_8859_1)
            val size = int(at + 4, major >= 4)
            if (size <= 0 || at + 10 + size > end) break
            if (id.startsWith("T")) {
                val charset = when (data[at + 10].toInt()) {
                    1 -> Charsets.UTF_16
                    2 -> Charsets.UTF_16BE
                    3 -> Charsets.UTF_8
                    else -> Charsets.ISO_8859_1
                }
                frames[id] = String(data, at + 11, size - 1, charset).trimEnd('\u0000')
            }
            at += 10 + size
        }
        return frames
    }

    override fun close() = http.close()

    companion object {
        private const val MACHINE_ID = "3f9c2d7a1b8e4c60a5d2e7f1c0b9a4d8e6f3a2b1"
    }
}
