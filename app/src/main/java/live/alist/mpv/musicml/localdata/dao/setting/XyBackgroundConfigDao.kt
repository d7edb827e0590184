/*
 * Declares Room access to the background configuration: an upsert that returns the row id, an
 * update and a delete matched by the entity's primary key, plus custom updates and reads.
 */
package live.alist.mpv.musicml.localdata.dao.setting

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import live.alist.mpv.musicml.localdata.data.setting.XyBackgroundConfig

@Dao
interface XyBackgroundConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(data: XyBackgroundConfig): Long

    @Update
    suspend fun updateById(data: XyBackgroundConfig)

    @Delete
    suspend fun deleteById(data: XyBackgroundConfig)

    suspend fun updateHomeBrash(homeBrash: String, id: Long)

    suspend fun selectOne(): XyBackgroundConfig?

    suspend fun remove()
}
