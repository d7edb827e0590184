package live.alist.mpv.musicml.localdata.dao.genre

import androidx.room.Dao

/**
 * Genres of the current connection (xy_genre).
 */
@Dao
interface XyGenreDao
