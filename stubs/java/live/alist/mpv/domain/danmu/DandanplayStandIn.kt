// Stand-in for a dandanplay danmaku server (the remote comment API the player's danmaku search
// uses), which can't be reached here. It runs on this machine's loopback interface and answers from
// the works it is given:
//   GET /api/v2/search/episodes?anime=&episode=  -> the works whose title holds the keyword, with
//                                                  their episodes (those whose title holds `episode`)
//   GET /api/v2/comment/{episodeId}              -> that episode's comments ({count, comments:[{cid,p,m}]})
// Requests must carry the signed X-AppId / X-Timestamp / X-Signature headers; others get 403.
// Add a danmaku server row with `baseUrl` as its url.
package live.alist.mpv.domain.danmu

import java.io.Closeable
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import live.alist.mpv.utils.StandInHttpServer
import live.alist.mpv.utils.StandInHttpServer.Response

class DandanplayStandIn(private val works: List<Work>) : Closeable {
    /** A comment at [seconds], of dandanplay [type] (1 scrolling, 4 bottom, 5 top), colour RGB. */
    class Comment(val seconds: Double, val text: String, val type: Int = 1, val color: Int = 0xFFFFFF, val user: String = "u")

    class Episode(val episodeId: Int, val title: String, val comments: List<Comment>)

    class Work(val animeId: Int, val title: String, val episodes: List<Episode>, val typeDescription: String = "TV")

    private val server = StandInHttpServer(::handle)

    val baseUrl: String get() = server.baseUrl

    val requests: List<String> get() = server.requests

    fun start(): DandanplayStandIn = apply { server.start() }

    override fun close() = server.close()

    private fun handle(request: StandInHttpServer.Request): Response {
        if (listOf("x-appid", "x-timestamp", "x-signature").any { request.headers[it].isNullOrBlank() }) {
            return Response(403, "application/json", "{\"success\":false}")
        }
        return when {
            request.path == "/api/v2/search/episodes" -> {
                val anime = request.query["anime"].orEmpty().lowercase()
                val episode = request.query["episode"]?.lowercase()
                val found = works.filter { anime.isNotBlank() && anime in it.title.lowercase() }
                Response(200, "application/json", buildJsonObject {
                    put("hasMore", false)
                    put("animes", buildJsonArray {
                        found.forEach { work ->
                            add(buildJsonObject {
                                put("animeId", work.animeId)
                                put("animeTitle", work.title)
                                put("type", "tvseries")
                                put("typeDescription", work.typeDescription)
                                put("episodes", buildJsonArray {
                                    work.episodes.filter { episode == null || episode in it.title.lowercase() }.forEach {
                                        add(buildJsonObject { put("episodeId", it.episodeId); put("episodeTitle", it.title) })
                                    }
                                })
                            })
                        }
                    })
                    put("errorCode", 0)
                    put("success", true)
                    put("errorMessage", "")
                }.toString())
            }
            request.path.startsWith("/api/v2/comment/") -> {
                val id = request.path.removePrefix("/api/v2/comment/").toIntOrNull()
                val comments = works.flatMap { it.episodes }.firstOrNull { it.episodeId == id }?.comments
                    ?: return Response(404, "application/json", "{}")
                Response(200, "application/json", buildJsonObject {
                    put("count", comments.size)
                    put("comments", buildJsonArray {
                        comments.forEachIndexed { index, c ->
                            add(buildJsonObject {
                                put("cid", index.toLong() + 1)
                                put("p", "${c.seconds},${c.type},${c.color},${c.user}")
                                put("m", c.text)
                            })
                        }
                    })
                }.toString())
            }
            else -> Response(404, "text/plain", "not found")
        }
    }
}
