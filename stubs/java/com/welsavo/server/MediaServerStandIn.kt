/*
 * STAND-IN for the self-hosted media server that the media-server video client (com.welsavo) talks
 * to; no such server can be had here. It listens on the loopback address and answers the calls the
 * client makes, from its own data: the users added to it (name and password), the sessions it opens
 * on sign-in (random tokens), quick-connect requests (a code the user approves through approve()),
 * and a folder of media whose subfolders are the libraries (Users/{id}/Views): in a movies library a
 * subfolder is a genre, in a library named "...show..." a subfolder is a series.
 * Paths: System/Info/Public, Items/{id}/Images/Primary, Users/AuthenticateByName, Users/Me, Users/{id}/Views,
 * Users/{id}/Items(/Latest), Genres,
 * QuickConnect/Enabled|Initiate|Connect, Users/AuthenticateWithQuickConnect.
 */
package com.welsavo.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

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
    private var server: HttpServer? = null

    fun addUser(name: String, password: String) {
        accounts[name.lowercase()] = Account(UUID.randomUUID().toString().replace("-", ""), name, password)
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
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                send(exchange, 500, JsonObject().apply { addProperty("error", e.toString()) })
            } finally {
                exchange.close()
            }
        }
        http.start()
        server = http
        return "http://${http.address.address.hostAddress}:${http.address.port}"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val method = exchange.requestMethod
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        when {
            method == "GET" && path == "/System/Info/Public" -> send(exchange, 200, JsonObject().apply {
                addProperty("ServerName", serverName)
                addProperty("Id", serverId)
                addProperty("Version", "10.0.0")
                addProperty("ProductName", "Media Server Stand-in")
            })
            method == "POST" && path == "/Users/AuthenticateByName" -> {
                val body = gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java)
                val name = body?.get("Username")?.asString.orEmpty()
                val password = body?.get("Pw")?.asString.orEmpty()
                val account = accounts[name.lowercase()]
                if (account == null || account.password != password) {
                    send(exchange, 401, JsonObject().apply { addProperty("error", "Invalid username or password") })
                } else {
                    send(exchange, 200, openSession(account))
                }
            }
            method == "GET" && path.startsWith("/Items/") && path.contains("/Images/") -> {
                // Images are public, as on the real server: the picture beside the media file.
                val id = path.removePrefix("/Items/").substringBefore('/')
                val type = path.substringAfter("/Images/").substringBefore('/')
                val image = allFiles().firstOrNull { idOf(it) == id }?.let { imageFor(it, type) }
                if (image == null) {
                    send(exchange, 404, JsonObject())
                } else {
                    val bytes = image.readBytes()
                    exchange.responseHeaders.add("Content-Type", if (image.extension == "png") "image/png" else "image/jpeg")
                    exchange.sendResponseHeaders(200, bytes.size.toLong())
                    exchange.responseBody.use { it.write(bytes) }
                }
            }
            method == "GET" && path == "/QuickConnect/Enabled" -> sendRaw(exchange, 200, "true")
            method == "POST" && path == "/QuickConnect/Initiate" -> {
                val secret = UUID.randomUUID().toString().replace("-", "")
                val request = QuickConnectRequest((100000..999999).random().toString())
                quickConnect[secret] = request
                send(exchange, 200, quickConnectState(secret, request))
            }
            method == "GET" && path == "/QuickConnect/Connect" -> {
                val secret = query["secret"].orEmpty()
                val request = quickConnect[secret]
                if (request == null) send(exchange, 404, JsonObject()) else send(exchange, 200, quickConnectState(secret, request))
            }
            method == "POST" && path == "/Users/AuthenticateWithQuickConnect" -> {
                val body = gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java)
                val request = quickConnect.remove(body?.get("Secret")?.asString.orEmpty())
                val account = request?.approvedUserId?.let { id -> accounts.values.firstOrNull { it.id == id } }
                if (account == null) send(exchange, 401, JsonObject()) else send(exchange, 200, openSession(account))
            }
            else -> {
                val account = authorizedAccount(exchange)
                when {
                    account == null -> send(exchange, 401, JsonObject())
                    method == "GET" && path == "/Users/Me" -> send(exchange, 200, userJson(account))
                    method == "GET" && path == "/Users/${account.id}/Views" -> send(exchange, 200, views())
                    method == "GET" && path == "/Users/${account.id}/Items" -> send(exchange, 200, items(query))
                    method == "GET" && path == "/Genres" -> send(exchange, 200, genres(query))
                    method == "GET" && path == "/Users/${account.id}/Items/Latest" ->
                        sendRaw(exchange, 200, latest(query["ParentId"].orEmpty(), query["Limit"]?.toIntOrNull() ?: 20).toString())
                    else -> send(exchange, 404, JsonObject())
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

    /** The token comes in X-Emby-Token or as Token="..." inside the authorization header. */
    private fun authorizedAccount(exchange: HttpExchange): Account? {
        val headers = exchange.requestHeaders
        val token = headers.getFirst("X-Emby-Token")
            ?: listOfNotNull(headers.getFirst("Authorization"), headers.getFirst("X-Emby-Authorization"))
                .firstNotNullOfOrNull { Regex("Token=\"([^\"]*)\"").find(it)?.groupValues?.get(1) }
            ?: return null
        val userId = sessions[token] ?: return null
        return accounts.values.firstOrNull { it.id == userId }
    }

    private fun userJson(account: Account) = JsonObject().apply {
        addProperty("Id", account.id)
        addProperty("Name", account.name)
        addProperty("ServerId", serverId)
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
        val series: File?
    )

    private fun catalogue(): List<Entry> = libraries().flatMap { library ->
        val libraryId = idOf(library)
        val media = library.walkTopDown().filter { it.isFile && !isImage(it) }.toList()
        if (isShows(library)) {
            val seriesDirs = library.listFiles()?.filter { it.isDirectory }.orEmpty()
            seriesDirs.map { Entry(it, idOf(it), "Series", setOf(libraryId), null, null) } +
                media.map { file ->
                    val series = seriesDirs.firstOrNull { file.startsWith(it) }
                    Entry(file, idOf(file), "Episode", setOfNotNull(libraryId, series?.let { idOf(it) }), null, series)
                }
        } else {
            media.map { file ->
                val genre = file.parentFile?.takeIf { it != library }
                Entry(file, idOf(file), "Movie", setOf(libraryId), genre, null)
            }
        }
    }

    private fun entryJson(entry: Entry) = JsonObject().apply {
        val name = if (entry.file.isFile) entry.file.nameWithoutExtension else entry.file.name
        addProperty("Id", entry.id)
        addProperty("Name", name)
        addProperty("SortName", name.lowercase())
        addProperty("Type", entry.type)
        addProperty("IsFolder", entry.file.isDirectory)
        imageFor(entry.file, "Primary")?.let { image ->
            add("ImageTags", JsonObject().apply { addProperty("Primary", image.lastModified().toString()) })
        }
    }

    private fun toArray(entries: List<Entry>) = com.google.gson.JsonArray().apply { entries.forEach { add(entryJson(it)) } }

    /** The newest files of a library (by modification time), each one a playable item. */
    private fun latest(parentId: String, limit: Int): com.google.gson.JsonArray =
        toArray(catalogue().filter { parentId in it.ancestorIds && it.file.isFile }
            .sortedByDescending { it.file.lastModified() }.take(limit))

    /** Users/{id}/Items: filtered by parent, type and genre, sorted, then paged. */
    private fun items(query: Map<String, String>): JsonObject {
        val types = query["IncludeItemTypes"]?.split(',')?.filter { it.isNotBlank() }.orEmpty()
        val genreIds = query["GenreIds"]?.split(',')?.filter { it.isNotBlank() }.orEmpty()
        var entries = catalogue().filter { entry ->
            (query["ParentId"].isNullOrBlank() || query["ParentId"] in entry.ancestorIds) &&
                (types.isEmpty() || entry.type in types) &&
                (genreIds.isEmpty() || entry.genre?.let { idOf(it) } in genreIds)
        }
        entries = when (query["SortBy"]) {
            "DateCreated", "ProductionYear" -> entries.sortedBy { it.file.lastModified() }
            else -> entries.sortedBy { it.file.name.lowercase() }
        }
        if (query["SortOrder"] == "Descending") entries = entries.reversed()
        val start = query["StartIndex"]?.toIntOrNull() ?: 0
        val limit = query["Limit"]?.toIntOrNull() ?: entries.size
        return JsonObject().apply {
            add("Items", toArray(entries.drop(start).take(limit)))
            addProperty("TotalRecordCount", entries.size)
        }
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

    private fun send(exchange: HttpExchange, status: Int, body: JsonObject) = sendRaw(exchange, status, body.toString())

    private fun sendRaw(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
