/*
 * Fetches danmaku from a server that speaks the dandanplay API. A name search picks an episode id,
 * that episode's comment list is converted, and the result becomes a DanmakuSession.
 */
package live.alist.mpv.domain.danmu.dandanplay

import com.dravinor.danmaku.api.DanmakuSession
import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import live.alist.mpv.domain.danmu.dandanplay.dto.SearchAnimeEpisodes
import live.alist.mpv.domain.danmu.dandanplay.dto.toDanmakuOrNull

/** A server speaking the dandanplay API at [serverUrl]. */
class DandanplayDanmakuProvider(
    httpClient: HttpClient,
    serverUrl: String,
) : DanmakuProvider {
    /**
     * Trailing slashes are trimmed so the base URL is the same whether or not the configured
     * address ends in slashes.
     */
    private val client = DandanplayClient(httpClient, serverUrl.trimEnd('/'))

    override suspend fun fetch(subjectName: String, episodeName: String): DanmakuSession? {
        // Takes the first episode of the first matching anime that has one, and returns null if no
        // match has an episode.
        val episode = client.searchEpisode(subjectName, episodeName).animes
            .firstNotNullOfOrNull { it.episodes.firstOrNull() } ?: return null
        return fetchByEpisodeId(episode.episodeId.toLong())
    }

    override suspend fun fetchByEpisodeId(episodeId: Long): DanmakuSession? {
        val list = client.getDanmakuList(episodeId).mapNotNull { it.toDanmakuOrNull() }
        // Comments that toDanmakuOrNull cannot convert are dropped; if none remain, the result is
        // null rather than an empty session.
        return if (list.isEmpty()) null else DanmakuSession.create(list.asSequence(), Dispatchers.Default)
    }

    override suspend fun searchDanmakuEpisodes(keyword: String): List<SearchAnimeEpisodes> =
        client.searchEpisodeAll(keyword).animes
}
