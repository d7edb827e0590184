/*
 * Stores and queries a table of ad host names through Room, with one text column `host` per row.
 * Each public method gets a connection from performSuspending or performBlocking and passes it to
 * a private helper that prepares, binds, steps and closes the statement. Writes pass read-only
 * false and transaction true, and reads pass read-only true and no transaction. The three adapters
 * are built once per instance and reused, and all SQL binds the host as text at index 1.
 */
package com.cyveDex.data.local.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.cyveDex.data.local.room.entity.AdHost
import androidx.room.util.getColumnIndexOrThrow
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ArrayInDataClass", "RemoveRedundantQualifierName")
public class AdHostDao_Impl(
  private val db: RoomDatabase
) : AdHostDao {
  /**
   * Plain INSERT is used for single hosts, so if the row breaks a table constraint SQLite raises
   * an error rather than overwriting.
   */
  private val insertAdapterOfAdHost: EntityInsertAdapter<AdHost> = object : EntityInsertAdapter<AdHost>() {
    public override fun createQuery(): String = "INSERT INTO `AdHost` (`host`) VALUES (?)"

    public override fun bind(statement: SQLiteStatement, entity: AdHost) {
      statement.bindText(1, entity.host)
    }
  }

  /**
   * INSERT OR REPLACE is used for bulk inserts, so a row that conflicts with a stored one replaces
   * it instead of aborting the batch.
   */
  private val insertAdapterOfAdHost_1: EntityInsertAdapter<AdHost> = object : EntityInsertAdapter<AdHost>() {
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `AdHost` (`host`) VALUES (?)"

    public override fun bind(statement: SQLiteStatement, entity: AdHost) {
      statement.bindText(1, entity.host)
    }
  }

  /**
   * Rows are matched by host text, so an AdHost whose host is not stored deletes nothing.
   */
  private val deleteAdapterOfAdHost: EntityDeleteOrUpdateAdapter<AdHost> = object : EntityDeleteOrUpdateAdapter<AdHost>() {
    public override fun createQuery(): String = "DELETE FROM `AdHost` WHERE `host` = ?"

    public override fun bind(statement: SQLiteStatement, entity: AdHost) {
      statement.bindText(1, entity.host)
    }
  }

  public override suspend fun insertAdHost(adHost: AdHost): Unit = performSuspending(db, false, true) {
      _connection ->
    insertAdHostEntity(adHost, _connection)
  }

  public override suspend fun insertAdHosts(adHosts: Set<AdHost>): Unit = performSuspending(db, false, true) {
      _connection ->
    insertAdHostsEntities(adHosts, _connection)
  }

  public override suspend fun deleteAdHost(host: AdHost): Unit = performSuspending(db, false, true) {
      _connection ->
    deleteAdHostEntity(host, _connection)
  }

  public override suspend fun deleteAdHosts(adHosts: Set<AdHost>): Unit = performSuspending(db, false, true) {
      _connection ->
    deleteAdHostsEntities(adHosts, _connection)
  }

  /**
   * Removes every row because there is no WHERE clause; on an empty table it changes nothing.
   */
  public override suspend fun deleteAllAdHosts(): Unit = performSuspending(db, false, true) { _connection
      ->
    val _sql: String = "DELETE FROM AdHost"
    executeDeleteAllAdHosts(_sql, _connection)
  }

  /**
   * This is blocking rather than suspend, so the query runs on the calling thread and that thread
   * waits for the database.
   */
  public override fun isAdHost(host: String): Boolean = performBlocking(db, true, false) { _connection ->
    val _sql: String = "SELECT EXISTS(SELECT * FROM AdHost WHERE host = ?)"
    return@performBlocking queryIsAdHost(_sql, host, _connection)
  }

  /**
   * Rows come back in whatever order SQLite returns them, since there is no ORDER BY; an empty
   * table gives an empty list.
   */
  public override suspend fun getAdHosts(): List<AdHost> = performSuspending(db, true, false) { _connection
      ->
    val _sql: String = "SELECT * FROM AdHost"
    queryAdHosts(_sql, _connection)
  }

  public override suspend fun getHostsCount(): Int = performSuspending(db, true, false) { _connection
      ->
    val _sql: String = "SELECT COUNT(*) FROM AdHost"
    queryHostsCount(_sql, _connection)
  }

  private fun deleteAdHostEntity(host: AdHost, _connection: SQLiteConnection) {
    deleteAdapterOfAdHost.handle(_connection, host)
  }

  private fun deleteAdHostsEntities(adHosts: Set<AdHost>, _connection: SQLiteConnection) {
    deleteAdapterOfAdHost.handleMultiple(_connection, adHosts)
  }

  /**
   * A single step executes the DELETE, and closing in finally releases the statement even if the
   * step throws.
   */
  private fun executeDeleteAllAdHosts(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun insertAdHostEntity(adHost: AdHost, _connection: SQLiteConnection) {
    insertAdapterOfAdHost.insert(_connection, adHost)
  }

  private fun insertAdHostsEntities(adHosts: Set<AdHost>, _connection: SQLiteConnection) {
    insertAdapterOfAdHost_1.insert(_connection, adHosts)
  }

  private fun queryIsAdHost(
    _sql: String,
    host: String,
    _connection: SQLiteConnection
  ): Boolean {
    // EXISTS always yields one row holding 0 or 1, so a stored host gives 1 and therefore true;
    // the false branch only covers a missing row.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, host)
      val _result: Boolean
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp != 0
      } else {
        _result = false
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun queryAdHosts(_sql: String, _connection: SQLiteConnection): List<AdHost> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // The column is looked up by name, so the mapping does not depend on column position; it
      // throws if the result has no host column.
      val _columnIndexOfHost: Int = getColumnIndexOrThrow(_stmt, "host")
      val _result: MutableList<AdHost> = mutableListOf()
      while (_stmt.step()) {
        val _item: AdHost
        val _tmpHost: String
        _tmpHost = _stmt.getText(_columnIndexOfHost)
        _item = AdHost(_tmpHost)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun queryHostsCount(_sql: String, _connection: SQLiteConnection): Int {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: Int
      // COUNT(*) returns one row even on an empty table, giving 0; the Long is narrowed to Int.
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because host is read and written as plain text and needs no type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
