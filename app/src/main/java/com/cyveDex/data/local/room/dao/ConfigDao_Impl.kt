/*
 * Persists two configuration tables, SupportedPage and PageInfo, and reads each back in full
 * through Room. Writes block the caller's thread inside a write transaction and go through INSERT
 * OR REPLACE adapters, so a row that conflicts with a stored one is replaced. Reads are wrapped in
 * RxJava Maybe objects whose callbacks prepare the statement, map each row by column name into an
 * entity and close the statement. Booleans are stored as integers and the favicon as a nullable
 * blob, and the read path reverses both mappings.
 */
package com.cyveDex.data.local.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.cyveDex.data.local.room.entity.PageInfo
import com.cyveDex.data.local.room.entity.SupportedPage
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.rxjava3.createMaybe
import io.reactivex.rxjava3.core.Maybe
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ArrayInDataClass", "RemoveRedundantQualifierName")
public class ConfigDao_Impl(
  private val db: RoomDatabase
) : ConfigDao {
  private val insertAdapterOfSupportedPage: EntityInsertAdapter<SupportedPage> = object : EntityInsertAdapter<SupportedPage>() {
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `SupportedPage` (`id`,`name`,`pattern`) VALUES (?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: SupportedPage) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.pattern)
    }
  }

  private val insertAdapterOfPageInfo: EntityInsertAdapter<PageInfo> = object : EntityInsertAdapter<PageInfo>() {
    // `order` is an SQL keyword, and the backticks let it serve as a column name; bind fills the
    // seven placeholders by position, 1 to 7.
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `PageInfo` (`id`,`isSystem`,`name`,`link`,`icon`,`favicon`,`order`) VALUES (?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: PageInfo) {
      statement.bindText(1, entity.id)
      // SQLite has no boolean type, so true is stored as 1 and false as 0.
      val _tmp: Int = if (entity.isSystem) 1 else 0
      statement.bindLong(2, _tmp.toLong())
      statement.bindText(3, entity.name)
      statement.bindText(4, entity.link)
      statement.bindText(5, entity.icon)
      val _tmpFavicon: ByteArray? = entity.favicon
      // A null favicon is bound as SQL NULL explicitly, since bindBlob takes a non-null array.
      if (_tmpFavicon == null) {
        statement.bindNull(6)
      } else {
        statement.bindBlob(6, _tmpFavicon)
      }
      // The Int order is widened to Long for binding and narrowed back with toInt when read.
      statement.bindLong(7, entity.order.toLong())
    }
  }

  public override fun insertSupportedPage(supportedPage: SupportedPage) {
    performBlocking(db, false, true) { _connection ->
      insertSupportedPageEntity(supportedPage, _connection)
    }
  }

  public override fun insertPage(pageInfo: PageInfo) {
    performBlocking(db, false, true) { _connection ->
      insertPageEntity(pageInfo, _connection)
    }
  }

  /**
   * The query runs when the Maybe is subscribed, not when this method returns; when the table has
   * no rows it emits an empty list rather than nothing.
   */
  public override fun getAllTopPages(): Maybe<List<PageInfo>> {
    val _sql: String = "SELECT * FROM PageInfo"
    return createMaybe(db, true, false) { _connection ->
      queryAllTopPages(_sql, _connection)
    }
  }

  public override fun getSupportedPages(): Maybe<List<SupportedPage>> {
    val _sql: String = "SELECT * FROM SupportedPage"
    return createMaybe(db, true, false) { _connection ->
      querySupportedPages(_sql, _connection)
    }
  }

  private fun insertSupportedPageEntity(supportedPage: SupportedPage, _connection: SQLiteConnection) {
    insertAdapterOfSupportedPage.insert(_connection, supportedPage)
  }

  private fun insertPageEntity(pageInfo: PageInfo, _connection: SQLiteConnection) {
    insertAdapterOfPageInfo.insert(_connection, pageInfo)
  }

  private fun queryAllTopPages(_sql: String, _connection: SQLiteConnection): List<PageInfo> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfIsSystem: Int = getColumnIndexOrThrow(_stmt, "isSystem")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
      val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
      val _columnIndexOfFavicon: Int = getColumnIndexOrThrow(_stmt, "favicon")
      val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
      val _result: MutableList<PageInfo> = mutableListOf()
      while (_stmt.step()) {
        val _item: PageInfo
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpIsSystem: Boolean
        val _tmp: Int
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        _tmp = _stmt.getLong(_columnIndexOfIsSystem).toInt()
        _tmpIsSystem = _tmp != 0
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpLink: String
        _tmpLink = _stmt.getText(_columnIndexOfLink)
        val _tmpIcon: String
        _tmpIcon = _stmt.getText(_columnIndexOfIcon)
        val _tmpFavicon: ByteArray?
        if (_stmt.isNull(_columnIndexOfFavicon)) {
          _tmpFavicon = null
        } else {
          _tmpFavicon = _stmt.getBlob(_columnIndexOfFavicon)
        }
        val _tmpOrder: Int
        _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
        // Arguments follow PageInfo's constructor order: id, isSystem, name, link, icon, favicon,
        // order.
        _item = PageInfo(_tmpId,_tmpIsSystem,_tmpName,_tmpLink,_tmpIcon,_tmpFavicon,_tmpOrder)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Uses the same row mapping as queryAllTopPages, and with no ORDER BY the row order is whatever
   * SQLite returns.
   */
  private fun querySupportedPages(_sql: String, _connection: SQLiteConnection): List<SupportedPage> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfPattern: Int = getColumnIndexOrThrow(_stmt, "pattern")
      val _result: MutableList<SupportedPage> = mutableListOf()
      while (_stmt.step()) {
        val _item: SupportedPage
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpPattern: String
        _tmpPattern = _stmt.getText(_columnIndexOfPattern)
        _item = SupportedPage(_tmpId,_tmpName,_tmpPattern)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because every column maps through the built-in text, integer and blob bindings.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
