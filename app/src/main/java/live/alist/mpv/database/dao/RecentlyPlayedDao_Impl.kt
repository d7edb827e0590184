/*
 * Carries out RecentlyPlayedDao's queries with prepared SQLite statements, each run inside
 * performSuspending. Reads use a read-only connection, and writes use a writable one inside a
 * transaction. The insert adapter binds an entity's fields in column order. readAll maps the rows
 * of both SELECTs back to entities by column name, so both reads share one mapping.
 */
package live.alist.mpv.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import live.alist.mpv.database.entities.RecentlyPlayedEntity

public class RecentlyPlayedDao_Impl(
  private val __db: RoomDatabase,
) : RecentlyPlayedDao {
  private val __insertAdapterOfRecentlyPlayedEntity: EntityInsertAdapter<RecentlyPlayedEntity> = object : EntityInsertAdapter<RecentlyPlayedEntity>() {
    // nullif(?, 0) turns the default id 0 into NULL, so SQLite assigns a new row id; an entity
    // with id 7 instead replaces row 7.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `RecentlyPlayedEntity` (`id`,`filePath`,`fileName`,`videoTitle`,`duration`,`fileSize`,`width`,`height`,`timestamp`,`launchSource`,`playlistId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: RecentlyPlayedEntity) {
      // Placeholder indexes start at 1 and follow the column list above, so changing that list
      // means renumbering every bind; nullable fields bind SQL NULL explicitly.
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.filePath)
      statement.bindText(3, entity.fileName)
      val _tmpVideoTitle: String? = entity.videoTitle
      if (_tmpVideoTitle == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpVideoTitle)
      }
      statement.bindLong(5, entity.duration)
      statement.bindLong(6, entity.fileSize)
      statement.bindLong(7, entity.width.toLong())
      statement.bindLong(8, entity.height.toLong())
      statement.bindLong(9, entity.timestamp)
      val _tmpLaunchSource: String? = entity.launchSource
      if (_tmpLaunchSource == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpLaunchSource)
      }
      val _tmpPlaylistId: Int? = entity.playlistId
      if (_tmpPlaylistId == null) {
        statement.bindNull(11)
      } else {
        statement.bindLong(11, _tmpPlaylistId.toLong())
      }
    }
  }

  /**
   * Returns the inserted row's id, so a new entity built with id 0 can learn the id SQLite
   * assigned.
   */
  public override suspend fun insert(entity: RecentlyPlayedEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRecentlyPlayedEntity.insertAndReturnId(_connection, entity)
  }

  public override suspend fun getLastPlayed(): RecentlyPlayedEntity? {
    val _sql: String = "SELECT * FROM RecentlyPlayedEntity ORDER BY timestamp DESC LIMIT 1"
    // LIMIT 1 yields at most one row, and firstOrNull gives null when the table is empty.
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt -> readAll(_stmt).firstOrNull() }
    }
  }

  public override suspend fun getRecentlyPlayed(limit: Int): List<RecentlyPlayedEntity> {
    // The limit is bound rather than spliced into the SQL; a limit of 0 yields an empty list, and
    // SQLite reads a negative limit as no limit.
    val _sql: String = "SELECT * FROM RecentlyPlayedEntity ORDER BY timestamp DESC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, limit.toLong())
        readAll(_stmt)
      }
    }
  }

  /**
   * One step() runs the DELETE, removing every row whose filePath matches exactly; when nothing
   * matches, nothing is deleted and no error is raised.
   */
  public override suspend fun deleteByFilePath(filePath: String): Unit = performSuspending(__db, false, true) { _connection ->
    _connection.prepare("DELETE FROM RecentlyPlayedEntity WHERE filePath = ?").use { _stmt ->
      _stmt.bindText(1, filePath)
      _stmt.step()
    }
  }

  /**
   * Looks up each column's position by name once, throwing if a column is missing, then steps row
   * by row until step() returns false; a query with no rows gives an empty list.
   */
  private fun readAll(_stmt: SQLiteStatement): List<RecentlyPlayedEntity> {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
    val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
    val _columnIndexOfVideoTitle: Int = getColumnIndexOrThrow(_stmt, "videoTitle")
    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
    val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
    val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
    val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
    val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
    val _columnIndexOfLaunchSource: Int = getColumnIndexOrThrow(_stmt, "launchSource")
    val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
    val _result: MutableList<RecentlyPlayedEntity> = mutableListOf()
    while (_stmt.step()) {
      // Int fields come back as Long and are narrowed with toInt; nullable columns check isNull
      // first, so a NULL stays null rather than being read as a value.
      _result.add(
        RecentlyPlayedEntity(
          _stmt.getLong(_columnIndexOfId).toInt(),
          _stmt.getText(_columnIndexOfFilePath),
          _stmt.getText(_columnIndexOfFileName),
          if (_stmt.isNull(_columnIndexOfVideoTitle)) null else _stmt.getText(_columnIndexOfVideoTitle),
          _stmt.getLong(_columnIndexOfDuration),
          _stmt.getLong(_columnIndexOfFileSize),
          _stmt.getLong(_columnIndexOfWidth).toInt(),
          _stmt.getLong(_columnIndexOfHeight).toInt(),
          _stmt.getLong(_columnIndexOfTimestamp),
          if (_stmt.isNull(_columnIndexOfLaunchSource)) null else _stmt.getText(_columnIndexOfLaunchSource),
          if (_stmt.isNull(_columnIndexOfPlaylistId)) null else _stmt.getLong(_columnIndexOfPlaylistId).toInt(),
        ),
      )
    }
    return _result
  }

  public companion object {
    /**
     * Empty, because every column maps to a built-in SQLite type and none needs a converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
