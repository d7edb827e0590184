/*
 * Reads one page of a home music list out of the database and turns each result row into a
 * HomeMusic. The Room LimitOffsetPagingSource base builds the paged query, calls convertRows for
 * every load, and invalidates the source when any table named in ss changes. Rows are read on the
 * DAO's database connection. The artists column is turned into a list by the DAO's shared
 * string-list converter.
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
 * 按年份查询首页音乐列表的 PagingSource，逐行将查询结果还原为 HomeMusic。
 */
internal class HomeMusicListPageByYearSource(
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
   * The flags ask for a read-only connection with no transaction. The statement is prepared from
   * the already paged SQL, so the page window comes from the base class and not from this method.
   */
  public override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<HomeMusic> = performSuspending(dao.__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
    // The arguments carried by the paged query are bound before any row is read.
    limitOffsetQuery.getBindingFunction().invoke(_stmt)
    try {
      // Each column index is looked up once, by name, before stepping. A column missing from the
      // result throws, so the SELECT must expose these exact names, though their order does not
      // matter.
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
      // Each step yields one row, and a page with no rows returns an empty list.
      while (_stmt.step()) {
        val _item: HomeMusic
        val _tmpMusicId: String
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
        // A NULL artists cell is passed to the converter as null, so the converter decides what
        // list an absent value becomes.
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
          // SQLite integers come back as Long, and toInt keeps only the low 32 bits. For example,
          // 320000 stays 320000, but 4294967296 becomes 0.
          _tmpBitRate = _stmt.getLong(_columnIndexOfBitRate).toInt()
        }
        val _tmpConnectionId: Long
        _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
        val _tmpIndex: Int
        _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
        val _tmpCachedAt: Long
        _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
        _item =
            HomeMusic(_tmpMusicId,_tmpPic,_tmpName,_tmpArtists,_tmpAlbum,_tmpCodec,_tmpBitRate,_tmpConnectionId,_tmpIndex,_tmpCachedAt)
        _result.add(_item)
      }
      _result
    } finally {
      // Closing in finally releases the statement whether the loop completes or a read throws.
      _stmt.close()
    }
  }
}
