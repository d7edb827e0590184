/*
 * Declares storage operations for danmaku server entries: observable lists of all or enabled
 * servers, lookup by id, insert, update, delete by entity or id, and seeding defaults.
 */
package live.alist.mpv.domain.danmu

import kotlinx.coroutines.flow.Flow
import live.alist.mpv.database.entities.DanmakuServerEntity

/**
 * 弹幕服务器仓库接口
 */
interface DanmakuServerRepository {
    fun getAllServers(): Flow<List<DanmakuServerEntity>>
    fun getEnabledServers(): Flow<List<DanmakuServerEntity>>
    suspend fun getServerById(id: Int): DanmakuServerEntity?
    suspend fun insertServer(server: DanmakuServerEntity): Long
    suspend fun updateServer(server: DanmakuServerEntity)
    suspend fun deleteServer(server: DanmakuServerEntity)
    suspend fun deleteServerById(id: Int)
    suspend fun initializeDefaultServers()
}
