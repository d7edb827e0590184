package live.alist.mpv.utils.history

import live.alist.mpv.database.dao.RecentlyPlayedDao
import live.alist.mpv.database.entities.RecentlyPlayedEntity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Reads and prunes the local play history (RecentlyPlayedEntity), newest first.
 */
object RecentlyPlayedOps : KoinComponent {
    // Looked up on each use: this object outlives the Koin container it would otherwise keep.
    private val dao: RecentlyPlayedDao get() = get()

    /** The most recent play, or null when nothing has been played yet. */
    suspend fun getLastPlayedEntity(): RecentlyPlayedEntity? = dao.getLastPlayed()

    suspend fun getRecentlyPlayed(limit: Int): List<RecentlyPlayedEntity> = dao.getRecentlyPlayed(limit)

    /** Drops every history row of a deleted file. */
    suspend fun onVideoDeleted(path: String) = dao.deleteByFilePath(path)
}
