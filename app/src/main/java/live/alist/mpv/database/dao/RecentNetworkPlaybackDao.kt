package live.alist.mpv.database.dao

import kotlinx.coroutines.flow.Flow

import live.alist.mpv.database.entities.RecentNetworkPlaybackEntity

/**
 * DAO for managing recent network video playback history.
 * Provides operations for inserting, querying, updating and deleting recent playback entries.
 */
interface RecentNetworkPlaybackDao {

    // Insert operations
    suspend fun insertRecentPlay(entity: RecentNetworkPlaybackEntity): Long

    // Query operations
    fun getAllRecentPlays(): Flow<List<RecentNetworkPlaybackEntity>>

    /**
     * These return a Flow rather than suspending, so callers collect updates instead of awaiting a
     * single result.
     */
    fun getRecentPlaysByConnection(connectionId: String): Flow<List<RecentNetworkPlaybackEntity>>

    /**
     * The nullable return means a missing id gives null rather than an exception.
     */
    suspend fun getRecentPlayById(id: Int): RecentNetworkPlaybackEntity?

    // Delete operations
    suspend fun deleteRecentPlay(entity: RecentNetworkPlaybackEntity)

    /**
     * This takes a bare id, so the entity need not be loaded first.
     */
    suspend fun deleteRecentPlayById(id: Int)

    suspend fun deleteExistingEntriesForFile(filePath: String)

    suspend fun deleteBeforeTimestamp(timestamp: Long)

    suspend fun clearAllRecentPlays()

    // Update operations
    suspend fun updateRecentPlay(entity: RecentNetworkPlaybackEntity)
}
