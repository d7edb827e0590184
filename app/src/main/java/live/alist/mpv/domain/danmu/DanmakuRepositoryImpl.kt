/*
 * Fetches danmaku sessions and episode searches from the user's enabled servers, and loads local
 * XML danmaku files. Each operation reads the enabled server list once, through first() on the
 * repository flow, and builds a fresh provider per server URL. Session fetching races every
 * enabled server at once, and the first non-null session wins. Local files are streamed through an
 * XML pull parser, and each element goes through parseDanmaku. Failures are logged or swallowed
 * and come back as null or empty results, so callers never see an exception.
 */
package live.alist.mpv.domain.danmu

import android.content.Context
import android.net.Uri
import android.util.Log

import com.dravinor.danmaku.api.Danmaku
import com.dravinor.danmaku.api.DanmakuLocation
import com.dravinor.danmaku.api.DanmakuSession

import io.ktor.client.HttpClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import live.alist.mpv.database.entities.DanmakuServerEntity
import live.alist.mpv.domain.danmu.dandanplay.DandanplayDanmakuProvider
import live.alist.mpv.domain.danmu.dandanplay.DanmakuProvider
import live.alist.mpv.domain.danmu.dandanplay.dto.SearchAnimeEpisodes

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

class DanmakuRepositoryImpl(
    private val httpClient: HttpClient,
    private val danmakuServerRepository: DanmakuServerRepository
) : DanmakuRepository {

    /**
     * A new provider is built on every call and nothing is cached, so each server search gets its
     * own instance bound to that URL.
     */
    private fun createProvider(serverUrl: String): DanmakuProvider {
        return DandanplayDanmakuProvider(httpClient, serverUrl)
    }

    /**
     * 从所有启用的服务器搜索弹幕。
     * 并发搜索所有服务器，取第一个返回结果的服务器。
     * 如果任何一个服务器找到弹幕，立即返回，停止搜索其他服务器。
     * 单个服务器失败不影响整体搜索。
     */
    override suspend fun fetchDanmakuSession(
        subjectName: String,
        episodeName: String
    ): DanmakuSession? = run fetch@{ try {
        // 获取所有启用的服务器
        val enabledServers = danmakuServerRepository.getEnabledServers().first()
        
        // Returns before launching any coroutine, so no timeout or channel is created when nothing
        // is enabled.
        if (enabledServers.isEmpty()) {
            Log.d("DanmakuRepository", "没有启用的弹幕服务器")
            return@fetch null
        }

        Log.d("DanmakuRepository", "开始从 ${enabledServers.size} 个服务器并发搜索弹幕: $subjectName")
        
        // 设置超时时间
        val timeout = 15_000L
        val startTime = System.currentTimeMillis()
        
        // The result is null either when the 15 seconds run out or when no server yields a
        // session, so the code below cannot tell the two apart.
        val result = withTimeoutOrNull(timeout) {
            coroutineScope {
                // 使用 Channel 来接收第一个成功的结果
                val resultChannel = Channel<Pair<DanmakuServerEntity, DanmakuSession>>(enabledServers.size)
                
                // 对每个服务器启动异步搜索
                val searchJobs = enabledServers.map { server ->
                    launch(Dispatchers.IO) {
                        // Each job catches its own exceptions, so one server failing does not
                        // cancel its siblings inside coroutineScope.
                        try {
                            Log.d("DanmakuRepository", "[${server.name}] 开始搜索...")
                            val serverStartTime = System.currentTimeMillis()
                            val provider = createProvider(server.url)
                            val session = provider.fetch(subjectName, episodeName)
                            val serverElapsedTime = System.currentTimeMillis() - serverStartTime

                            if (session != null) {
                                Log.d("DanmakuRepository", "[${server.name}] ✓ 找到弹幕 (耗时: ${serverElapsedTime}ms)")
                                // The channel holds one slot per server, so send never suspends
                                // even though only the first element is ever received.
                                resultChannel.send(Pair(server, session))
                            } else {
                                Log.d("DanmakuRepository", "[${server.name}] ✗ 未找到弹幕 (耗时: ${serverElapsedTime}ms)")
                            }
                        } catch (e: Exception) {
                            Log.e("DanmakuRepository", "[${server.name}] ✗ 搜索失败: ${e.message}")
                        }
                    }
                }
                
                // 监听所有任务完成后关闭 channel
                launch {
                    // Closing only after every job has finished makes receiveCatching return a
                    // closed result, which becomes null when no server succeeded. Without the
                    // close, the receive would hang until the timeout.
                    searchJobs.joinAll()
                    resultChannel.close()
                }
                
                // 等待第一个成功的结果
                val first = resultChannel.receiveCatching().getOrNull()
                
                // 取消所有未完成的搜索任务
                searchJobs.forEach { it.cancel() }
                
                // coroutineScope still waits for the cancelled jobs and the closer coroutine to
                // finish before this value leaves the block.
                first
            }
        }
        
        // This total includes time spent waiting on the timeout, so a failed race logs about
        // 15000ms.
        val totalElapsedTime = System.currentTimeMillis() - startTime
        
        if (result == null) {
            Log.d("DanmakuRepository", "✗ 弹幕搜索超时或所有服务器都未找到弹幕，总耗时: ${totalElapsedTime}ms")
            null
        } else {
            val (server, session) = result
            Log.d("DanmakuRepository", "✓ 使用 [${server.name}] 的弹幕结果，总耗时: ${totalElapsedTime}ms")
            session
        }
    } catch (e: Exception) {
        Log.e("DanmakuRepository", "fetchDanmakuSession 失败", e)
        null
    } }


    override suspend fun fetchDanmakuSessionByEpisodeId(
        episodeId: Long,
        serverUrl: String
    ): DanmakuSession? = try {
        // Any exception from the provider becomes null without being logged.
        createProvider(serverUrl).fetchByEpisodeId(episodeId)
    } catch (e: Exception) {
        null
    }

    /**
     * The whole stream is parsed on the IO dispatcher before any session is created.
     */
    override suspend fun loadLocalDanmakuFile(uri: Uri, context: Context): DanmakuSession? = withContext(Dispatchers.IO) {
        val danmakuList = ArrayList<Danmaku>()
        
        try {
            // 通过 ContentResolver 从 Uri 读取文件
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                val xmlPullParserFactory = XmlPullParserFactory.newInstance()
                val xmlPullParser = xmlPullParserFactory.newPullParser()
                xmlPullParser.setInput(inputStream, "UTF-8")

                var eventType = xmlPullParser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    // Only <d> elements that have a p attribute and non-blank text are kept.
                    // nextText reads up to the matching end tag.
                    if (eventType == XmlPullParser.START_TAG && xmlPullParser.name == "d") {
                        val attributes = xmlPullParser.getAttributeValue(null, "p")
                        val text = xmlPullParser.nextText()
                        if (attributes != null && text.isNotBlank()) {
                            parseDanmaku(attributes, text)?.let {
                                danmakuList.add(it)
                            }
                        }
                    }
                    // After nextText the parser sits on END_TAG, so next() moves on to the
                    // following element.
                    eventType = xmlPullParser.next()
                }
            }
            
            Log.d("DanmakuRepository", "成功加载本地弹幕: ${danmakuList.size} 条")
            
            // An empty list gives null. This also covers openInputStream returning null, since
            // then nothing was parsed.
            if (danmakuList.isEmpty()) {
                return@withContext null
            }
            
            DanmakuSession.create(danmakuList.asSequence(), Dispatchers.Default)
        } catch (e: Exception) {
            Log.e("DanmakuRepository", "加载本地弹幕失败", e)
            null
        }
    }

    /**
     * 解析单条弹幕
     */
    private fun parseDanmaku(
        pAttr: String,
        text: String
    ): Danmaku? {
        return try {
            // 按逗号分割
            val parts = pAttr.split(",")
            // Index 3 holds the color, so at least four fields are needed. Field 2 is never read.
            if (parts.size < 4) return null

            // 解析时间
            val time = parts[0].toDoubleOrNull() ?: return null
            
            // 解析类型
            val type = parts[1].toIntOrNull() ?: return null
            
            // 解析颜色
            val colorHex = parts[3].toLongOrNull() ?: return null
            // Keeps only the low 24 bits, so the alpha byte is zero. For example,
            // p="12.5,1,25,16777215,0,0,abc" gives color 0xFFFFFF, timestamp 12500, location
            // NORMAL and id "12.5_abc".
            val colorArgb = (colorHex and 0xFFFFFF).toInt()
            
            // 解析用户ID
            val userId = parts.getOrNull(6) ?: "unknown"
            
            // 生成唯一ID
            val uniqueId = "${time}_${userId}"
            
            // 计算时间戳
            val timestamp = (time * 1000).toLong()
            
            // 映射弹幕类型
            val location = when (type) {
                // Type 5 maps to TOP and 4 to BOTTOM. Every other type, including 1, maps to
                // NORMAL.
                5 -> DanmakuLocation.TOP
                4 -> DanmakuLocation.BOTTOM
                else -> DanmakuLocation.NORMAL
            }

            Danmaku(
                id = uniqueId,
                providerId = "本地文件",
                playTimeMillis = timestamp,
                senderId = userId,
                location = location,
                text = text,
                color = colorArgb
            )
        } catch (e: Exception) {
            // A malformed entry is logged and skipped, and the rest of the file keeps loading.
            Log.w("DanmakuRepository", "解析弹幕失败: $pAttr", e)
            null
        }
    }


	override suspend fun searchDanmakuEpisodes(keyword: String): List<SearchAnimeEpisodes> {
		return try {
			val servers = danmakuServerRepository.getEnabledServers().first()
			if (servers.isEmpty()) return emptyList()
			// The server flagged isDefault is preferred; otherwise the first server in list order
			// is used. Only that one server is queried.
			val server = servers.find { it.isDefault } ?: servers.first()
			val provider = createProvider(server.url)
			provider.searchDanmakuEpisodes(keyword)
		} catch (e: Exception) {
			emptyList()
		}
	}

	/**
	 * Servers are queried one after another in list order, not concurrently. Each non-empty result
	 * is emitted as soon as it arrives, so collectors see results progressively, one per server.
	 */
	override fun searchDanmakuEpisodesAcrossServersFlow(keyword: String): Flow<ServerSearchResult> = flow {
		try {
			val servers = danmakuServerRepository.getEnabledServers().first()
			// Returning here completes the flow without emitting anything.
			if (servers.isEmpty()) return@flow

			for (server in servers) {
				try {
					val provider = createProvider(server.url)
					val list = provider.searchDanmakuEpisodes(keyword)
					if (list.isNotEmpty()) {
						emit(ServerSearchResult(server = server, results = list))
					}
				} catch (e: Exception) {
					// A failing server is logged and skipped, and the loop moves on to the next
					// server.
					Log.e("DanmakuRepository", "Search failed for server ${server.name}", e)
				}
			}
		} catch (e: Exception) {
			Log.e("DanmakuRepository", "Search across servers failed", e)
		}
	}

}
