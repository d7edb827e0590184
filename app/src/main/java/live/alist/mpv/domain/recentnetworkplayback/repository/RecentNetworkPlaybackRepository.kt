/*
 * Defines the storage contract for recent network playback records: callers observe them as Flow
 * lists, either all records or only those for one connection id, and change them through suspend
 * calls that add, update, fetch by id, delete or clear.
 */
package live.alist.mpv.domain.recentnetworkplayback.repository

import kotlinx.coroutines.flow.Flow
import live.alist.mpv.database.entities.RecentNetworkPlaybackEntity

interface RecentNetworkPlaybackRepository {

    fun observeAllRecentPlays(): Flow<List<RecentNetworkPlaybackEntity>>

    fun observeRecentPlaysByConnection(connectionId: String): Flow<List<RecentNetworkPlaybackEntity>>

    /**
     * Only connectionId and the four path and name arguments lack defaults; omitted metadata falls
     * back to null or zero, and currentIndex falls back to 0.
     */
    suspend fun addRecentNetworkPlay(
        connectionId: String,
        filePaths: List<String>,
        fileNames: List<String>,
        filePath: String,
        fileName: String,
        videoTitle: String? = null,
        duration: Long = 0L,
        fileSize: Long = 0L,
        width: Int = 0,
        height: Int = 0,
        launchSource: String? = null,
        playlistId: Int? = null,
        currentIndex: Int = 0
    )

    suspend fun updateRecentNetworkPlay(entity: RecentNetworkPlaybackEntity)

    // 根据ID获取记录
    suspend fun getRecentPlayById(id: Int): RecentNetworkPlaybackEntity?

    suspend fun deleteRecentNetworkPlay(entity: RecentNetworkPlaybackEntity)

    suspend fun deleteRecentNetworkPlayById(id: Int)

    suspend fun clearAllRecentNetworkPlays()
}
