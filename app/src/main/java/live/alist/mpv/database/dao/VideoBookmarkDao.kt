/*
 * Room DAO for bookmarks in the video_bookmarks table. Reads are keyed by videoTitle and sorted by
 * timePositionMs, while moves and deletions of whole files are keyed by videoFilePath.
 */
package live.alist.mpv.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import live.alist.mpv.database.entities.VideoBookmarkEntity

@Dao
interface VideoBookmarkDao {
    
    @Query("SELECT * FROM video_bookmarks WHERE videoTitle = :videoTitle ORDER BY timePositionMs ASC")
    suspend fun getByVideoTitle(videoTitle: String): List<VideoBookmarkEntity>
    
    /**
     * Same query as getByVideoTitle, but Room emits a new list whenever the table changes.
     */
    @Query("SELECT * FROM video_bookmarks WHERE videoTitle = :videoTitle ORDER BY timePositionMs ASC")
    fun observeByVideoTitle(videoTitle: String): Flow<List<VideoBookmarkEntity>>
    
    /**
     * REPLACE makes a bookmark whose primary key already exists overwrite that row, and the
     * returned Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookmark: VideoBookmarkEntity): Long
    
    @Query("DELETE FROM video_bookmarks WHERE id = :id")
    suspend fun deleteById(id: Int)
    
    @Query("DELETE FROM video_bookmarks WHERE videoFilePath = :filePath")
    suspend fun deleteByFilePath(filePath: String)
    
    @Query("UPDATE video_bookmarks SET videoFilePath = :newPath, videoFileName = :newFileName WHERE videoFilePath = :oldPath")
    suspend fun updateFilePath(oldPath: String, newPath: String, newFileName: String)
    
    @Query("UPDATE video_bookmarks SET name = :name WHERE id = :id")
    suspend fun updateName(id: Int, name: String)

    /**
     * Counts the title's bookmarks within toleranceMs on either side, inclusive. For example,
     * positionMs 5000 with the default tolerance matches 4000 through 6000.
     */
    @Query("SELECT COUNT(*) FROM video_bookmarks WHERE videoTitle = :videoTitle AND ABS(timePositionMs - :positionMs) <= :toleranceMs")
    suspend fun countNearPositionByTitle(videoTitle: String, positionMs: Long, toleranceMs: Long = 1000): Int
}
