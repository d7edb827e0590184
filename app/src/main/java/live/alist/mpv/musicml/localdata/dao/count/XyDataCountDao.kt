/*
 * Keeps per-connection item counts in xy_data_count, with lookups keyed by connectionId.
 */
package live.alist.mpv.musicml.localdata.dao.count

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import live.alist.mpv.musicml.localdata.data.count.XyDataCount

@Dao
interface XyDataCountDao {
    /**
     * REPLACE overwrites a row that shares the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(data: XyDataCount)

    /**
     * Returns null when the connection has no counts row yet.
     */
    @Query("select * from xy_data_count where connectionId = :connectionId")
    suspend fun selectOne(connectionId: Long): XyDataCount?

    @Query("select * from xy_data_count where connectionId = :connectionId")
    fun selectOneByConnectionId(connectionId: Long): Flow<XyDataCount?>

    fun selectOneFlow(): Flow<XyDataCount?>

    @Update
    suspend fun update(data: XyDataCount)

    suspend fun selectOne(): XyDataCount?
}
