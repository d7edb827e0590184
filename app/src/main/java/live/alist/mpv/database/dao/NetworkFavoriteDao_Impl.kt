/*
 * Implements NetworkFavoriteDao on a RoomDatabase to store favorite paths in the
 * `network_favorites` table. Each favorite row holds its id, connection id and name, path, display
 * name and timestamp. The init block builds the insert, delete and update adapters once, and the
 * matching methods reuse them. Writes run through performSuspending as writable transactions, and
 * single-row reads run read-only outside a transaction. getAllFavorites instead returns a Flow
 * that queries again whenever Room reports a change to `network_favorites`, so every write method
 * here makes it emit a new list.
 */
package live.alist.mpv.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import live.alist.mpv.database.entities.NetworkFavoriteEntity
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION"])
class NetworkFavoriteDao_Impl(
  __db: RoomDatabase,
) : NetworkFavoriteDao {
  /**
   * The shared database that every method runs its statements against.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfNetworkFavoriteEntity: EntityInsertAdapter<NetworkFavoriteEntity>

  private val __deleteAdapterOfNetworkFavoriteEntity: EntityDeleteOrUpdateAdapter<NetworkFavoriteEntity>

  private val __updateAdapterOfNetworkFavoriteEntity: EntityDeleteOrUpdateAdapter<NetworkFavoriteEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfNetworkFavoriteEntity = object : EntityInsertAdapter<NetworkFavoriteEntity>() {
      // nullif turns an id of 0 into NULL, so a new favorite built with id 0 gets its key from
      // SQLite. OR REPLACE makes an insert that collides on a constraint, such as an existing id
      // of 5, delete that row and write the new one.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `network_favorites` (`id`,`connectionId`,`connectionName`,`path`,`displayName`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)"

      // Binding positions 1 to 6 follow the column order in the INSERT text above, so reordering
      // either one breaks the mapping.
      protected override fun bind(statement: SQLiteStatement, entity: NetworkFavoriteEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.connectionId)
        statement.bindText(3, entity.connectionName)
        statement.bindText(4, entity.path)
        statement.bindText(5, entity.displayName)
        statement.bindLong(6, entity.timestamp)
      }
    }
    // Only the id is bound, so a favorite whose other fields are stale still deletes the row with
    // that id.
    this.__deleteAdapterOfNetworkFavoriteEntity = object : EntityDeleteOrUpdateAdapter<NetworkFavoriteEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `network_favorites` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: NetworkFavoriteEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfNetworkFavoriteEntity = object : EntityDeleteOrUpdateAdapter<NetworkFavoriteEntity>() {
      // OR ABORT stops the statement and undoes its changes if a constraint fails.
      protected override fun createQuery(): String = "UPDATE OR ABORT `network_favorites` SET `id` = ?,`connectionId` = ?,`connectionName` = ?,`path` = ?,`displayName` = ?,`timestamp` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: NetworkFavoriteEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.connectionId)
        statement.bindText(3, entity.connectionName)
        statement.bindText(4, entity.path)
        statement.bindText(5, entity.displayName)
        statement.bindLong(6, entity.timestamp)
        // The id is bound a second time for the WHERE clause, so setting `id` to itself leaves the
        // key unchanged. An entity whose id matches no row updates nothing.
        statement.bindLong(7, entity.id)
      }
    }
  }

  /**
   * Returns the rowid of the written row, which for an id of 0 is the newly assigned key.
   */
  public override suspend fun insert(favorite: NetworkFavoriteEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNetworkFavoriteEntity.insertAndReturnId(_connection, favorite)
  }

  public override suspend fun delete(favorite: NetworkFavoriteEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfNetworkFavoriteEntity.handle(_connection, favorite)
  }

  public override suspend fun update(favorite: NetworkFavoriteEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfNetworkFavoriteEntity.handle(_connection, favorite)
  }

  /**
   * Looks up one favorite by its connection and path pair, and returns null when no row matches.
   */
  public override suspend fun getFavorite(connectionId: Long, path: String): NetworkFavoriteEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM network_favorites WHERE connectionId = ? AND path = ? LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, connectionId)
      _argIndex = 2
      _stmt.bindText(_argIndex, path)
      // Columns are located by name rather than by position, so the column order that SELECT *
      // returns does not matter. A missing column throws.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
      val _columnIndexOfConnectionName: Int = getColumnIndexOrThrow(_stmt, "connectionName")
      val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
      val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _result: NetworkFavoriteEntity?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpConnectionId: Long
        _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
        val _tmpConnectionName: String
        _tmpConnectionName = _stmt.getText(_columnIndexOfConnectionName)
        val _tmpPath: String
        _tmpPath = _stmt.getText(_columnIndexOfPath)
        val _tmpDisplayName: String
        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        _result = NetworkFavoriteEntity(_tmpId,_tmpConnectionId,_tmpConnectionName,_tmpPath,_tmpDisplayName,_tmpTimestamp)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * The list is ordered newest first by timestamp. An empty table emits an empty list rather than
   * null.
   */
  public override fun getAllFavorites(): Flow<List<NetworkFavoriteEntity>> {
    val _sql: String = "SELECT * FROM network_favorites ORDER BY timestamp DESC"
    return createFlow(__db, false, arrayOf("network_favorites")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is closed in finally, so a failing read still releases it.
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
        val _columnIndexOfConnectionName: Int = getColumnIndexOrThrow(_stmt, "connectionName")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: MutableList<NetworkFavoriteEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: NetworkFavoriteEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpConnectionId: Long
          _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
          val _tmpConnectionName: String
          _tmpConnectionName = _stmt.getText(_columnIndexOfConnectionName)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _item = NetworkFavoriteEntity(_tmpId,_tmpConnectionId,_tmpConnectionName,_tmpPath,_tmpDisplayName,_tmpTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reports whether a favorite exists for the connection and path without loading the row.
   */
  public override suspend fun isFavorite(connectionId: Long, path: String): Boolean = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM network_favorites WHERE connectionId = ? AND path = ?)"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, connectionId)
      _argIndex = 2
      _stmt.bindText(_argIndex, path)
      val _result: Boolean
      if (_stmt.step()) {
        val _tmp: Int
        // EXISTS yields exactly one row holding 0 or 1, so any nonzero value means a match and the
        // else branch is only a fallback.
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp != 0
      } else {
        _result = false
      }
      _result
    }
  }

  /**
   * Removes the favorite for a connection and path. No match is not an error.
   */
  public override suspend fun deleteByConnectionAndPath(connectionId: Long, path: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM network_favorites WHERE connectionId = ? AND path = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, connectionId)
      _argIndex = 2
      _stmt.bindText(_argIndex, path)
      _stmt.step()
    }
  }

  /**
   * Removes every favorite that belongs to the connection.
   */
  public override suspend fun deleteByConnection(connectionId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM network_favorites WHERE connectionId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, connectionId)
      _stmt.step()
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column maps to a Long or a String with no type
     * converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
