/*
 * Loads home music pages for Paging 3 from whatever RoomRawQuery it is given. The DAO passed in
 * supplies two things: the database that convertRows reads through, and the converter that turns
 * the artists text into a list. The ss array names the tables whose changes make the base class
 * drop this source and reload. Each load prepares a statement, reads every row into a HomeMusic,
 * and closes the statement.
 */
package live.alist.mpv.musicml.localdata.dao.music

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import live.alist.mpv.musicml.localdata.data.music.HomeMusic

/**
 * 首页音乐列表专用的 PagingSource
 * 职责：
 * 1. 继承自 Room 的 LimitOffsetPagingSource，自动处理 Paging 3 的分页逻辑 (LoadParams/LoadResult)。
 * 2. 重写 `convertRows` 方法：执行分页后的 RoomRawQuery，在 SQLiteStatement 上逐行读出字段 (getColumnIndexOrThrow / getLong / getText)，
 *    然后借用 DAO 内置的 `__stringListTypeConverter` 转换器拆解字符串数组，最终返回期望的 HomeMusic List。
 */
internal class HomeMusicListPageSource(
  query: RoomRawQuery,
  private val dao: XyMusicDao_Impl,
  database: RoomDatabase,
  ss: Array<String>
) : LimitOffsetPagingSource<HomeMusic>(
  query,
  database,
  *ss
) {
  /**
   * The read-only flag is set and the transaction flag is cleared. Reads go through dao.__db, so
   * the DAO must belong to the same database that the base class observes.
   */
  public override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<HomeMusic> = performSuspending(dao.__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
    // The bound values come from the paged query itself, so page size and position reach SQLite
    // only through this call.
    limitOffsetQuery.getBindingFunction().invoke(_stmt)
    try {
      // Indexes are resolved before the loop so each row only reads by position. If the query
      // selects anything under other names, this throws before any row is read.
      val _columnIndexOfMusicId: Int = getColumnIndexOrThrow(_stmt, "musicId")
      val _columnIndexOfPic: Int = getColumnIndexOrThrow(_stmt, "pic")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfArtists: Int = getColumnIndexOrThrow(_stmt, "artists")
      val _columnIndexOfAlbum: Int = getColumnIndexOrThrow(_stmt, "album")
      val _columnIndexOfCodec: Int = getColumnIndexOrThrow(_stmt, "codec")
      val _columnIndexOfBitRate: Int = getColumnIndexOrThrow(_stmt, "bitRate")
      val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
      val _columnIndexOfIndex: Int = getColumnIndexOrThrow(_stmt, "index")
      val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
      val _result: MutableList<HomeMusic> = mutableListOf()
      // Rows are appended in the order the query returns them, so page order follows the query's
      // ORDER BY, if it has one.
      while (_stmt.step()) {
        val _item: HomeMusic
        val _tmpMusicId: String
        // musicId, name and album are read with no null check, so the query is expected to return
        // them as non-null text.
        _tmpMusicId = _stmt.getText(_columnIndexOfMusicId)
        val _tmpPic: String?
        if (_stmt.isNull(_columnIndexOfPic)) {
          _tmpPic = null
        } else {
          _tmpPic = _stmt.getText(_columnIndexOfPic)
        }
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpArtists: List<String>
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfArtists)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfArtists)
        }
        // The artists cell may be NULL. Whether that becomes an empty list is up to stringToList.
        _tmpArtists = dao.__stringListTypeConverter.stringToList(_tmp)
        val _tmpAlbum: String
        _tmpAlbum = _stmt.getText(_columnIndexOfAlbum)
        val _tmpCodec: String?
        if (_stmt.isNull(_columnIndexOfCodec)) {
          _tmpCodec = null
        } else {
          _tmpCodec = _stmt.getText(_columnIndexOfCodec)
        }
        val _tmpBitRate: Int?
        if (_stmt.isNull(_columnIndexOfBitRate)) {
          _tmpBitRate = null
        } else {
          // Bit rate stays null when the cell is NULL. Otherwise the Long is narrowed to Int, so
          // 1411000 is kept as it is.
          _tmpBitRate = _stmt.getLong(_columnIndexOfBitRate).toInt()
        }
        val _tmpConnectionId: Long
        _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
        val _tmpIndex: Int
        // index is also narrowed from Long to Int. Unlike bitRate, it has no null check.
        _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
        val _tmpCachedAt: Long
        _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
        _item =
            HomeMusic(_tmpMusicId,_tmpPic,_tmpName,_tmpArtists,_tmpAlbum,_tmpCodec,_tmpBitRate,_tmpConnectionId,_tmpIndex,_tmpCachedAt)
        _result.add(_item)
      }
      _result
    } finally {
      // The statement is closed on every path out of the try, including a conversion failure
      // inside the loop.
      _stmt.close()
    }
  }
}
