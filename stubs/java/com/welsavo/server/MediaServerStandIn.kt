/*
 * STAND-IN for the self-hosted media server that the media-server video client (com.welsavo) talks
 * to; no such server can be had here. It listens on the loopback address and answers the calls the
 * client makes, from its own data: the users added to it (name and password), the sessions it opens
 * on sign-in (random tokens), quick-connect requests (a code the user approves through approve()),
 * and a folder of media whose subfolders are the libraries (Users/{id}/Views): in a movies library a
 * subfolder is a genre, in a library named "...show..." a subfolder is a series and its subfolders
 * are seasons. A text file beside a media file (a.txt for a.mp4, info.txt in a series folder) holds
 * its details as "Key: value" lines: Overview, Year, Rating, Runtime (minutes), Tagline, Person (name|role|type),
 * Audio and Subtitle (one stream each). Playback reports keep each user's resume position, and
 * favourite marks are kept per user.
 * A person named in a Person line is an item of its own (Users/{id}/Items/{personId}), and
 * Users/{id}/Items?PersonIds= lists the items naming that person.
 * Paths: System/Info/Public, Items/{id}/Images/Primary, Users/AuthenticateByName, Users/Me, Users/{id}/Views,
 * Users/{id}/Items(/Latest, /Resume, /{itemId}), Genres, Shows/NextUp, Shows/{id}/Seasons, Shows/{id}/Episodes, Items/{id}/Similar,
 * Videos/{id}/stream (the file as it is, whatever quality the query asks), Sessions/Playing(/Progress, /Stopped), Users/{id}/FavoriteItems/{itemId},
 * QuickConnect/Enabled|Initiate|Connect, Users/AuthenticateWithQuickConnect.
 */
package com.welsavo.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import live.alist.mpv.utils.StandInHttpServer

class MediaServerStandIn(private val serverName: String, private val mediaRoot: File) {
    private data class Account(val id: String, val name: String, val password: String)
    private class QuickConnectRequest(val code: String) {
        @Volatile var approvedUserId: String? = null
    }

    private val serverId = UUID.randomUUID().toString().replace("-", "")
    private val gson = Gson()
    private val accounts = ConcurrentHashMap<String, Account>()
    private val sessions = ConcurrentHashMap<String, String>()
    private val quickConnect = ConcurrentHashMap<String, QuickConnectRequest>()
    private var server: StandInHttpServer? = null
    /** Resume positions (ticks) by user id and item id, from the client's playback reports. */
    private val positions = ConcurrentHashMap<String, ConcurrentHashMap<String, Long>>()
    private val favourites = ConcurrentHashMap<String, MutableSet<String>>()
    private val disabledUserIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Every request path this server answered, in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    /** The query of each stream request (Videos/{id}/stream), oldest first: what quality the client asked for. */
    val streamQueries: MutableList<Map<String, String>> = java.util.Collections.synchronizedList(mutableListOf())

    /** The resume position in milliseconds a user's playback reports left for an item, if any. */
    fun positionMs(userName: String, itemName: String): Long? {
        val account = accounts[userName.lowercase()] ?: return null
        val entry = catalogue().firstOrNull { nameOf(it.file) == itemName } ?: return null
        return positions[account.id]?.get(entry.id)?.div(10_000L)
    }

    /** Leaves a resume position for a user and item, as a playback report stopped there would. */
    fun resumeAt(userName: String, itemName: String, ms: Long) {
        val account = accounts[userName.lowercase()] ?: return
        val entry = catalogue().firstOrNull { nameOf(it.file) == itemName } ?: return
        positions.getOrPut(account.id) { ConcurrentHashMap() }[entry.id] = ms * 10_000L
    }

    fun addUser(name: String, password: String) {
        accounts[name.lowercase()] = Account(UUID.randomUUID().toString().replace("-", ""), name, password)
    }

    /** Disables a user, as the server's admin would: the user's policy then says IsDisabled. */
    fun disableUser(name: String) {
        accounts[name.lowercase()]?.let { disabledUserIds.add(it.id) }
    }

    /** Approves a pending quick-connect code for a user, as the server's web page would. */
    fun approve(code: String, userName: String): Boolean {
        val account = accounts[userName.lowercase()] ?: return false
        val request = quickConnect.values.firstOrNull { it.code == code } ?: return false
        request.approvedUserId = account.id
        return true
    }

    /** Starts listening on a free loopback port and returns the server address. */
    fun start(): String {
        val http = StandInHttpServer { call ->
            runCatching { handle(call) }.getOrElse { send(500, JsonObject().apply { addProperty("error", it.toString()) }) }
        }.start()
        server = http
        return http.baseUrl
    }

    fun stop() {
        server?.close()
        server = null
    }

    private fun handle(call: StandInHttpServer.Request): StandInHttpServer.Response {
        val path = call.path.trimEnd('/')
        val method = call.method
        requests.add(path)
        val query = call.query
        return when {
            method == "GET" && path == "/System/Info/Public" -> send(200, JsonObject().apply {
                addProperty("ServerName", serverName)
                addProperty("Id", serverId)
                addProperty("Version", "10.0.0")
                addProperty("ProductName", "Media Server Stand-in")
            })
            method == "POST" && path == "/Users/AuthenticateByName" -> {
                val body = gson.fromJson(call.body, JsonObject::class.java)
                val name = body?.get("Username")?.asString.orEmpty()
                val password = body?.get("Pw")?.asString.orEmpty()
                val account = accounts[name.lowercase()]
                if (account == null || account.password != password) {
                    send(401, JsonObject().apply { addProperty("error", "Invalid username or password") })
                } else {
                    send(200, openSession(account))
                }
            }
            method == "GET" && path.startsWith("/Items/") && path.contains("/Images/") -> {
                // Images are public, as on the real server: the picture beside the media file.
                val id = path.removePrefix("/Items/").substringBefore('/')
                val type = path.substringAfter("/Images/").substringBefore('/')
                val image = allFiles().firstOrNull { idOf(it) == id }?.let { imageFor(it, type) }
                if (image == null) send(404, JsonObject())
                else StandInHttpServer.Response(200, if (image.extension == "png") "image/png" else "image/jpeg", image.readBytes())
            }
            method == "GET" && path == "/QuickConnect/Enabled" -> sendRaw(200, "true")
            method == "POST" && path == "/QuickConnect/Initiate" -> {
                val secret = UUID.randomUUID().toString().replace("-", "")
                val request = QuickConnectRequest((100000..999999).random().toString())
                quickConnect[secret] = request
                send(200, quickConnectState(secret, request))
            }
            method == "GET" && path == "/QuickConnect/Connect" -> {
                val secret = query["secret"].orEmpty()
                val request = quickConnect[secret]
                if (request == null) send(404, JsonObject()) else send(200, quickConnectState(secret, request))
            }
            method == "POST" && path == "/Users/AuthenticateWithQuickConnect" -> {
                val body = gson.fromJson(call.body, JsonObject::class.java)
                val request = quickConnect.remove(body?.get("Secret")?.asString.orEmpty())
                val account = request?.approvedUserId?.let { id -> accounts.values.firstOrNull { it.id == id } }
                if (account == null) send(401, JsonObject()) else send(200, openSession(account))
            }
            else -> {
                val account = authorizedAccount(call)
                when {
                    account == null -> send(401, JsonObject())
                    method == "GET" && path == "/Users/Me" -> send(200, userJson(account))
                    method == "GET" && path == "/Users/${account.id}/Views" -> send(200, views())
                    method == "GET" && path == "/Users/${account.id}/Items" -> send(200, items(query, account))
                    method == "GET" && path == "/Users/${account.id}/Items/Resume" -> {
                        val marks = positions[account.id].orEmpty()
                        val started = catalogue().filter { it.file.isFile && (marks[it.id] ?: 0L) > 0L }
                        send(200, page(started.take(query["Limit"]?.toIntOrNull() ?: started.size), account))
                    }
                    method == "GET" && path == "/Shows/NextUp" -> {
                        // For each series with a started episode: the episode after the last one started.
                        val marks = positions[account.id].orEmpty()
                        val next = catalogue().filter { it.type == "Episode" && it.seriesId != null }
                            .groupBy { it.seriesId }.values.mapNotNull { episodes ->
                                val ordered = episodes.sortedBy { it.file.path }
                                val last = ordered.indexOfLast { (marks[it.id] ?: 0L) > 0L }
                                if (last < 0) null else ordered.getOrNull(last + 1)
                            }
                        send(200, page(next.take(query["Limit"]?.toIntOrNull() ?: next.size), account))
                    }
                    method == "GET" && path.startsWith("/Users/${account.id}/Items/") && path.count { it == '/' } == 4 &&
                        !path.endsWith("/Latest") -> {
                        val id = path.substringAfterLast('/')
                        val entry = catalogue().firstOrNull { it.id == id }
                        val person = if (entry == null) catalogue().flatMap { personNames(it) }.firstOrNull { personId(it) == id } else null
                        when {
                            entry != null -> send(200, detailJson(entry, account))
                            person != null -> send(200, JsonObject().apply {
                                addProperty("Id", id); addProperty("Name", person); addProperty("Type", "Person")
                            })
                            else -> send(404, JsonObject())
                        }
                    }
                    method == "GET" && path.startsWith("/Shows/") && path.endsWith("/Seasons") -> {
                        val seriesId = path.removePrefix("/Shows/").substringBefore('/')
                        send(200, page(catalogue().filter { it.type == "Season" && it.seriesId == seriesId }, account))
                    }
                    method == "GET" && path.startsWith("/Shows/") && path.endsWith("/Episodes") -> {
                        val seriesId = path.removePrefix("/Shows/").substringBefore('/')
                        val seasonId = query["SeasonId"]
                        send(200, page(catalogue().filter {
                            it.type == "Episode" && it.seriesId == seriesId && (seasonId.isNullOrBlank() || it.seasonId == seasonId)
                        }, account))
                    }
                    method == "GET" && path.startsWith("/Items/") && path.endsWith("/Similar") -> {
                        val entries = catalogue()
                        val entry = entries.firstOrNull { it.id == path.removePrefix("/Items/").substringBefore('/') }
                        // Items of the same kind in the same library, those of the same genre first.
                        val similar = if (entry == null) emptyList() else entries
                            .filter { it.id != entry.id && it.type == entry.type && it.ancestorIds.first() == entry.ancestorIds.first() }
                            .sortedBy { if (it.genre == entry.genre) 0 else 1 }
                        send(200, page(similar.take(query["Limit"]?.toIntOrNull() ?: similar.size), account))
                    }
                    method == "GET" && path.startsWith("/Videos/") && path.endsWith("/stream") -> {
                        streamQueries.add(query)
                        val file = catalogue().firstOrNull { it.id == path.removePrefix("/Videos/").substringBefore('/') }?.file
                        if (file == null || !file.isFile) send(404, JsonObject())
                        else StandInHttpServer.Response(200, "video/" + file.extension.lowercase(), file.readBytes())
                    }
                    method == "POST" && path.startsWith("/Sessions/Playing") -> {
                        val body = gson.fromJson(call.body, JsonObject::class.java)
                        val itemId = body?.get("ItemId")?.asString
                        val ticks = body?.get("PositionTicks")?.takeIf { !it.isJsonNull }?.asLong
                        if (itemId != null && ticks != null) positions.getOrPut(account.id) { ConcurrentHashMap() }[itemId] = ticks
                        sendRaw(204, "")
                    }
                    path.startsWith("/Users/${account.id}/FavoriteItems/") -> {
                        val itemId = path.substringAfterLast('/')
                        val marks = favourites.getOrPut(account.id) { ConcurrentHashMap.newKeySet() }
                        if (method == "DELETE") marks.remove(itemId) else marks.add(itemId)
                        send(200, JsonObject().apply { addProperty("IsFavorite", itemId in marks) })
                    }
                    method == "GET" && path == "/Genres" -> send(200, genres(query))
                    method == "GET" && path == "/Users/${account.id}/Items/Latest" ->
                        sendRaw(200, latest(query["ParentId"].orEmpty(), query["Limit"]?.toIntOrNull() ?: 20).toString())
                    else -> send(404, JsonObject())
                }
            }
        }
    }

    private fun openSession(account: Account): JsonObject {
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = account.id
        return JsonObject().apply {
            add("User", userJson(account))
            add("SessionInfo", JsonObject().apply {
                addProperty("Id", UUID.randomUUID().toString().replace("-", ""))
                addProperty("UserId", account.id)
            })
            addProperty("AccessToken", token)
            addProperty("ServerId", serverId)
        }
    }

    /** The token comes in X-Emby-Token, as Token="..." inside the authorization header, or as api_key (streams). */
    private fun authorizedAccount(request: StandInHttpServer.Request): Account? {
        val headers = request.headers
        val token = headers["x-emby-token"]
            ?: listOfNotNull(headers["authorization"], headers["x-emby-authorization"])
                .firstNotNullOfOrNull { Regex("Token=\"([^\"]*)\"").find(it)?.groupValues?.get(1) }
            ?: request.query["api_key"]
            ?: return null
        val userId = sessions[token] ?: return null
        return accounts.values.firstOrNull { it.id == userId }
    }

    private fun userJson(account: Account) = JsonObject().apply {
        addProperty("Id", account.id)
        addProperty("Name", account.name)
        addProperty("ServerId", serverId)
        if (account.id in disabledUserIds) add("Policy", JsonObject().apply { addProperty("IsDisabled", true) })
    }

    private fun quickConnectState(secret: String, request: QuickConnectRequest) = JsonObject().apply {
        addProperty("Authenticated", request.approvedUserId != null)
        addProperty("Secret", secret)
        addProperty("Code", request.code)
    }

    private fun libraries(): List<File> = mediaRoot.listFiles()?.filter { it.isDirectory }?.sortedBy { it.name }.orEmpty()

    private fun idOf(file: File): String =
        UUID.nameUUIDFromBytes(file.relativeTo(mediaRoot).path.toByteArray()).toString().replace("-", "")

    private fun allFiles(): List<File> = mediaRoot.walkTopDown().toList()

    private fun isImage(file: File) = file.extension.lowercase() in setOf("jpg", "jpeg", "png")

    private fun isMedia(file: File) = file.isFile && !isImage(file) && file.extension.lowercase() != "txt"

    private fun nameOf(file: File) = if (file.isFile) file.nameWithoutExtension else file.name

    /** The "Key: value" lines of the text file beside a media file, or info.txt in a folder. */
    private fun details(file: File): List<Pair<String, String>> {
        val text = if (file.isDirectory) File(file, "info.txt") else File(file.parentFile, file.nameWithoutExtension + ".txt")
        if (!text.isFile) return emptyList()
        return text.readLines().filter { it.contains(':') }.map { it.substringBefore(':').trim() to it.substringAfter(':').trim() }
    }

    /** A media file's Primary image is the picture with its base name beside it (a.jpg for a.mp4). */
    private fun imageFor(file: File, type: String): File? =
        if (type != "Primary" || !file.isFile) null
        else file.parentFile?.listFiles()?.firstOrNull { it != file && isImage(it) && it.nameWithoutExtension == file.nameWithoutExtension }

    private fun isShows(library: File) = library.name.contains("show", ignoreCase = true)

    /** Every subfolder of the media folder is a library; its id is derived from its name. */
    private fun views(): JsonObject {
        val items = com.google.gson.JsonArray()
        libraries().forEach { dir ->
            items.add(JsonObject().apply {
                addProperty("Id", idOf(dir))
                addProperty("Name", dir.name)
                addProperty("Type", "CollectionFolder")
                addProperty("IsFolder", true)
                addProperty("CollectionType", if (isShows(dir)) "tvshows" else "movies")
            })
        }
        return JsonObject().apply {
            add("Items", items)
            addProperty("TotalRecordCount", items.size())
        }
    }

    /**
     * One catalogue entry. In a movies library every media file is a Movie, and a subfolder names
     * its genre; in a shows library every subfolder is a Series and its files are its Episodes.
     */
    private class Entry(
        val file: File,
        val id: String,
        val type: String,
        val ancestorIds: Set<String>,
        val genre: File?,
        val series: File?,
        val season: File? = null,
        val seriesId: String? = null,
        val seasonId: String? = null,
        val index: Int? = null
    )

    private fun catalogue(): List<Entry> = libraries().flatMap { library ->
        val libraryId = idOf(library)
        val media = library.walkTopDown().filter { isMedia(it) }.toList()
        if (isShows(library)) {
            val seriesDirs = library.listFiles()?.filter { it.isDirectory }?.sortedBy { it.name }.orEmpty()
            seriesDirs.flatMap { series ->
                val seriesId = idOf(series)
                val seasons = series.listFiles()?.filter { it.isDirectory }?.sortedBy { it.name }.orEmpty()
                listOf(Entry(series, seriesId, "Series", setOf(libraryId), null, null)) +
                    seasons.mapIndexed { number, season ->
                        Entry(season, idOf(season), "Season", setOf(libraryId, seriesId), null, series, null, seriesId, null, number + 1)
                    }
            } + media.map { file ->
                val series = seriesDirs.firstOrNull { file.startsWith(it) }
                val season = file.parentFile?.takeIf { it != series && it != library }
                val episodes = file.parentFile?.listFiles()?.filter { isMedia(it) }?.sortedBy { it.name }.orEmpty()
                Entry(
                    file, idOf(file), "Episode", setOfNotNull(libraryId, series?.let { idOf(it) }, season?.let { idOf(it) }),
                    null, series, season, series?.let { idOf(it) }, season?.let { idOf(it) }, episodes.indexOf(file) + 1
                )
            }
        } else {
            media.map { file ->
                val genre = file.parentFile?.takeIf { it != library }
                Entry(file, idOf(file), "Movie", setOf(libraryId), genre, null)
            }
        }
    }

    private fun entryJson(entry: Entry, account: Account? = null) = JsonObject().apply {
        val name = nameOf(entry.file)
        addProperty("Id", entry.id)
        addProperty("Name", name)
        addProperty("SortName", name.lowercase())
        addProperty("Type", entry.type)
        addProperty("IsFolder", entry.file.isDirectory)
        imageFor(entry.file, "Primary")?.let { image ->
            add("ImageTags", JsonObject().apply { addProperty("Primary", image.lastModified().toString()) })
        }
        entry.seriesId?.let { addProperty("SeriesId", it) }
        entry.series?.let { addProperty("SeriesName", it.name) }
        entry.seasonId?.let { addProperty("SeasonId", it) }
        entry.index?.let { addProperty("IndexNumber", it) }
        entry.genre?.let { genre -> add("Genres", com.google.gson.JsonArray().apply { add(genre.name) }) }
        val info = details(entry.file)
        info.firstOrNull { it.first == "Overview" }?.let { addProperty("Overview", it.second) }
        info.firstOrNull { it.first == "Year" }?.second?.toIntOrNull()?.let { addProperty("ProductionYear", it) }
        info.firstOrNull { it.first == "Rating" }?.second?.toDoubleOrNull()?.let { addProperty("CommunityRating", it) }
        info.firstOrNull { it.first == "Runtime" }?.second?.toLongOrNull()?.let { addProperty("RunTimeTicks", it * 600_000_000L) }
        if (account != null) {
            val ticks = positions[account.id]?.get(entry.id)
            add("UserData", JsonObject().apply {
                addProperty("PlaybackPositionTicks", ticks ?: 0L)
                addProperty("Played", false)
                addProperty("IsFavorite", favourites[account.id]?.contains(entry.id) == true)
            })
        }
    }

    /** An item with its people, taglines and streams, as Users/{id}/Items/{itemId} returns it. */
    private fun detailJson(entry: Entry, account: Account) = entryJson(entry, account).apply {
        val info = details(entry.file)
        add("Taglines", com.google.gson.JsonArray().apply { info.filter { it.first == "Tagline" }.forEach { add(it.second) } })
        add("People", com.google.gson.JsonArray().apply {
            info.filter { it.first == "Person" }.forEach { (_, value) ->
                val parts = value.split('|').map { it.trim() }
                add(JsonObject().apply {
                    addProperty("Name", parts[0])
                    addProperty("Id", personId(parts[0]))
                    parts.getOrNull(1)?.let { addProperty("Role", it) }
                    addProperty("Type", parts.getOrNull(2) ?: "Actor")
                })
            }
        })
        if (entry.file.isFile) add("MediaStreams", com.google.gson.JsonArray().apply {
            add(JsonObject().apply {
                addProperty("Type", "Video"); addProperty("Index", 0)
                addProperty("Codec", entry.file.extension.lowercase()); addProperty("DisplayTitle", entry.file.extension.uppercase())
            })
            info.filter { it.first == "Audio" || it.first == "Subtitle" }.forEachIndexed { i, (kind, language) ->
                add(JsonObject().apply {
                    addProperty("Type", kind); addProperty("Index", i + 1)
                    addProperty("Language", language); addProperty("DisplayTitle", language)
                })
            }
        })
    }

    /** The names of the people (Person lines) an entry's details list. */
    private fun personNames(entry: Entry) = details(entry.file).filter { it.first == "Person" }.map { it.second.substringBefore('|').trim() }

    private fun personId(name: String) = UUID.nameUUIDFromBytes(("person:" + name).toByteArray()).toString().replace("-", "")

    private fun page(entries: List<Entry>, account: Account) = JsonObject().apply {
        add("Items", com.google.gson.JsonArray().apply { entries.forEach { add(entryJson(it, account)) } })
        addProperty("TotalRecordCount", entries.size)
    }

    private fun toArray(entries: List<Entry>) = com.google.gson.JsonArray().apply { entries.forEach { add(entryJson(it)) } }

    /** The newest files of a library (by modification time), each one a playable item. */
    private fun latest(parentId: String, limit: Int): com.google.gson.JsonArray =
        toArray(catalogue().filter { parentId in it.ancestorIds && it.file.isFile }
            .sortedByDescending { it.file.lastModified() }.take(limit))

    /** Users/{id}/Items: filtered by parent, type and genre, sorted, then paged. */
    private fun items(query: Map<String, String>, account: Account): JsonObject {
        val types = query["IncludeItemTypes"]?.split(',')?.filter { it.isNotBlank() }.orEmpty()
        val genreIds = query["GenreIds"]?.split(',')?.filter { it.isNotBlank() }.orEmpty()
        var entries = catalogue().filter { entry ->
            (query["ParentId"].isNullOrBlank() || query["ParentId"] in entry.ancestorIds) &&
                (types.isEmpty() || entry.type in types) &&
                (genreIds.isEmpty() || entry.genre?.let { idOf(it) } in genreIds) &&
                (query["PersonIds"].isNullOrBlank() || personNames(entry).any { personId(it) == query["PersonIds"] }) &&
                (query["Filters"] != "IsFavorite" || favourites[account.id]?.contains(entry.id) == true) &&
                (query["SearchTerm"].isNullOrBlank() || nameOf(entry.file).contains(query["SearchTerm"]!!, ignoreCase = true))
        }
        entries = when (query["SortBy"]) {
            "DateCreated", "ProductionYear" -> entries.sortedBy { it.file.lastModified() }
            else -> entries.sortedBy { it.file.name.lowercase() }
        }
        if (query["SortOrder"] == "Descending") entries = entries.reversed()
        val start = query["StartIndex"]?.toIntOrNull() ?: 0
        val limit = query["Limit"]?.toIntOrNull() ?: entries.size
        return page(entries.drop(start).take(limit), account).apply { addProperty("TotalRecordCount", entries.size) }
    }

    /** Genres: the genre folders that the matching items sit in. */
    private fun genres(query: Map<String, String>): JsonObject {
        val types = query["IncludeItemTypes"]?.split(',')?.filter { it.isNotBlank() }.orEmpty()
        val genres = catalogue().filter { entry ->
            (query["ParentId"].isNullOrBlank() || query["ParentId"] in entry.ancestorIds) &&
                (types.isEmpty() || entry.type in types)
        }.mapNotNull { it.genre }.distinct().sortedBy { it.name }
        val items = com.google.gson.JsonArray()
        genres.forEach { genre ->
            items.add(JsonObject().apply {
                addProperty("Id", idOf(genre))
                addProperty("Name", genre.name)
                addProperty("Type", "Genre")
            })
        }
        return JsonObject().apply {
            add("Items", items)
            addProperty("TotalRecordCount", items.size())
        }
    }

    private fun send(status: Int, body: JsonObject) = sendRaw(status, body.toString())

    private fun sendRaw(status: Int, body: String) = StandInHttpServer.Response(status, "application/json", body)
}
