package live.alist.mpv.domain.danmu.dandanplay

import com.dravinor.danmaku.api.DanmakuSession
import live.alist.mpv.domain.danmu.dandanplay.dto.SearchAnimeEpisodes

/** A danmaku server: finds the comments of an episode and searches its works. */
interface DanmakuProvider {
    /** The session of the first episode found for [subjectName] and [episodeName]; null if none. */
    suspend fun fetch(subjectName: String, episodeName: String): DanmakuSession?

    suspend fun fetchByEpisodeId(episodeId: Long): DanmakuSession?

    suspend fun searchDanmakuEpisodes(keyword: String): List<SearchAnimeEpisodes>
}
