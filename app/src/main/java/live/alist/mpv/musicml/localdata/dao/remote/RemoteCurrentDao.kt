package live.alist.mpv.musicml.localdata.dao.remote

import androidx.room.Dao

/**
 * Paging keys of the remote lists (remote_current).
 */
@Dao
interface RemoteCurrentDao
