package live.alist.mpv.domain.subtitle

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 迅雷字幕API接口
 */
interface XunleiApiService {
    /**
     * 搜索字幕
     * @param filmName 要搜索的电影或剧集名称
     * @return 字幕搜索结果
     */
    @GET("oracle/subtitle")
    suspend fun searchSubtitles(@Query("name") filmName: String? = null): XunleiSearchResponse
}
