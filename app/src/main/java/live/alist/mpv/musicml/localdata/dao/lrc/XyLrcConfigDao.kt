package live.alist.mpv.musicml.localdata.dao.lrc

import androidx.room.Dao
import live.alist.mpv.musicml.localdata.data.lrc.XyLrcConfig

/**
 * Lyrics offset per song (xy_lrc_config).
 */
@Dao
interface XyLrcConfigDao {
    suspend fun selectByItemId(itemId: String, connectionId: Long): XyLrcConfig?

    /** Stores [config]; an id of 0 makes a new row. */
    suspend fun save(config: XyLrcConfig)
}
