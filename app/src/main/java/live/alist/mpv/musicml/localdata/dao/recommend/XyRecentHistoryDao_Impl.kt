/*
 * Implements XyRecentHistoryDao over xy_daily_recommend_history, where saveBatch writes one row
 * per recommended song with a shared timestamp and a recommendIndex. The id queries read column 0
 * into a list, and trimToMaxSize deletes everything past the newest maxSize rows. getLatestSongs
 * joins back to xy_music and maps the rows through FavoriteMusicListPagingSource.
 */
package live.alist.mpv.musicml.localdata.dao.recommend

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import live.alist.mpv.musicml.localdata.`data`.music.XyMusic
import live.alist.mpv.musicml.localdata.dao.music.FavoriteMusicListPagingSource
import live.alist.mpv.musicml.localdata.dao.music.XyMusicDao_Impl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class XyRecentHistoryDao_Impl(
  __db: RoomDatabase,
) : XyRecentHistoryDao {
  private val __db: RoomDatabase = __db

  public override suspend fun getAllIds(): List<String> {
    val _sql: String = "select songId from xy_daily_recommend_history"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          _result.add(_stmt.getText(0))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun maxSizeSongIds(maxSize: Int): List<String> {
    // In SQLite a negative LIMIT means no limit, so this returns every row after the newest
    // maxSize. For example, 10 rows with maxSize 3 give the 7 oldest ids, and maxSize 0 gives all
    // of them.
    val _sql: String = "select songId from xy_daily_recommend_history order by timestamp desc limit -1 offset ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, maxSize.toLong())
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          _result.add(_stmt.getText(0))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun trimToMaxSize(maxSize: Int) {
    // Deletes the same rows that maxSizeSongIds lists, matching them by songId, so calling that
    // method first shows which songs will go.
    val _sql: String = "delete from xy_daily_recommend_history where songId in (select songId from xy_daily_recommend_history order by timestamp desc limit -1 offset ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, maxSize.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getLatestSongs(connectionId: Long, since: Long): List<XyMusic> {
    // The third placeholder repeats connectionId for the subquery. Only the single newest
    // timestamp of that connection is taken, and if it is older than since, the result is empty.
    val _sql: String = "select m.* from xy_music m inner join xy_daily_recommend_history h on m.itemId = h.songId where h.connectionId = ? and h.timestamp >= ? and h.timestamp = (select max(timestamp) from xy_daily_recommend_history where connectionId = ?) order by h.recommendIndex"
    val _query = RoomRawQuery(_sql) { _stmt ->
      _stmt.bindLong(1, connectionId)
      _stmt.bindLong(2, since)
      _stmt.bindLong(3, connectionId)
    }
    // A new XyMusicDao_Impl on the same database is handed to the row mapper on each call.
    return performSuspending(__db, true, false) { _connection ->
      FavoriteMusicListPagingSource.convertRowsLambda(_query, XyMusicDao_Impl(__db), _connection)
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
