/*
 * Stores and reads `PageInfo` rows in SQLite through Room. Writes go through three statement
 * adapters built once in `init`, and each one runs in a write transaction on the calling thread.
 * Reads copy each row back into a `PageInfo` column by column. `getPageInfos` gives a list sorted
 * by `order` and queries again whenever the `PageInfo` table changes. Delete and update match rows
 * by `link`, not by `id`.
 */
package com.cyveDex.data.local.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.createObservable
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.cyveDex.data.local.room.entity.PageInfo

import io.reactivex.rxjava3.core.Observable

import kotlin.reflect.KClass

public class PageDao_Impl(
  __db: RoomDatabase,
) : PageDao {
  /**
   * Every method borrows its connection from this database through `performBlocking` or
   * `createObservable`.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR REPLACE, so a row that collides on a key is replaced rather than causing an
   * error.
   */
  private val __insertAdapterOfPageInfo: EntityInsertAdapter<PageInfo>

  /**
   * Matches on `link` alone, so deleting a `PageInfo` removes every row with that link, whatever
   * its `id`.
   */
  private val __deleteAdapterOfPageInfo: EntityDeleteOrUpdateAdapter<PageInfo>

  /**
   * Uses UPDATE OR ABORT keyed by `link`; a page whose link matches no row changes nothing and
   * raises no error.
   */
  private val __updateAdapterOfPageInfo: EntityDeleteOrUpdateAdapter<PageInfo>
  init {
    this.__db = __db
    this.__insertAdapterOfPageInfo = object : EntityInsertAdapter<PageInfo>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `PageInfo` (`id`,`isSystem`,`name`,`link`,`icon`,`favicon`,`order`) VALUES (?,?,?,?,?,?,?)"

      // The bind indexes follow the column list in `createQuery`, and a Boolean is stored as an
      // integer: `isSystem` true binds 1.
      protected override fun bind(statement: SQLiteStatement, entity: PageInfo) {
        statement.bindText(1, entity.id)
        val _tmp: Int = if (entity.isSystem) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.link)
        statement.bindText(5, entity.icon)
        // A null favicon is bound as SQL NULL, so the column stays empty rather than holding a
        // zero-length blob.
        val _tmpFavicon: ByteArray? = entity.favicon
        if (_tmpFavicon == null) {
          statement.bindNull(6)
        } else {
          statement.bindBlob(6, _tmpFavicon)
        }
        statement.bindLong(7, entity.order.toLong())
      }
    }
    this.__deleteAdapterOfPageInfo = object : EntityDeleteOrUpdateAdapter<PageInfo>() {
      protected override fun createQuery(): String = "DELETE FROM `PageInfo` WHERE `link` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PageInfo) {
        statement.bindText(1, entity.link)
      }
    }
    this.__updateAdapterOfPageInfo = object : EntityDeleteOrUpdateAdapter<PageInfo>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `PageInfo` SET `id` = ?,`isSystem` = ?,`name` = ?,`link` = ?,`icon` = ?,`favicon` = ?,`order` = ? WHERE `link` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PageInfo) {
        statement.bindText(1, entity.id)
        val _tmp: Int = if (entity.isSystem) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.link)
        statement.bindText(5, entity.icon)
        val _tmpFavicon: ByteArray? = entity.favicon
        if (_tmpFavicon == null) {
          statement.bindNull(6)
        } else {
          statement.bindBlob(6, _tmpFavicon)
        }
        statement.bindLong(7, entity.order.toLong())
        // Placeholder 8 is the WHERE key and takes the same `link` set at placeholder 4, so this
        // adapter can never change a row's link.
        statement.bindText(8, entity.link)
      }
    }
  }

  public override fun insertPageInfo(pageInfo: PageInfo) {
    // The arguments mean not read-only and inside a transaction; the call blocks the caller until
    // the write ends.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfPageInfo.insert(_connection, pageInfo)
    }
  }

  public override fun insertAllPageInfo(pageInfos: List<PageInfo>) {
    // The whole list is written in one transaction, so an exception part-way rolls back the
    // earlier rows; an empty list writes nothing.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfPageInfo.insert(_connection, pageInfos)
    }
  }

  public override fun deletePageInfo(pageInfo: PageInfo) {
    // The count of affected rows is dropped, so deleting an absent page fails silently.
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfPageInfo.handle(_connection, pageInfo)
    }
  }

  public override fun updatePageInfo(pageInfo: PageInfo) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfPageInfo.handle(_connection, pageInfo)
    }
  }

  public override fun getPageInfos(): Observable<List<PageInfo>> {
    val _sql: String = "SELECT * FROM PageInfo ORDER BY `order` ASC"
    // The table name array lists the tables that trigger a fresh query, and each emission is a new
    // list.
    return createObservable(__db, false, arrayOf("PageInfo"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name once, before the row loop, because `SELECT *` does not fix
        // the column order in this code; a missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIsSystem: Int = getColumnIndexOrThrow(_stmt, "isSystem")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfFavicon: Int = getColumnIndexOrThrow(_stmt, "favicon")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _result: MutableList<PageInfo> = mutableListOf()
        // Each `step` moves to the next row, and an empty table emits an empty list.
        while (_stmt.step()) {
          val _item: PageInfo
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpIsSystem: Boolean
          val _tmp: Int
          // Any non-zero stored value reads back as true, for example 2 becomes true.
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
          // The value is read as a Long and cut to an Int to fill `order`.
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          _item = PageInfo(_tmpId,_tmpIsSystem,_tmpName,_tmpLink,_tmpIcon,_tmpFavicon,_tmpOrder)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in `finally` frees the statement even when reading a row throws.
        _stmt.close()
      }
    })
  }

  public override fun deleteAll() {
    val _sql: String = "DELETE FROM PageInfo"
    // This removes every row, system pages included, in one write transaction.
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getPageInfoByName(name: String): PageInfo? {
    // With no ORDER BY, the query does not say which row is returned when several rows share a
    // name.
    val _sql: String = "SELECT * FROM PageInfo WHERE name = ? LIMIT 1"
    // The arguments mean read-only with no transaction, because a single SELECT needs none.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIsSystem: Int = getColumnIndexOrThrow(_stmt, "isSystem")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfFavicon: Int = getColumnIndexOrThrow(_stmt, "favicon")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _result: PageInfo?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpIsSystem: Boolean
          val _tmp: Int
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
          _result = PageInfo(_tmpId,_tmpIsSystem,_tmpName,_tmpLink,_tmpIcon,_tmpFavicon,_tmpOrder)
        } else {
          // A name with no match gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun updateLinkByName(name: String, link: String) {
    // Every row with this name gets the new link; if no name matches, nothing changes.
    val _sql: String = "UPDATE PageInfo SET link = ? WHERE name = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, link)
        // Values are bound in the order of the SQL text: the new link at 1, then the name filter
        // at 2.
        _argIndex = 2
        _stmt.bindText(_argIndex, name)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every `PageInfo` field binds to a SQLite type directly, with the
     * Boolean stored as 0 or 1.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
