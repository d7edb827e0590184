/*
 * Runs the two lyrics-offset statements of XyLrcConfigDao. selectByItemId reads at most one row
 * for a given song and connection; save inserts or replaces a single row.
 */
package live.alist.mpv.musicml.localdata.dao.lrc

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import live.alist.mpv.musicml.localdata.`data`.lrc.XyLrcConfig

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class XyLrcConfigDao_Impl(
  __db: RoomDatabase,
) : XyLrcConfigDao {
  private val __db: RoomDatabase = __db

  public override suspend fun selectByItemId(itemId: String, connectionId: Long): XyLrcConfig? {
    val _sql: String = "SELECT * FROM xy_lrc_config WHERE itemId = ? AND connectionId = ? LIMIT 1"
    // Read-only and outside a transaction. The statement is closed in finally, even when binding
    // or stepping throws.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, itemId)
        _stmt.bindLong(2, connectionId)
        if (_stmt.step()) {
          // Arguments follow the constructor order id, itemId, lrcOffsetMs, connectionId; a
          // missing column throws instead of defaulting.
          XyLrcConfig(
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "itemId")),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "lrcOffsetMs")),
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

  public override suspend fun save(config: XyLrcConfig) {
    val _sql: String = "INSERT OR REPLACE INTO xy_lrc_config (id, itemId, lrcOffsetMs, connectionId) VALUES (?, ?, ?, ?)"
    // Write mode, run inside a transaction.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding NULL lets SQLite assign a fresh id, so an id of 0 never overwrites a row with id
        // 0; any other id replaces that row.
        if (config.id == 0L) _stmt.bindNull(1) else _stmt.bindLong(1, config.id)
        _stmt.bindText(2, config.itemId)
        _stmt.bindLong(3, config.lrcOffsetMs)
        _stmt.bindLong(4, config.connectionId)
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
