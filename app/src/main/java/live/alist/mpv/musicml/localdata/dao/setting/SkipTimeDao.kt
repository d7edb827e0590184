package live.alist.mpv.musicml.localdata.dao.setting

import androidx.room.Dao

/**
 * Per-album skip intro / outro times (skip_time).
 */
@Dao
interface SkipTimeDao
