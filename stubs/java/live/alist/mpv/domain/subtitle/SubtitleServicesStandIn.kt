// Stand-in for the online subtitle services (OpenSubtitles, Subdl with its download host, Xunlei's
// subtitle index), which can't be reached here. One loopback HTTP server answers the endpoints the
// app's Retrofit services call, from the subtitle files in [folder]: a file matches a query when its
// name holds every word of the query; its language is the tag before the extension ("a.en.srt").
//   OpenSubtitles  GET  {openSubtitlesUrl}api/v1/subtitles?query&languages (Api-Key header needed)
//                  POST {openSubtitlesUrl}api/v1/download {"file_id"} -> {"link"} to the raw file
//   Subdl          GET  {subdlUrl}api/v1/subtitles?api_key&film_name&languages -> relative ZIP urls
//                  GET  {subdlDownloadUrl}/subtitle/<name>.zip -> the file zipped
//   Xunlei         GET  {xunleiUrl}oracle/subtitle?name -> {"code":0,"data":[...]} with raw file urls
// Point the settings in SubtitlesPreferences (openSubtitlesUrl, subdlUrl, subdlDownloadUrl,
// xunleiUrl) at the URLs below.
package live.alist.mpv.domain.subtitle

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.net.URLEncoder
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import live.alist.mpv.utils.StandInHttpServer
import live.alist.mpv.utils.StandInHttpServer.Response

/**
 * Answers each request from a fresh listing of the folder's files, sorted by name, and a file's
 * position in that listing is the id the OpenSubtitles search reports and the download takes back,
 * so adding or removing a file shifts the ids. Queries match by their letter-and-digit words, so
 * "The Matrix" finds "matrix.the.en.srt"; an empty query matches nothing. Languages match when
 * either tag starts with the other ("en" and "eng"), and a file with no tag matches any. Xunlei
 * searches ignore language, Subdl falls back to file_name when film_name is missing, and
 * OpenSubtitles returns every match as one page.
 */
class SubtitleServicesStandIn(private val folder: File) : Closeable {
    private val server = StandInHttpServer(::handle)

    val openSubtitlesUrl get() = "${server.baseUrl}/opensubtitles/"
    val subdlUrl get() = "${server.baseUrl}/subdl/"
    val subdlDownloadUrl get() = "${server.baseUrl}/subdl-dl"
    val xunleiUrl get() = "${server.baseUrl}/xunlei/"

    /** Requests answered so far. */
    val requests: List<String> get() = server.requests

    fun start(): SubtitleServicesStandIn = apply { server.start() }

    override fun close() = server.close()

    private fun files(): List<File> = folder.listFiles().orEmpty().filter { it.isFile }.sortedBy { it.name }

    private fun words(text: String) = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

    private fun language(file: File) = file.name.split('.').let { if (it.size >= 3) it[it.size - 2].lowercase() else "" }

    /** Files whose name holds every word of [query], in [languages] (comma list; blank = any). */
    private fun search(query: String?, languages: String?): List<File> {
        val wanted = words(query.orEmpty())
        val langs = languages.orEmpty().lowercase().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        return files().filter { file ->
            val name = words(file.name)
            val lang = language(file)
            wanted.isNotEmpty() && wanted.all { it in name } &&
                (langs.isEmpty() || lang.isEmpty() || langs.any { lang.startsWith(it) || it.startsWith(lang) })
        }
    }

    private fun encode(name: String) = URLEncoder.encode(name, "UTF-8").replace("+", "%20")

    private fun fileUrl(file: File) = "${server.baseUrl}/files/${encode(file.name)}"

    private fun json(body: JsonObject) = Response(200, "application/json", body.toString())

    private fun handle(request: StandInHttpServer.Request): Response {
        val path = request.path
        return when {
            path == "/opensubtitles/api/v1/subtitles" -> {
                if (request.headers["api-key"].isNullOrBlank()) return Response(401, "application/json", "{\"message\":\"no key\"}")
                val found = search(request.query["query"], request.query["languages"])
                json(buildJsonObject {
                    put("data", JsonArray(found.map { file ->
                        val id = files().indexOf(file)
                        buildJsonObject {
                            put("id", id.toString())
                            put("type", "subtitle")
                            put("attributes", buildJsonObject {
                                put("download_count", 0)
                                putJsonArray("files") { add(buildJsonObject { put("file_id", id); put("file_name", file.name) }) }
                                put("hd", false)
                                put("language", language(file))
                                put("new_download_count", 0)
                                put("ratings", 0.0)
                                put("subtitle_id", id.toString())
                                put("url", fileUrl(file))
                                put("votes", 0)
                            })
                        }
                    }))
                    put("page", 1)
                    put("per_page", found.size)
                    put("total_count", found.size)
                    put("total_pages", 1)
                })
            }
            path == "/opensubtitles/api/v1/download" && request.method == "POST" -> {
                val id = Regex("\"file_id\"\\s*:\\s*(\\d+)").find(request.body)?.groupValues?.get(1)?.toInt()
                val file = id?.let { files().getOrNull(it) } ?: return Response(404, "application/json", "{}")
                json(buildJsonObject { put("link", fileUrl(file)) })
            }
            path == "/subdl/api/v1/subtitles" -> {
                if (request.query["api_key"].isNullOrBlank()) {
                    return json(buildJsonObject { put("status", false); put("error", "api_key required") })
                }
                val found = search(request.query["film_name"] ?: request.query["file_name"], request.query["languages"])
                json(buildJsonObject {
                    put("status", true)
                    put("subtitles", buildJsonArray {
                        found.forEach { file ->
                            add(buildJsonObject {
                                put("name", file.name)
                                put("release_name", file.nameWithoutExtension)
                                put("lang", language(file))
                                put("url", "/subtitle/${encode(file.name)}.zip")
                            })
                        }
                    })
                })
            }
            path.startsWith("/subdl-dl/subtitle/") -> {
                val file = File(folder, path.removePrefix("/subdl-dl/subtitle/").removeSuffix(".zip"))
                if (!file.isFile) return Response(404, "text/plain", "not found")
                val zip = ByteArrayOutputStream()
                ZipOutputStream(zip).use {
                    it.putNextEntry(ZipEntry(file.name))
                    it.write(file.readBytes())
                    it.closeEntry()
                }
                Response(200, "application/zip", zip.toByteArray())
            }
            path == "/xunlei/oracle/subtitle" -> {
                val found = search(request.query["name"], null)
                json(buildJsonObject {
                    put("code", 0)
                    put("data", buildJsonArray {
                        found.forEach { file ->
                            add(buildJsonObject {
                                put("url", fileUrl(file))
                                put("name", file.name)
                                put("ext", file.extension)
                                putJsonArray("languages") { language(file).takeIf { it.isNotEmpty() }?.let { add(JsonPrimitive(it)) } }
                            })
                        }
                    })
                })
            }
            path.startsWith("/files/") -> {
                val file = File(folder, path.removePrefix("/files/"))
                if (file.isFile) Response(200, "application/x-subrip", file.readBytes()) else Response(404, "text/plain", "not found")
            }
            else -> Response(404, "text/plain", "not found")
        }
    }
}
