/*
 * A Room DAO for playlists and their items, which are kept in two tables, PlaylistEntity and
 * PlaylistItemEntity, and linked by each item's playlistId.
 */
package live.alist.mpv.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import live.alist.mpv.database.entities.PlaylistEntity
import live.alist.mpv.database.entities.PlaylistItemEntity

@Dao
interface PlaylistDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlaylist(playlist: PlaylistEntity): Long

    @Update
    suspend fun updatePlaylist(playlist: PlaylistEntity)

    @Delete
    suspend fun deletePlaylist(playlist: PlaylistEntity)

    /**
     * Returns the most recently updated playlists first. The Flow emits again on each change to
     * the PlaylistEntity table.
     */
    @Query("SELECT * FROM PlaylistEntity ORDER BY updatedAt DESC")
    fun getAllPlaylists(): Flow<List<PlaylistEntity>>

    @Query("SELECT * FROM PlaylistEntity WHERE id = :id")
    suspend fun getPlaylistById(id: Int): PlaylistEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlaylistItems(items: List<PlaylistItemEntity>)

    @Update
    suspend fun updatePlaylistItem(item: PlaylistItemEntity)

    @Delete
    suspend fun deletePlaylistItem(item: PlaylistItemEntity)

    /**
     * Returns one playlist's items ordered by position. The playlist id is a Long here, while
     * getPlaylistById takes an Int.
     */
    @Query("SELECT * FROM PlaylistItemEntity WHERE playlistId = :playlistId ORDER BY position ASC")
    fun getPlaylistItems(playlistId: Long): Flow<List<PlaylistItemEntity>>
}
