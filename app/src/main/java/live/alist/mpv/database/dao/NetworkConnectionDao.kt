/*
 * A Room DAO over network_connections that inserts, updates and deletes NetworkConnection rows,
 * and offers a Flow of all rows plus one-shot lists.
 */
package live.alist.mpv.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import live.alist.mpv.domain.network.NetworkConnection

@Dao
interface NetworkConnectionDao {
    /**
     * REPLACE overwrites a row with a conflicting key instead of failing, and the returned Long is
     * its row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(connection: NetworkConnection): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(connections: List<NetworkConnection>)

    @Delete
    suspend fun delete(connection: NetworkConnection)

    @Update
    suspend fun update(connection: NetworkConnection)

    @Query("DELETE FROM network_connections WHERE id = :id")
    suspend fun deleteById(id: Long)

    /**
     * Writes only lastConnected and leaves every other column of the row as it is.
     */
    @Query("UPDATE network_connections SET lastConnected = :timestamp WHERE id = :id")
    suspend fun updateLastConnected(id: Long, timestamp: Long)

    /**
     * The Flow emits again after each write to network_connections, with rows in id order.
     */
    @Query("SELECT * FROM network_connections ORDER BY id ASC")
    fun getAllConnections(): Flow<List<NetworkConnection>>

    @Query("SELECT * FROM network_connections WHERE id = :id")
    suspend fun getConnectionById(id: Long): NetworkConnection?

    @Query("SELECT * FROM network_connections ORDER BY id ASC")
    suspend fun getAllConnectionsList(): List<NetworkConnection>

    /**
     * Returns only rows whose autoConnect is stored as 1, in id order.
     */
    @Query("SELECT * FROM network_connections WHERE autoConnect = 1 ORDER BY id ASC")
    suspend fun getAutoConnectConnections(): List<NetworkConnection>
}
