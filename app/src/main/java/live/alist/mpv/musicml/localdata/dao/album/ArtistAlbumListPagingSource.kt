/*
 * Loads a caller-supplied album query one page at a time and turns each row into an XyAlbum.
 * Room's LimitOffsetPagingSource applies the limit and offset, hands each page's query to
 * convertRows, and reloads when the listed tables change. convertRows runs that query on the DAO's
 * database and finds each column by name once. It then maps every row and turns SQL NULL into
 * Kotlin null for the optional fields.
 */
package live.alist.mpv.musicml.localdata.dao.album

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import live.alist.mpv.musicml.localdata.data.album.XyAlbum

/**
 * The tables vararg is passed to the superclass as the set it watches. A table the query reads but
 * that is left out here will not cause a reload when it changes.
 */
internal class ArtistAlbumListPagingSource(
    query: RoomRawQuery,
    private val dao: AlbumDao_Impl,
    database: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<XyAlbum>(query, database, *tables) {
    /**
     * The superclass calls this once per page. The query it passes already carries the page
     * window, so this method only runs it and maps the rows, keeping the query's row order.
     */
    public override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<XyAlbum> {
        val _rawQuery: RoomRawQuery = limitOffsetQuery
        // true and false ask for a read-only connection with no transaction. The row list the
        // lambda returns becomes the method's result.
        return performSuspending(dao.__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_rawQuery.sql)
            // The query's arguments must be bound before the first step() call.
            _rawQuery.getBindingFunction().invoke(_stmt)
            // The finally block closes the statement whether the mapping succeeds or a lookup or
            // read throws.
            try {
                // Looking columns up by name means the SELECT's column order does not matter. A
                // missing column throws here, before any row is read.
                val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
                val _columnIndexOfPic: Int = getColumnIndexOrThrow(_stmt, "pic")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfArtists: Int = getColumnIndexOrThrow(_stmt, "artists")
                val _columnIndexOfArtistIds: Int = getColumnIndexOrThrow(_stmt, "artistIds")
                val _columnIndexOfGenreIds: Int = getColumnIndexOrThrow(_stmt, "genreIds")
                val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
                val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
                val _columnIndexOfPremiereDate: Int = getColumnIndexOrThrow(_stmt, "premiereDate")
                val _columnIndexOfIfPlaylist: Int = getColumnIndexOrThrow(_stmt, "ifPlaylist")
                val _columnIndexOfMusicCount: Int = getColumnIndexOrThrow(_stmt, "musicCount")
                val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
                // If no row matches, this list stays empty and is returned as an empty page.
                val _result: MutableList<XyAlbum> = mutableListOf()
                while (_stmt.step()) {
                    val _item: XyAlbum
                    val _tmpItemId: String
                    // itemId, name, connectionId, ifPlaylist, musicCount and createTime are read
                    // directly. The other columns are checked with isNull first so that NULL
                    // becomes null.
                    _tmpItemId = _stmt.getText(_columnIndexOfItemId)
                    val _tmpPic: String?
                    if (_stmt.isNull(_columnIndexOfPic)) {
                        _tmpPic = null
                    } else {
                        _tmpPic = _stmt.getText(_columnIndexOfPic)
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpArtists: String?
                    if (_stmt.isNull(_columnIndexOfArtists)) {
                        _tmpArtists = null
                    } else {
                        _tmpArtists = _stmt.getText(_columnIndexOfArtists)
                    }
                    val _tmpArtistIds: String?
                    if (_stmt.isNull(_columnIndexOfArtistIds)) {
                        _tmpArtistIds = null
                    } else {
                        _tmpArtistIds = _stmt.getText(_columnIndexOfArtistIds)
                    }
                    val _tmpGenreIds: String?
                    if (_stmt.isNull(_columnIndexOfGenreIds)) {
                        _tmpGenreIds = null
                    } else {
                        _tmpGenreIds = _stmt.getText(_columnIndexOfGenreIds)
                    }
                    val _tmpConnectionId: Long
                    _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
                    val _tmpYear: Int?
                    if (_stmt.isNull(_columnIndexOfYear)) {
                        _tmpYear = null
                    } else {
                        // year is read as Long and narrowed to Int to fit XyAlbum's Int? field, so
                        // 1998 reads back as 1998.
                        _tmpYear = _stmt.getLong(_columnIndexOfYear).toInt()
                    }
                    val _tmpPremiereDate: Long?
                    if (_stmt.isNull(_columnIndexOfPremiereDate)) {
                        _tmpPremiereDate = null
                    } else {
                        _tmpPremiereDate = _stmt.getLong(_columnIndexOfPremiereDate)
                    }
                    val _tmpIfPlaylist: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIfPlaylist).toInt()
                    // The flag is stored as an integer: 0 reads as false, and any other value,
                    // such as 1, reads as true.
                    _tmpIfPlaylist = _tmp != 0
                    val _tmpMusicCount: Long
                    _tmpMusicCount = _stmt.getLong(_columnIndexOfMusicCount)
                    val _tmpCreateTime: Long
                    _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                    // The arguments are positional, so their order must match XyAlbum's
                    // constructor. Swapping two neighbouring String? values would still compile
                    // but would mix up the data.
                    _item = XyAlbum(_tmpItemId,_tmpPic,_tmpName,_tmpArtists,_tmpArtistIds,_tmpGenreIds,_tmpConnectionId,_tmpYear,_tmpPremiereDate,_tmpIfPlaylist,_tmpMusicCount,_tmpCreateTime)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}
