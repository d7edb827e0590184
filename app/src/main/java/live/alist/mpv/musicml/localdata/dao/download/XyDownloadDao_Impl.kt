/*
 * Stores download tasks in the xy_download table and reads them back through Room's RoomDatabase,
 * as the implementation of XyDownloadDao. Whole entities are written by one prepared INSERT OR
 * REPLACE adapter. Other changes use targeted UPDATE and DELETE statements. Every read maps result
 * rows field by field into XyDownload objects: the typeData and status enums go through fixed name
 * texts, and the music column goes through XyMusicTypeConverter. Suspending calls run through
 * performSuspending, and Flow calls run through createFlow, which re-runs a query whenever one of
 * its listed tables changes. Most read queries limit rows to the connection whose id is stored in
 * xy_settings, so changing that value changes what the observed queries emit.
 */
package live.alist.mpv.musicml.localdata.dao.download

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass
import live.alist.mpv.musicml.localdata.converter.XyMusicTypeConverter
import live.alist.mpv.musicml.localdata.data.download.XyDownload
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.DownloadStatus
import live.alist.mpv.musicml.localdata.enums.DownloadTypes

@Suppress("ktlint:standard:class-signature")
class XyDownloadDao_Impl(
    __db: RoomDatabase,
) : XyDownloadDao {
  /**
   * Assigned in init from the constructor parameter of the same name and passed to every
   * performSuspending and createFlow call, so all reads and writes here use connections of this
   * one database.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insert call; it carries both the INSERT text and the
   * code that binds the 21 values of one XyDownload.
   */
  private val __insertAdapterOfXyDownload: EntityInsertAdapter<XyDownload>

  /**
   * One converter instance shared by the insert binding and every row mapper below; it turns the
   * music property into the text kept in the music column and turns that text back into an
   * XyMusic.
   */
  private val __xyMusicTypeConverter: XyMusicTypeConverter = XyMusicTypeConverter()
  /**
   * The constructor parameter __db shadows the field, so the explicit this.__db assignment is what
   * actually stores the database; the adapter is created here because its bind method needs the
   * converter field, which is initialised just above.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfXyDownload = object : EntityInsertAdapter<XyDownload>() {
      // The column order in this list fixes the bind positions used in bind: id is position 1 and
      // createTime is position 21. OR REPLACE makes an insert whose key already exists overwrite
      // that row instead of failing. nullif(?, 0) turns an id of 0 into NULL, so a task that has
      // never been saved gets a key chosen by the database when id is the integer primary key.
      // Example: an entity with id 0 is stored under a new rowid, while one with id 12 replaces
      // row 12.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `xy_download` (`id`,`url`,`fileName`,`filePath`,`fileSize`,`tempFilePath`,`typeData`,`progress`,`totalBytes`,`downloadedBytes`,`status`,`error`,`uid`,`title`,`cover`,`duration`,`connectionId`,`extend`,`music`,`updateTime`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Writes all 21 values in the same order as the column list above. Non-null properties are
      // bound directly. Each nullable property is read into a local once, so the null check and
      // the bind see the same value, and is then bound either as SQL NULL or as its value at a
      // fixed position.
      protected override fun bind(statement: SQLiteStatement, entity: XyDownload) {
        // The raw id is bound here, including 0; the nullif in the SQL, not this call, decides
        // whether 0 becomes NULL.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.url)
        statement.bindText(3, entity.fileName)
        statement.bindText(4, entity.filePath)
        // fileSize, totalBytes and downloadedBytes are bound as 64-bit longs, so sizes above the
        // 32-bit range are stored whole.
        statement.bindLong(5, entity.fileSize)
        statement.bindText(6, entity.tempFilePath)
        // Enums are stored as the text of their constant name through the private mapping
        // functions at the end of the class, e.g. DownloadTypes.EMBY becomes EMBY. Every type
        // filter in the queries binds the same texts, so writes and filters must keep using this
        // one mapping to match.
        statement.bindText(7, __DownloadTypes_enumToString(entity.typeData))
        // Progress is a Float in the entity but is stored as a double. Widening a float to a
        // double is exact, so 37.5f is stored as 37.5 and reads back as 37.5f.
        statement.bindDouble(8, entity.progress.toDouble())
        statement.bindLong(9, entity.totalBytes)
        statement.bindLong(10, entity.downloadedBytes)
        // status is stored with the same name mapping as typeData, e.g. DownloadStatus.PAUSED as
        // PAUSED. The status filters in the queries compare against exactly these texts.
        statement.bindText(11, __DownloadStatus_enumToString(entity.status))
        // From here to position 19, the nullable columns follow one pattern: the property is read
        // into a local once, and the local decides between bindNull and a typed bind at the
        // column's position.
        val _tmpError: String? = entity.error
        if (_tmpError == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpError)
        }
        val _tmpUid: String? = entity.uid
        if (_tmpUid == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpUid)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpTitle)
        }
        val _tmpCover: String? = entity.cover
        if (_tmpCover == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpCover)
        }
        // duration is an optional length; a null duration is stored as SQL NULL rather than 0, so
        // readers can tell an unknown length from a zero one.
        val _tmpDuration: Long? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpDuration)
        }
        // A task saved with a null connectionId is stored as NULL. Such a row never satisfies the
        // connectionId = (select ...) filter, so only queries without that filter, such as
        // selectById, getByIds or getOneApkFlow, can return it.
        val _tmpConnectionId: Long? = entity.connectionId
        if (_tmpConnectionId == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpConnectionId)
        }
        val _tmpExtend: String? = entity.extend
        if (_tmpExtend == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpExtend)
        }
        // The music object goes through the converter first. The converter's result, not the
        // object itself, decides whether position 19 gets NULL or text.
        val _tmpMusic: String? = __xyMusicTypeConverter.fromMusic(entity.music)
        if (_tmpMusic == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpMusic)
        }
        // Both timestamps are bound exactly as the entity holds them; the adapter does not stamp
        // them itself, so the caller sets updateTime and createTime before inserting.
        statement.bindLong(20, entity.updateTime)
        statement.bindLong(21, entity.createTime)
      }
    }
  }

  /**
   * Runs as a write (read-only false) inside a transaction (true), so either every entity of the
   * array is stored or, if one fails, none is. The returned list has one id per entity, in array
   * order. Example: inserting two new tasks with id 0 could return [41, 42]. An empty array
   * inserts nothing and returns an empty list.
   */
  public override suspend fun insert(xyDownload: Array<XyDownload>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfXyDownload.insertAndReturnIdsList(_connection, xyDownload)
    _result
  }

  /**
   * Returns the newest task of the given type for the active connection, or null when there is
   * none. The active connection is the connectionId from the first row that the xy_settings
   * subquery yields. If xy_settings is empty, the subquery gives NULL, the equality is never true
   * and the result is null.
   */
  public override suspend fun getOne(typeData: DownloadTypes): XyDownload? {
    // ORDER BY createTime DESC with limit 1 keeps the row with the largest createTime. Example:
    // among tasks created at 1000 and 2500, the one created at 2500 is returned.
    val _sql: String = "SELECT * FROM xy_download where typeData = ? and connectionId = (select connectionId from xy_settings) ORDER BY createTime DESC limit 1"
    // Runs on a read-only connection (true) without opening a transaction (false); a single SELECT
    // reads a consistent snapshot on its own.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the prepared statement even when a bind, a column lookup or an enum
      // conversion throws, so a failing read does not leave a statement open on the connection.
      try {
        // Parameters are numbered from 1, in the order the ? marks appear in the SQL text.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __DownloadTypes_enumToString(typeData))
        // Column positions are looked up by name once, before any row is stepped, because SELECT *
        // does not fix an order in the code. getColumnIndexOrThrow throws when an expected column
        // is missing, so a schema mismatch fails loudly instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfTempFilePath: Int = getColumnIndexOrThrow(_stmt, "tempFilePath")
        val _columnIndexOfTypeData: Int = getColumnIndexOrThrow(_stmt, "typeData")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
        val _columnIndexOfDownloadedBytes: Int = getColumnIndexOrThrow(_stmt, "downloadedBytes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
        val _columnIndexOfExtend: Int = getColumnIndexOrThrow(_stmt, "extend")
        val _columnIndexOfMusic: Int = getColumnIndexOrThrow(_stmt, "music")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        // Declared without a value so that the row branch and the no-row branch below each assign
        // it exactly once.
        val _result: XyDownload?
        if (_stmt.step()) {
          // step() returned true, so one row is positioned; only this row is mapped, which matches
          // the limit 1 in the SQL.
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          // url, fileName, filePath and tempFilePath are read without an isNull check because the
          // entity declares them as non-null strings.
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpTempFilePath: String
          _tmpTempFilePath = _stmt.getText(_columnIndexOfTempFilePath)
          val _tmpTypeData: DownloadTypes
          // The stored type text goes back through __DownloadTypes_stringToEnum. That function
          // throws IllegalArgumentException for any text it does not list, so one such row makes
          // the whole query fail rather than being skipped.
          _tmpTypeData = __DownloadTypes_stringToEnum(_stmt.getText(_columnIndexOfTypeData))
          val _tmpProgress: Float
          // Read as a double and narrowed to Float, mirroring the bindDouble in the insert
          // adapter.
          _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
          val _tmpTotalBytes: Long
          _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          val _tmpDownloadedBytes: Long
          _tmpDownloadedBytes = _stmt.getLong(_columnIndexOfDownloadedBytes)
          val _tmpStatus: DownloadStatus
          _tmpStatus = __DownloadStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          // Each nullable column is checked with isNull before it is read, because getText and
          // getLong return non-null types and cannot themselves report a missing value.
          val _tmpError: String?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(_columnIndexOfError)
          }
          val _tmpUid: String?
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpCover: String?
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover)
          }
          val _tmpDuration: Long?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          }
          val _tmpConnectionId: Long?
          if (_stmt.isNull(_columnIndexOfConnectionId)) {
            _tmpConnectionId = null
          } else {
            // A NULL connectionId comes back as null. In this query such a row cannot appear,
            // because the xy_settings filter only matches non-NULL values.
            _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
          }
          val _tmpExtend: String?
          if (_stmt.isNull(_columnIndexOfExtend)) {
            _tmpExtend = null
          } else {
            _tmpExtend = _stmt.getText(_columnIndexOfExtend)
          }
          // The music text is read into a nullable local first. toMusic receives null for a SQL
          // NULL column and its result becomes the task's music value, whatever the converter
          // returns for that input.
          val _tmpMusic: XyMusic?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfMusic)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfMusic)
          }
          _tmpMusic = __xyMusicTypeConverter.toMusic(_tmp)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          // The constructor arguments are passed by position in the entity's declaration order.
          // Adding or reordering an XyDownload field needs the same change here and in every other
          // row mapper in this class.
          _result = XyDownload(_tmpId,_tmpUrl,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpTempFilePath,_tmpTypeData,_tmpProgress,_tmpTotalBytes,_tmpDownloadedBytes,_tmpStatus,_tmpError,_tmpUid,_tmpTitle,_tmpCover,_tmpDuration,_tmpConnectionId,_tmpExtend,_tmpMusic,_tmpUpdateTime,_tmpCreateTime)
        } else {
          // No row matched, so the caller gets null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one task by its id, with no connection or type filter, so it can return tasks of any
   * connection, including rows with a NULL connectionId. It returns null when no row has that id.
   */
  public override suspend fun selectById(id: Long): XyDownload? {
    val _sql: String = "select * from xy_download where id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound as a long at the only placeholder.
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfTempFilePath: Int = getColumnIndexOrThrow(_stmt, "tempFilePath")
        val _columnIndexOfTypeData: Int = getColumnIndexOrThrow(_stmt, "typeData")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
        val _columnIndexOfDownloadedBytes: Int = getColumnIndexOrThrow(_stmt, "downloadedBytes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
        val _columnIndexOfExtend: Int = getColumnIndexOrThrow(_stmt, "extend")
        val _columnIndexOfMusic: Int = getColumnIndexOrThrow(_stmt, "music")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: XyDownload?
        if (_stmt.step()) {
          // Only the first stepped row is mapped, even though the SQL has no limit.
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpTempFilePath: String
          _tmpTempFilePath = _stmt.getText(_columnIndexOfTempFilePath)
          val _tmpTypeData: DownloadTypes
          _tmpTypeData = __DownloadTypes_stringToEnum(_stmt.getText(_columnIndexOfTypeData))
          val _tmpProgress: Float
          _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
          val _tmpTotalBytes: Long
          _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          val _tmpDownloadedBytes: Long
          _tmpDownloadedBytes = _stmt.getLong(_columnIndexOfDownloadedBytes)
          val _tmpStatus: DownloadStatus
          _tmpStatus = __DownloadStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpError: String?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(_columnIndexOfError)
          }
          val _tmpUid: String?
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpCover: String?
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover)
          }
          val _tmpDuration: Long?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          }
          val _tmpConnectionId: Long?
          if (_stmt.isNull(_columnIndexOfConnectionId)) {
            _tmpConnectionId = null
          } else {
            _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
          }
          val _tmpExtend: String?
          if (_stmt.isNull(_columnIndexOfExtend)) {
            _tmpExtend = null
          } else {
            _tmpExtend = _stmt.getText(_columnIndexOfExtend)
          }
          val _tmpMusic: XyMusic?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfMusic)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfMusic)
          }
          _tmpMusic = __xyMusicTypeConverter.toMusic(_tmp)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          _result = XyDownload(_tmpId,_tmpUrl,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpTempFilePath,_tmpTypeData,_tmpProgress,_tmpTotalBytes,_tmpDownloadedBytes,_tmpStatus,_tmpError,_tmpUid,_tmpTitle,_tmpCover,_tmpDuration,_tmpConnectionId,_tmpExtend,_tmpMusic,_tmpUpdateTime,_tmpCreateTime)
        } else {
          // An unknown id leaves no row to step, so the result is null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the list of tasks of the active connection whose type differs from notTypeData, newest
   * first. It emits again whenever xy_download or xy_settings changes. Example: passing
   * DownloadTypes.APK yields every non-APK task. An empty table, or an empty xy_settings, gives an
   * empty list, never null.
   */
  public override fun getAllMusicTasksFlow(notTypeData: DownloadTypes): Flow<List<XyDownload>> {
    val _sql: String = "SELECT * FROM xy_download where typeData != ? and connectionId = (select connectionId from xy_settings) ORDER BY createTime DESC"
    // createFlow is called with inTransaction false and both table names. A write to either table
    // triggers a re-query, so changing the connection stored in xy_settings reloads the list even
    // when no task changed.
    return createFlow(__db, false, arrayOf("xy_download", "xy_settings")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // notTypeData is bound as its stored text, so the != comparison works on the same spelling
        // the insert adapter wrote.
        _stmt.bindText(_argIndex, __DownloadTypes_enumToString(notTypeData))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfTempFilePath: Int = getColumnIndexOrThrow(_stmt, "tempFilePath")
        val _columnIndexOfTypeData: Int = getColumnIndexOrThrow(_stmt, "typeData")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
        val _columnIndexOfDownloadedBytes: Int = getColumnIndexOrThrow(_stmt, "downloadedBytes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
        val _columnIndexOfExtend: Int = getColumnIndexOrThrow(_stmt, "extend")
        val _columnIndexOfMusic: Int = getColumnIndexOrThrow(_stmt, "music")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        // A fresh list is built on every run of the query, so each emission is an independent
        // list.
        val _result: MutableList<XyDownload> = mutableListOf()
        // The loop reads every result row, since this query has no limit. Rows are appended in
        // query order, so the list keeps the createTime DESC ordering.
        while (_stmt.step()) {
          val _item: XyDownload
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpTempFilePath: String
          _tmpTempFilePath = _stmt.getText(_columnIndexOfTempFilePath)
          val _tmpTypeData: DownloadTypes
          _tmpTypeData = __DownloadTypes_stringToEnum(_stmt.getText(_columnIndexOfTypeData))
          val _tmpProgress: Float
          _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
          val _tmpTotalBytes: Long
          _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          val _tmpDownloadedBytes: Long
          _tmpDownloadedBytes = _stmt.getLong(_columnIndexOfDownloadedBytes)
          val _tmpStatus: DownloadStatus
          _tmpStatus = __DownloadStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpError: String?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(_columnIndexOfError)
          }
          val _tmpUid: String?
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpCover: String?
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover)
          }
          val _tmpDuration: Long?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          }
          val _tmpConnectionId: Long?
          if (_stmt.isNull(_columnIndexOfConnectionId)) {
            _tmpConnectionId = null
          } else {
            _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
          }
          val _tmpExtend: String?
          if (_stmt.isNull(_columnIndexOfExtend)) {
            _tmpExtend = null
          } else {
            _tmpExtend = _stmt.getText(_columnIndexOfExtend)
          }
          val _tmpMusic: XyMusic?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfMusic)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfMusic)
          }
          _tmpMusic = __xyMusicTypeConverter.toMusic(_tmp)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          // If any row's enum text cannot be converted, the exception ends this run of the query
          // and reaches the collector of the flow, instead of producing a shorter list.
          _item = XyDownload(_tmpId,_tmpUrl,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpTempFilePath,_tmpTypeData,_tmpProgress,_tmpTotalBytes,_tmpDownloadedBytes,_tmpStatus,_tmpError,_tmpUid,_tmpTitle,_tmpCover,_tmpDuration,_tmpConnectionId,_tmpExtend,_tmpMusic,_tmpUpdateTime,_tmpCreateTime)
          _result.add(_item)
        }
        // The completed list becomes the flow's next emission.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like the one-argument overload, but also requires an exact status match. Example: status
   * COMPLETED with notTypeData APK yields the finished non-APK tasks of the active connection,
   * newest first, and updates as statuses change.
   */
  public override fun getAllMusicTasksFlow(
    notTypeData: DownloadTypes,
    status: DownloadStatus,
  ): Flow<List<XyDownload>> {
    // The status mark comes before the type mark in the SQL, which is why status is bound at
    // position 1 and the excluded type at position 2.
    val _sql: String = "SELECT * FROM xy_download where status = ? and typeData != ? and connectionId = (select connectionId from xy_settings) ORDER BY createTime DESC"
    // Both tables are observed, so a status change made by updateStatus, updateOnSuccess or
    // updateOnError moves a task into or out of this list on the next emission.
    return createFlow(__db, false, arrayOf("xy_download", "xy_settings")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __DownloadStatus_enumToString(status))
        _argIndex = 2
        _stmt.bindText(_argIndex, __DownloadTypes_enumToString(notTypeData))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfTempFilePath: Int = getColumnIndexOrThrow(_stmt, "tempFilePath")
        val _columnIndexOfTypeData: Int = getColumnIndexOrThrow(_stmt, "typeData")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
        val _columnIndexOfDownloadedBytes: Int = getColumnIndexOrThrow(_stmt, "downloadedBytes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
        val _columnIndexOfExtend: Int = getColumnIndexOrThrow(_stmt, "extend")
        val _columnIndexOfMusic: Int = getColumnIndexOrThrow(_stmt, "music")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: MutableList<XyDownload> = mutableListOf()
        // Every row matching the status is mapped; the list can be empty when no task is in that
        // status.
        while (_stmt.step()) {
          val _item: XyDownload
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpTempFilePath: String
          _tmpTempFilePath = _stmt.getText(_columnIndexOfTempFilePath)
          val _tmpTypeData: DownloadTypes
          _tmpTypeData = __DownloadTypes_stringToEnum(_stmt.getText(_columnIndexOfTypeData))
          val _tmpProgress: Float
          _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
          val _tmpTotalBytes: Long
          _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          val _tmpDownloadedBytes: Long
          _tmpDownloadedBytes = _stmt.getLong(_columnIndexOfDownloadedBytes)
          val _tmpStatus: DownloadStatus
          _tmpStatus = __DownloadStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpError: String?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(_columnIndexOfError)
          }
          val _tmpUid: String?
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpCover: String?
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover)
          }
          val _tmpDuration: Long?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          }
          val _tmpConnectionId: Long?
          if (_stmt.isNull(_columnIndexOfConnectionId)) {
            _tmpConnectionId = null
          } else {
            _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
          }
          val _tmpExtend: String?
          if (_stmt.isNull(_columnIndexOfExtend)) {
            _tmpExtend = null
          } else {
            _tmpExtend = _stmt.getText(_columnIndexOfExtend)
          }
          val _tmpMusic: XyMusic?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfMusic)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfMusic)
          }
          _tmpMusic = __xyMusicTypeConverter.toMusic(_tmp)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          _item = XyDownload(_tmpId,_tmpUrl,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpTempFilePath,_tmpTypeData,_tmpProgress,_tmpTotalBytes,_tmpDownloadedBytes,_tmpStatus,_tmpError,_tmpUid,_tmpTitle,_tmpCover,_tmpDuration,_tmpConnectionId,_tmpExtend,_tmpMusic,_tmpUpdateTime,_tmpCreateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the number of matching tasks instead of the rows, using the same filters as the
   * two-argument list flow, and re-counts whenever either observed table changes.
   */
  public override fun getAllMusicTasksCountFlow(
    notTypeData: DownloadTypes,
    status: DownloadStatus,
  ): Flow<Int> {
    val _sql: String = "SELECT count(id) FROM xy_download where status = ? and typeData != ? and connectionId = (select connectionId from xy_settings) ORDER BY createTime DESC"
    // Observing xy_settings as well as xy_download means the count also changes when the active
    // connection changes, even if no task row was written.
    return createFlow(__db, false, arrayOf("xy_download", "xy_settings")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __DownloadStatus_enumToString(status))
        _argIndex = 2
        _stmt.bindText(_argIndex, __DownloadTypes_enumToString(notTypeData))
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // count(id) comes back as a 64-bit value and is narrowed to Int to fit the Flow type.
          // count(id) produces exactly one row even when nothing matches, so this branch normally
          // yields 0 for no matches.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          // The fallback to 0 applies only if no row is produced at all.
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts tasks of the active connection whose status is any of the given list and whose type is
   * not notTypeData, re-emitting on changes to either table. Example: status [QUEUED, DOWNLOADING,
   * PAUSED] gives one number covering all three states.
   */
  public override fun getAllMusicTasksDownloadCountFlow(
    notTypeData: DownloadTypes,
    status: List<DownloadStatus>,
  ): Flow<Int> {
    // The SQL is assembled when the method is called, because the number of ? marks in the IN list
    // depends on the list size. It is built once, outside the flow, and reused on every re-query.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT count(id) FROM xy_download where status in (")
    val _inputSize: Int = status.size
    // appendPlaceholders writes one ? per element, separated by commas, e.g. size 3 gives ?,?,?.
    // With an empty list the clause becomes in (), which SQLite accepts and which matches no row,
    // so the count is 0.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") and typeData != ")
    _stringBuilder.append("?")
    _stringBuilder.append(" and connectionId = (select connectionId from xy_settings) ORDER BY createTime DESC")
    val _sql: String = _stringBuilder.toString()
    // Every re-run binds the same status list captured at call time; changing the list requires a
    // new call and a new flow.
    return createFlow(__db, false, arrayOf("xy_download", "xy_settings")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Statuses are bound at positions 1 through n, in list order.
        for (_item: DownloadStatus in status) {
          _stmt.bindText(_argIndex, __DownloadStatus_enumToString(_item))
          _argIndex++
        }
        // The type mark follows the IN list, so it sits at n + 1. Example: with two statuses,
        // notTypeData is bound at position 3.
        _argIndex = 1 + _inputSize
        _stmt.bindText(_argIndex, __DownloadTypes_enumToString(notTypeData))
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds a task of the given type for a URL whose status is anything except notStatus, or null.
   * Example: passing CANCEL finds a queued, running, finished or failed task for that URL. There
   * is no connection filter. limit 1 has no ORDER BY, so when several rows match, the one returned
   * depends on the order in which SQLite reads them.
   */
  public override suspend fun getByTypeAndUrl(
    typeData: DownloadTypes,
    url: String,
    notStatus: DownloadStatus,
  ): XyDownload? {
    // Three marks, bound left to right: the type at 1, the url at 2 and the excluded status at 3.
    val _sql: String = "select * from xy_download where typeData = ? and url = ? and status != ? limit 1"
    // A one-shot read on a read-only connection; it does not observe later inserts of the same
    // URL.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __DownloadTypes_enumToString(typeData))
        _argIndex = 2
        _stmt.bindText(_argIndex, url)
        _argIndex = 3
        _stmt.bindText(_argIndex, __DownloadStatus_enumToString(notStatus))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfTempFilePath: Int = getColumnIndexOrThrow(_stmt, "tempFilePath")
        val _columnIndexOfTypeData: Int = getColumnIndexOrThrow(_stmt, "typeData")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
        val _columnIndexOfDownloadedBytes: Int = getColumnIndexOrThrow(_stmt, "downloadedBytes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
        val _columnIndexOfExtend: Int = getColumnIndexOrThrow(_stmt, "extend")
        val _columnIndexOfMusic: Int = getColumnIndexOrThrow(_stmt, "music")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: XyDownload?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpTempFilePath: String
          _tmpTempFilePath = _stmt.getText(_columnIndexOfTempFilePath)
          val _tmpTypeData: DownloadTypes
          _tmpTypeData = __DownloadTypes_stringToEnum(_stmt.getText(_columnIndexOfTypeData))
          val _tmpProgress: Float
          _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
          val _tmpTotalBytes: Long
          _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          val _tmpDownloadedBytes: Long
          _tmpDownloadedBytes = _stmt.getLong(_columnIndexOfDownloadedBytes)
          val _tmpStatus: DownloadStatus
          _tmpStatus = __DownloadStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpError: String?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(_columnIndexOfError)
          }
          val _tmpUid: String?
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpCover: String?
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover)
          }
          val _tmpDuration: Long?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          }
          val _tmpConnectionId: Long?
          if (_stmt.isNull(_columnIndexOfConnectionId)) {
            _tmpConnectionId = null
          } else {
            _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
          }
          val _tmpExtend: String?
          if (_stmt.isNull(_columnIndexOfExtend)) {
            _tmpExtend = null
          } else {
            _tmpExtend = _stmt.getText(_columnIndexOfExtend)
          }
          val _tmpMusic: XyMusic?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfMusic)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfMusic)
          }
          _tmpMusic = __xyMusicTypeConverter.toMusic(_tmp)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          _result = XyDownload(_tmpId,_tmpUrl,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpTempFilePath,_tmpTypeData,_tmpProgress,_tmpTotalBytes,_tmpDownloadedBytes,_tmpStatus,_tmpError,_tmpUid,_tmpTitle,_tmpCover,_tmpDuration,_tmpConnectionId,_tmpExtend,_tmpMusic,_tmpUpdateTime,_tmpCreateTime)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A suspending, one-shot form of the one-argument getAllMusicTasksFlow. It uses the same SQL and
   * row mapping, but reads the current rows once and does not follow later changes.
   */
  public override suspend fun getAllMusicTasks(notTypeData: DownloadTypes): List<XyDownload> {
    val _sql: String = "SELECT * FROM xy_download where typeData != ? and connectionId = (select connectionId from xy_settings) ORDER BY createTime DESC"
    // Runs read-only and outside a transaction, like the other suspending reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __DownloadTypes_enumToString(notTypeData))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfTempFilePath: Int = getColumnIndexOrThrow(_stmt, "tempFilePath")
        val _columnIndexOfTypeData: Int = getColumnIndexOrThrow(_stmt, "typeData")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
        val _columnIndexOfDownloadedBytes: Int = getColumnIndexOrThrow(_stmt, "downloadedBytes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
        val _columnIndexOfExtend: Int = getColumnIndexOrThrow(_stmt, "extend")
        val _columnIndexOfMusic: Int = getColumnIndexOrThrow(_stmt, "music")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: MutableList<XyDownload> = mutableListOf()
        // Every matching row is mapped and appended, so the returned list keeps the createTime
        // DESC order.
        while (_stmt.step()) {
          val _item: XyDownload
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpTempFilePath: String
          _tmpTempFilePath = _stmt.getText(_columnIndexOfTempFilePath)
          val _tmpTypeData: DownloadTypes
          _tmpTypeData = __DownloadTypes_stringToEnum(_stmt.getText(_columnIndexOfTypeData))
          val _tmpProgress: Float
          _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
          val _tmpTotalBytes: Long
          _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          val _tmpDownloadedBytes: Long
          _tmpDownloadedBytes = _stmt.getLong(_columnIndexOfDownloadedBytes)
          val _tmpStatus: DownloadStatus
          _tmpStatus = __DownloadStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpError: String?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(_columnIndexOfError)
          }
          val _tmpUid: String?
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpCover: String?
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover)
          }
          val _tmpDuration: Long?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          }
          val _tmpConnectionId: Long?
          if (_stmt.isNull(_columnIndexOfConnectionId)) {
            _tmpConnectionId = null
          } else {
            _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
          }
          val _tmpExtend: String?
          if (_stmt.isNull(_columnIndexOfExtend)) {
            _tmpExtend = null
          } else {
            _tmpExtend = _stmt.getText(_columnIndexOfExtend)
          }
          val _tmpMusic: XyMusic?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfMusic)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfMusic)
          }
          _tmpMusic = __xyMusicTypeConverter.toMusic(_tmp)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          _item = XyDownload(_tmpId,_tmpUrl,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpTempFilePath,_tmpTypeData,_tmpProgress,_tmpTotalBytes,_tmpDownloadedBytes,_tmpStatus,_tmpError,_tmpUid,_tmpTitle,_tmpCover,_tmpDuration,_tmpConnectionId,_tmpExtend,_tmpMusic,_tmpUpdateTime,_tmpCreateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the newest task of the active connection for a given uid whose type is not
   * notTypeData, in any status, or null. If several rows share the uid, the one with the largest
   * createTime is returned.
   */
  public override suspend fun getMusicTaskByUid(notTypeData: DownloadTypes, uid: String): XyDownload? {
    val _sql: String = "SELECT * FROM xy_download where uid = ? and typeData != ? and connectionId = (select connectionId from xy_settings) ORDER BY createTime DESC limit 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // uid is bound first because it is the first ? in the SQL; notTypeData follows at position
        // 2.
        _stmt.bindText(_argIndex, uid)
        _argIndex = 2
        _stmt.bindText(_argIndex, __DownloadTypes_enumToString(notTypeData))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfTempFilePath: Int = getColumnIndexOrThrow(_stmt, "tempFilePath")
        val _columnIndexOfTypeData: Int = getColumnIndexOrThrow(_stmt, "typeData")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
        val _columnIndexOfDownloadedBytes: Int = getColumnIndexOrThrow(_stmt, "downloadedBytes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
        val _columnIndexOfExtend: Int = getColumnIndexOrThrow(_stmt, "extend")
        val _columnIndexOfMusic: Int = getColumnIndexOrThrow(_stmt, "music")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: XyDownload?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpTempFilePath: String
          _tmpTempFilePath = _stmt.getText(_columnIndexOfTempFilePath)
          val _tmpTypeData: DownloadTypes
          _tmpTypeData = __DownloadTypes_stringToEnum(_stmt.getText(_columnIndexOfTypeData))
          val _tmpProgress: Float
          _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
          val _tmpTotalBytes: Long
          _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          val _tmpDownloadedBytes: Long
          _tmpDownloadedBytes = _stmt.getLong(_columnIndexOfDownloadedBytes)
          val _tmpStatus: DownloadStatus
          _tmpStatus = __DownloadStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpError: String?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(_columnIndexOfError)
          }
          val _tmpUid: String?
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpCover: String?
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover)
          }
          val _tmpDuration: Long?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          }
          val _tmpConnectionId: Long?
          if (_stmt.isNull(_columnIndexOfConnectionId)) {
            _tmpConnectionId = null
          } else {
            _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
          }
          val _tmpExtend: String?
          if (_stmt.isNull(_columnIndexOfExtend)) {
            _tmpExtend = null
          } else {
            _tmpExtend = _stmt.getText(_columnIndexOfExtend)
          }
          val _tmpMusic: XyMusic?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfMusic)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfMusic)
          }
          _tmpMusic = __xyMusicTypeConverter.toMusic(_tmp)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          _result = XyDownload(_tmpId,_tmpUrl,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpTempFilePath,_tmpTypeData,_tmpProgress,_tmpTotalBytes,_tmpDownloadedBytes,_tmpStatus,_tmpError,_tmpUid,_tmpTitle,_tmpCover,_tmpDuration,_tmpConnectionId,_tmpExtend,_tmpMusic,_tmpUpdateTime,_tmpCreateTime)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The observed form of getOne. It emits the newest task of the given type for the active
   * connection, or null, and runs the query again whenever xy_download or xy_settings changes.
   */
  public override fun getOneFlow(typeData: DownloadTypes): Flow<XyDownload?> {
    val _sql: String = "SELECT * FROM xy_download where typeData = ? and connectionId = (select connectionId from xy_settings) ORDER BY createTime DESC limit 1"
    // Because xy_settings is observed, a connection switch can turn the emitted value from a task
    // into null, or into a different task, without any write to xy_download.
    return createFlow(__db, false, arrayOf("xy_download", "xy_settings")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __DownloadTypes_enumToString(typeData))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfTempFilePath: Int = getColumnIndexOrThrow(_stmt, "tempFilePath")
        val _columnIndexOfTypeData: Int = getColumnIndexOrThrow(_stmt, "typeData")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
        val _columnIndexOfDownloadedBytes: Int = getColumnIndexOrThrow(_stmt, "downloadedBytes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
        val _columnIndexOfExtend: Int = getColumnIndexOrThrow(_stmt, "extend")
        val _columnIndexOfMusic: Int = getColumnIndexOrThrow(_stmt, "music")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: XyDownload?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpTempFilePath: String
          _tmpTempFilePath = _stmt.getText(_columnIndexOfTempFilePath)
          val _tmpTypeData: DownloadTypes
          _tmpTypeData = __DownloadTypes_stringToEnum(_stmt.getText(_columnIndexOfTypeData))
          val _tmpProgress: Float
          _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
          val _tmpTotalBytes: Long
          _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          val _tmpDownloadedBytes: Long
          _tmpDownloadedBytes = _stmt.getLong(_columnIndexOfDownloadedBytes)
          val _tmpStatus: DownloadStatus
          _tmpStatus = __DownloadStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpError: String?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(_columnIndexOfError)
          }
          val _tmpUid: String?
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpCover: String?
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover)
          }
          val _tmpDuration: Long?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          }
          val _tmpConnectionId: Long?
          if (_stmt.isNull(_columnIndexOfConnectionId)) {
            _tmpConnectionId = null
          } else {
            _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
          }
          val _tmpExtend: String?
          if (_stmt.isNull(_columnIndexOfExtend)) {
            _tmpExtend = null
          } else {
            _tmpExtend = _stmt.getText(_columnIndexOfExtend)
          }
          val _tmpMusic: XyMusic?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfMusic)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfMusic)
          }
          _tmpMusic = __xyMusicTypeConverter.toMusic(_tmp)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          _result = XyDownload(_tmpId,_tmpUrl,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpTempFilePath,_tmpTypeData,_tmpProgress,_tmpTotalBytes,_tmpDownloadedBytes,_tmpStatus,_tmpError,_tmpUid,_tmpTitle,_tmpCover,_tmpDuration,_tmpConnectionId,_tmpExtend,_tmpMusic,_tmpUpdateTime,_tmpCreateTime)
        } else {
          _result = null
        }
        // The emitted value is the mapped row, or null when nothing matched; a null emission does
        // not end the flow.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the newest task of the given type whose status differs from notStatus, across all
   * connections, because unlike getOneFlow this query has no xy_settings filter. Example: type APK
   * with notStatus CANCEL follows the latest APK task that was not cancelled.
   */
  public override fun getOneApkFlow(typeData: DownloadTypes, notStatus: DownloadStatus):
      Flow<XyDownload?> {
    val _sql: String = "SELECT * FROM xy_download where typeData = ? and status != ? ORDER BY createTime DESC limit 1"
    // Only xy_download is observed, matching the only table the SQL reads; a change to xy_settings
    // does not re-run this query.
    return createFlow(__db, false, arrayOf("xy_download")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __DownloadTypes_enumToString(typeData))
        _argIndex = 2
        // The excluded status is bound at position 2, after the type, following the order of the ?
        // marks.
        _stmt.bindText(_argIndex, __DownloadStatus_enumToString(notStatus))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfTempFilePath: Int = getColumnIndexOrThrow(_stmt, "tempFilePath")
        val _columnIndexOfTypeData: Int = getColumnIndexOrThrow(_stmt, "typeData")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
        val _columnIndexOfDownloadedBytes: Int = getColumnIndexOrThrow(_stmt, "downloadedBytes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
        val _columnIndexOfExtend: Int = getColumnIndexOrThrow(_stmt, "extend")
        val _columnIndexOfMusic: Int = getColumnIndexOrThrow(_stmt, "music")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: XyDownload?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpTempFilePath: String
          _tmpTempFilePath = _stmt.getText(_columnIndexOfTempFilePath)
          val _tmpTypeData: DownloadTypes
          _tmpTypeData = __DownloadTypes_stringToEnum(_stmt.getText(_columnIndexOfTypeData))
          val _tmpProgress: Float
          _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
          val _tmpTotalBytes: Long
          _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          val _tmpDownloadedBytes: Long
          _tmpDownloadedBytes = _stmt.getLong(_columnIndexOfDownloadedBytes)
          val _tmpStatus: DownloadStatus
          _tmpStatus = __DownloadStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpError: String?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(_columnIndexOfError)
          }
          val _tmpUid: String?
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpCover: String?
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover)
          }
          val _tmpDuration: Long?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          }
          val _tmpConnectionId: Long?
          if (_stmt.isNull(_columnIndexOfConnectionId)) {
            _tmpConnectionId = null
          } else {
            _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
          }
          val _tmpExtend: String?
          if (_stmt.isNull(_columnIndexOfExtend)) {
            _tmpExtend = null
          } else {
            _tmpExtend = _stmt.getText(_columnIndexOfExtend)
          }
          val _tmpMusic: XyMusic?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfMusic)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfMusic)
          }
          _tmpMusic = __xyMusicTypeConverter.toMusic(_tmp)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          _result = XyDownload(_tmpId,_tmpUrl,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpTempFilePath,_tmpTypeData,_tmpProgress,_tmpTotalBytes,_tmpDownloadedBytes,_tmpStatus,_tmpError,_tmpUid,_tmpTitle,_tmpCover,_tmpDuration,_tmpConnectionId,_tmpExtend,_tmpMusic,_tmpUpdateTime,_tmpCreateTime)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits only the uid values of the matching tasks, newest first, with the same status, type and
   * active-connection filters as the two-argument list flow.
   */
  public override fun getAllMusicTaskUidsFlow(notTypeData: DownloadTypes, status: DownloadStatus):
      Flow<List<String>> {
    val _sql: String = "SELECT uid FROM xy_download where status = ? and typeData != ? and connectionId = (select connectionId from xy_settings) ORDER BY createTime DESC"
    return createFlow(__db, false, arrayOf("xy_download", "xy_settings")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __DownloadStatus_enumToString(status))
        _argIndex = 2
        _stmt.bindText(_argIndex, __DownloadTypes_enumToString(notTypeData))
        // The list holds one entry per matching row, so a uid shared by several matching tasks
        // appears more than once.
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // uid is the only selected column, so it is read at index 0 without a name lookup.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike the other list queries, this one takes the connection id as an argument. It matches
   * rows of that connection, or rows of the given type whatever their connection. Example:
   * connectionId 3 with type APK returns every task of connection 3 plus every APK task. The SQL
   * has no ORDER BY, so row order is not defined.
   */
  public override suspend fun getAllTasksSuspend(connectionId: Long, typeData: DownloadTypes):
      List<XyDownload> {
    // The parentheses group the OR. The query never reads xy_settings, so the active connection
    // plays no part here.
    val _sql: String = "SELECT * FROM xy_download where (connectionId = ? or typeData = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // connectionId is bound as a long at position 1 and the type text at position 2.
        _stmt.bindLong(_argIndex, connectionId)
        _argIndex = 2
        _stmt.bindText(_argIndex, __DownloadTypes_enumToString(typeData))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfTempFilePath: Int = getColumnIndexOrThrow(_stmt, "tempFilePath")
        val _columnIndexOfTypeData: Int = getColumnIndexOrThrow(_stmt, "typeData")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
        val _columnIndexOfDownloadedBytes: Int = getColumnIndexOrThrow(_stmt, "downloadedBytes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
        val _columnIndexOfExtend: Int = getColumnIndexOrThrow(_stmt, "extend")
        val _columnIndexOfMusic: Int = getColumnIndexOrThrow(_stmt, "music")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: MutableList<XyDownload> = mutableListOf()
        while (_stmt.step()) {
          val _item: XyDownload
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpTempFilePath: String
          _tmpTempFilePath = _stmt.getText(_columnIndexOfTempFilePath)
          val _tmpTypeData: DownloadTypes
          _tmpTypeData = __DownloadTypes_stringToEnum(_stmt.getText(_columnIndexOfTypeData))
          val _tmpProgress: Float
          _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
          val _tmpTotalBytes: Long
          _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          val _tmpDownloadedBytes: Long
          _tmpDownloadedBytes = _stmt.getLong(_columnIndexOfDownloadedBytes)
          val _tmpStatus: DownloadStatus
          _tmpStatus = __DownloadStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpError: String?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(_columnIndexOfError)
          }
          val _tmpUid: String?
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpCover: String?
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover)
          }
          val _tmpDuration: Long?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          }
          val _tmpConnectionId: Long?
          if (_stmt.isNull(_columnIndexOfConnectionId)) {
            _tmpConnectionId = null
          } else {
            _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
          }
          val _tmpExtend: String?
          if (_stmt.isNull(_columnIndexOfExtend)) {
            _tmpExtend = null
          } else {
            _tmpExtend = _stmt.getText(_columnIndexOfExtend)
          }
          val _tmpMusic: XyMusic?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfMusic)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfMusic)
          }
          _tmpMusic = __xyMusicTypeConverter.toMusic(_tmp)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          _item = XyDownload(_tmpId,_tmpUrl,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpTempFilePath,_tmpTypeData,_tmpProgress,_tmpTotalBytes,_tmpDownloadedBytes,_tmpStatus,_tmpError,_tmpUid,_tmpTitle,_tmpCover,_tmpDuration,_tmpConnectionId,_tmpExtend,_tmpMusic,_tmpUpdateTime,_tmpCreateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits all tasks of exactly the given type for the active connection, newest first. It is the
   * counterpart of the one-argument getAllMusicTasksFlow, which excludes a type instead of
   * requiring one.
   */
  public override fun getAllTasksFlow(typeData: DownloadTypes): Flow<List<XyDownload>> {
    val _sql: String = "SELECT * FROM xy_download where typeData =? and connectionId = (select connectionId from xy_settings) ORDER BY createTime DESC"
    // Re-runs on writes to either table, so new tasks of the type and a switch of connection both
    // produce a new list.
    return createFlow(__db, false, arrayOf("xy_download", "xy_settings")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __DownloadTypes_enumToString(typeData))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfTempFilePath: Int = getColumnIndexOrThrow(_stmt, "tempFilePath")
        val _columnIndexOfTypeData: Int = getColumnIndexOrThrow(_stmt, "typeData")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
        val _columnIndexOfDownloadedBytes: Int = getColumnIndexOrThrow(_stmt, "downloadedBytes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
        val _columnIndexOfExtend: Int = getColumnIndexOrThrow(_stmt, "extend")
        val _columnIndexOfMusic: Int = getColumnIndexOrThrow(_stmt, "music")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: MutableList<XyDownload> = mutableListOf()
        while (_stmt.step()) {
          val _item: XyDownload
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpTempFilePath: String
          _tmpTempFilePath = _stmt.getText(_columnIndexOfTempFilePath)
          val _tmpTypeData: DownloadTypes
          _tmpTypeData = __DownloadTypes_stringToEnum(_stmt.getText(_columnIndexOfTypeData))
          val _tmpProgress: Float
          _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
          val _tmpTotalBytes: Long
          _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          val _tmpDownloadedBytes: Long
          _tmpDownloadedBytes = _stmt.getLong(_columnIndexOfDownloadedBytes)
          val _tmpStatus: DownloadStatus
          _tmpStatus = __DownloadStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpError: String?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(_columnIndexOfError)
          }
          val _tmpUid: String?
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpCover: String?
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover)
          }
          val _tmpDuration: Long?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          }
          val _tmpConnectionId: Long?
          if (_stmt.isNull(_columnIndexOfConnectionId)) {
            _tmpConnectionId = null
          } else {
            _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
          }
          val _tmpExtend: String?
          if (_stmt.isNull(_columnIndexOfExtend)) {
            _tmpExtend = null
          } else {
            _tmpExtend = _stmt.getText(_columnIndexOfExtend)
          }
          val _tmpMusic: XyMusic?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfMusic)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfMusic)
          }
          _tmpMusic = __xyMusicTypeConverter.toMusic(_tmp)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          _item = XyDownload(_tmpId,_tmpUrl,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpTempFilePath,_tmpTypeData,_tmpProgress,_tmpTotalBytes,_tmpDownloadedBytes,_tmpStatus,_tmpError,_tmpUid,_tmpTitle,_tmpCover,_tmpDuration,_tmpConnectionId,_tmpExtend,_tmpMusic,_tmpUpdateTime,_tmpCreateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads the tasks whose ids appear in the list, with no connection filter. Results follow
   * SQLite's read order, not the order of ids. Unknown ids add nothing, and repeated ids add no
   * extra rows, because IN only tests membership. An empty list yields id IN (), which SQLite
   * accepts, so the result is empty.
   */
  public override suspend fun getByIds(ids: List<Long>): List<XyDownload> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM xy_download WHERE id IN (")
    val _inputSize: Int = ids.size
    // One ? per id, e.g. three ids give IN (?,?,?). Each id counts toward SQLite's limit on bound
    // parameters in one statement.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound at positions 1 through n, in list order.
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfTempFilePath: Int = getColumnIndexOrThrow(_stmt, "tempFilePath")
        val _columnIndexOfTypeData: Int = getColumnIndexOrThrow(_stmt, "typeData")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
        val _columnIndexOfDownloadedBytes: Int = getColumnIndexOrThrow(_stmt, "downloadedBytes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
        val _columnIndexOfExtend: Int = getColumnIndexOrThrow(_stmt, "extend")
        val _columnIndexOfMusic: Int = getColumnIndexOrThrow(_stmt, "music")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: MutableList<XyDownload> = mutableListOf()
        while (_stmt.step()) {
          // Named _item_1 so it stays distinct from the _item used by the binding loop above.
          val _item_1: XyDownload
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpTempFilePath: String
          _tmpTempFilePath = _stmt.getText(_columnIndexOfTempFilePath)
          val _tmpTypeData: DownloadTypes
          _tmpTypeData = __DownloadTypes_stringToEnum(_stmt.getText(_columnIndexOfTypeData))
          val _tmpProgress: Float
          _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
          val _tmpTotalBytes: Long
          _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          val _tmpDownloadedBytes: Long
          _tmpDownloadedBytes = _stmt.getLong(_columnIndexOfDownloadedBytes)
          val _tmpStatus: DownloadStatus
          _tmpStatus = __DownloadStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpError: String?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(_columnIndexOfError)
          }
          val _tmpUid: String?
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpCover: String?
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover)
          }
          val _tmpDuration: Long?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          }
          val _tmpConnectionId: Long?
          if (_stmt.isNull(_columnIndexOfConnectionId)) {
            _tmpConnectionId = null
          } else {
            _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
          }
          val _tmpExtend: String?
          if (_stmt.isNull(_columnIndexOfExtend)) {
            _tmpExtend = null
          } else {
            _tmpExtend = _stmt.getText(_columnIndexOfExtend)
          }
          val _tmpMusic: XyMusic?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfMusic)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfMusic)
          }
          _tmpMusic = __xyMusicTypeConverter.toMusic(_tmp)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          _item_1 = XyDownload(_tmpId,_tmpUrl,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpTempFilePath,_tmpTypeData,_tmpProgress,_tmpTotalBytes,_tmpDownloadedBytes,_tmpStatus,_tmpError,_tmpUid,_tmpTitle,_tmpCover,_tmpDuration,_tmpConnectionId,_tmpExtend,_tmpMusic,_tmpUpdateTime,_tmpCreateTime)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the newest task of the active connection with the given uid, a type other than
   * notTypeData and exactly the given status, or null. Example: a uid with notTypeData APK and
   * status COMPLETED finds the latest finished non-APK download for that uid.
   */
  public override suspend fun getMusicCompleteTaskByUid(
    uid: String,
    notTypeData: DownloadTypes,
    status: DownloadStatus,
  ): XyDownload? {
    // Binding order is uid, then the excluded type, then the status, matching the three ? marks
    // from left to right.
    val _sql: String = "SELECT * FROM xy_download where uid = ? and typeData != ? and status = ? and connectionId = (select connectionId from xy_settings) ORDER BY createTime DESC limit 1"
    // A read-only, one-shot query; a task that completes afterwards is only seen by a later call.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        _argIndex = 2
        _stmt.bindText(_argIndex, __DownloadTypes_enumToString(notTypeData))
        _argIndex = 3
        _stmt.bindText(_argIndex, __DownloadStatus_enumToString(status))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfTempFilePath: Int = getColumnIndexOrThrow(_stmt, "tempFilePath")
        val _columnIndexOfTypeData: Int = getColumnIndexOrThrow(_stmt, "typeData")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
        val _columnIndexOfDownloadedBytes: Int = getColumnIndexOrThrow(_stmt, "downloadedBytes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
        val _columnIndexOfExtend: Int = getColumnIndexOrThrow(_stmt, "extend")
        val _columnIndexOfMusic: Int = getColumnIndexOrThrow(_stmt, "music")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: XyDownload?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpTempFilePath: String
          _tmpTempFilePath = _stmt.getText(_columnIndexOfTempFilePath)
          val _tmpTypeData: DownloadTypes
          _tmpTypeData = __DownloadTypes_stringToEnum(_stmt.getText(_columnIndexOfTypeData))
          val _tmpProgress: Float
          _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
          val _tmpTotalBytes: Long
          _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          val _tmpDownloadedBytes: Long
          _tmpDownloadedBytes = _stmt.getLong(_columnIndexOfDownloadedBytes)
          val _tmpStatus: DownloadStatus
          _tmpStatus = __DownloadStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpError: String?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(_columnIndexOfError)
          }
          val _tmpUid: String?
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpCover: String?
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover)
          }
          val _tmpDuration: Long?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          }
          val _tmpConnectionId: Long?
          if (_stmt.isNull(_columnIndexOfConnectionId)) {
            _tmpConnectionId = null
          } else {
            _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
          }
          val _tmpExtend: String?
          if (_stmt.isNull(_columnIndexOfExtend)) {
            _tmpExtend = null
          } else {
            _tmpExtend = _stmt.getText(_columnIndexOfExtend)
          }
          val _tmpMusic: XyMusic?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfMusic)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfMusic)
          }
          _tmpMusic = __xyMusicTypeConverter.toMusic(_tmp)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          _result = XyDownload(_tmpId,_tmpUrl,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpTempFilePath,_tmpTypeData,_tmpProgress,_tmpTotalBytes,_tmpDownloadedBytes,_tmpStatus,_tmpError,_tmpUid,_tmpTitle,_tmpCover,_tmpDuration,_tmpConnectionId,_tmpExtend,_tmpMusic,_tmpUpdateTime,_tmpCreateTime)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads the tasks of the active connection whose uid is in the list and whose status equals
   * status; typeData is not checked. A uid with several matching tasks yields several rows. An
   * empty list yields uid IN (), which matches nothing, so the result is empty.
   */
  public override suspend fun getMusicByMusicIds(musicIds: List<String>, status: DownloadStatus):
      List<XyDownload> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM xy_download WHERE uid IN (")
    val _inputSize: Int = musicIds.size
    // The IN list comes first, so for three uids the text reads uid IN (?,?,?) and the status mark
    // follows it.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") and status = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" and connectionId = (select connectionId from xy_settings)")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in musicIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Status sits after the n uid marks, at n + 1. Example: with three uids it is bound at
        // position 4.
        _argIndex = 1 + _inputSize
        _stmt.bindText(_argIndex, __DownloadStatus_enumToString(status))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfTempFilePath: Int = getColumnIndexOrThrow(_stmt, "tempFilePath")
        val _columnIndexOfTypeData: Int = getColumnIndexOrThrow(_stmt, "typeData")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfTotalBytes: Int = getColumnIndexOrThrow(_stmt, "totalBytes")
        val _columnIndexOfDownloadedBytes: Int = getColumnIndexOrThrow(_stmt, "downloadedBytes")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfError: Int = getColumnIndexOrThrow(_stmt, "error")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_stmt, "connectionId")
        val _columnIndexOfExtend: Int = getColumnIndexOrThrow(_stmt, "extend")
        val _columnIndexOfMusic: Int = getColumnIndexOrThrow(_stmt, "music")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
        val _result: MutableList<XyDownload> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: XyDownload
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpTempFilePath: String
          _tmpTempFilePath = _stmt.getText(_columnIndexOfTempFilePath)
          val _tmpTypeData: DownloadTypes
          _tmpTypeData = __DownloadTypes_stringToEnum(_stmt.getText(_columnIndexOfTypeData))
          val _tmpProgress: Float
          _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
          val _tmpTotalBytes: Long
          _tmpTotalBytes = _stmt.getLong(_columnIndexOfTotalBytes)
          val _tmpDownloadedBytes: Long
          _tmpDownloadedBytes = _stmt.getLong(_columnIndexOfDownloadedBytes)
          val _tmpStatus: DownloadStatus
          _tmpStatus = __DownloadStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
          val _tmpError: String?
          if (_stmt.isNull(_columnIndexOfError)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(_columnIndexOfError)
          }
          val _tmpUid: String?
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpCover: String?
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover)
          }
          val _tmpDuration: Long?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          }
          val _tmpConnectionId: Long?
          if (_stmt.isNull(_columnIndexOfConnectionId)) {
            _tmpConnectionId = null
          } else {
            _tmpConnectionId = _stmt.getLong(_columnIndexOfConnectionId)
          }
          val _tmpExtend: String?
          if (_stmt.isNull(_columnIndexOfExtend)) {
            _tmpExtend = null
          } else {
            _tmpExtend = _stmt.getText(_columnIndexOfExtend)
          }
          val _tmpMusic: XyMusic?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfMusic)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfMusic)
          }
          _tmpMusic = __xyMusicTypeConverter.toMusic(_tmp)
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          val _tmpCreateTime: Long
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
          _item_1 = XyDownload(_tmpId,_tmpUrl,_tmpFileName,_tmpFilePath,_tmpFileSize,_tmpTempFilePath,_tmpTypeData,_tmpProgress,_tmpTotalBytes,_tmpDownloadedBytes,_tmpStatus,_tmpError,_tmpUid,_tmpTitle,_tmpCover,_tmpDuration,_tmpConnectionId,_tmpExtend,_tmpMusic,_tmpUpdateTime,_tmpCreateTime)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads only the status of one task. It returns null in two cases the caller cannot tell apart:
   * no row has that id, or the row's status column is NULL. Stored text outside the known names
   * throws IllegalArgumentException.
   */
  public override suspend fun getStatusById(id: Long): DownloadStatus? {
    val _sql: String = "SELECT status FROM xy_download WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // Typed DownloadStatus?, so a NULL column and a missing row both end as null.
        val _result: DownloadStatus?
        if (_stmt.step()) {
          val _tmp: DownloadStatus?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = __DownloadStatus_stringToEnum(_stmt.getText(0))
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Records intermediate progress for one task without touching its status or any other field. It
   * runs as a write inside a transaction. An id with no row updates nothing and raises no error.
   * Example: 2097152 of 4194304 bytes with progress 50f stores 50.0, 2097152, 4194304 and the
   * given updateTime.
   */
  public override suspend fun updateProgress(
    id: Long,
    progress: Float,
    downloadedBytes: Long,
    totalBytes: Long,
    updateTime: Long,
  ) {
    // Bind positions follow the SET list and then the WHERE clause: progress 1, downloadedBytes 2,
    // totalBytes 3, updateTime 4, id 5.
    val _sql: String = "update xy_download set progress = ?, downloadedBytes = ?, totalBytes = ?, updateTime = ? where id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindDouble(_argIndex, progress.toDouble())
        _argIndex = 2
        _stmt.bindLong(_argIndex, downloadedBytes)
        _argIndex = 3
        _stmt.bindLong(_argIndex, totalBytes)
        _argIndex = 4
        _stmt.bindLong(_argIndex, updateTime)
        _argIndex = 5
        _stmt.bindLong(_argIndex, id)
        // A single step runs the UPDATE; there is no result row to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks a task as finished in one statement. It stores the given status and final path, sets
   * progress to 100 and copies the row's current totalBytes into downloadedBytes. Example:
   * totalBytes 5000 with downloadedBytes 4800 becomes 5000 of 5000 with progress 100.
   */
  public override suspend fun updateOnSuccess(
    id: Long,
    status: DownloadStatus,
    finalPath: String,
    updateTime: Long,
  ) {
    // downloadedBytes = totalBytes reads the row's own column, so no byte count has to be passed
    // in. progress = 100 is a literal in the SQL and takes no bind. If totalBytes was never
    // updated, downloadedBytes takes whatever value that column holds.
    val _sql: String = "update xy_download set status = ?, progress = 100, downloadedBytes = totalBytes, updateTime = ?, filePath = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __DownloadStatus_enumToString(status))
        _argIndex = 2
        _stmt.bindLong(_argIndex, updateTime)
        _argIndex = 3
        // finalPath overwrites filePath, so after success the stored path is the one passed here,
        // not the one given at insert.
        _stmt.bindText(_argIndex, finalPath)
        _argIndex = 4
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stores a status and an error message for one task, together with updateTime. Progress and byte
   * counts are left as they were.
   */
  public override suspend fun updateOnError(
    id: Long,
    status: DownloadStatus,
    error: String?,
    updateTime: Long,
  ) {
    val _sql: String = "UPDATE xy_download SET status = ?, error = ?, updateTime = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __DownloadStatus_enumToString(status))
        _argIndex = 2
        // A null error binds SQL NULL, which clears any message left by an earlier failure instead
        // of keeping it.
        if (error == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, error)
        }
        _argIndex = 3
        _stmt.bindLong(_argIndex, updateTime)
        _argIndex = 4
        _stmt.bindLong(_argIndex, id)
        // Runs inside the transaction opened by performSuspending; an id with no row leaves the
        // table unchanged.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes only the status of one task. Unlike updateStatuses, updateProgress, updateOnSuccess
   * and updateOnError, it leaves updateTime as it was.
   */
  public override suspend fun updateStatus(id: Long, status: DownloadStatus) {
    val _sql: String = "update xy_download set status = ? where id = ?"
    // A write inside a transaction; the observed queries re-run after it and pick up the new
    // status.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __DownloadStatus_enumToString(status))
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets the same status and updateTime on every task whose id is in the list, in one statement
   * inside a transaction. Ids that are not present are ignored, and an empty list matches nothing.
   */
  public override suspend fun updateStatuses(
    ids: List<Long>,
    status: DownloadStatus,
    updateTime: Long,
  ) {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The two fixed marks come before the IN list here, the reverse of
    // getAllMusicTasksDownloadCountFlow and getMusicByMusicIds, so the ids start at position 3.
    _stringBuilder.append("UPDATE xy_download SET status = ?, updateTime = ? WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __DownloadStatus_enumToString(status))
        _argIndex = 2
        _stmt.bindLong(_argIndex, updateTime)
        _argIndex = 3
        // Example: ids [10, 11] are bound at positions 3 and 4.
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // One UPDATE covers all the ids, so they change together; no per-id result is reported.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every task whose id is in the array in one DELETE statement, as a write inside a
   * transaction. Unknown ids are ignored and an empty array deletes nothing. It removes only
   * database rows; this method touches no files.
   */
  public override suspend fun deleteById(id: LongArray) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM xy_download WHERE id IN (")
    val _inputSize: Int = id.size
    // One ? per id, so a two-element array produces IN (?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound at positions 1 through n, in array order.
        for (_item: Long in id) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Maps each DownloadStatus constant to the text kept in the status column. The when has no else
   * branch, so a new enum constant stops this from compiling until it gets a text, and
   * __DownloadStatus_stringToEnum must then accept the same text.
   */
  private fun __DownloadStatus_enumToString(_value: DownloadStatus): String = when (_value) {
    DownloadStatus.QUEUED -> "QUEUED"
    DownloadStatus.DOWNLOADING -> "DOWNLOADING"
    DownloadStatus.PAUSED -> "PAUSED"
    DownloadStatus.COMPLETED -> "COMPLETED"
    DownloadStatus.FAILED -> "FAILED"
    DownloadStatus.CANCEL -> "CANCEL"
  }

  /**
   * Gives the text stored in typeData and bound in every type filter, e.g. APK for
   * DownloadTypes.APK. Filters compare these exact texts, so this mapping and the reverse one must
   * stay in step.
   */
  private fun __DownloadTypes_enumToString(_value: DownloadTypes): String = when (_value) {
    DownloadTypes.APK -> "APK"
    DownloadTypes.JELLYFIN -> "JELLYFIN"
    DownloadTypes.SUBSONIC -> "SUBSONIC"
    DownloadTypes.NAVIDROME -> "NAVIDROME"
    DownloadTypes.EMBY -> "EMBY"
    DownloadTypes.PLEX -> "PLEX"
  }

  /**
   * The reverse of __DownloadStatus_enumToString. The match is exact and case-sensitive: QUEUED
   * maps to DownloadStatus.QUEUED, while a lowercase queued falls to else and throws, which stops
   * whichever query is reading the row.
   */
  private fun __DownloadStatus_stringToEnum(_value: String): DownloadStatus = when (_value) {
    "QUEUED" -> DownloadStatus.QUEUED
    "DOWNLOADING" -> DownloadStatus.DOWNLOADING
    "PAUSED" -> DownloadStatus.PAUSED
    "COMPLETED" -> DownloadStatus.COMPLETED
    "FAILED" -> DownloadStatus.FAILED
    "CANCEL" -> DownloadStatus.CANCEL
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * The reverse of __DownloadTypes_enumToString, with the same exact matching. Any unlisted text
   * throws IllegalArgumentException carrying that text in its message.
   */
  private fun __DownloadTypes_stringToEnum(_value: String): DownloadTypes = when (_value) {
    "APK" -> DownloadTypes.APK
    "JELLYFIN" -> DownloadTypes.JELLYFIN
    "SUBSONIC" -> DownloadTypes.SUBSONIC
    "NAVIDROME" -> DownloadTypes.NAVIDROME
    "EMBY" -> DownloadTypes.EMBY
    "PLEX" -> DownloadTypes.PLEX
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * getRequiredConverters returns an empty list, so no converter instance has to be supplied to
   * the database for this class; the one converter it uses is created in its own field.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
