/*
 * Implements XyProxyConfigDao with hand-written statements: selectOne reads at most one row of
 * xy_proxy_config and save upserts by id. Each runs inside performSuspending with its statement
 * closed in a finally block.
 */
package live.alist.mpv.musicml.localdata.dao.proxy

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import live.alist.mpv.musicml.localdata.`data`.proxy.XyProxyConfig

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class XyProxyConfigDao_Impl(
  __db: RoomDatabase,
) : XyProxyConfigDao {
  private val __db: RoomDatabase = __db

  public override suspend fun selectOne(): XyProxyConfig? {
    val _sql: String = "select * from xy_proxy_config limit 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so the column order of select * does not matter, and a
        // missing column throws instead of filling the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        if (_stmt.step()) {
          // enabled is stored as an integer, and any nonzero value reads back as true; an empty
          // table skips this branch and yields null.
          XyProxyConfig(
            _stmt.getLong(_columnIndexOfId),
            _stmt.getLong(_columnIndexOfEnabled) != 0L,
            _stmt.getText(_columnIndexOfAddress)
          )
        } else {
          null
        }
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun save(config: XyProxyConfig) {
    // INSERT OR REPLACE is keyed on id: saving twice with the same id leaves one row holding the
    // last values.
    val _sql: String = "INSERT OR REPLACE INTO xy_proxy_config (id, enabled, address) VALUES (?, ?, ?)"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, config.id)
        _stmt.bindLong(2, if (config.enabled) 1L else 0L)
        _stmt.bindText(3, config.address)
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
