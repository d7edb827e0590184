/*
 * Saves and looks up VideoInfo rows in a Room database. One insert adapter, built in init, writes
 * all nine columns with insert-or-replace, and two converter fields encode the okhttp Request list
 * and the format list as text. getVideoById returns a Maybe that queries by originalUrl on a
 * read-only connection and decodes the row through the same converters. The Maybe completes
 * without a value when no row matches.
 */
package com.cyveDex.data.local.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.rxjava3.createMaybe
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.cyveDex.data.local.room.entity.DownloadUrlsConverter
import com.cyveDex.data.local.room.entity.FormatsConverter
import com.cyveDex.data.local.room.entity.VideFormatEntityList
import com.cyveDex.data.local.room.entity.VideoInfo
import io.reactivex.rxjava3.core.Maybe
import kotlin.reflect.KClass
import okhttp3.Request

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "LocalVariableName", "RedundantVisibilityModifier", "RemoveRedundantSpreadOperator", "UNCHECKED_CAST", "USELESS_CAST"])
public class VideoDao_Impl(
  __db: RoomDatabase,
) : VideoDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfVideoInfo: EntityInsertAdapter<VideoInfo>

  private val __downloadUrlsConverter: DownloadUrlsConverter = DownloadUrlsConverter()

  private val __formatsConverter: FormatsConverter = FormatsConverter()
  init {
    this.__db = __db
    // An insert whose key conflicts with an existing row replaces that row instead of failing.
    this.__insertAdapterOfVideoInfo = object : EntityInsertAdapter<VideoInfo>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `VideoInfo` (`id`,`downloadUrls`,`title`,`ext`,`thumbnail`,`duration`,`originalUrl`,`formats`,`isRegular`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Positions follow the column list in createQuery. downloadUrls and formats are bound as the
      // strings the converters produce, and the isRegularDownload property is stored in the column
      // named isRegular as 1 or 0.
      protected override fun bind(statement: SQLiteStatement, entity: VideoInfo) {
        statement.bindText(1, entity.id)
        val _tmp: String
        _tmp = __downloadUrlsConverter.fromSource(entity.downloadUrls)
        statement.bindText(2, _tmp)
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.ext)
        statement.bindText(5, entity.thumbnail)
        statement.bindLong(6, entity.duration)
        statement.bindText(7, entity.originalUrl)
        val _tmp_1: String
        _tmp_1 = __formatsConverter.convertFormatListToJSONString(entity.formats)
        statement.bindText(8, _tmp_1)
        val _tmp_2: Int = if (entity.isRegularDownload) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
      }
    }
  }

  /**
   * Blocks the caller until the write, run on a writable connection inside a transaction, has
   * completed.
   */
  public override fun insertVideo(videoInfo: VideoInfo): Unit = performBlocking(__db, false, true) {
      _connection ->
    __insertAdapterOfVideoInfo.insert(_connection, videoInfo)
  }

  /**
   * The lookup matches the originalUrl column, not id. The url argument is bound as text to the
   * single placeholder at position 1.
   */
  public override fun getVideoById(url: String): Maybe<VideoInfo> {
    val _sql: String = "SELECT * FROM VideoInfo WHERE originalUrl = ?"
    // true opens a read-only connection and false skips the transaction; when the block returns
    // null, the Maybe completes empty instead of emitting a value.
    return createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, url)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDownloadUrls: Int = getColumnIndexOrThrow(_stmt, "downloadUrls")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfExt: Int = getColumnIndexOrThrow(_stmt, "ext")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfOriginalUrl: Int = getColumnIndexOrThrow(_stmt, "originalUrl")
        val _columnIndexOfFormats: Int = getColumnIndexOrThrow(_stmt, "formats")
        // The column is named isRegular, while the VideoInfo property it fills is
        // isRegularDownload.
        val _columnIndexOfIsRegularDownload: Int = getColumnIndexOrThrow(_stmt, "isRegular")
        val _result: VideoInfo?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDownloadUrls: List<Request>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfDownloadUrls)
          // The stored text is decoded back into a List of okhttp Request objects by the converter
          // that produced it on insert.
          _tmpDownloadUrls = __downloadUrlsConverter.toSource(_tmp)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpExt: String
          _tmpExt = _stmt.getText(_columnIndexOfExt)
          val _tmpThumbnail: String
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpOriginalUrl: String
          _tmpOriginalUrl = _stmt.getText(_columnIndexOfOriginalUrl)
          val _tmpFormats: VideFormatEntityList
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfFormats)
          _tmpFormats = __formatsConverter.convertJSONStringToFormatList(_tmp_1)
          val _tmpIsRegularDownload: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsRegularDownload).toInt()
          _tmpIsRegularDownload = _tmp_2 != 0
          _result =
              VideoInfo(_tmpId,_tmpDownloadUrls,_tmpTitle,_tmpExt,_tmpThumbnail,_tmpDuration,_tmpOriginalUrl,_tmpFormats,_tmpIsRegularDownload)
        } else {
          _result = null
        }
        _result
      } finally {
        // finally releases the statement whether a row was found, none matched, or a conversion
        // threw.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No converter classes are requested from the database builder, because both converters are
     * created directly as fields of this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
