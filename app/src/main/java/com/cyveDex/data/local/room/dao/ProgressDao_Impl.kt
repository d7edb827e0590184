/*
 * Stores download-progress records in the ProgressInfo table of a Room database and streams them
 * back to callers. The two statement adapters are built once in init and reused on every call.
 * insertProgressInfo and deleteProgressInfo run those adapters on a writable connection inside a
 * transaction and block the caller until they finish. getProgressInfos returns a Flowable that
 * re-runs its SELECT each time Room reports a change to ProgressInfo, and maps every row back into
 * a ProgressInfo. The nested video info is stored as a text column and passes through one shared
 * RoomConverter in both directions.
 */
package com.cyveDex.data.local.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.createFlowable
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.cyveDex.data.local.room.entity.ProgressInfo
import com.cyveDex.data.local.room.entity.VideoInfo
import com.cyveDex.util.RoomConverter
import io.reactivex.rxjava3.core.Flowable
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "LocalVariableName", "RedundantVisibilityModifier", "RemoveRedundantSpreadOperator", "UNCHECKED_CAST", "USELESS_CAST"])
public class ProgressDao_Impl(
  __db: RoomDatabase,
) : ProgressDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfProgressInfo: EntityInsertAdapter<ProgressInfo>

  private val __deleteAdapterOfProgressInfo: EntityDeleteOrUpdateAdapter<ProgressInfo>

  /**
   * A single converter instance serves both bind and the row reader, so the videoInfo column is
   * encoded and decoded by the same object.
   */
  private val __roomConverter: RoomConverter = RoomConverter()
  init {
    this.__db = __db
    // INSERT OR REPLACE makes a write that conflicts with an existing row's key replace that row
    // instead of raising a constraint error, so repeated writes for one record leave one row.
    this.__insertAdapterOfProgressInfo = object : EntityInsertAdapter<ProgressInfo>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ProgressInfo` (`id`,`downloadId`,`videoInfo`,`bytesDownloaded`,`bytesTotal`,`progressDownloaded`,`progressTotal`,`downloadStatus`,`isLive`,`isM3u8`,`fragmentsDownloaded`,`fragmentsTotal`,`infoLine`,`progress`,`progressSize`,`downloadStatusFormatted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind positions 1 to 16 must follow the column order in createQuery exactly. Int fields are
      // widened with toLong, and booleans are stored as 1 for true and 0 for false, which the
      // reader turns back into booleans with != 0.
      protected override fun bind(statement: SQLiteStatement, entity: ProgressInfo) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.downloadId)
        statement.bindText(3, __roomConverter.convertListVideosToJson(entity.videoInfo))
        statement.bindLong(4, entity.bytesDownloaded.toLong())
        statement.bindLong(5, entity.bytesTotal.toLong())
        statement.bindLong(6, entity.progressDownloaded)
        statement.bindLong(7, entity.progressTotal)
        statement.bindLong(8, entity.downloadStatus.toLong())
        val _tmp: Int = if (entity.isLive) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmp_1: Int = if (entity.isM3u8) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        statement.bindLong(11, entity.fragmentsDownloaded.toLong())
        statement.bindLong(12, entity.fragmentsTotal.toLong())
        statement.bindText(13, entity.infoLine)
        statement.bindLong(14, entity.progress.toLong())
        statement.bindText(15, entity.progressSize)
        statement.bindText(16, entity.downloadStatusFormatted)
      }
    }
    // Deletion matches on id alone, so only the entity's id matters here; an id that matches no
    // row deletes nothing and does not throw.
    this.__deleteAdapterOfProgressInfo = object : EntityDeleteOrUpdateAdapter<ProgressInfo>() {
      protected override fun createQuery(): String = "DELETE FROM `ProgressInfo` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ProgressInfo) {
        statement.bindText(1, entity.id)
      }
    }
  }

  /**
   * Arguments are not read-only and in a transaction: the call blocks the current thread until the
   * row is written and committed.
   */
  public override fun insertProgressInfo(progressInfo: ProgressInfo): Unit = performBlocking(__db,
      false, true) { _connection ->
    __insertAdapterOfProgressInfo.insert(_connection, progressInfo)
  }

  /**
   * handle returns the number of rows it removed, but that count is discarded, so callers cannot
   * tell whether any row matched.
   */
  public override fun deleteProgressInfo(progressInfo: ProgressInfo): Unit = performBlocking(__db,
      false, true) { _connection ->
    __deleteAdapterOfProgressInfo.handle(_connection, progressInfo)
  }

  public override fun getProgressInfos(): Flowable<MutableList<ProgressInfo>> {
    val _sql: String = "SELECT * FROM ProgressInfo"
    // Listing ProgressInfo registers the query with Room's invalidation tracking, so each insert
    // or delete above causes a fresh list to be emitted; false means the query runs outside a
    // transaction.
    return createFlowable(__db, false, arrayOf("ProgressInfo")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name once per query run, before any row is stepped; a renamed
        // or missing column throws here rather than producing wrong values.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
        val _columnIndexOfVideoInfo: Int = getColumnIndexOrThrow(_stmt, "videoInfo")
        val _columnIndexOfBytesDownloaded: Int = getColumnIndexOrThrow(_stmt, "bytesDownloaded")
        val _columnIndexOfBytesTotal: Int = getColumnIndexOrThrow(_stmt, "bytesTotal")
        val _columnIndexOfProgressDownloaded: Int = getColumnIndexOrThrow(_stmt,
            "progressDownloaded")
        val _columnIndexOfProgressTotal: Int = getColumnIndexOrThrow(_stmt, "progressTotal")
        val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
        val _columnIndexOfIsLive: Int = getColumnIndexOrThrow(_stmt, "isLive")
        val _columnIndexOfIsM3u8: Int = getColumnIndexOrThrow(_stmt, "isM3u8")
        val _columnIndexOfFragmentsDownloaded: Int = getColumnIndexOrThrow(_stmt,
            "fragmentsDownloaded")
        val _columnIndexOfFragmentsTotal: Int = getColumnIndexOrThrow(_stmt, "fragmentsTotal")
        val _columnIndexOfInfoLine: Int = getColumnIndexOrThrow(_stmt, "infoLine")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfProgressSize: Int = getColumnIndexOrThrow(_stmt, "progressSize")
        val _columnIndexOfDownloadStatusFormatted: Int = getColumnIndexOrThrow(_stmt,
            "downloadStatusFormatted")
        // If the table is empty, the loop never runs and the Flowable emits an empty list, not
        // null.
        val _result: MutableList<ProgressInfo> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProgressInfo
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDownloadId: Long
          _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId)
          val _tmpVideoInfo: String
          _tmpVideoInfo = _stmt.getText(_columnIndexOfVideoInfo)
          val _tmpVideoInfo_1: VideoInfo
          // The videoInfo column text is decoded back into a VideoInfo object through the shared
          // converter.
          _tmpVideoInfo_1 = __roomConverter.convertJsonToVideo(_tmpVideoInfo)
          val _tmpBytesDownloaded: Int
          // SQLite returns integers as Long, and Int-typed fields are narrowed back with toInt; a
          // value written from an Int round-trips unchanged, for example 5000 binds as 5000L and
          // reads back as 5000.
          _tmpBytesDownloaded = _stmt.getLong(_columnIndexOfBytesDownloaded).toInt()
          val _tmpBytesTotal: Int
          _tmpBytesTotal = _stmt.getLong(_columnIndexOfBytesTotal).toInt()
          val _tmpProgressDownloaded: Long
          _tmpProgressDownloaded = _stmt.getLong(_columnIndexOfProgressDownloaded)
          val _tmpProgressTotal: Long
          _tmpProgressTotal = _stmt.getLong(_columnIndexOfProgressTotal)
          val _tmpDownloadStatus: Int
          _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
          val _tmpIsLive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsLive).toInt()
          _tmpIsLive = _tmp != 0
          val _tmpIsM3u8: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsM3u8).toInt()
          _tmpIsM3u8 = _tmp_1 != 0
          val _tmpFragmentsDownloaded: Int
          _tmpFragmentsDownloaded = _stmt.getLong(_columnIndexOfFragmentsDownloaded).toInt()
          val _tmpFragmentsTotal: Int
          _tmpFragmentsTotal = _stmt.getLong(_columnIndexOfFragmentsTotal).toInt()
          val _tmpInfoLine: String
          _tmpInfoLine = _stmt.getText(_columnIndexOfInfoLine)
          // The constructor receives the first thirteen columns only. progress, progressSize and
          // downloadStatusFormatted are set afterwards as mutable properties, replacing whatever
          // values ProgressInfo gives them at construction.
          _item =
              ProgressInfo(_tmpId,_tmpDownloadId,_tmpVideoInfo_1,_tmpBytesDownloaded,_tmpBytesTotal,_tmpProgressDownloaded,_tmpProgressTotal,_tmpDownloadStatus,_tmpIsLive,_tmpIsM3u8,_tmpFragmentsDownloaded,_tmpFragmentsTotal,_tmpInfoLine)
          val _tmpProgress: Int
          _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
          _item.progress = _tmpProgress
          val _tmpProgressSize: String
          _tmpProgressSize = _stmt.getText(_columnIndexOfProgressSize)
          _item.progressSize = _tmpProgressSize
          val _tmpDownloadStatusFormatted: String
          _tmpDownloadStatusFormatted = _stmt.getText(_columnIndexOfDownloadStatusFormatted)
          _item.downloadStatusFormatted = _tmpDownloadStatusFormatted
          _result.add(_item)
        }
        _result
      } finally {
        // finally closes the prepared statement even when a column lookup or a JSON conversion
        // throws partway through the rows.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No converter classes are requested from the database builder, because this class creates its
     * converter directly as a field.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
