/*
 * Stores and reads records of recent network playback in the RecentNetworkPlaybackEntity table
 * through Room's SQLite driver API. Three adapters built once in init hold the insert, update and
 * delete-by-entity SQL and bind an entity's fields to positional parameters. The other methods
 * prepare their own statements on each call. The two list fields pass through one ListConverter:
 * it turns them into text on write and parses them back on read. Writes run in a writable
 * transaction through performSuspending, the two list queries return Flows that rerun when the
 * table changes, and the lookup by id is a one-shot read-only query.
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

import live.alist.mpv.database.converters.ListConverter
import live.alist.mpv.database.entities.RecentNetworkPlaybackEntity

public class RecentNetworkPlaybackDao_Impl(
    __db: RoomDatabase,
) : RecentNetworkPlaybackDao {
  /**
   * Every call goes through this database: it supplies connections, and the Flows depend on it for
   * table-change notifications.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance serves all binders and readers, so any change to its text format
   * affects rows already stored. filePaths and fileNames written with fromStringList must still
   * parse with toStringList.
   */
  private val __listConverter: ListConverter = ListConverter()

  /**
   * The insert SQL replaces a row whose id conflicts instead of failing.
   */
  private val __insertAdapterOfRecentNetworkPlaybackEntity:
      EntityInsertAdapter<RecentNetworkPlaybackEntity>

  /**
   * Matches rows by id only.
   */
  private val __deleteAdapterOfRecentNetworkPlaybackEntity:
      EntityDeleteOrUpdateAdapter<RecentNetworkPlaybackEntity>

  /**
   * Rewrites every column of the row whose id matches.
   */
  private val __updateAdapterOfRecentNetworkPlaybackEntity:
      EntityDeleteOrUpdateAdapter<RecentNetworkPlaybackEntity>
  /**
   * Builds the three adapters once per DAO instance, so every insert, update and delete call
   * reuses their SQL strings and bind logic.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfRecentNetworkPlaybackEntity = object :
        EntityInsertAdapter<RecentNetworkPlaybackEntity>() {
      // nullif(?, 0) lets SQLite assign a new id when the entity's id is 0
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `RecentNetworkPlaybackEntity` (`id`,`connectionId`,`filePaths`,`fileNames`,`filePath`,`fileName`,`videoTitle`,`duration`,`fileSize`,`width`,`height`,`timestamp`,`launchSource`,`playlistId`,`currentIndex`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter positions follow the column list in the INSERT, from 1 for id to 15 for
      // currentIndex. Adding or reordering a column needs the same change here, in the update
      // binder and in every reader. For example, an entity with id 0 binds 0 at position 1, which
      // the SQL turns into NULL.
      protected override fun bind(statement: SQLiteStatement, entity: RecentNetworkPlaybackEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.connectionId)
        statement.bindText(3, __listConverter.fromStringList(entity.filePaths))
        statement.bindText(4, __listConverter.fromStringList(entity.fileNames))
        statement.bindText(5, entity.filePath)
        statement.bindText(6, entity.fileName)
        // Nullable properties are bound with an explicit bindNull. videoTitle, launchSource and
        // playlistId are the nullable values written here.
        val _tmpVideoTitle: String? = entity.videoTitle
        if (_tmpVideoTitle == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpVideoTitle)
        }
        statement.bindLong(8, entity.duration)
        statement.bindLong(9, entity.fileSize)
        statement.bindLong(10, entity.width.toLong())
        statement.bindLong(11, entity.height.toLong())
        statement.bindLong(12, entity.timestamp)
        val _tmpLaunchSource: String? = entity.launchSource
        if (_tmpLaunchSource == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpLaunchSource)
        }
        val _tmpPlaylistId: Int? = entity.playlistId
        if (_tmpPlaylistId == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpPlaylistId.toLong())
        }
        statement.bindLong(15, entity.currentIndex.toLong())
      }
    }
    this.__deleteAdapterOfRecentNetworkPlaybackEntity = object :
        EntityDeleteOrUpdateAdapter<RecentNetworkPlaybackEntity>() {
      // Only the entity's id is used, so a copy whose other fields are out of date still deletes
      // the stored row.
      protected override fun createQuery(): String = "DELETE FROM `RecentNetworkPlaybackEntity` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RecentNetworkPlaybackEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfRecentNetworkPlaybackEntity = object :
        EntityDeleteOrUpdateAdapter<RecentNetworkPlaybackEntity>() {
      // With OR ABORT, a constraint failure cancels this statement and raises an error instead of
      // replacing another row.
      protected override fun createQuery(): String = "UPDATE OR ABORT `RecentNetworkPlaybackEntity` SET `id` = ?,`connectionId` = ?,`filePaths` = ?,`fileNames` = ?,`filePath` = ?,`fileName` = ?,`videoTitle` = ?,`duration` = ?,`fileSize` = ?,`width` = ?,`height` = ?,`timestamp` = ?,`launchSource` = ?,`playlistId` = ?,`currentIndex` = ? WHERE `id` = ?"

      // Positions 1 to 15 match the insert binder, and position 16 supplies the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: RecentNetworkPlaybackEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.connectionId)
        statement.bindText(3, __listConverter.fromStringList(entity.filePaths))
        statement.bindText(4, __listConverter.fromStringList(entity.fileNames))
        statement.bindText(5, entity.filePath)
        statement.bindText(6, entity.fileName)
        val _tmpVideoTitle: String? = entity.videoTitle
        if (_tmpVideoTitle == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpVideoTitle)
        }
        statement.bindLong(8, entity.duration)
        statement.bindLong(9, entity.fileSize)
        statement.bindLong(10, entity.width.toLong())
        statement.bindLong(11, entity.height.toLong())
        statement.bindLong(12, entity.timestamp)
        val _tmpLaunchSource: String? = entity.launchSource
        if (_tmpLaunchSource == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpLaunchSource)
        }
        val _tmpPlaylistId: Int? = entity.playlistId
        if (_tmpPlaylistId == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpPlaylistId.toLong())
        }
        statement.bindLong(15, entity.currentIndex.toLong())
        // The same id goes into both SET and WHERE, so an update never moves a row to a new id. An
        // id with no stored row simply updates nothing.
        statement.bindLong(16, entity.id.toLong())
      }
    }
  }

  /**
   * Runs in a writable transaction and returns the row id that insertAndReturnId reports. With id
   * 0 this is the newly assigned id. With an id that already exists, the old row is replaced and
   * keeps that id.
   */
  public override suspend fun insertRecentPlay(entity: RecentNetworkPlaybackEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfRecentNetworkPlaybackEntity.insertAndReturnId(_connection,
        entity)
    _result
  }

  /**
   * Matches by id. The affected-row count from handle is discarded, so callers can't tell whether
   * a row changed.
   */
  public override suspend fun updateRecentPlay(entity: RecentNetworkPlaybackEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfRecentNetworkPlaybackEntity.handle(_connection, entity)
  }

  /**
   * Runs in a writable transaction. An entity whose id is not stored deletes nothing.
   */
  public override suspend fun deleteRecentPlay(entity: RecentNetworkPlaybackEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfRecentNetworkPlaybackEntity.handle(_connection, entity)
  }

  /**
   * Has the same effect as deleteRecentPlay but takes only the id, so callers need not load the
   * entity first.
   */
  public override suspend fun deleteRecentPlayById(id: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM RecentNetworkPlaybackEntity WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      // A single step runs the DELETE, since it produces no rows to iterate.
      _stmt.step()
    }
  }

  /**
   * Returns every row, newest timestamp first. createFlow reruns the query whenever
   * RecentNetworkPlaybackEntity is invalidated, so a write through this DAO leads to a fresh list
   * being emitted to collectors.
   */
  public override fun getAllRecentPlays(): Flow<List<RecentNetworkPlaybackEntity>> {
    val _sql: String = "SELECT * FROM RecentNetworkPlaybackEntity ORDER BY timestamp DESC"
    return createFlow(__db, false, arrayOf("RecentNetworkPlaybackEntity")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
        val _columnIndexOfFilePaths: Int = getColumnIndexOrThrow(_stmt, "filePaths")
        val _columnIndexOfFileNames: Int = getColumnIndexOrThrow(_stmt, "fileNames")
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
        val _columnIndexOfCurrentIndex: Int = getColumnIndexOrThrow(_stmt, "currentIndex")
        // The list starts empty, so an empty table yields an empty list rather than null.
        val _result: MutableList<RecentNetworkPlaybackEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RecentNetworkPlaybackEntity
          val _tmpId: Int
          // Integer columns come back as Long and are narrowed with toInt to the entity's Int
          // fields.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpConnectionId: String
          _tmpConnectionId = _stmt.getText(_columnIndexOfConnectionId)
          val _tmpFilePaths: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfFilePaths)
          // The stored text is parsed back into a list by the same converter that wrote it.
          _tmpFilePaths = __listConverter.toStringList(_tmp)
          val _tmpFileNames: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfFileNames)
          _tmpFileNames = __listConverter.toStringList(_tmp_1)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          // isNull is checked before reading a nullable column, so a stored NULL maps back to
          // null. Non-nullable properties are read directly, with no such check.
          val _tmpVideoTitle: String?
          if (_stmt.isNull(_columnIndexOfVideoTitle)) {
            _tmpVideoTitle = null
          } else {
            _tmpVideoTitle = _stmt.getText(_columnIndexOfVideoTitle)
          }
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpLaunchSource: String?
          if (_stmt.isNull(_columnIndexOfLaunchSource)) {
            _tmpLaunchSource = null
          } else {
            _tmpLaunchSource = _stmt.getText(_columnIndexOfLaunchSource)
          }
          val _tmpPlaylistId: Int?
          if (_stmt.isNull(_columnIndexOfPlaylistId)) {
            _tmpPlaylistId = null
          } else {
            _tmpPlaylistId = _stmt.getLong(_columnIndexOfPlaylistId).toInt()
          }
          val _tmpCurrentIndex: Int
          _tmpCurrentIndex = _stmt.getLong(_columnIndexOfCurrentIndex).toInt()
          // Arguments are positional, so their order must follow the order of the entity
          // constructor's parameters.
          _item =
              RecentNetworkPlaybackEntity(_tmpId,_tmpConnectionId,_tmpFilePaths,_tmpFileNames,_tmpFilePath,_tmpFileName,_tmpVideoTitle,_tmpDuration,_tmpFileSize,_tmpWidth,_tmpHeight,_tmpTimestamp,_tmpLaunchSource,_tmpPlaylistId,_tmpCurrentIndex)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Unlike the writes, this is a one-shot read-only query that runs outside a transaction.
   */
  public override suspend fun getRecentPlayById(id: Int): RecentNetworkPlaybackEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM RecentNetworkPlaybackEntity WHERE id = ? LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      // Each column is looked up by name, so the physical column order doesn't matter. A column
      // missing from the result throws here, before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
      val _columnIndexOfFilePaths: Int = getColumnIndexOrThrow(_stmt, "filePaths")
      val _columnIndexOfFileNames: Int = getColumnIndexOrThrow(_stmt, "fileNames")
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
      val _columnIndexOfCurrentIndex: Int = getColumnIndexOrThrow(_stmt, "currentIndex")
      val _result: RecentNetworkPlaybackEntity?
      if (_stmt.step()) {
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpConnectionId: String
        _tmpConnectionId = _stmt.getText(_columnIndexOfConnectionId)
        val _tmpFilePaths: List<String>
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfFilePaths)
        _tmpFilePaths = __listConverter.toStringList(_tmp)
        val _tmpFileNames: List<String>
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfFileNames)
        _tmpFileNames = __listConverter.toStringList(_tmp_1)
        val _tmpFilePath: String
        _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
        val _tmpFileName: String
        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
        val _tmpVideoTitle: String?
        if (_stmt.isNull(_columnIndexOfVideoTitle)) {
          _tmpVideoTitle = null
        } else {
          _tmpVideoTitle = _stmt.getText(_columnIndexOfVideoTitle)
        }
        val _tmpDuration: Long
        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
        val _tmpFileSize: Long
        _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
        val _tmpWidth: Int
        _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
        val _tmpHeight: Int
        _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        val _tmpLaunchSource: String?
        if (_stmt.isNull(_columnIndexOfLaunchSource)) {
          _tmpLaunchSource = null
        } else {
          _tmpLaunchSource = _stmt.getText(_columnIndexOfLaunchSource)
        }
        val _tmpPlaylistId: Int?
        if (_stmt.isNull(_columnIndexOfPlaylistId)) {
          _tmpPlaylistId = null
        } else {
          _tmpPlaylistId = _stmt.getLong(_columnIndexOfPlaylistId).toInt()
        }
        val _tmpCurrentIndex: Int
        _tmpCurrentIndex = _stmt.getLong(_columnIndexOfCurrentIndex).toInt()
        _result =
            RecentNetworkPlaybackEntity(_tmpId,_tmpConnectionId,_tmpFilePaths,_tmpFileNames,_tmpFilePath,_tmpFileName,_tmpVideoTitle,_tmpDuration,_tmpFileSize,_tmpWidth,_tmpHeight,_tmpTimestamp,_tmpLaunchSource,_tmpPlaylistId,_tmpCurrentIndex)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Uses the same mapping as getAllRecentPlays but keeps only rows whose connectionId matches
   * exactly. The Flow still reruns on any change to the table, including changes to other
   * connections' rows.
   */
  public override fun getRecentPlaysByConnection(connectionId: String):
      Flow<List<RecentNetworkPlaybackEntity>> {
    val _sql: String = "SELECT * FROM RecentNetworkPlaybackEntity WHERE connectionId = ? ORDER BY timestamp DESC"
    return createFlow(__db, false, arrayOf("RecentNetworkPlaybackEntity")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // connectionId is bound as a parameter rather than joined into the SQL text.
        _stmt.bindText(_argIndex, connectionId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
        val _columnIndexOfFilePaths: Int = getColumnIndexOrThrow(_stmt, "filePaths")
        val _columnIndexOfFileNames: Int = getColumnIndexOrThrow(_stmt, "fileNames")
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
        val _columnIndexOfCurrentIndex: Int = getColumnIndexOrThrow(_stmt, "currentIndex")
        val _result: MutableList<RecentNetworkPlaybackEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RecentNetworkPlaybackEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpConnectionId: String
          _tmpConnectionId = _stmt.getText(_columnIndexOfConnectionId)
          val _tmpFilePaths: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfFilePaths)
          _tmpFilePaths = __listConverter.toStringList(_tmp)
          val _tmpFileNames: List<String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfFileNames)
          _tmpFileNames = __listConverter.toStringList(_tmp_1)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpVideoTitle: String?
          if (_stmt.isNull(_columnIndexOfVideoTitle)) {
            _tmpVideoTitle = null
          } else {
            _tmpVideoTitle = _stmt.getText(_columnIndexOfVideoTitle)
          }
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpLaunchSource: String?
          if (_stmt.isNull(_columnIndexOfLaunchSource)) {
            _tmpLaunchSource = null
          } else {
            _tmpLaunchSource = _stmt.getText(_columnIndexOfLaunchSource)
          }
          val _tmpPlaylistId: Int?
          if (_stmt.isNull(_columnIndexOfPlaylistId)) {
            _tmpPlaylistId = null
          } else {
            _tmpPlaylistId = _stmt.getLong(_columnIndexOfPlaylistId).toInt()
          }
          val _tmpCurrentIndex: Int
          _tmpCurrentIndex = _stmt.getLong(_columnIndexOfCurrentIndex).toInt()
          _item =
              RecentNetworkPlaybackEntity(_tmpId,_tmpConnectionId,_tmpFilePaths,_tmpFileNames,_tmpFilePath,_tmpFileName,_tmpVideoTitle,_tmpDuration,_tmpFileSize,_tmpWidth,_tmpHeight,_tmpTimestamp,_tmpLaunchSource,_tmpPlaylistId,_tmpCurrentIndex)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Removes every row with exactly this filePath, whatever its connectionId. A path with no match
   * deletes nothing.
   */
  public override suspend fun deleteExistingEntriesForFile(filePath: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM RecentNetworkPlaybackEntity WHERE filePath = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, filePath)
      _stmt.step()
    }
  }

  /**
   * Empties the table, after which active Flows from the list queries emit empty lists.
   */
  public override suspend fun clearAllRecentPlays(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM RecentNetworkPlaybackEntity"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * The comparison is strictly less-than: with timestamp 1000, a row at 999 is deleted and a row
   * at 1000 is kept.
   */
  public override suspend fun deleteBeforeTimestamp(timestamp: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM RecentNetworkPlaybackEntity WHERE timestamp < ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, timestamp)
      _stmt.step()
    }
  }

  /**
   * Reports that no converter instances need to be supplied from outside, which fits this class
   * creating its own ListConverter.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
