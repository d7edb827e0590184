package live.alist.mpv.musicml.localdata.dao.progress

import androidx.room.Dao

/**
 * Play progress per song (progress).
 */
@Dao
interface ProgressDao
