/*
 * Implements SkipTimeDao with two hand-written statements on skip_time, each run through
 * performSuspending and closed in a finally block.
 */
package live.alist.mpv.musicml.localdata.dao.setting

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import live.alist.mpv.musicml.localdata.`data`.setting.SkipTime

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SkipTimeDao_Impl(
  __db: RoomDatabase,
) : SkipTimeDao {
  private val __db: RoomDatabase = __db

  public override suspend fun selectByAlbumId(albumId: String, connectionId: Long): SkipTime? {
    // Several rows may exist for one album and connection; ordering by id descending with LIMIT 1
    // returns the one with the highest id.
    val _sql: String = "SELECT * FROM skip_time WHERE albumId = ? AND connectionId = ? ORDER BY id DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, albumId)
        _stmt.bindLong(2, connectionId)
        if (_stmt.step()) {
          // Built positionally, so the argument order (id, albumId, headTime, endTime,
          // connectionId) must match the SkipTime constructor.
          SkipTime(
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "albumId")),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "headTime")),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "endTime")),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "connectionId"))
          )
        } else {
          null
        }
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun save(skipTime: SkipTime) {
    val _sql: String = "INSERT OR REPLACE INTO skip_time (id, albumId, headTime, endTime, connectionId) VALUES (?, ?, ?, ?, ?)"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // An id of 0 is bound as NULL instead of 0. Any other id is kept and, through OR REPLACE,
        // overwrites the row with that id, so saving id 5 twice leaves one row.
        if (skipTime.id == 0L) _stmt.bindNull(1) else _stmt.bindLong(1, skipTime.id)
        _stmt.bindText(2, skipTime.albumId)
        _stmt.bindLong(3, skipTime.headTime)
        _stmt.bindLong(4, skipTime.endTime)
        _stmt.bindLong(5, skipTime.connectionId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
