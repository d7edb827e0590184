/*
 * Carries out HistoryDao's queries on Room's SQLite connection. An insert adapter and a delete
 * adapter bind HistoryItem fields to prepared statements. The history read is wrapped in a
 * Flowable that queries again when the HistoryItem table changes, and each write runs blocking
 * inside a transaction. Each statement prepared in the query methods is closed in a finally block,
 * so a failing step does not leak it.
 */
package com.cyveDex.data.local.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.createFlowable
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.cyveDex.data.local.room.entity.HistoryItem
import io.reactivex.rxjava3.core.Flowable
import kotlin.reflect.KClass

/**
 * Room DAO implementation for the HistoryItem table, in the form of the other generated DAOs
 * (the schema is AppDatabase_Impl's).
 */
public class HistoryDao_Impl(
  __db: RoomDatabase,
) : HistoryDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfHistoryItem: EntityInsertAdapter<HistoryItem> = object : EntityInsertAdapter<HistoryItem>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `HistoryItem` (`id`,`title`,`url`,`datetime`,`favicon`) VALUES (?,?,?,?,?)"

    // Bind positions 1 to 5 follow the column list in createQuery. title and favicon are nullable,
    // so a null binds SQL NULL instead of text or a blob.
    protected override fun bind(statement: SQLiteStatement, entity: HistoryItem) {
      statement.bindText(1, entity.id)
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpTitle)
      }
      statement.bindText(3, entity.url)
      statement.bindLong(4, entity.datetime)
      val _tmpFavicon: ByteArray? = entity.favicon
      if (_tmpFavicon == null) {
        statement.bindNull(5)
      } else {
        statement.bindBlob(5, _tmpFavicon)
      }
    }
  }

  /**
   * Deletes by primary key alone, so only the item's id has to match a stored row.
   */
  private val __deleteAdapterOfHistoryItem: EntityDeleteOrUpdateAdapter<HistoryItem> = object : EntityDeleteOrUpdateAdapter<HistoryItem>() {
    protected override fun createQuery(): String = "DELETE FROM `HistoryItem` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: HistoryItem) {
      statement.bindText(1, entity.id)
    }
  }

  public override fun getHistory(): Flowable<List<HistoryItem>> {
    val _sql: String = "SELECT * FROM HistoryItem ORDER BY datetime DESC"
    // false means the query runs outside a transaction. Listing HistoryItem makes the invalidation
    // tracker run it again after each write to that table.
    return createFlowable(__db, false, arrayOf("HistoryItem")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are looked up by name once, before the loop, and a missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfDatetime: Int = getColumnIndexOrThrow(_stmt, "datetime")
        val _columnIndexOfFavicon: Int = getColumnIndexOrThrow(_stmt, "favicon")
        val _result: MutableList<HistoryItem> = mutableListOf()
        while (_stmt.step()) {
          val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle)
          val _tmpFavicon: ByteArray? = if (_stmt.isNull(_columnIndexOfFavicon)) null else _stmt.getBlob(_columnIndexOfFavicon)
          _result.add(HistoryItem(_stmt.getText(_columnIndexOfId), _tmpTitle, _stmt.getText(_columnIndexOfUrl),
              _stmt.getLong(_columnIndexOfDatetime), _tmpFavicon))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Blocks the calling thread and runs the write in a transaction, since the third argument is
   * true.
   */
  public override fun insertHistoryItem(item: HistoryItem): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfHistoryItem.insert(_connection, item)
  }

  public override fun deleteHistoryItem(item: HistoryItem): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfHistoryItem.handle(_connection, item)
  }

  /**
   * Removes every row but keeps the table.
   */
  public override fun clear() {
    val _sql: String = "DELETE FROM HistoryItem"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every column binds directly as text, integer or blob, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
