/*
 * Implements DanmakuServerDao against the danmaku_servers table. Writes go through three statement
 * adapters or direct SQL, each run by performSuspending in a write transaction, and single-value
 * reads run read-only. The two list queries return Flows from createFlow that re-run after each
 * write to danmaku_servers, and all row-returning reads map rows through readAll.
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
import live.alist.mpv.database.entities.DanmakuServerEntity

/**
 * Columns follow the danmaku_servers table of MpvExDatabase_Impl (isEnabled, isDefault).
 */
public class DanmakuServerDao_Impl(
  private val __db: RoomDatabase,
) : DanmakuServerDao {
  /**
   * An id of 0 is bound through nullif as NULL, so SQLite assigns the id and insertAndReturnId
   * returns it. A nonzero id is kept, and OR REPLACE replaces a conflicting row instead of
   * failing.
   */
  private val __insertAdapterOfDanmakuServerEntity: EntityInsertAdapter<DanmakuServerEntity> = object : EntityInsertAdapter<DanmakuServerEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `danmaku_servers` (`id`,`name`,`url`,`isEnabled`,`isDefault`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DanmakuServerEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.url)
      // Booleans are stored as 1 or 0, and readAll treats any nonzero value as true.
      statement.bindLong(4, if (entity.isEnabled) 1L else 0L)
      statement.bindLong(5, if (entity.isDefault) 1L else 0L)
      statement.bindLong(6, entity.createdAt)
    }
  }

  /**
   * Matches on id alone, so the entity's other fields do not affect which row is removed, and an
   * id with no row deletes nothing.
   */
  private val __deleteAdapterOfDanmakuServerEntity: EntityDeleteOrUpdateAdapter<DanmakuServerEntity> = object : EntityDeleteOrUpdateAdapter<DanmakuServerEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `danmaku_servers` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DanmakuServerEntity) {
      statement.bindLong(1, entity.id.toLong())
    }
  }

  private val __updateAdapterOfDanmakuServerEntity: EntityDeleteOrUpdateAdapter<DanmakuServerEntity> = object : EntityDeleteOrUpdateAdapter<DanmakuServerEntity>() {
    // Parameters 1 and 7 both take entity.id, so the row keeps its id and every other column is
    // overwritten. OR ABORT fails the statement on a constraint violation, and an id with no row
    // changes nothing.
    protected override fun createQuery(): String = "UPDATE OR ABORT `danmaku_servers` SET `id` = ?,`name` = ?,`url` = ?,`isEnabled` = ?,`isDefault` = ?,`createdAt` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DanmakuServerEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.url)
      statement.bindLong(4, if (entity.isEnabled) 1L else 0L)
      statement.bindLong(5, if (entity.isDefault) 1L else 0L)
      statement.bindLong(6, entity.createdAt)
      statement.bindLong(7, entity.id.toLong())
    }
  }

  public override fun getAllServers(): Flow<List<DanmakuServerEntity>> {
    // Enabled servers come first, then default servers first within each group. Rows tied on both
    // flags have no defined order.
    val _sql: String = "SELECT * FROM danmaku_servers ORDER BY isEnabled DESC, isDefault DESC"
    return createFlow(__db, false, arrayOf("danmaku_servers")) { _connection ->
      _connection.prepare(_sql).use { _stmt -> readAll(_stmt) }
    }
  }

  public override fun getEnabledServers(): Flow<List<DanmakuServerEntity>> {
    val _sql: String = "SELECT * FROM danmaku_servers WHERE isEnabled = 1"
    return createFlow(__db, false, arrayOf("danmaku_servers")) { _connection ->
      _connection.prepare(_sql).use { _stmt -> readAll(_stmt) }
    }
  }

  /**
   * After the database, the arguments are read-only false and in-transaction true, so the insert
   * commits or rolls back as a unit.
   */
  public override suspend fun insertServer(server: DanmakuServerEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDanmakuServerEntity.insertAndReturnId(_connection, server)
  }

  public override suspend fun updateServer(server: DanmakuServerEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDanmakuServerEntity.handle(_connection, server)
  }

  public override suspend fun deleteServer(server: DanmakuServerEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfDanmakuServerEntity.handle(_connection, server)
  }

  /**
   * Deletes by key without loading the row. An id that matches nothing is not an error.
   */
  public override suspend fun deleteServerById(id: Int): Unit = performSuspending(__db, false, true) { _connection ->
    _connection.prepare("DELETE FROM danmaku_servers WHERE id = ?").use { _stmt ->
      _stmt.bindLong(1, id.toLong())
      _stmt.step()
    }
  }

  /**
   * Returns the first row readAll yields, or null when no row has that id.
   */
  public override suspend fun getServerById(id: Int): DanmakuServerEntity? = performSuspending(__db, true, false) { _connection ->
    _connection.prepare("SELECT * FROM danmaku_servers WHERE id = ?").use { _stmt ->
      _stmt.bindLong(1, id.toLong())
      readAll(_stmt).firstOrNull()
    }
  }

  /**
   * Clears the default flag on every row in one statement, leaving no default until a later update
   * sets one.
   */
  public override suspend fun clearAllDefaults(): Unit = performSuspending(__db, false, true) { _connection ->
    _connection.prepare("UPDATE danmaku_servers SET isDefault = 0").use { _stmt -> _stmt.step() }
  }

  /**
   * COUNT(*) always yields one row, so the 0 fallback applies only if the step returns nothing.
   */
  public override suspend fun getServerCount(): Int = performSuspending(__db, true, false) { _connection ->
    _connection.prepare("SELECT COUNT(*) FROM danmaku_servers").use { _stmt ->
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    }
  }

  /**
   * Column positions are looked up by name once before the loop, so a missing column throws at
   * once. Name and url are read without null checks, and no rows give an empty list.
   */
  private fun readAll(_stmt: SQLiteStatement): List<DanmakuServerEntity> {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
    val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
    val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isEnabled")
    val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
    val _result: MutableList<DanmakuServerEntity> = mutableListOf()
    while (_stmt.step()) {
      _result.add(
        DanmakuServerEntity(
          _stmt.getLong(_columnIndexOfId).toInt(),
          _stmt.getText(_columnIndexOfName),
          _stmt.getText(_columnIndexOfUrl),
          _stmt.getLong(_columnIndexOfIsEnabled) != 0L,
          _stmt.getLong(_columnIndexOfIsDefault) != 0L,
          _stmt.getLong(_columnIndexOfCreatedAt),
        ),
      )
    }
    return _result
  }

  public companion object {
    /**
     * Empty because every column here is read as a long or text without a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
