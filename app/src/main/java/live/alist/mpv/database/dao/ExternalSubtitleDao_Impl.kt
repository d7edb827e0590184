/*
 * Stores and looks up records of external subtitle files in SQLite through Room, keyed by media
 * title, cached file path or row id. Each public method runs its SQL through performSuspending on
 * the shared __db. Reads are opened read-only without a transaction, while the insert and the
 * deletes run as writes inside a transaction. Query methods prepare one statement, bind their
 * single argument at index 1, resolve column positions by name, map rows to ExternalSubtitleEntity
 * and close the statement in finally.
 */
package live.alist.mpv.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import live.alist.mpv.database.entities.ExternalSubtitleEntity

@Suppress("UNCHECKED_CAST")
public class ExternalSubtitleDao_Impl(
  db: RoomDatabase,
) : ExternalSubtitleDao {
  /**
   * Database whose connections every query and insert borrows; it is set once in init and never
   * reassigned.
   */
  private val __db: RoomDatabase

  init {
    this.__db = db
  }

  /**
   * Binds an entity's six fields in column order. INSERT OR REPLACE means a row whose id already
   * exists is deleted and rewritten, so inserting an entity with id 5 overwrites row 5 rather than
   * failing.
   */
  private val __insertAdapterOfExternalSubtitleEntity: EntityInsertAdapter<ExternalSubtitleEntity> = object : EntityInsertAdapter<ExternalSubtitleEntity>() {
    // An id of 0 is turned into NULL so SQLite assigns a new row id
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ExternalSubtitleEntity` (`id`,`originalUri`,`originalFileName`,`cachedFilePath`,`mediaTitle`,`addedTimestamp`) VALUES (nullif(?, 0),?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ExternalSubtitleEntity) {
      // The Int id is widened to Long; a value of 0 reaches the nullif in the SQL and becomes
      // NULL.
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.originalUri)
      statement.bindText(3, entity.originalFileName)
      statement.bindText(4, entity.cachedFilePath)
      statement.bindText(5, entity.mediaTitle)
      statement.bindLong(6, entity.addedTimestamp)
    }
  }

  /**
   * Returns the SQLite row id of the written row: the newly assigned id when subtitle.id was 0, or
   * the same id when an existing row was replaced.
   */
  public override suspend fun insert(subtitle: ExternalSubtitleEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfExternalSubtitleEntity.insertAndReturnId(_connection, subtitle)
  }

  public override suspend fun getSubtitlesForMedia(mediaTitle: String): List<ExternalSubtitleEntity> {
    // Oldest subtitle first. Returns an empty list when no row has this exact mediaTitle, since
    // the comparison is plain equality.
    val _sql: String = "SELECT * FROM ExternalSubtitleEntity WHERE mediaTitle = ? ORDER BY addedTimestamp ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, mediaTitle)
        // Column positions are looked up by name once before stepping, so the mapping does not
        // depend on the column order of SELECT *. A missing column throws here, before any row is
        // read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOriginalUri: Int = getColumnIndexOrThrow(_stmt, "originalUri")
        val _columnIndexOfOriginalFileName: Int = getColumnIndexOrThrow(_stmt, "originalFileName")
        val _columnIndexOfCachedFilePath: Int = getColumnIndexOrThrow(_stmt, "cachedFilePath")
        val _columnIndexOfMediaTitle: Int = getColumnIndexOrThrow(_stmt, "mediaTitle")
        val _columnIndexOfAddedTimestamp: Int = getColumnIndexOrThrow(_stmt, "addedTimestamp")
        val _result: MutableList<ExternalSubtitleEntity> = mutableListOf()
        // step() advances one row and returns false after the last, which ends the loop.
        while (_stmt.step()) {
          val _item: ExternalSubtitleEntity
          val _tmpId: Int
          // The column is read as a 64-bit value and narrowed to the entity's Int id.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpOriginalUri: String
          _tmpOriginalUri = _stmt.getText(_columnIndexOfOriginalUri)
          val _tmpOriginalFileName: String
          _tmpOriginalFileName = _stmt.getText(_columnIndexOfOriginalFileName)
          val _tmpCachedFilePath: String
          _tmpCachedFilePath = _stmt.getText(_columnIndexOfCachedFilePath)
          val _tmpMediaTitle: String
          _tmpMediaTitle = _stmt.getText(_columnIndexOfMediaTitle)
          val _tmpAddedTimestamp: Long
          _tmpAddedTimestamp = _stmt.getLong(_columnIndexOfAddedTimestamp)
          _item = ExternalSubtitleEntity(_tmpId,_tmpOriginalUri,_tmpOriginalFileName,_tmpCachedFilePath,_tmpMediaTitle,_tmpAddedTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getSubtitleByCachedPath(cachedFilePath: String): ExternalSubtitleEntity? {
    // LIMIT 1 has no ORDER BY, so if several rows share a path, which one comes back is not fixed.
    val _sql: String = "SELECT * FROM ExternalSubtitleEntity WHERE cachedFilePath = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, cachedFilePath)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOriginalUri: Int = getColumnIndexOrThrow(_stmt, "originalUri")
        val _columnIndexOfOriginalFileName: Int = getColumnIndexOrThrow(_stmt, "originalFileName")
        val _columnIndexOfCachedFilePath: Int = getColumnIndexOrThrow(_stmt, "cachedFilePath")
        val _columnIndexOfMediaTitle: Int = getColumnIndexOrThrow(_stmt, "mediaTitle")
        val _columnIndexOfAddedTimestamp: Int = getColumnIndexOrThrow(_stmt, "addedTimestamp")
        val _result: ExternalSubtitleEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpOriginalUri: String
          _tmpOriginalUri = _stmt.getText(_columnIndexOfOriginalUri)
          val _tmpOriginalFileName: String
          _tmpOriginalFileName = _stmt.getText(_columnIndexOfOriginalFileName)
          val _tmpCachedFilePath: String
          _tmpCachedFilePath = _stmt.getText(_columnIndexOfCachedFilePath)
          val _tmpMediaTitle: String
          _tmpMediaTitle = _stmt.getText(_columnIndexOfMediaTitle)
          val _tmpAddedTimestamp: Long
          _tmpAddedTimestamp = _stmt.getLong(_columnIndexOfAddedTimestamp)
          _result = ExternalSubtitleEntity(_tmpId,_tmpOriginalUri,_tmpOriginalFileName,_tmpCachedFilePath,_tmpMediaTitle,_tmpAddedTimestamp)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteById(id: Int): Unit {
    // Deleting an id that does not exist changes nothing and raises no error.
    val _sql: String = "DELETE FROM ExternalSubtitleEntity WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // A single step runs the DELETE; its boolean result is discarded because the method
        // returns Unit.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByCachedPath(cachedFilePath: String): Unit {
    val _sql: String = "DELETE FROM ExternalSubtitleEntity WHERE cachedFilePath = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, cachedFilePath)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllForMedia(mediaTitle: String): Unit {
    // Removes every row with this title, whatever its cached path.
    val _sql: String = "DELETE FROM ExternalSubtitleEntity WHERE mediaTitle = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, mediaTitle)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAll(): List<ExternalSubtitleEntity> {
    // There is no ORDER BY, so callers must not rely on the order of the returned list.
    val _sql: String = "SELECT * FROM ExternalSubtitleEntity"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOriginalUri: Int = getColumnIndexOrThrow(_stmt, "originalUri")
        val _columnIndexOfOriginalFileName: Int = getColumnIndexOrThrow(_stmt, "originalFileName")
        val _columnIndexOfCachedFilePath: Int = getColumnIndexOrThrow(_stmt, "cachedFilePath")
        val _columnIndexOfMediaTitle: Int = getColumnIndexOrThrow(_stmt, "mediaTitle")
        val _columnIndexOfAddedTimestamp: Int = getColumnIndexOrThrow(_stmt, "addedTimestamp")
        val _result: MutableList<ExternalSubtitleEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ExternalSubtitleEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpOriginalUri: String
          _tmpOriginalUri = _stmt.getText(_columnIndexOfOriginalUri)
          val _tmpOriginalFileName: String
          _tmpOriginalFileName = _stmt.getText(_columnIndexOfOriginalFileName)
          val _tmpCachedFilePath: String
          _tmpCachedFilePath = _stmt.getText(_columnIndexOfCachedFilePath)
          val _tmpMediaTitle: String
          _tmpMediaTitle = _stmt.getText(_columnIndexOfMediaTitle)
          val _tmpAddedTimestamp: Long
          _tmpAddedTimestamp = _stmt.getLong(_columnIndexOfAddedTimestamp)
          _item = ExternalSubtitleEntity(_tmpId,_tmpOriginalUri,_tmpOriginalFileName,_tmpCachedFilePath,_tmpMediaTitle,_tmpAddedTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps directly to Int, Long or String, so no type converters are
     * needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
