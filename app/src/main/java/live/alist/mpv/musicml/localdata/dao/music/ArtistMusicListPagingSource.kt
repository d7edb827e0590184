/*
 * Supplies pages of XyMusic rows to Paging by building on Room's LimitOffsetPagingSource. The base
 * class is given the raw source query, the database and the tables whose changes invalidate the
 * source. For each page, the base class calls convertRows with a query that carries that page's
 * limit and offset. convertRows borrows a read-only connection from the DAO's database and hands
 * it to the companion's convertRowsLambda. That function prepares and binds the statement,
 * resolves all 29 column indexes by name, builds one XyMusic per stepped row, and closes the
 * statement before returning the list. The only state kept is the DAO reference, which supplies
 * the database and the string list converter.
 */
package live.alist.mpv.musicml.localdata.dao.music

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

import live.alist.mpv.musicml.localdata.data.music.XyMusic

/**
 * The impl field is kept because convertRows needs the DAO's database field and its string list
 * converter. The db and tables arguments go only to the base class, which uses the tables to learn
 * when the data has changed and this source must be replaced.
 */
internal class ArtistMusicListPagingSource(
    sourceQuery: RoomRawQuery,
    private val impl: XyMusicDao_Impl,
    db: RoomDatabase,
    vararg tables: String
) : LimitOffsetPagingSource<XyMusic>(sourceQuery, db, *tables) {
    /**
     * Room's performSuspending runs the conversion with isReadOnly true and inTransaction false,
     * so the page is read on a read connection outside any transaction.
     */
    public override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<XyMusic> =
        performSuspending(impl.__db, true, false) { _connection ->
            convertRowsLambda(limitOffsetQuery, impl, _connection)
        }

    /**
     * convertRowsLambda lives in the companion and receives the DAO and the connection as
     * arguments, so it holds no state between pages and can run on whatever connection
     * performSuspending supplies.
     */
    companion object {
        /**
         * Turns every row of the paged query into an XyMusic, in the order the rows are stepped. A
         * query that returns no rows gives an empty list, not null.
         */
        fun convertRowsLambda(limitOffsetQuery: RoomRawQuery, impl: XyMusicDao_Impl, _konnection: SQLiteConnection): List<XyMusic> {
            // The list grows by exactly one element per stepped row and is handed back unchanged
            // once the statement is closed.
            val _result = mutableListOf<XyMusic>()
            // The SQL prepared here is the page query passed in by the base class, not the
            // sourceQuery given to the constructor.
            val _stmt = _konnection.prepare(limitOffsetQuery.sql)
            // The query's binding function fills its placeholders, such as the limit and offset,
            // before the first step.
            limitOffsetQuery.getBindingFunction().invoke(_stmt)
            try {
                // Indexes are looked up by name once, before stepping, so column order in the
                // SELECT does not matter. Each of these 29 names must be present, or
                // getColumnIndexOrThrow throws before any row is read.
                val _columnIndexOfItemId = getColumnIndexOrThrow(_stmt, "itemId")
                val _columnIndexOfPic = getColumnIndexOrThrow(_stmt, "pic")
                val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfDownloadUrl = getColumnIndexOrThrow(_stmt, "downloadUrl")
                val _columnIndexOfAlbum = getColumnIndexOrThrow(_stmt, "album")
                val _columnIndexOfAlbumName = getColumnIndexOrThrow(_stmt, "albumName")
                val _columnIndexOfGenreIds = getColumnIndexOrThrow(_stmt, "genreIds")
                val _columnIndexOfConnectionId = getColumnIndexOrThrow(_stmt, "connectionId")
                val _columnIndexOfArtists = getColumnIndexOrThrow(_stmt, "artists")
                val _columnIndexOfArtistIds = getColumnIndexOrThrow(_stmt, "artistIds")
                val _columnIndexOfAlbumArtist = getColumnIndexOrThrow(_stmt, "albumArtist")
                val _columnIndexOfAlbumArtistIds = getColumnIndexOrThrow(_stmt, "albumArtistIds")
                val _columnIndexOfYear = getColumnIndexOrThrow(_stmt, "year")
                val _columnIndexOfPlayedCount = getColumnIndexOrThrow(_stmt, "playedCount")
                val _columnIndexOfIfFavoriteStatus = getColumnIndexOrThrow(_stmt, "ifFavoriteStatus")
                val _columnIndexOfIfLyric = getColumnIndexOrThrow(_stmt, "ifLyric")
                val _columnIndexOfLyric = getColumnIndexOrThrow(_stmt, "lyric")
                val _columnIndexOfPath = getColumnIndexOrThrow(_stmt, "path")
                val _columnIndexOfBitRate = getColumnIndexOrThrow(_stmt, "bitRate")
                val _columnIndexOfSampleRate = getColumnIndexOrThrow(_stmt, "sampleRate")
                val _columnIndexOfBitDepth = getColumnIndexOrThrow(_stmt, "bitDepth")
                val _columnIndexOfSize = getColumnIndexOrThrow(_stmt, "size")
                val _columnIndexOfRunTimeTicks = getColumnIndexOrThrow(_stmt, "runTimeTicks")
                val _columnIndexOfContainer = getColumnIndexOrThrow(_stmt, "container")
                val _columnIndexOfCodec = getColumnIndexOrThrow(_stmt, "codec")
                val _columnIndexOfPlaylistItemId = getColumnIndexOrThrow(_stmt, "playlistItemId")
                val _columnIndexOfPlexPlayKey = getColumnIndexOrThrow(_stmt, "plexPlayKey")
                val _columnIndexOfLastPlayedDate = getColumnIndexOrThrow(_stmt, "lastPlayedDate")
                val _columnIndexOfCreateTime = getColumnIndexOrThrow(_stmt, "createTime")
                // step returns true while a row is available, so the loop body runs once per row
                // of the page and not at all for an empty page.
                while (_stmt.step()) {
                    val _item: XyMusic
                    val _tmpItemId: String
                    // Columns typed String here are read without an isNull check. Only the
                    // nullable fields test isNull first, so a NULL becomes null.
                    _tmpItemId = _stmt.getText(_columnIndexOfItemId)
                    val _tmpPic: String?
                    if (_stmt.isNull(_columnIndexOfPic)) {
                        _tmpPic = null
                    } else {
                        _tmpPic = _stmt.getText(_columnIndexOfPic)
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpDownloadUrl: String
                    _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
                    val _tmpAlbum: String
                    _tmpAlbum = _stmt.getText(_columnIndexOfAlbum)
                    val _tmpAlbumName: String?
                    if (_stmt.isNull(_columnIndexOfAlbumName)) {
                        _tmpAlbumName = null
                    } else {
                        _tmpAlbumName = _stmt.getText(_columnIndexOfAlbumName)
                    }
                    // _tmp_1 holds the raw genreIds text and may be null. The converter below is
                    // what turns it into a non-null List<String>.
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfGenreIds)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfGenreIds)
                    }
                    val _tmpGenreIds: List<String>
                    // Each list column is stored as one text value and turned into List<String> by
                    // the DAO's converter. A NULL column is passed to it as null.
                    _tmpGenreIds = impl.__stringListTypeConverter.stringToList(_tmp_1)
                    val _tmpConnectionId: Long
                    // connectionId is read as Long with no isNull check and is kept at full width,
                    // without narrowing.
                    _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfArtists)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfArtists)
                    }
                    val _tmpArtists: List<String>
                    // artists, artistIds, albumArtist and albumArtistIds follow the same two steps
                    // as genreIds. Each value is read nullably into its own temporary and then
                    // converted, so each list field depends on that one converter's format.
                    _tmpArtists = impl.__stringListTypeConverter.stringToList(_tmp_2)
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfArtistIds)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfArtistIds)
                    }
                    val _tmpArtistIds: List<String>
                    _tmpArtistIds = impl.__stringListTypeConverter.stringToList(_tmp_3)
                    val _tmp_4: String?
                    if (_stmt.isNull(_columnIndexOfAlbumArtist)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getText(_columnIndexOfAlbumArtist)
                    }
                    val _tmpAlbumArtist: List<String>
                    _tmpAlbumArtist = impl.__stringListTypeConverter.stringToList(_tmp_4)
                    val _tmp_5: String?
                    if (_stmt.isNull(_columnIndexOfAlbumArtistIds)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getText(_columnIndexOfAlbumArtistIds)
                    }
                    val _tmpAlbumArtistIds: List<String>
                    _tmpAlbumArtistIds = impl.__stringListTypeConverter.stringToList(_tmp_5)
                    val _tmpYear: Int?
                    if (_stmt.isNull(_columnIndexOfYear)) {
                        _tmpYear = null
                    } else {
                        // SQLite integers arrive as Long and are narrowed with toInt, which keeps
                        // the low 32 bits: 4294967297 becomes 1.
                        _tmpYear = _stmt.getLong(_columnIndexOfYear).toInt()
                    }
                    val _tmpPlayedCount: Int
                    // playedCount is read with no isNull check and, like year, is narrowed to Int
                    // by keeping the low 32 bits.
                    _tmpPlayedCount = _stmt.getLong(_columnIndexOfPlayedCount).toInt()
                    val _tmpIfFavoriteStatus: Boolean
                    val _tmp_6: Int
                    // SQLite has no boolean storage class, so each flag is read as an integer and
                    // then compared with zero.
                    _tmp_6 = _stmt.getLong(_columnIndexOfIfFavoriteStatus).toInt()
                    // A stored flag counts as true for any nonzero value after narrowing, so 1 and
                    // 2 both give true.
                    _tmpIfFavoriteStatus = _tmp_6 != 0
                    val _tmpIfLyric: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(_columnIndexOfIfLyric).toInt()
                    // ifLyric uses the same nonzero rule as ifFavoriteStatus, so a stored 0 is the
                    // only value that gives false.
                    _tmpIfLyric = _tmp_7 != 0
                    val _tmpLyric: String?
                    if (_stmt.isNull(_columnIndexOfLyric)) {
                        _tmpLyric = null
                    } else {
                        _tmpLyric = _stmt.getText(_columnIndexOfLyric)
                    }
                    val _tmpPath: String
                    _tmpPath = _stmt.getText(_columnIndexOfPath)
                    val _tmpBitRate: Int?
                    if (_stmt.isNull(_columnIndexOfBitRate)) {
                        _tmpBitRate = null
                    } else {
                        // bitRate, sampleRate and bitDepth are nullable and narrowed to Int after
                        // the isNull test, so a NULL stays null and is never turned into 0.
                        _tmpBitRate = _stmt.getLong(_columnIndexOfBitRate).toInt()
                    }
                    val _tmpSampleRate: Int?
                    if (_stmt.isNull(_columnIndexOfSampleRate)) {
                        _tmpSampleRate = null
                    } else {
                        _tmpSampleRate = _stmt.getLong(_columnIndexOfSampleRate).toInt()
                    }
                    val _tmpBitDepth: Int?
                    if (_stmt.isNull(_columnIndexOfBitDepth)) {
                        _tmpBitDepth = null
                    } else {
                        _tmpBitDepth = _stmt.getLong(_columnIndexOfBitDepth).toInt()
                    }
                    val _tmpSize: Long?
                    if (_stmt.isNull(_columnIndexOfSize)) {
                        _tmpSize = null
                    } else {
                        // size stays a nullable Long and is not narrowed, so a value such as
                        // 5000000000 keeps its full magnitude.
                        _tmpSize = _stmt.getLong(_columnIndexOfSize)
                    }
                    val _tmpRunTimeTicks: Long
                    // runTimeTicks is read as Long without a null check, unlike size, which checks
                    // isNull first.
                    _tmpRunTimeTicks = _stmt.getLong(_columnIndexOfRunTimeTicks)
                    val _tmpContainer: String?
                    if (_stmt.isNull(_columnIndexOfContainer)) {
                        _tmpContainer = null
                    } else {
                        _tmpContainer = _stmt.getText(_columnIndexOfContainer)
                    }
                    val _tmpCodec: String?
                    if (_stmt.isNull(_columnIndexOfCodec)) {
                        _tmpCodec = null
                    } else {
                        _tmpCodec = _stmt.getText(_columnIndexOfCodec)
                    }
                    val _tmpPlaylistItemId: String?
                    if (_stmt.isNull(_columnIndexOfPlaylistItemId)) {
                        _tmpPlaylistItemId = null
                    } else {
                        _tmpPlaylistItemId = _stmt.getText(_columnIndexOfPlaylistItemId)
                    }
                    val _tmpPlexPlayKey: String?
                    if (_stmt.isNull(_columnIndexOfPlexPlayKey)) {
                        _tmpPlexPlayKey = null
                    } else {
                        _tmpPlexPlayKey = _stmt.getText(_columnIndexOfPlexPlayKey)
                    }
                    val _tmpLastPlayedDate: Long
                    // lastPlayedDate and createTime are read as plain Long values, with no null
                    // check and no narrowing.
                    _tmpLastPlayedDate = _stmt.getLong(_columnIndexOfLastPlayedDate)
                    val _tmpCreateTime: Long
                    _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                    // The arguments are positional and must follow the order of XyMusic's
                    // constructor. Swapping two fields of the same type, such as artists and
                    // artistIds, would still compile.
                    _item =
                        XyMusic(_tmpItemId,_tmpPic,_tmpName,_tmpDownloadUrl,_tmpAlbum,_tmpAlbumName,
                            _tmpGenreIds,_tmpConnectionId,_tmpArtists,_tmpArtistIds,_tmpAlbumArtist,_tmpAlbumArtistIds,
                            _tmpYear,_tmpPlayedCount,_tmpIfFavoriteStatus,_tmpIfLyric,_tmpLyric,_tmpPath,
                            _tmpBitRate,_tmpSampleRate,_tmpBitDepth,_tmpSize,_tmpRunTimeTicks,
                            _tmpContainer,_tmpCodec,_tmpPlaylistItemId,_tmpPlexPlayKey,_tmpLastPlayedDate,_tmpCreateTime)
                    // Rows are appended in step order, so the list keeps whatever ordering the
                    // page query's SQL produces.
                    _result.add(_item)
                }

            } finally {
                // Closing in finally releases the statement even when a column lookup or a row
                // read throws.
                _stmt.close()
            }
            // The return happens after the finally block has closed the statement, so the caller
            // gets a finished list and no open statement.
            return _result
        }
    }
}
