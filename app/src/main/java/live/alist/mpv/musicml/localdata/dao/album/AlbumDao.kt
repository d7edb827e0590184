package live.alist.mpv.musicml.localdata.dao.album

import androidx.room.Dao

/**
 * Albums of the current connection (xy_album and its HomeAlbum, NewestAlbum, ... lists).
 */
@Dao
interface AlbumDao
