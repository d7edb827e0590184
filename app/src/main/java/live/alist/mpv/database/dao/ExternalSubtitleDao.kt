/*
 * A Room DAO for ExternalSubtitleEntity rows, which it inserts, lists and deletes by media title,
 * cached file path or id.
 */
package live.alist.mpv.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import live.alist.mpv.database.entities.ExternalSubtitleEntity

@Dao
interface ExternalSubtitleDao {
    /**
     * REPLACE overwrites a conflicting row instead of failing, and the returned Long is the
     * inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(subtitle: ExternalSubtitleEntity): Long

    /**
     * Returns the subtitles oldest-added first, in the order they were attached.
     */
    @Query("SELECT * FROM ExternalSubtitleEntity WHERE mediaTitle = :mediaTitle ORDER BY addedTimestamp ASC")
    suspend fun getSubtitlesForMedia(mediaTitle: String): List<ExternalSubtitleEntity>

    /**
     * LIMIT 1 returns one row, or null, even if several rows share the path.
     */
    @Query("SELECT * FROM ExternalSubtitleEntity WHERE cachedFilePath = :cachedFilePath LIMIT 1")
    suspend fun getSubtitleByCachedPath(cachedFilePath: String): ExternalSubtitleEntity?

    @Query("DELETE FROM ExternalSubtitleEntity WHERE id = :id")
    suspend fun deleteById(id: Int)

    @Query("DELETE FROM ExternalSubtitleEntity WHERE cachedFilePath = :cachedFilePath")
    suspend fun deleteByCachedPath(cachedFilePath: String)

    @Query("DELETE FROM ExternalSubtitleEntity WHERE mediaTitle = :mediaTitle")
    suspend fun deleteAllForMedia(mediaTitle: String)

    @Query("SELECT * FROM ExternalSubtitleEntity")
    suspend fun getAll(): List<ExternalSubtitleEntity>
}
