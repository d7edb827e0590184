/*
 * Implements the domain's recent network playback repository by delegating each call to the
 * injected DAO, the only state it holds. Observation methods return the DAO's Flow streams
 * unchanged, and the suspend methods pass single lookups, updates and deletes straight through.
 * Only addRecentNetworkPlay has logic of its own. It reads one snapshot of the connection's rows,
 * deletes those whose stored path equals the played file's directory, and then inserts a freshly
 * timestamped entity.
 */
package live.alist.mpv.database.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import live.alist.mpv.database.dao.RecentNetworkPlaybackDao
import live.alist.mpv.database.entities.RecentNetworkPlaybackEntity
import live.alist.mpv.domain.recentnetworkplayback.repository.RecentNetworkPlaybackRepository

class RecentNetworkPlaybackRepositoryImpl(
    private val recentNetworkPlaybackDao: RecentNetworkPlaybackDao
) : RecentNetworkPlaybackRepository {
    
    /**
     * Returns the DAO's Flow as is, so any ordering or limit comes from the DAO query.
     */
    override fun observeAllRecentPlays(): Flow<List<RecentNetworkPlaybackEntity>> {
        return recentNetworkPlaybackDao.getAllRecentPlays()
    }
    
    override fun observeRecentPlaysByConnection(connectionId: String): Flow<List<RecentNetworkPlaybackEntity>> {
        return recentNetworkPlaybackDao.getRecentPlaysByConnection(connectionId)
    }
    
    /**
     * The nullable result from the DAO is returned without checks.
     */
    override suspend fun getRecentPlayById(id: Int): RecentNetworkPlaybackEntity? {
        return recentNetworkPlaybackDao.getRecentPlayById(id)
    }
    
    /**
     * A filePath with no "/" (for example "clip.mp4") yields an empty directory, so all such files
     * share the single "" entry for that connection.
     */
    override suspend fun addRecentNetworkPlay(
        connectionId: String,
        filePaths: List<String>,
        fileNames: List<String>,
        filePath: String,
        fileName: String,
        videoTitle: String?,
        duration: Long,
        fileSize: Long,
        width: Int,
        height: Int,
        launchSource: String?,
        playlistId: Int?,
        currentIndex: Int
    ) {
        // Recent plays are keyed by the containing directory of the played file
        val directoryPath = filePath.substringBeforeLast("/", "")
        
        // Deleting first keeps one row per directory and connection: playing "/movies/b.mkv" after
        // "/movies/a.mkv" replaces the "/movies" entry instead of adding a second.
        recentNetworkPlaybackDao.getRecentPlaysByConnection(connectionId).first()
            .filter { it.filePath == directoryPath }
            .forEach { recentNetworkPlaybackDao.deleteRecentPlay(it) }
        
        // filePath stores the directory while fileName keeps the played file's name; timestamp
        // is stamped here, not supplied by the caller.
        val entity = RecentNetworkPlaybackEntity(
            connectionId = connectionId,
            filePaths = filePaths,
            fileNames = fileNames,
            filePath = directoryPath,
            fileName = fileName,
            videoTitle = videoTitle,
            duration = duration,
            fileSize = fileSize,
            width = width,
            height = height,
            timestamp = System.currentTimeMillis(),
            launchSource = launchSource,
            playlistId = playlistId,
            currentIndex = currentIndex
        )
        // Inserting after the deletes leaves the new row as the only one for this directory on
        // this connection.
        recentNetworkPlaybackDao.insertRecentPlay(entity)
    }
    
    /**
     * Only addRecentNetworkPlay stamps the time, so an update keeps whatever timestamp the
     * caller's entity carries.
     */
    override suspend fun updateRecentNetworkPlay(entity: RecentNetworkPlaybackEntity) {
        recentNetworkPlaybackDao.updateRecentPlay(entity)
    }
    
    override suspend fun deleteRecentNetworkPlay(entity: RecentNetworkPlaybackEntity) {
        recentNetworkPlaybackDao.deleteRecentPlay(entity)
    }
    
    /**
     * Removes a row by id without loading its entity first.
     */
    override suspend fun deleteRecentNetworkPlayById(id: Int) {
        recentNetworkPlaybackDao.deleteRecentPlayById(id)
    }
    
    /**
     * No connection id is passed here, so this call is not limited to one connection.
     */
    override suspend fun clearAllRecentNetworkPlays() {
        recentNetworkPlaybackDao.clearAllRecentPlays()
    }
}
