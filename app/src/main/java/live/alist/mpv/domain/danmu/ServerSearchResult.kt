package live.alist.mpv.domain.danmu

import live.alist.mpv.database.entities.DanmakuServerEntity
import live.alist.mpv.domain.danmu.dandanplay.dto.SearchAnimeEpisodes

/**
 * 单个服务器的搜索结果
 */
data class ServerSearchResult(
    val server: DanmakuServerEntity,
    val results: List<SearchAnimeEpisodes>,
)
