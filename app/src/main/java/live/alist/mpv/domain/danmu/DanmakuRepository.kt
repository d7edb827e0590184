package live.alist.mpv.domain.danmu

import android.content.Context
import android.net.Uri
import com.dravinor.danmaku.api.DanmakuSession
import kotlinx.coroutines.flow.Flow
import live.alist.mpv.domain.danmu.dandanplay.dto.SearchAnimeEpisodes

/**
 * 弹幕仓库接口
 */
interface DanmakuRepository {

    /**
     * 根据剧集标题获取弹幕会话
     *
     * @param subjectName 作品名称
     * @param episodeName 剧集名称
     * @return 弹幕会话，如果没有找到返回null
     */
    suspend fun fetchDanmakuSession(subjectName: String, episodeName: String): DanmakuSession?

    /**
     * 根据集数ID直接获取弹幕会话
     *
     * @param episodeId 集数ID
     * @param serverUrl 服务器URL
     * @return 弹幕会话，如果没有找到返回null
     */
    suspend fun fetchDanmakuSessionByEpisodeId(episodeId: Long, serverUrl: String): DanmakuSession?

    /**
     * 搜索弹幕剧集
     *
     * @param keyword 搜索关键词
     * @return 搜索结果列表
     */
    suspend fun searchDanmakuEpisodes(
        keyword: String,
    ): List<SearchAnimeEpisodes>

    /**
     * 流式搜索所有弹幕服务器
     */
    fun searchDanmakuEpisodesAcrossServersFlow(keyword: String): Flow<ServerSearchResult>

    /**
     * 从本地文件加载弹幕
     *
     * @param uri danmu_path URI（通过 SAF 选择的文件）
     * @param context Android 上下文
     * @return 弹幕会话，如果加载失败返回null
     */
    suspend fun loadLocalDanmakuFile(
        uri: Uri,
        context: Context,
    ): DanmakuSession?
}
