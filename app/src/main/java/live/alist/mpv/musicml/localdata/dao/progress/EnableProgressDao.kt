package live.alist.mpv.musicml.localdata.dao.progress

import androidx.room.Dao

/**
 * Albums whose play progress is kept (xy_enable_progress).
 */
@Dao
interface EnableProgressDao
