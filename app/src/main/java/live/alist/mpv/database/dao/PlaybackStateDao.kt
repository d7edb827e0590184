/*
 * Declares Room access to the `playback_states` table, where saved playback rows are found,
 * deleted or renamed by their mediaTitle column.
 */
package live.alist.mpv.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import live.alist.mpv.database.entities.PlaybackStateEntity

@Dao
interface PlaybackStateDao {
  @Query("SELECT * FROM playback_states")
  suspend fun getAllPlaybackStates(): List<PlaybackStateEntity>

  /**
   * Returns null when no state is stored for the title.
   */
  @Query("SELECT * FROM playback_states WHERE mediaTitle = :mediaTitle LIMIT 1")
  suspend fun getVideoDataByTitle(mediaTitle: String): PlaybackStateEntity?

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun upsertAll(playbackStates: List<PlaybackStateEntity>)

  /**
   * REPLACE writes over an existing row that conflicts on a constraint instead of failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun upsert(playbackStateEntity: PlaybackStateEntity)

  @Query("DELETE FROM playback_states WHERE mediaTitle = :mediaTitle")
  suspend fun deleteByTitle(mediaTitle: String)

  /**
   * Renames every row whose title equals oldTitle.
   */
  @Query("UPDATE playback_states SET mediaTitle = :newTitle WHERE mediaTitle = :oldTitle")
  suspend fun updateMediaTitle(
    oldTitle: String,
    newTitle: String,
  )

  @Query("DELETE FROM playback_states")
  suspend fun clearAllPlaybackStates()
}
