/*
 * Stores, edits and reads video bookmarks in the VideoBookmarkEntity table through Room. Every
 * write runs through performSuspending as a non-read-only call inside a transaction, and one-shot
 * reads run read-only without one. The observe method runs the same SELECT as the one-shot title
 * lookup, but through createFlow, so it re-runs whenever the table changes. The insert adapter is
 * built once in init and reused for every insert. Both row readers look up column indexes by name
 * and then build each entity from positional constructor arguments.
 */
package live.alist.mpv.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import live.alist.mpv.database.entities.VideoBookmarkEntity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class VideoBookmarkDao_Impl(
  __db: RoomDatabase,
) : VideoBookmarkDao {
  /**
   * Database handle that every DAO method passes to performSuspending or createFlow to get a
   * connection.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init so the INSERT text and its binding logic are not rebuilt for each insert
   * call.
   */
  private val __insertAdapterOfVideoBookmarkEntity: EntityInsertAdapter<VideoBookmarkEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfVideoBookmarkEntity = object : EntityInsertAdapter<VideoBookmarkEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid. A nonzero id is
      // kept, and OR REPLACE then deletes any existing row with that key and writes this one in
      // its place. So id 0 adds a bookmark, while id 7 overwrites bookmark 7.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `VideoBookmarkEntity` (`id`,`filePath`,`fileName`,`videoTitle`,`duration`,`fileSize`,`width`,`height`,`timestamp`,`launchSource`,`playlistId`,`positionMs`,`name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter positions 1 to 13 follow the column list in createQuery one for one. Adding or
      // reordering a column means changing both places together.
      protected override fun bind(statement: SQLiteStatement, entity: VideoBookmarkEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.filePath)
        statement.bindText(3, entity.fileName)
        // videoTitle, launchSource and playlistId are the only nullable fields here, so each is
        // branched to bindNull rather than bound as a value.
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
        statement.bindLong(12, entity.positionMs)
        statement.bindText(13, entity.name)
      }
    }
  }

  /**
   * Returns the rowid from insertAndReturnId. For a new bookmark with id 0 this is the generated
   * id, and for a nonzero id it is that same id after the replace.
   */
  public override suspend fun insert(bookmark: VideoBookmarkEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVideoBookmarkEntity.insertAndReturnId(_connection, bookmark)
  }

  /**
   * Deleting an id that has no row changes nothing and raises no error, and no affected-row count
   * is returned.
   */
  public override suspend fun deleteById(id: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM VideoBookmarkEntity WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    }
  }

  /**
   * Only the name column changes. An unknown id leaves the table untouched.
   */
  public override suspend fun updateName(id: Int, name: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE VideoBookmarkEntity SET name = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, name)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    }
  }

  /**
   * Rewrites every row whose filePath exactly equals oldPath, so all bookmarks of a renamed or
   * moved file follow it together. fileName is set to the same newFileName on each of those rows.
   */
  public override suspend fun updateFilePath(
    oldPath: String,
    newPath: String,
    newFileName: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE VideoBookmarkEntity SET filePath = ?, fileName = ? WHERE filePath = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, newPath)
      _argIndex = 2
      _stmt.bindText(_argIndex, newFileName)
      _argIndex = 3
      _stmt.bindText(_argIndex, oldPath)
      _stmt.step()
    }
  }

  /**
   * Removes every bookmark stored for that exact path, not just one.
   */
  public override suspend fun deleteByFilePath(filePath: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM VideoBookmarkEntity WHERE filePath = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, filePath)
      _stmt.step()
    }
  }

  /**
   * Bookmarks come in ascending position order. Rows with a NULL videoTitle never match, because = against NULL
   * is never true in SQL.
   */
  public override suspend fun getByVideoTitle(videoTitle: String): List<VideoBookmarkEntity> {
    val _sql: String = "SELECT * FROM VideoBookmarkEntity WHERE videoTitle = ? ORDER BY positionMs ASC"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, videoTitle)
        // Indexes are resolved by column name once, before stepping, so the column order of SELECT
        // * does not matter. A renamed or missing column throws here instead of reading the wrong
        // field.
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
        val _columnIndexOfPositionMs: Int = getColumnIndexOrThrow(_stmt, "positionMs")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<VideoBookmarkEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VideoBookmarkEntity
          val _tmpId: Int
          // SQLite hands back integers as Long, and id, width, height and playlistId are narrowed
          // to the entity's Int fields.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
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
          val _tmpPositionMs: Long
          _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          // Arguments are positional, so their order must match the VideoBookmarkEntity
          // constructor parameters exactly.
          _item = VideoBookmarkEntity(_tmpId,_tmpFilePath,_tmpFileName,_tmpVideoTitle,_tmpDuration,_tmpFileSize,_tmpWidth,_tmpHeight,_tmpTimestamp,_tmpLaunchSource,_tmpPlaylistId,_tmpPositionMs,_tmpName)
          _result.add(_item)
        }
        // No matching rows gives an empty list, not null.
        _result
      }
    }
  }

  /**
   * Emits a fresh list each time Room marks VideoBookmarkEntity as changed, even for writes to
   * other titles, because invalidation tracks the table, not the rows. Results come sorted by
   * positionMs, and rows with a NULL videoTitle never appear, as in getByVideoTitle.
   */
  public override fun observeByVideoTitle(videoTitle: String): Flow<List<VideoBookmarkEntity>> {
    val _sql: String = "SELECT * FROM VideoBookmarkEntity WHERE videoTitle = ? ORDER BY positionMs ASC"
    // false runs each re-query outside a transaction, and the table array names what Room watches
    // to trigger re-runs.
    return createFlow(__db, false, arrayOf("VideoBookmarkEntity"), { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, videoTitle)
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
        val _columnIndexOfPositionMs: Int = getColumnIndexOrThrow(_stmt, "positionMs")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<VideoBookmarkEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VideoBookmarkEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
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
          val _tmpPositionMs: Long
          _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item = VideoBookmarkEntity(_tmpId,_tmpFilePath,_tmpFileName,_tmpVideoTitle,_tmpDuration,_tmpFileSize,_tmpWidth,_tmpHeight,_tmpTimestamp,_tmpLaunchSource,_tmpPlaylistId,_tmpPositionMs,_tmpName)
          _result.add(_item)
        }
        _result
      }
    })
  }

  /**
   * Counts bookmarks within toleranceMs of positionMs for one title. The bound is inclusive: with
   * positionMs 10000 and toleranceMs 2000, positions 8000..12000 count.
   */
  public override suspend fun countNearPositionByTitle(
    videoTitle: String,
    positionMs: Long,
    toleranceMs: Long,
  ): Int {
    // trimMargin strips everything up to each leading pipe, leaving a plain multi-line SQL string.
    val _sql: String = """
        |
        |    SELECT COUNT(*) FROM VideoBookmarkEntity
        |    WHERE videoTitle = ?
        |      AND ABS(positionMs - ?) <= ?
        |    
        """.trimMargin()
    // ABS makes the window symmetric, so bookmarks just before or just after positionMs both
    // count.
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, videoTitle)
        _argIndex = 2
        _stmt.bindLong(_argIndex, positionMs)
        _argIndex = 3
        _stmt.bindLong(_argIndex, toleranceMs)
        val _result: Int
        // COUNT(*) without GROUP BY yields exactly one row, even when nothing matches. Example:
        // for stored positions 7000, 9500, 12000 and 12001, with positionMs 10000 and toleranceMs
        // 2000, the differences are 3000, 500, 2000 and 2001, so the result is 2. The 0 branch
        // only applies if stepping yields no row at all.
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      }
    }
  }

  public companion object {
    /**
     * Empty because every entity field is a string or number that binds directly, so Room needs no
     * TypeConverter classes for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
