/*
 * Loads pages of XyMusic rows through Room's LimitOffsetPagingSource, which builds a limit/offset
 * form of the given query for each page and passes it to convertRows. convertRows runs
 * readAlbumMusic on a read-only connection from the dao's database. readAlbumMusic finds each
 * column's position by name once, then steps through the rows and builds one XyMusic per row. It
 * uses the dao's string-list converter for list-valued columns. The ss strings go to the base
 * class, which treats them as the tables whose changes invalidate this source.
 */
package live.alist.mpv.musicml.localdata.dao.music

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

import live.alist.mpv.musicml.localdata.data.music.XyMusic

class AlbumMusicListPagingSource(
    query: RoomRawQuery,
    private val dao: XyMusicDao_Impl,
    database: RoomDatabase,
    ss: Array<out String>
) : LimitOffsetPagingSource<XyMusic>(query, database, *ss) {
    // Maps every row of the album music query to an XyMusic.
    internal fun readAlbumMusic(query: RoomRawQuery, dao: XyMusicDao_Impl, connection: SQLiteConnection): List<XyMusic> {
        val statement = connection.prepare(query.sql)
        // Applies the query's argument bindings to the prepared statement before any row is read.
        query.getBindingFunction().invoke(statement)
        try {
            val result: MutableList<XyMusic> = mutableListOf<XyMusic>()
            // Column positions are found by name rather than assumed, so the query may return its
            // columns in any order. All 29 names must be present, or getColumnIndexOrThrow throws
            // and no page is produced.
            val itemIdIndex = getColumnIndexOrThrow(statement, "itemId")
            val picIndex = getColumnIndexOrThrow(statement, "pic")
            val nameIndex = getColumnIndexOrThrow(statement, "name")
            val downloadUrlIndex = getColumnIndexOrThrow(statement, "downloadUrl")
            val albumIndex = getColumnIndexOrThrow(statement, "album")
            val albumNameIndex = getColumnIndexOrThrow(statement, "albumName")
            val genreIdsIndex = getColumnIndexOrThrow(statement, "genreIds")
            val connectionIdIndex = getColumnIndexOrThrow(statement, "connectionId")
            val artistsIndex = getColumnIndexOrThrow(statement, "artists")
            val artistIdsIndex = getColumnIndexOrThrow(statement, "artistIds")
            val albumArtistIndex = getColumnIndexOrThrow(statement, "albumArtist")
            val albumArtistIdsIndex = getColumnIndexOrThrow(statement, "albumArtistIds")
            val yearIndex = getColumnIndexOrThrow(statement, "year")
            val playedCountIndex = getColumnIndexOrThrow(statement, "playedCount")
            val ifFavoriteStatusIndex = getColumnIndexOrThrow(statement, "ifFavoriteStatus")
            val ifLyricIndex = getColumnIndexOrThrow(statement, "ifLyric")
            val lyricIndex = getColumnIndexOrThrow(statement, "lyric")
            val pathIndex = getColumnIndexOrThrow(statement, "path")
            val bitRateIndex = getColumnIndexOrThrow(statement, "bitRate")
            val sampleRateIndex = getColumnIndexOrThrow(statement, "sampleRate")
            val bitDepthIndex = getColumnIndexOrThrow(statement, "bitDepth")
            val sizeIndex = getColumnIndexOrThrow(statement, "size")
            val runTimeTicksIndex = getColumnIndexOrThrow(statement, "runTimeTicks")
            val containerIndex = getColumnIndexOrThrow(statement, "container")
            val codecIndex = getColumnIndexOrThrow(statement, "codec")
            val playlistItemIdIndex = getColumnIndexOrThrow(statement, "playlistItemId")
            val plexPlayKeyIndex = getColumnIndexOrThrow(statement, "plexPlayKey")
            val lastPlayedDateIndex = getColumnIndexOrThrow(statement, "lastPlayedDate")
            val createTimeIndex = getColumnIndexOrThrow(statement, "createTime")
            // step() moves to the next row and returns false after the last one, so an empty
            // result skips the loop and returns an empty list.
            while (statement.step()) {
                // Nullable fields are checked with isNull first, so that SQL NULL becomes Kotlin
                // null. Fields read without that check, such as itemId, name, path and
                // connectionId, are expected never to be NULL.
                val _result = XyMusic(itemId = statement.getText(itemIdIndex),
                    pic = if (statement.isNull(picIndex)) null else statement.getText(picIndex),
                    name = statement.getText(nameIndex),
                    downloadUrl = statement.getText(downloadUrlIndex),
                    album = statement.getText(albumIndex),
                    albumName = if (statement.isNull(albumNameIndex)) null else statement.getText(albumNameIndex),
                    genreIds = run {
                        // Each list column passes its raw text, or null, to the dao's
                        // __stringListTypeConverter, and the converter's result is stored in
                        // XyMusic as it is.
                        val _tmp = if (statement.isNull(genreIdsIndex)) null else statement.getText(genreIdsIndex)
                        dao.__stringListTypeConverter.stringToList(_tmp)
                    },
                    connectionId = statement.getLong(connectionIdIndex),
                    artists = run {
                        val _tmp_1 = if (statement.isNull(artistsIndex)) null else statement.getText(artistsIndex)
                        dao.__stringListTypeConverter.stringToList(_tmp_1)
                    },
                    artistIds = run {
                        val _tmp_2 = if (statement.isNull(artistIdsIndex)) null else statement.getText(artistIdsIndex)
                        dao.__stringListTypeConverter.stringToList(_tmp_2)
                    },
                    albumArtist = run {
                        val _tmp_3 = if (statement.isNull(albumArtistIndex)) null else statement.getText(albumArtistIndex)
                        dao.__stringListTypeConverter.stringToList(_tmp_3)
                    },
                    albumArtistIds = run {
                        val _tmp_4 = if (statement.isNull(albumArtistIdsIndex)) null else statement.getText(albumArtistIdsIndex)
                        dao.__stringListTypeConverter.stringToList(_tmp_4)
                    },
                    year = if (statement.isNull(yearIndex)) null else statement.getLong(yearIndex).toInt(),
                    playedCount = statement.getLong(playedCountIndex).toInt(),
                    ifFavoriteStatus = statement.getLong(ifFavoriteStatusIndex).toInt() != 0,
                    ifLyric = statement.getLong(ifLyricIndex).toInt() != 0,
                    lyric = if (statement.isNull(lyricIndex)) null else statement.getText(lyricIndex),
                    path = statement.getText(pathIndex),
                    bitRate = if (statement.isNull(bitRateIndex)) null else statement.getLong(bitRateIndex).toInt(),
                    sampleRate = if (statement.isNull(sampleRateIndex)) null else statement.getLong(sampleRateIndex).toInt(),
                    bitDepth = if (statement.isNull(bitDepthIndex)) null else statement.getLong(bitDepthIndex).toInt(),
                    size = if (statement.isNull(sizeIndex)) null else statement.getLong(sizeIndex),
                    runTimeTicks = statement.getLong(runTimeTicksIndex),
                    container = if (statement.isNull(containerIndex)) null else statement.getText(containerIndex),
                    codec = if (statement.isNull(codecIndex)) null else statement.getText(codecIndex),
                    playlistItemId = if (statement.isNull(playlistItemIdIndex)) null else statement.getText(playlistItemIdIndex),
                    plexPlayKey = if (statement.isNull(plexPlayKeyIndex)) null else statement.getText(plexPlayKeyIndex),
                    lastPlayedDate = statement.getLong(lastPlayedDateIndex),
                    createTime = statement.getLong(createTimeIndex))
                result.add(_result)
            }
            return result
        } finally {
            // The finally closes the statement whether the loop ends normally or a column read
            // throws, so no prepared statement is left open on the connection.
            statement.close()
        }
    }

    /**
     * itemCount is not read here; the page bounds come only from limitOffsetQuery, which the base
     * class built.
     */
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<XyMusic> {
        // The arguments ask for a read-only run outside a transaction on the dao's database, and
        // the call suspends the caller rather than blocking it while the rows are read.
        return performSuspending(this.dao.__db, true, false, { _connection ->
            val _result = this.readAlbumMusic(limitOffsetQuery, this.dao, _connection)
            _result
        })
    }
}
