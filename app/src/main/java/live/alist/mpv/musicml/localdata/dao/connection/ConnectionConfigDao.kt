/*
 * Reads and writes saved server connections in xy_connection_config. The current connection is the
 * row whose id equals connectionId in xy_settings, so both queries that name xy_settings follow
 * what SettingsManager.saveConnectionConfig stores. Inserts replace a row with the same key, while
 * updates change only rows that already exist.
 */
package live.alist.mpv.musicml.localdata.dao.connection

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig

@Dao
interface ConnectionConfigDao {
    /**
     * REPLACE deletes a row with the same key and inserts the new one; the returned Long is the
     * rowid of the new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(data: ConnectionConfig): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveBatch(data: List<ConnectionConfig>)

    @Update
    suspend fun update(data: ConnectionConfig)

    @Update
    suspend fun updateBatch(datas: List<ConnectionConfig>)

    /**
     * Changes only the row with that id; an unknown id changes nothing.
     */
    @Query("update xy_connection_config set address = :address where id = :connectionId")
    suspend fun updateAddress(address: String, connectionId: Long)

    @Query("update xy_connection_config set name = :name where id = :connectionId")
    suspend fun updateName(name: String, connectionId: Long)

    /**
     * A null libraryIds clears the column.
     */
    @Query("update xy_connection_config set libraryIds = :libraryIds where id = :connectionId")
    suspend fun updateLibraryId(libraryIds: String?, connectionId: Long)

    /** The connection that xy_settings marks as current. */
    @Query("select * from xy_connection_config where id = (select connectionId from xy_settings)")
    fun selectConnectionConfigFlow(): Flow<ConnectionConfig?>

    @Query("select * from xy_connection_config where id = :id")
    suspend fun selectById(id: Long): ConnectionConfig?

    @Query("select * from xy_connection_config where id = :id")
    fun selectByIdFlow(id: Long): Flow<ConnectionConfig?>

    @Query("select * from xy_connection_config")
    suspend fun selectAllData(): List<ConnectionConfig>

    fun selectAllDataFlow(): Flow<List<ConnectionConfig>>

    /**
     * Returns 0 when the table is empty.
     */
    @Query("select count(id) from xy_connection_config")
    suspend fun selectCount(): Int

    fun selectAllDataExtFlow(): Flow<List<ConnectionConfig>>

    /**
     * With no settings row, the subquery yields NULL, no row matches, and the result is null. With
     * several settings rows, = compares against the first value the subquery returns.
     */
    @Query("select * from xy_connection_config where id = (select connectionId from xy_settings)")
    suspend fun selectConnectionConfig(): ConnectionConfig?

    @Query("select * from xy_connection_config order by createTime desc limit 1")
    suspend fun selectConnectionConfigOrderByCreateTime(): ConnectionConfig?

    @Query("delete from xy_connection_config where id = :connectionId")
    suspend fun removeById(connectionId: Long)

    /**
     * Clears every connection but leaves connectionId in xy_settings, so selectConnectionConfig
     * then returns null.
     */
    @Query("delete from xy_connection_config")
    suspend fun removeAll()
}
