/*
 * Implements SettingsDao with an insert adapter, an update adapter and a hand-written read of
 * xy_settings. Both adapters bind values through bindXySettings, which fixes 27 positions that
 * must follow the column order of both SQL strings; the update adds the key as position 28 for its
 * WHERE clause. selectOne maps the first row back, turning enum names into constants and 1/0 into
 * booleans, so the read and write sides must stay in step for every column.
 */
package live.alist.mpv.musicml.localdata.dao.setting

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import live.alist.mpv.musicml.localdata.`data`.setting.XySettings
import live.alist.mpv.musicml.localdata.enums.CacheUpperLimitEnum
import live.alist.mpv.musicml.localdata.enums.DataSourceType
import live.alist.mpv.musicml.localdata.enums.ThemeTypeEnum

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SettingsDao_Impl(
  __db: RoomDatabase,
) : SettingsDao {
  private val __db: RoomDatabase

  /**
   * Used by save; built once in init and reused for every call.
   */
  private val __insertAdapterOfXySettings: EntityInsertAdapter<XySettings>

  private val __updateAdapterOfXySettings: EntityDeleteOrUpdateAdapter<XySettings>
  init {
    this.__db = __db
    this.__insertAdapterOfXySettings = object : EntityInsertAdapter<XySettings>() {
      // nullif(?, 0) inserts an id of 0 as NULL rather than 0. Any other id is kept and, through
      // OR REPLACE, overwrites the row that already holds it.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `xy_settings` (`id`,`ifEnableEdgeDownload`,`cacheUpperLimit`,`ifDesktopLyrics`,`doubleSpeed`,`connectionId`,`dataSourceType`,`ifEnableAlbumHistory`,`ifHandleAudioFocus`,`languageType`,`latestVersionTime`,`latestVersion`,`lasestApkUrl`,`maxConcurrentDownloads`,`ifEnableSyncPlayProgress`,`fadeDurationMs`,`ifTranscoding`,`transcodeFormat`,`mobileNetworkAudioBitRate`,`wifiNetworkAudioBitRate`,`ifPriorityMusicApi`,`customLrcSingleApi`,`customLrcApiAuth`,`customCoverApi`,`playSessionId`,`themeType`,`isDynamic`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: XySettings) {
        // The insert binds only positions 1 to 27, one per column of its list.
        bindXySettings(statement, entity)
      }
    }
    this.__updateAdapterOfXySettings = object : EntityDeleteOrUpdateAdapter<XySettings>() {
      // OR ABORT stops this statement on a constraint violation. The SET list repeats the insert's
      // 27 columns, so the same binder fits, and the WHERE id takes placeholder 28.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `xy_settings` SET `id` = ?,`ifEnableEdgeDownload` = ?,`cacheUpperLimit` = ?,`ifDesktopLyrics` = ?,`doubleSpeed` = ?,`connectionId` = ?,`dataSourceType` = ?,`ifEnableAlbumHistory` = ?,`ifHandleAudioFocus` = ?,`languageType` = ?,`latestVersionTime` = ?,`latestVersion` = ?,`lasestApkUrl` = ?,`maxConcurrentDownloads` = ?,`ifEnableSyncPlayProgress` = ?,`fadeDurationMs` = ?,`ifTranscoding` = ?,`transcodeFormat` = ?,`mobileNetworkAudioBitRate` = ?,`wifiNetworkAudioBitRate` = ?,`ifPriorityMusicApi` = ?,`customLrcSingleApi` = ?,`customLrcApiAuth` = ?,`customCoverApi` = ?,`playSessionId` = ?,`themeType` = ?,`isDynamic` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: XySettings) {
        bindXySettings(statement, entity)
        // The WHERE key is the same id bound at position 1, so the matched row's id is rewritten
        // to itself. A settings object whose id is in no row updates nothing.
        statement.bindLong(28, entity.id)
      }
    }
  }

  /**
   * Single binder for both adapters. Positions 1 to 27 follow the shared column order, booleans
   * become 1 or 0, Int fields widen to Long, and enums are stored by name. Renumbering a column
   * here must also be done in both SQL strings.
   */
  private fun bindXySettings(statement: SQLiteStatement, entity: XySettings) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, if (entity.ifEnableEdgeDownload) 1L else 0L)
    // Stored as the constant's name and read back with valueOf, which throws on a name that no
    // longer exists, so renaming a constant breaks reading old rows.
    statement.bindText(3, entity.cacheUpperLimit.name)
    statement.bindLong(4, if (entity.ifDesktopLyrics) 1L else 0L)
    // The Float is widened to Double for the REAL binding and narrowed back with toFloat on
    // reading; for example, 1.5f round-trips as 1.5.
    statement.bindDouble(5, entity.doubleSpeed.toDouble())
    // connectionId, dataSourceType and languageType are the nullable columns. A null is bound
    // explicitly as SQL NULL, since the bind methods do not accept null.
    val _tmpConnectionId: Long? = entity.connectionId
    if (_tmpConnectionId == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpConnectionId)
    }
    val _tmpDataSourceType: DataSourceType? = entity.dataSourceType
    if (_tmpDataSourceType == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpDataSourceType.name)
    }
    statement.bindLong(8, if (entity.ifEnableAlbumHistory) 1L else 0L)
    statement.bindLong(9, if (entity.ifHandleAudioFocus) 1L else 0L)
    val _tmpLanguageType: String? = entity.languageType
    if (_tmpLanguageType == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpLanguageType)
    }
    statement.bindLong(11, entity.latestVersionTime)
    statement.bindText(12, entity.latestVersion)
    statement.bindText(13, entity.lasestApkUrl)
    statement.bindLong(14, entity.maxConcurrentDownloads.toLong())
    statement.bindLong(15, if (entity.ifEnableSyncPlayProgress) 1L else 0L)
    statement.bindLong(16, entity.fadeDurationMs)
    statement.bindLong(17, if (entity.ifTranscoding) 1L else 0L)
    statement.bindText(18, entity.transcodeFormat)
    statement.bindLong(19, entity.mobileNetworkAudioBitRate.toLong())
    statement.bindLong(20, entity.wifiNetworkAudioBitRate.toLong())
    statement.bindLong(21, if (entity.ifPriorityMusicApi) 1L else 0L)
    statement.bindText(22, entity.customLrcSingleApi)
    statement.bindText(23, entity.customLrcApiAuth)
    statement.bindText(24, entity.customCoverApi)
    statement.bindText(25, entity.playSessionId)
    statement.bindText(26, entity.themeType.name)
    statement.bindLong(27, if (entity.isDynamic) 1L else 0L)
  }

  /**
   * Returns the rowid of the written row, as reported by insertAndReturnId.
   */
  public override suspend fun save(`data`: XySettings): Long = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfXySettings.insertAndReturnId(_connection, data)
  }

  /**
   * handle runs the UPDATE once and its row count is dropped, so an id that matches no row passes
   * without error.
   */
  public override suspend fun update(`data`: XySettings): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfXySettings.handle(_connection, data)
  }

  public override suspend fun selectOne(): XySettings? {
    val _sql: String = "select * from xy_settings limit 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Only the first row is read; an empty table returns null without reaching the column
        // lookups.
        if (_stmt.step()) {
          // The three nullable columns keep their index in a variable because it is used twice,
          // once for isNull and once to read the value.
          val _connectionIdIndex: Int = getColumnIndexOrThrow(_stmt, "connectionId")
          val _dataSourceTypeIndex: Int = getColumnIndexOrThrow(_stmt, "dataSourceType")
          val _languageTypeIndex: Int = getColumnIndexOrThrow(_stmt, "languageType")
          // Every column is looked up by name, and getColumnIndexOrThrow throws if one is absent.
          // Integers other than 0 read as true, Long counts are narrowed with toInt, and a stored
          // enum name that matches no constant makes valueOf throw.
          XySettings(
            id = _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")),
            ifEnableEdgeDownload = _stmt.getLong(getColumnIndexOrThrow(_stmt, "ifEnableEdgeDownload")) != 0L,
            cacheUpperLimit = CacheUpperLimitEnum.valueOf(_stmt.getText(getColumnIndexOrThrow(_stmt, "cacheUpperLimit"))),
            ifDesktopLyrics = _stmt.getLong(getColumnIndexOrThrow(_stmt, "ifDesktopLyrics")) != 0L,
            doubleSpeed = _stmt.getDouble(getColumnIndexOrThrow(_stmt, "doubleSpeed")).toFloat(),
            connectionId = if (_stmt.isNull(_connectionIdIndex)) null else _stmt.getLong(_connectionIdIndex),
            dataSourceType = if (_stmt.isNull(_dataSourceTypeIndex)) null else DataSourceType.valueOf(_stmt.getText(_dataSourceTypeIndex)),
            ifEnableAlbumHistory = _stmt.getLong(getColumnIndexOrThrow(_stmt, "ifEnableAlbumHistory")) != 0L,
            ifHandleAudioFocus = _stmt.getLong(getColumnIndexOrThrow(_stmt, "ifHandleAudioFocus")) != 0L,
            languageType = if (_stmt.isNull(_languageTypeIndex)) null else _stmt.getText(_languageTypeIndex),
            latestVersionTime = _stmt.getLong(getColumnIndexOrThrow(_stmt, "latestVersionTime")),
            latestVersion = _stmt.getText(getColumnIndexOrThrow(_stmt, "latestVersion")),
            lasestApkUrl = _stmt.getText(getColumnIndexOrThrow(_stmt, "lasestApkUrl")),
            maxConcurrentDownloads = _stmt.getLong(getColumnIndexOrThrow(_stmt, "maxConcurrentDownloads")).toInt(),
            ifEnableSyncPlayProgress = _stmt.getLong(getColumnIndexOrThrow(_stmt, "ifEnableSyncPlayProgress")) != 0L,
            fadeDurationMs = _stmt.getLong(getColumnIndexOrThrow(_stmt, "fadeDurationMs")),
            ifTranscoding = _stmt.getLong(getColumnIndexOrThrow(_stmt, "ifTranscoding")) != 0L,
            transcodeFormat = _stmt.getText(getColumnIndexOrThrow(_stmt, "transcodeFormat")),
            mobileNetworkAudioBitRate = _stmt.getLong(getColumnIndexOrThrow(_stmt, "mobileNetworkAudioBitRate")).toInt(),
            wifiNetworkAudioBitRate = _stmt.getLong(getColumnIndexOrThrow(_stmt, "wifiNetworkAudioBitRate")).toInt(),
            ifPriorityMusicApi = _stmt.getLong(getColumnIndexOrThrow(_stmt, "ifPriorityMusicApi")) != 0L,
            customLrcSingleApi = _stmt.getText(getColumnIndexOrThrow(_stmt, "customLrcSingleApi")),
            customLrcApiAuth = _stmt.getText(getColumnIndexOrThrow(_stmt, "customLrcApiAuth")),
            customCoverApi = _stmt.getText(getColumnIndexOrThrow(_stmt, "customCoverApi")),
            playSessionId = _stmt.getText(getColumnIndexOrThrow(_stmt, "playSessionId")),
            themeType = ThemeTypeEnum.valueOf(_stmt.getText(getColumnIndexOrThrow(_stmt, "themeType"))),
            isDynamic = _stmt.getLong(getColumnIndexOrThrow(_stmt, "isDynamic")) != 0L,
          )
        } else {
          null
        }
      } finally {
        // Closed on every path, including a failed lookup or valueOf inside the try.
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
