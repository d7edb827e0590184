package live.alist.mpv.musicml.localdata.dao.library

import androidx.room.Dao

/**
 * Media libraries of a connection (xy_library).
 */
@Dao
interface XyLibraryDao
