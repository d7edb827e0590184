package live.alist.mpv.musicml.localdata.dao.setting

import androidx.room.Dao
import live.alist.mpv.musicml.localdata.data.setting.SkipTime

/**
 * Per-album skip intro / outro times (skip_time).
 */
@Dao
interface SkipTimeDao {
    /** The skip times of album [albumId] of connection [connectionId] (the newest row where there are several). */
    suspend fun selectByAlbumId(albumId: String, connectionId: Long): SkipTime?

    /** Stores [skipTime]; an id of 0 makes a new row. */
    suspend fun save(skipTime: SkipTime)
}
