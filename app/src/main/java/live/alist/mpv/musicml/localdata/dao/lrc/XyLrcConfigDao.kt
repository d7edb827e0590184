package live.alist.mpv.musicml.localdata.dao.lrc

import androidx.room.Dao

/**
 * Lyrics offset per song (xy_lrc_config).
 */
@Dao
interface XyLrcConfigDao
