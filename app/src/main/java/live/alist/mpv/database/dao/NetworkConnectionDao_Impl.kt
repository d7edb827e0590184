/*
 * Stores, changes and reads saved network connection records in the `network_connections` table of
 * a Room database. Each write method runs one prepared statement or adapter inside a write
 * transaction taken from the shared `db`. Each read prepares a `SELECT *`, finds column positions
 * by name, then builds a `NetworkConnection` per row. Protocols pass through one shared
 * `NetworkProtocolConverter` as text in both directions. Booleans are written as 1 or 0 and read
 * back as "nonzero is true". `getAllConnections` is the only read that returns a live `Flow`; the
 * other reads are one-shot suspend calls.
 */
package live.alist.mpv.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import live.alist.mpv.database.converters.NetworkProtocolConverter
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.domain.network.NetworkProtocol

/**
 * Implements `NetworkConnectionDao` over the supplied `RoomDatabase`. Every statement goes through
 * `db`, so the class holds no connection of its own between calls.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "RedundantVisibilityModifier", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName", "UNNECESSARY_SAFE_CALL", "INCOMPATIBLE_TYPE_ARGUMENTS_WARNING", "REDUNDANT_NULLABLE", "REMOVAL_OF_IS_OPERATOR_IN_WHEN_WARNING"])
public class NetworkConnectionDao_Impl(
  private val db: RoomDatabase,
) : NetworkConnectionDao {
  /**
   * One converter instance serves both binding and reading. A protocol written as text must
   * therefore be turned back into the same `NetworkProtocol` when read, or round trips will not
   * match.
   */
  private val networkProtocolConverter: NetworkProtocolConverter = NetworkProtocolConverter()

  /**
   * Binds all twelve columns of a connection for insertion; used by both `insert` and `insertAll`.
   */
  private val insertAdapterOfNetworkConnection: EntityInsertAdapter<NetworkConnection> =
      object : EntityInsertAdapter<NetworkConnection>() {
    // `nullif(?, 0)` turns an id of 0 into NULL, so a new connection built with id 0 is stored
    // without an explicit key and the table can assign one. Any other id is written as given. `OR
    // REPLACE` means a row that conflicts with the new one, such as one with the same id, is
    // replaced rather than causing an error.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `network_connections` (`id`,`name`,`protocol`,`host`,`port`,`username`,`password`,`path`,`isAnonymous`,`lastConnected`,`autoConnect`,`useHttps`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

    // Parameter positions follow the column list in `createQuery`. Adding or reordering a column
    // requires changing both, or values land in the wrong columns.
    protected override fun bind(statement: SQLiteStatement, entity: NetworkConnection) {
      // The id is bound even for new rows; the SQL, not this line, decides whether 0 becomes NULL.
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindText(3, networkProtocolConverter.fromNetworkProtocol(entity.protocol))
      statement.bindText(4, entity.host)
      statement.bindLong(5, entity.port.toLong())
      statement.bindText(6, entity.username)
      statement.bindText(7, entity.password)
      statement.bindText(8, entity.path)
      // Booleans are stored as integers: true becomes 1 and false becomes 0. The `autoConnect = 1`
      // filter further down depends on this exact encoding.
      val _tmp: Int = if (entity.isAnonymous) 1 else 0
      statement.bindLong(9, _tmp.toLong())
      statement.bindLong(10, entity.lastConnected)
      val _tmp_1: Int = if (entity.autoConnect) 1 else 0
      statement.bindLong(11, _tmp_1.toLong())
      val _tmp_2: Int = if (entity.useHttps) 1 else 0
      statement.bindLong(12, _tmp_2.toLong())
    }
  }

  /**
   * Deletes by primary key only; every field except `id` on the passed entity is ignored.
   */
  private val deleteAdapterOfNetworkConnection: EntityDeleteOrUpdateAdapter<NetworkConnection> =
      object : EntityDeleteOrUpdateAdapter<NetworkConnection>() {
    protected override fun createQuery(): String = "DELETE FROM `network_connections` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: NetworkConnection) {
      statement.bindLong(1, entity.id)
    }
  }

  /**
   * Rewrites every column of the row whose id matches the entity's id. `OR ABORT` makes a
   * constraint violation abort this statement instead of replacing rows.
   */
  private val updateAdapterOfNetworkConnection: EntityDeleteOrUpdateAdapter<NetworkConnection> =
      object : EntityDeleteOrUpdateAdapter<NetworkConnection>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `network_connections` SET `id` = ?,`name` = ?,`protocol` = ?,`host` = ?,`port` = ?,`username` = ?,`password` = ?,`path` = ?,`isAnonymous` = ?,`lastConnected` = ?,`autoConnect` = ?,`useHttps` = ? WHERE `id` = ?"

    // Positions 1 to 12 mirror the insert binding; position 13 feeds the `WHERE` clause.
    protected override fun bind(statement: SQLiteStatement, entity: NetworkConnection) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindText(3, networkProtocolConverter.fromNetworkProtocol(entity.protocol))
      statement.bindText(4, entity.host)
      statement.bindLong(5, entity.port.toLong())
      statement.bindText(6, entity.username)
      statement.bindText(7, entity.password)
      statement.bindText(8, entity.path)
      val _tmp: Int = if (entity.isAnonymous) 1 else 0
      statement.bindLong(9, _tmp.toLong())
      statement.bindLong(10, entity.lastConnected)
      val _tmp_1: Int = if (entity.autoConnect) 1 else 0
      statement.bindLong(11, _tmp_1.toLong())
      val _tmp_2: Int = if (entity.useHttps) 1 else 0
      statement.bindLong(12, _tmp_2.toLong())
      // The same id is bound twice, once as the new value and once to find the row, so this update
      // never changes a row's key.
      statement.bindLong(13, entity.id)
    }
  }

  /**
   * Runs as a write inside a transaction and returns the row id of the inserted row. For an entity
   * with id 0 this is the key the table just assigned; callers need it because the passed object
   * still holds 0.
   */
  public override suspend fun insert(connection: NetworkConnection): Long = performSuspending(db, false, true) { _connection ->
    val _result: Long = insertAdapterOfNetworkConnection.insertAndReturnId(_connection, connection)
    _result
  }

  /**
   * The whole list is inserted inside one transaction, with the same 0-to-NULL id rule and
   * replace-on-conflict rule per element. An empty list inserts nothing.
   */
  public override suspend fun insertAll(connections: List<NetworkConnection>): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfNetworkConnection.insert(_connection, connections)
  }

  /**
   * Removes the row whose id equals `connection.id`. If no row has that id, nothing changes and no
   * error is raised here.
   */
  public override suspend fun delete(connection: NetworkConnection): Unit = performSuspending(db, false, true) { _connection ->
    deleteAdapterOfNetworkConnection.handle(_connection, connection)
  }

  /**
   * Updates the stored row matching `connection.id`; an id with no row updates nothing.
   */
  public override suspend fun update(connection: NetworkConnection): Unit = performSuspending(db, false, true) { _connection ->
    updateAdapterOfNetworkConnection.handle(_connection, connection)
  }

  /**
   * Same effect as `delete` but needs only the key, so callers do not have to load the entity
   * first.
   */
  public override suspend fun deleteById(id: Long): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM network_connections WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      // A single `step` executes the DELETE; it returns no rows, so its result is not read.
      _stmt.step()
    }
  }

  /**
   * Touches only `lastConnected`, leaving every other column as stored. This is cheaper and less
   * racy than a full `update` with a stale entity.
   */
  public override suspend fun updateLastConnected(id: Long, timestamp: Long): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "UPDATE network_connections SET lastConnected = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Placeholder 1 is the SET value and placeholder 2 is the WHERE id. Swapping the binds would
      // write the id as the timestamp and search for a row keyed by the timestamp.
      _stmt.bindLong(_argIndex, timestamp)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Returns a `Flow` that emits the full list ordered by id, for example ids 1, 3, 7 in that
   * order. Unlike `getAllConnectionsList`, it keeps emitting as the table changes.
   */
  public override fun getAllConnections(): Flow<List<NetworkConnection>> {
    val _sql: String = "SELECT * FROM network_connections ORDER BY id ASC"
    // The table name array tells Room which table to watch; writes to `network_connections`,
    // including those made by this class, cause the query to run again and a new list to be
    // emitted.
    return createFlow(db, false, arrayOf("network_connections")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are located by name, so the order in which `SELECT *` returns them does not
        // matter. A missing column throws instead of silently reading the wrong one.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProtocol: Int = getColumnIndexOrThrow(_stmt, "protocol")
        val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
        val _columnIndexOfPort: Int = getColumnIndexOrThrow(_stmt, "port")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfIsAnonymous: Int = getColumnIndexOrThrow(_stmt, "isAnonymous")
        val _columnIndexOfLastConnected: Int = getColumnIndexOrThrow(_stmt, "lastConnected")
        val _columnIndexOfAutoConnect: Int = getColumnIndexOrThrow(_stmt, "autoConnect")
        val _columnIndexOfUseHttps: Int = getColumnIndexOrThrow(_stmt, "useHttps")
        val _result: MutableList<NetworkConnection> = mutableListOf()
        // Each `step` advances one row and returns false after the last, so an empty table yields
        // an empty list rather than null.
        while (_stmt.step()) {
          val _item: NetworkConnection
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpProtocol: NetworkProtocol
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfProtocol)
          _tmpProtocol = networkProtocolConverter.toNetworkProtocol(_tmp)
          val _tmpHost: String
          _tmpHost = _stmt.getText(_columnIndexOfHost)
          val _tmpPort: Int
          // The port is read as a 64-bit value and narrowed to `Int`, matching how `bind` widened
          // it on the way in.
          _tmpPort = _stmt.getLong(_columnIndexOfPort).toInt()
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpPassword: String
          _tmpPassword = _stmt.getText(_columnIndexOfPassword)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpIsAnonymous: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsAnonymous).toInt()
          // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and a stored 2
          // would also read as true.
          _tmpIsAnonymous = _tmp_1 != 0
          val _tmpLastConnected: Long
          _tmpLastConnected = _stmt.getLong(_columnIndexOfLastConnected)
          val _tmpAutoConnect: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfAutoConnect).toInt()
          _tmpAutoConnect = _tmp_2 != 0
          val _tmpUseHttps: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfUseHttps).toInt()
          _tmpUseHttps = _tmp_3 != 0
          // Constructor arguments are positional and must follow the `NetworkConnection` parameter
          // order exactly.
          _item = NetworkConnection(_tmpId,_tmpName,_tmpProtocol,_tmpHost,_tmpPort,_tmpUsername,_tmpPassword,_tmpPath,_tmpIsAnonymous,_tmpLastConnected,_tmpAutoConnect,_tmpUseHttps)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed in `finally`, so a failing column lookup or converter call does
        // not leave it open across emissions.
        _stmt.close()
      }
    }
  }

  /**
   * Looks up a single connection by primary key; returns null when no row has that id.
   */
  public override suspend fun getConnectionById(id: Long): NetworkConnection? {
    val _sql: String = "SELECT * FROM network_connections WHERE id = ?"
    // Runs as read-only and outside a transaction, unlike the write methods above.
    return performSuspending(db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProtocol: Int = getColumnIndexOrThrow(_stmt, "protocol")
        val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
        val _columnIndexOfPort: Int = getColumnIndexOrThrow(_stmt, "port")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfIsAnonymous: Int = getColumnIndexOrThrow(_stmt, "isAnonymous")
        val _columnIndexOfLastConnected: Int = getColumnIndexOrThrow(_stmt, "lastConnected")
        val _columnIndexOfAutoConnect: Int = getColumnIndexOrThrow(_stmt, "autoConnect")
        val _columnIndexOfUseHttps: Int = getColumnIndexOrThrow(_stmt, "useHttps")
        val _result: NetworkConnection?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpProtocol: NetworkProtocol
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfProtocol)
          _tmpProtocol = networkProtocolConverter.toNetworkProtocol(_tmp)
          val _tmpHost: String
          _tmpHost = _stmt.getText(_columnIndexOfHost)
          val _tmpPort: Int
          _tmpPort = _stmt.getLong(_columnIndexOfPort).toInt()
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpPassword: String
          _tmpPassword = _stmt.getText(_columnIndexOfPassword)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpIsAnonymous: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsAnonymous).toInt()
          _tmpIsAnonymous = _tmp_1 != 0
          val _tmpLastConnected: Long
          _tmpLastConnected = _stmt.getLong(_columnIndexOfLastConnected)
          val _tmpAutoConnect: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfAutoConnect).toInt()
          _tmpAutoConnect = _tmp_2 != 0
          val _tmpUseHttps: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfUseHttps).toInt()
          _tmpUseHttps = _tmp_3 != 0
          _result = NetworkConnection(_tmpId,_tmpName,_tmpProtocol,_tmpHost,_tmpPort,_tmpUsername,_tmpPassword,_tmpPath,_tmpIsAnonymous,_tmpLastConnected,_tmpAutoConnect,_tmpUseHttps)
        } else {
          // An empty result is reported as null rather than as an exception, so callers must
          // handle the missing case.
          _result = null
        }
        _result
      }
    }
  }

  /**
   * One-shot snapshot of all connections, in the same id order as `getAllConnections`, for callers
   * that need the list once rather than a stream.
   */
  public override suspend fun getAllConnectionsList(): List<NetworkConnection> {
    val _sql: String = "SELECT * FROM network_connections ORDER BY id ASC"
    // `use` closes the statement when the block ends, whether it returns normally or throws.
    return performSuspending(db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProtocol: Int = getColumnIndexOrThrow(_stmt, "protocol")
        val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
        val _columnIndexOfPort: Int = getColumnIndexOrThrow(_stmt, "port")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfIsAnonymous: Int = getColumnIndexOrThrow(_stmt, "isAnonymous")
        val _columnIndexOfLastConnected: Int = getColumnIndexOrThrow(_stmt, "lastConnected")
        val _columnIndexOfAutoConnect: Int = getColumnIndexOrThrow(_stmt, "autoConnect")
        val _columnIndexOfUseHttps: Int = getColumnIndexOrThrow(_stmt, "useHttps")
        val _result: MutableList<NetworkConnection> = mutableListOf()
        while (_stmt.step()) {
          val _item: NetworkConnection
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpProtocol: NetworkProtocol
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfProtocol)
          _tmpProtocol = networkProtocolConverter.toNetworkProtocol(_tmp)
          val _tmpHost: String
          _tmpHost = _stmt.getText(_columnIndexOfHost)
          val _tmpPort: Int
          _tmpPort = _stmt.getLong(_columnIndexOfPort).toInt()
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpPassword: String
          _tmpPassword = _stmt.getText(_columnIndexOfPassword)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpIsAnonymous: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsAnonymous).toInt()
          _tmpIsAnonymous = _tmp_1 != 0
          val _tmpLastConnected: Long
          _tmpLastConnected = _stmt.getLong(_columnIndexOfLastConnected)
          val _tmpAutoConnect: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfAutoConnect).toInt()
          _tmpAutoConnect = _tmp_2 != 0
          val _tmpUseHttps: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfUseHttps).toInt()
          _tmpUseHttps = _tmp_3 != 0
          _item = NetworkConnection(_tmpId,_tmpName,_tmpProtocol,_tmpHost,_tmpPort,_tmpUsername,_tmpPassword,_tmpPath,_tmpIsAnonymous,_tmpLastConnected,_tmpAutoConnect,_tmpUseHttps)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Returns only connections flagged for automatic connection, ordered by id; an empty list means
   * none are flagged.
   */
  public override suspend fun getAutoConnectConnections(): List<NetworkConnection> {
    // The filter matches the exact value 1, while reading treats any nonzero as true. Every write
    // in this class stores 1 or 0, so the two rules agree for rows written here.
    val _sql: String = "SELECT * FROM network_connections WHERE autoConnect = 1 ORDER BY id ASC"
    return performSuspending(db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProtocol: Int = getColumnIndexOrThrow(_stmt, "protocol")
        val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
        val _columnIndexOfPort: Int = getColumnIndexOrThrow(_stmt, "port")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfIsAnonymous: Int = getColumnIndexOrThrow(_stmt, "isAnonymous")
        val _columnIndexOfLastConnected: Int = getColumnIndexOrThrow(_stmt, "lastConnected")
        val _columnIndexOfAutoConnect: Int = getColumnIndexOrThrow(_stmt, "autoConnect")
        val _columnIndexOfUseHttps: Int = getColumnIndexOrThrow(_stmt, "useHttps")
        val _result: MutableList<NetworkConnection> = mutableListOf()
        while (_stmt.step()) {
          val _item: NetworkConnection
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpProtocol: NetworkProtocol
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfProtocol)
          _tmpProtocol = networkProtocolConverter.toNetworkProtocol(_tmp)
          val _tmpHost: String
          _tmpHost = _stmt.getText(_columnIndexOfHost)
          val _tmpPort: Int
          _tmpPort = _stmt.getLong(_columnIndexOfPort).toInt()
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpPassword: String
          _tmpPassword = _stmt.getText(_columnIndexOfPassword)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpIsAnonymous: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsAnonymous).toInt()
          _tmpIsAnonymous = _tmp_1 != 0
          val _tmpLastConnected: Long
          _tmpLastConnected = _stmt.getLong(_columnIndexOfLastConnected)
          val _tmpAutoConnect: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfAutoConnect).toInt()
          _tmpAutoConnect = _tmp_2 != 0
          val _tmpUseHttps: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfUseHttps).toInt()
          _tmpUseHttps = _tmp_3 != 0
          _item = NetworkConnection(_tmpId,_tmpName,_tmpProtocol,_tmpHost,_tmpPort,_tmpUsername,_tmpPassword,_tmpPath,_tmpIsAnonymous,_tmpLastConnected,_tmpAutoConnect,_tmpUseHttps)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Room asks the companion for converter types that must be supplied from outside. None are
   * listed because `NetworkProtocolConverter` is constructed directly in this class.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
