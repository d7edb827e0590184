package live.alist.mpv.musicml.localdata.dao.music

import androidx.room.Dao

/**
 * Artists of the current connection (xy_artist).
 */
@Dao
interface ArtistDao
