/*
 * Declares the Room queries for favorite network paths, where a favorite is identified by a
 * connectionId and filePath pair.
 */
package live.alist.mpv.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import live.alist.mpv.database.entities.NetworkFavoriteEntity

@Dao
interface NetworkFavoriteDao {
    
    /**
     * REPLACE rewrites an existing row on a key conflict instead of failing; the method returns
     * the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(favorite: NetworkFavoriteEntity): Long
    
    @Update
    suspend fun update(favorite: NetworkFavoriteEntity)
    
    @Delete
    suspend fun delete(favorite: NetworkFavoriteEntity)
    
    /**
     * Newest first; the Flow emits again whenever network_favorites changes.
     */
    @Query("SELECT * FROM network_favorites ORDER BY addedAt DESC")
    fun getAllFavorites(): Flow<List<NetworkFavoriteEntity>>
    
    /**
     * EXISTS yields 0 or 1, which is read as false or true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM network_favorites WHERE connectionId = :connectionId AND filePath = :path)")
    suspend fun isFavorite(connectionId: Long, path: String): Boolean
    
    @Query("SELECT * FROM network_favorites WHERE connectionId = :connectionId AND filePath = :path")
    suspend fun getFavorite(connectionId: Long, path: String): NetworkFavoriteEntity?
    
    @Query("DELETE FROM network_favorites WHERE connectionId = :connectionId AND filePath = :path")
    suspend fun deleteByConnectionAndPath(connectionId: Long, path: String)
    
    /**
     * Removes all favorites of one connection, regardless of path.
     */
    @Query("DELETE FROM network_favorites WHERE connectionId = :connectionId")
    suspend fun deleteByConnection(connectionId: Long)
}
