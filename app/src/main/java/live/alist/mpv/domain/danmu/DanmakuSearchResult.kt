package live.alist.mpv.domain.danmu

/**
 * 弹幕搜索结果数据类
 */
data class DanmakuSearchResult(
    val animeId: Int,
    val animeTitle: String,
    val episodeId: Int,
    val episodeTitle: String,
    val typeDescription: String,
)
