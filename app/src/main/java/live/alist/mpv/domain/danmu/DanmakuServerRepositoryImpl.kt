/*
 * Backs the danmaku server repository with a DAO, passing each read and write straight through.
 * Its only logic of its own is seeding one default server when the stored server count is zero.
 */
package live.alist.mpv.domain.danmu

import android.content.Context
import kotlinx.coroutines.flow.Flow
import live.alist.mpv.R
import live.alist.mpv.database.dao.DanmakuServerDao
import live.alist.mpv.database.entities.DanmakuServerEntity

/**
 * 弹幕服务器仓库实现
 */
class DanmakuServerRepositoryImpl(
    private val dao: DanmakuServerDao,
    private val context: Context,
) : DanmakuServerRepository {
    override fun getAllServers(): Flow<List<DanmakuServerEntity>> {
        return dao.getAllServers()
    }

    override fun getEnabledServers(): Flow<List<DanmakuServerEntity>> {
        return dao.getEnabledServers()
    }

    override suspend fun getServerById(id: Int): DanmakuServerEntity? {
        return dao.getServerById(id)
    }

    override suspend fun insertServer(server: DanmakuServerEntity): Long {
        return dao.insertServer(server)
    }

    override suspend fun updateServer(server: DanmakuServerEntity) {
        dao.updateServer(server)
    }

    override suspend fun deleteServer(server: DanmakuServerEntity) {

        dao.deleteServer(server)
    }

    override suspend fun deleteServerById(id: Int) {

        dao.deleteServerById(id)
    }

    override suspend fun initializeDefaultServers() {
        val count = dao.getServerCount()


        // Seeding happens only on an empty table, so calling this again does nothing once any
        // server exists. The default comes back only after every server has been removed.
        if (count == 0) {
            // 添加默认服务器


            val defaultServer = DanmakuServerEntity(
                name = context.getString(R.string.aspect_ratio_default),
                url = "https://api.dandanplay.net",
                isEnabled = true,
                isDefault = true,
            )
            dao.insertServer(defaultServer)

        }
    }
}
