/*
 * Declares the Room queries on xy_player, the stored player state: saving replaces a row with the
 * same key, and rows can be deleted all at once or per connection.
 */
package live.alist.mpv.musicml.localdata.dao.player

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import live.alist.mpv.musicml.localdata.data.player.XyPlayer
import live.alist.mpv.musicml.localdata.enums.PlayerTypeEnum

@Dao
interface XyPlayerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(xyPlayer: XyPlayer)

    @Delete
    suspend fun remove(xyPlayer: XyPlayer)

    @Update
    suspend fun updateById(data: XyPlayer)

    suspend fun updateIndex(musicId: String)

    @Query("delete from xy_player")
    suspend fun removeAll()

    suspend fun updatePlayType(code: PlayerTypeEnum)

    suspend fun removeByDatasource()

    /**
     * Clears the player state belonging to one connection and leaves other connections' rows in
     * place.
     */
    @Query("delete from xy_player where connectionId = :connectionId")
    suspend fun removeByConnectionId(connectionId: Long)

    suspend fun selectPlayerByDataSource(): XyPlayer?
}
