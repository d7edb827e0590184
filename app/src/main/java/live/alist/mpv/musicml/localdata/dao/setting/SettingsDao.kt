/*
 * Declares the Room access to xy_settings: an upsert that returns the row id, an update by primary
 * key, and a read of the first stored row or null.
 */
package live.alist.mpv.musicml.localdata.dao.setting

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import live.alist.mpv.musicml.localdata.data.setting.XySettings

@Dao
interface SettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(data: XySettings): Long

    @Update
    suspend fun update(data: XySettings)

    @Query("select * from xy_settings limit 1")
    suspend fun selectOne(): XySettings?
}
