/*
 * Declares the Room operations on the video_metadata_cache table. upsert replaces any row with the
 * same path, and the two deletes drop rows by a list of paths or by a lastScanned time strictly
 * before the given timestamp.
 */
package live.alist.mpv.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import live.alist.mpv.database.entities.VideoMetadataEntity

@Dao
interface VideoMetadataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(metadata: VideoMetadataEntity)

    @Query("SELECT path FROM video_metadata_cache")
    suspend fun getAllPaths(): List<String>

    @Query("DELETE FROM video_metadata_cache WHERE path IN (:paths)")
    suspend fun deleteByPaths(paths: List<String>)

    @Query("DELETE FROM video_metadata_cache WHERE lastScanned < :timestamp")
    suspend fun deleteOlderThan(timestamp: Long)
}
