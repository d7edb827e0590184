/*
 * Reads one page of playlist tracks and rebuilds each row as a full XyMusic with all 29 fields.
 * LimitOffsetPagingSource builds the limited query, calls convertRows per load, and watches the
 * tables in ss so it can invalidate itself. Inside convertRows, column positions are resolved
 * once, then each row is decoded field by field and handed to the XyMusic constructor. Five
 * list-valued columns (genreIds, artists, artistIds, albumArtist, albumArtistIds) all go through
 * the one string-list converter owned by the DAO.
 */
package live.alist.mpv.musicml.localdata.dao.music

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import live.alist.mpv.musicml.localdata.data.music.XyMusic

/**
 * 播放列表页专属的 PagingSource
 * 职责：
 * 1. 继承自 Room 的 LimitOffsetPagingSource，自动处理 Paging 3 的分页游标 (LoadParams/LoadResult)。
 * 2. 在 `convertRows` 中，执行分页后的 RoomRawQuery，使用 `SQLiteStatement` 逐行读取字段，
 *    并利用 DAO 的 `__stringListTypeConverter` 将保存为字符串的列表字段（如 artists, artistIds）还原为列表，返回 XyMusic List。
 */
internal class PlaylistMusicListPageSource(
  query: RoomRawQuery,
  private val dao: XyMusicDao_Impl,
  database: RoomDatabase,
  ss: Array<String>
) : LimitOffsetPagingSource<XyMusic>(
  query,
  database,
  *ss
) {
  /**
   * The connection is read-only and opened with no transaction. The whole page is read within this
   * one block, then returned to the base class.
   */
  public override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<XyMusic> = performSuspending(dao.__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
    // Binding has to happen after prepare and before the first step, or the placeholders would
    // have no values.
    limitOffsetQuery.getBindingFunction().invoke(_stmt)
    try {
      // All 29 lookups run before stepping. The first name missing from the result throws, so the
      // query must select every one of these columns under exactly these names.
      val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
      val _columnIndexOfPic: Int = getColumnIndexOrThrow(_stmt, "pic")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "downloadUrl")
      val _columnIndexOfAlbum: Int = getColumnIndexOrThrow(_stmt, "album")
      val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt, "albumName")
      val _columnIndexOfGenreIds: Int = getColumnIndexOrThrow(_stmt, "genreIds")
      val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
      val _columnIndexOfArtists: Int = getColumnIndexOrThrow(_stmt, "artists")
      val _columnIndexOfArtistIds: Int = getColumnIndexOrThrow(_stmt, "artistIds")
      val _columnIndexOfAlbumArtist: Int = getColumnIndexOrThrow(_stmt, "albumArtist")
      val _columnIndexOfAlbumArtistIds: Int = getColumnIndexOrThrow(_stmt, "albumArtistIds")
      val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
      val _columnIndexOfPlayedCount: Int = getColumnIndexOrThrow(_stmt, "playedCount")
      val _columnIndexOfIfFavoriteStatus: Int = getColumnIndexOrThrow(_stmt, "ifFavoriteStatus")
      val _columnIndexOfIfLyric: Int = getColumnIndexOrThrow(_stmt, "ifLyric")
      val _columnIndexOfLyric: Int = getColumnIndexOrThrow(_stmt, "lyric")
      val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
      val _columnIndexOfBitRate: Int = getColumnIndexOrThrow(_stmt, "bitRate")
      val _columnIndexOfSampleRate: Int = getColumnIndexOrThrow(_stmt, "sampleRate")
      val _columnIndexOfBitDepth: Int = getColumnIndexOrThrow(_stmt, "bitDepth")
      val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
      val _columnIndexOfRunTimeTicks: Int = getColumnIndexOrThrow(_stmt, "runTimeTicks")
      val _columnIndexOfContainer: Int = getColumnIndexOrThrow(_stmt, "container")
      val _columnIndexOfCodec: Int = getColumnIndexOrThrow(_stmt, "codec")
      val _columnIndexOfPlaylistItemId: Int = getColumnIndexOrThrow(_stmt, "playlistItemId")
      val _columnIndexOfPlexPlayKey: Int = getColumnIndexOrThrow(_stmt, "plexPlayKey")
      val _columnIndexOfLastPlayedDate: Int = getColumnIndexOrThrow(_stmt, "lastPlayedDate")
      val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
      val _result: MutableList<XyMusic> = mutableListOf()
      // A page with no matching rows skips the loop and returns an empty list.
      while (_stmt.step()) {
        val _item: XyMusic
        val _tmpItemId: String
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
        val _tmpGenreIds: List<String>
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfGenreIds)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfGenreIds)
        }
        // genreIds becomes a non-null List<String>, while the four artist lists below are typed
        // nullable. With a NULL cell, what each one holds depends on what stringToList returns.
        _tmpGenreIds = dao.__stringListTypeConverter.stringToList(_tmp)
        val _tmpConnectionId: Long
        _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
        // artists, artistIds, albumArtist and albumArtistIds are each read the same way: NULL
        // becomes null text, and the converter decides the list.
        val _tmpArtists: List<String>?
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfArtists)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfArtists)
        }
        _tmpArtists = dao.__stringListTypeConverter.stringToList(_tmp_1)
        val _tmpArtistIds: List<String>?
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfArtistIds)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfArtistIds)
        }
        _tmpArtistIds = dao.__stringListTypeConverter.stringToList(_tmp_2)
        val _tmpAlbumArtist: List<String>?
        val _tmp_3: String?
        if (_stmt.isNull(_columnIndexOfAlbumArtist)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getText(_columnIndexOfAlbumArtist)
        }
        _tmpAlbumArtist = dao.__stringListTypeConverter.stringToList(_tmp_3)
        val _tmpAlbumArtistIds: List<String>?
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfAlbumArtistIds)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getText(_columnIndexOfAlbumArtistIds)
        }
        _tmpAlbumArtistIds = dao.__stringListTypeConverter.stringToList(_tmp_4)
        val _tmpYear: Int?
        if (_stmt.isNull(_columnIndexOfYear)) {
          _tmpYear = null
        } else {
          // A NULL year stays null, and any stored number is narrowed to Int. For example, 2019 is
          // kept as 2019.
          _tmpYear = _stmt.getLong(_columnIndexOfYear).toInt()
        }
        val _tmpPlayedCount: Int
        // playedCount has no null check and is narrowed from Long to Int.
        _tmpPlayedCount = _stmt.getLong(_columnIndexOfPlayedCount).toInt()
        val _tmpIfFavoriteStatus: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIfFavoriteStatus).toInt()
        // Any non-zero value counts as true, so both 1 and 2 become true and only 0 becomes false.
        _tmpIfFavoriteStatus = _tmp_5 != 0
        val _tmpIfLyric: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIfLyric).toInt()
        // ifLyric follows the same rule as the favourite flag. The lyric text below is read
        // separately and may still be null.
        _tmpIfLyric = _tmp_6 != 0
        val _tmpLyric: String?
        if (_stmt.isNull(_columnIndexOfLyric)) {
          _tmpLyric = null
        } else {
          _tmpLyric = _stmt.getText(_columnIndexOfLyric)
        }
        val _tmpPath: String
        // path, downloadUrl, name, album and itemId are read as plain text with no null check, so
        // the query is expected to supply them.
        _tmpPath = _stmt.getText(_columnIndexOfPath)
        val _tmpBitRate: Int?
        if (_stmt.isNull(_columnIndexOfBitRate)) {
          _tmpBitRate = null
        } else {
          _tmpBitRate = _stmt.getLong(_columnIndexOfBitRate).toInt()
        }
        val _tmpSampleRate: Int?
        if (_stmt.isNull(_columnIndexOfSampleRate)) {
          _tmpSampleRate = null
        } else {
          // sampleRate and bitDepth follow the bitRate pattern: NULL stays null, and other values
          // are narrowed to Int. For example, 44100 and 24 are kept as they are.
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
          // size stays a Long, so values beyond the Int range, such as 5000000000, are kept in
          // full.
          _tmpSize = _stmt.getLong(_columnIndexOfSize)
        }
        val _tmpRunTimeTicks: Long
        // runTimeTicks, lastPlayedDate and createTime are read as Long with no null check, so the
        // query is expected to return a number for each.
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
        // playlistItemId and plexPlayKey are optional text and become null when the cell is NULL.
        val _tmpPlexPlayKey: String?
        if (_stmt.isNull(_columnIndexOfPlexPlayKey)) {
          _tmpPlexPlayKey = null
        } else {
          _tmpPlexPlayKey = _stmt.getText(_columnIndexOfPlexPlayKey)
        }
        val _tmpLastPlayedDate: Long
        _tmpLastPlayedDate = _stmt.getLong(_columnIndexOfLastPlayedDate)
        val _tmpCreateTime: Long
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
        // Arguments are passed by position. If XyMusic's parameters were reordered, fields of the
        // same type, such as the many Int? and String? values, would be swapped silently.
        _item =
            XyMusic(_tmpItemId,_tmpPic,_tmpName,_tmpDownloadUrl,_tmpAlbum,_tmpAlbumName,_tmpGenreIds,_tmpConnectionId,_tmpArtists,_tmpArtistIds,_tmpAlbumArtist,_tmpAlbumArtistIds,_tmpYear,_tmpPlayedCount,_tmpIfFavoriteStatus,_tmpIfLyric,_tmpLyric,_tmpPath,_tmpBitRate,_tmpSampleRate,_tmpBitDepth,_tmpSize,_tmpRunTimeTicks,_tmpContainer,_tmpCodec,_tmpPlaylistItemId,_tmpPlexPlayKey,_tmpLastPlayedDate,_tmpCreateTime)
        _result.add(_item)
      }
      _result
    } finally {
      // The finally block closes the statement after the page is built or after any failed read.
      _stmt.close()
    }
  }
}
