/*
 * Implements the app's Room database over six tables (PageInfo, SupportedPage, VideoInfo,
 * ProgressInfo, HistoryItem, AdHost) and hands out one shared instance of each DAO. When a
 * connection opens, Room uses the delegate from createOpenDelegate. createAllTables builds an
 * empty file, onValidateSchema compares each live table with the expected columns, and onOpen
 * starts the invalidation tracker so observers hear of writes. The same six table names are
 * written out separately in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables. A table added to only some of these lists would be
 * missed by creation, reset, validation, change notification or clearing.
 */
package com.cyveDex.data.local.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.cyveDex.data.local.room.dao.AdHostDao
import com.cyveDex.data.local.room.dao.AdHostDao_Impl
import com.cyveDex.data.local.room.dao.ConfigDao
import com.cyveDex.data.local.room.dao.ConfigDao_Impl
import com.cyveDex.data.local.room.dao.HistoryDao
import com.cyveDex.data.local.room.dao.HistoryDao_Impl
import com.cyveDex.data.local.room.dao.PageDao
import com.cyveDex.data.local.room.dao.PageDao_Impl
import com.cyveDex.data.local.room.dao.ProgressDao
import com.cyveDex.data.local.room.dao.ProgressDao_Impl
import com.cyveDex.data.local.room.dao.VideoDao
import com.cyveDex.data.local.room.dao.VideoDao_Impl

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class AppDatabase_Impl() : AppDatabase() {
  /**
   * Built on the first configDao() call. Kotlin's default lazy is synchronized, so concurrent
   * first calls still share one ConfigDao_Impl, and later calls return that same object. The other
   * five DAO fields below work the same way.
   */
  private val _configDao: Lazy<ConfigDao> = lazy {
    ConfigDao_Impl(this)
  }

  private val _videoDao: Lazy<VideoDao> = lazy {
    VideoDao_Impl(this)
  }

  private val _progressDao: Lazy<ProgressDao> = lazy {
    ProgressDao_Impl(this)
  }

  private val _pageDao: Lazy<PageDao> = lazy {
    PageDao_Impl(this)
  }

  private val _historyDao: Lazy<HistoryDao> = lazy {
    HistoryDao_Impl(this)
  }

  private val _adHostDao: Lazy<AdHostDao> = lazy {
    AdHostDao_Impl(this)
  }

  /**
   * The delegate carries schema version 5 and the identity hash strings. Room checks these against
   * the hash stored in room_master_table to decide whether an existing file matches this schema or
   * needs migrating.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(5, "4581fbe39c79237b1f8fdd6697a0eae6", "c6c943fa6e9e6131e2121d5c8f8b4c47") {
      // Runs for a file that has no schema yet. IF NOT EXISTS keeps a repeated run from failing on
      // tables already present. Primary keys decide which rows collide: PageInfo is keyed by link,
      // not id, so two pages with the same link but different ids conflict.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PageInfo` (`id` TEXT NOT NULL, `isSystem` INTEGER NOT NULL, `name` TEXT NOT NULL, `link` TEXT NOT NULL, `icon` TEXT NOT NULL, `favicon` BLOB, `order` INTEGER NOT NULL, PRIMARY KEY(`link`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SupportedPage` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `pattern` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VideoInfo` (`id` TEXT NOT NULL, `downloadUrls` TEXT NOT NULL, `title` TEXT NOT NULL, `ext` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `duration` INTEGER NOT NULL, `originalUrl` TEXT NOT NULL, `formats` TEXT NOT NULL, `isRegular` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // progressDownloaded and progressTotal are the only columns given DEFAULT 0. The
        // validation below expects exactly that default ("0"), so a change to either side alone
        // makes existing files fail validation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ProgressInfo` (`id` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, `videoInfo` TEXT NOT NULL, `bytesDownloaded` INTEGER NOT NULL, `bytesTotal` INTEGER NOT NULL, `progressDownloaded` INTEGER NOT NULL DEFAULT 0, `progressTotal` INTEGER NOT NULL DEFAULT 0, `downloadStatus` INTEGER NOT NULL, `isLive` INTEGER NOT NULL, `isM3u8` INTEGER NOT NULL, `fragmentsDownloaded` INTEGER NOT NULL, `fragmentsTotal` INTEGER NOT NULL, `infoLine` TEXT NOT NULL, `progress` INTEGER NOT NULL, `progressSize` TEXT NOT NULL, `downloadStatusFormatted` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // title and favicon are the only nullable HistoryItem columns, matching the entity's
        // String? and ByteArray? fields. Every other column rejects null on insert.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HistoryItem` (`id` TEXT NOT NULL, `title` TEXT, `url` TEXT NOT NULL, `datetime` INTEGER NOT NULL, `favicon` BLOB, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AdHost` (`host` TEXT NOT NULL, PRIMARY KEY(`host`))")
        // INSERT OR REPLACE overwrites any hash left by an earlier schema. This lets the next
        // open's identity check match this schema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4581fbe39c79237b1f8fdd6697a0eae6')")
      }

      // Drops only the six entity tables and leaves room_master_table in place; createAllTables'
      // INSERT OR REPLACE later rewrites its hash. IF EXISTS lets this run on a partly created
      // file.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `PageInfo`")
        connection.execSQL("DROP TABLE IF EXISTS `SupportedPage`")
        connection.execSQL("DROP TABLE IF EXISTS `VideoInfo`")
        connection.execSQL("DROP TABLE IF EXISTS `ProgressInfo`")
        connection.execSQL("DROP TABLE IF EXISTS `HistoryItem`")
        connection.execSQL("DROP TABLE IF EXISTS `AdHost`")
      }

      // No seed rows are inserted, so a new database starts with all six tables empty.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open. Without it, queries observing these tables would not be told of later
      // writes and would not refresh.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step. This schema declares no FTS tables, as the empty
      // shadow-table map in createInvalidationTracker shows.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the tables one at a time in a fixed order and returns at the first mismatch. If
      // PageInfo and AdHost both differ, only PageInfo is reported. A table passes only if it has
      // the same column names, each with the same type, NOT NULL flag, primary-key position and
      // default, plus matching foreign keys and indices. An extra or missing column also fails.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsPageInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are: column name, declared type, NOT NULL, position in the primary key (0
        // means not in the key), default value, and where the description came from. Here link has
        // position 1 and id has 0, matching PRIMARY KEY(`link`) in createAllTables.
        _columnsPageInfo.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageInfo.put("isSystem", TableInfo.Column("isSystem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageInfo.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageInfo.put("link", TableInfo.Column("link", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageInfo.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageInfo.put("favicon", TableInfo.Column("favicon", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPageInfo.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean no foreign keys or indices are expected; one present on the live table
        // makes the comparison fail.
        val _foreignKeysPageInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPageInfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPageInfo: TableInfo = TableInfo("PageInfo", _columnsPageInfo, _foreignKeysPageInfo, _indicesPageInfo)
        // Reads the table as it actually exists in the opened file, so the comparison is against
        // real structure rather than the stored hash.
        val _existingPageInfo: TableInfo = read(connection, "PageInfo")
        if (!_infoPageInfo.equals(_existingPageInfo)) {
          // The message puts the expected and found descriptions side by side. A false result
          // makes Room refuse the open instead of running queries against a mismatched table.
          return RoomOpenDelegate.ValidationResult(false, """
              |PageInfo(com.cyveDex.data.local.room.entity.PageInfo).
              | Expected:
              |""".trimMargin() + _infoPageInfo + """
              |
              | Found:
              |""".trimMargin() + _existingPageInfo)
        }
        // SupportedPage is keyed by id (position 1); name and pattern are plain NOT NULL text.
        val _columnsSupportedPage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSupportedPage.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportedPage.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSupportedPage.put("pattern", TableInfo.Column("pattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSupportedPage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSupportedPage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSupportedPage: TableInfo = TableInfo("SupportedPage", _columnsSupportedPage, _foreignKeysSupportedPage, _indicesSupportedPage)
        val _existingSupportedPage: TableInfo = read(connection, "SupportedPage")
        if (!_infoSupportedPage.equals(_existingSupportedPage)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SupportedPage(com.cyveDex.data.local.room.entity.SupportedPage).
              | Expected:
              |""".trimMargin() + _infoSupportedPage + """
              |
              | Found:
              |""".trimMargin() + _existingSupportedPage)
        }
        // downloadUrls and formats are checked as TEXT columns. Any richer types on the entity
        // reach them through the type converters listed per DAO in
        // getRequiredTypeConverterClasses.
        val _columnsVideoInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVideoInfo.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoInfo.put("downloadUrls", TableInfo.Column("downloadUrls", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoInfo.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoInfo.put("ext", TableInfo.Column("ext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoInfo.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoInfo.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoInfo.put("originalUrl", TableInfo.Column("originalUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoInfo.put("formats", TableInfo.Column("formats", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoInfo.put("isRegular", TableInfo.Column("isRegular", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVideoInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVideoInfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVideoInfo: TableInfo = TableInfo("VideoInfo", _columnsVideoInfo, _foreignKeysVideoInfo, _indicesVideoInfo)
        val _existingVideoInfo: TableInfo = read(connection, "VideoInfo")
        if (!_infoVideoInfo.equals(_existingVideoInfo)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |VideoInfo(com.cyveDex.data.local.room.entity.VideoInfo).
              | Expected:
              |""".trimMargin() + _infoVideoInfo + """
              |
              | Found:
              |""".trimMargin() + _existingVideoInfo)
        }
        // ProgressInfo keeps its sixteen columns in one table keyed by id. It includes videoInfo
        // as TEXT and several derived display values (infoLine, progressSize,
        // downloadStatusFormatted) stored alongside the raw counters.
        val _columnsProgressInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProgressInfo.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProgressInfo.put("downloadId", TableInfo.Column("downloadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProgressInfo.put("videoInfo", TableInfo.Column("videoInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProgressInfo.put("bytesDownloaded", TableInfo.Column("bytesDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProgressInfo.put("bytesTotal", TableInfo.Column("bytesTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The expected default is the string "0", the same text as DEFAULT 0 in CREATE TABLE. A
        // default missing on either side makes ProgressInfo fail validation.
        _columnsProgressInfo.put("progressDownloaded", TableInfo.Column("progressDownloaded", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsProgressInfo.put("progressTotal", TableInfo.Column("progressTotal", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsProgressInfo.put("downloadStatus", TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProgressInfo.put("isLive", TableInfo.Column("isLive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProgressInfo.put("isM3u8", TableInfo.Column("isM3u8", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProgressInfo.put("fragmentsDownloaded", TableInfo.Column("fragmentsDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProgressInfo.put("fragmentsTotal", TableInfo.Column("fragmentsTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProgressInfo.put("infoLine", TableInfo.Column("infoLine", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProgressInfo.put("progress", TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProgressInfo.put("progressSize", TableInfo.Column("progressSize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProgressInfo.put("downloadStatusFormatted", TableInfo.Column("downloadStatusFormatted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProgressInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProgressInfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProgressInfo: TableInfo = TableInfo("ProgressInfo", _columnsProgressInfo, _foreignKeysProgressInfo, _indicesProgressInfo)
        val _existingProgressInfo: TableInfo = read(connection, "ProgressInfo")
        if (!_infoProgressInfo.equals(_existingProgressInfo)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ProgressInfo(com.cyveDex.data.local.room.entity.ProgressInfo).
              | Expected:
              |""".trimMargin() + _infoProgressInfo + """
              |
              | Found:
              |""".trimMargin() + _existingProgressInfo)
        }
        // HistoryItem is keyed by id; the false flags on title and favicon allow nulls, matching
        // the CREATE TABLE above.
        val _columnsHistoryItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsHistoryItem.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryItem.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryItem.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryItem.put("datetime", TableInfo.Column("datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryItem.put("favicon", TableInfo.Column("favicon", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHistoryItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHistoryItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHistoryItem: TableInfo = TableInfo("HistoryItem", _columnsHistoryItem, _foreignKeysHistoryItem, _indicesHistoryItem)
        val _existingHistoryItem: TableInfo = read(connection, "HistoryItem")
        if (!_infoHistoryItem.equals(_existingHistoryItem)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |HistoryItem(com.cyveDex.data.local.room.entity.HistoryItem).
              | Expected:
              |""".trimMargin() + _infoHistoryItem + """
              |
              | Found:
              |""".trimMargin() + _existingHistoryItem)
        }
        // AdHost has a single column that is also its key, so each host appears at most once.
        val _columnsAdHost: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAdHost.put("host", TableInfo.Column("host", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAdHost: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAdHost: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAdHost: TableInfo = TableInfo("AdHost", _columnsAdHost, _foreignKeysAdHost, _indicesAdHost)
        val _existingAdHost: TableInfo = read(connection, "AdHost")
        if (!_infoAdHost.equals(_existingAdHost)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |AdHost(com.cyveDex.data.local.room.entity.AdHost).
              | Expected:
              |""".trimMargin() + _infoAdHost + """
              |
              | Found:
              |""".trimMargin() + _existingAdHost)
        }
        // Reached only when all six tables matched. A true result with no message lets the open go
        // ahead.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The tracker watches exactly these six tables; the shadow-table and view maps are empty because
   * the schema has no FTS tables or views. A table left out here would never notify its observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "PageInfo", "SupportedPage", "VideoInfo", "ProgressInfo", "HistoryItem", "AdHost")
  }

  public override fun clearAllTables() {
    // Deletes every row of the six tables but keeps their structure. The false argument declares
    // that the schema has no foreign keys, which matches the empty foreign-key sets in
    // onValidateSchema.
    super.performClear(false, "PageInfo", "SupportedPage", "VideoInfo", "ProgressInfo", "HistoryItem", "AdHost")
  }

  /**
   * Maps each DAO type to the converter classes it declares, so Room can supply each DAO with the
   * converter instances it needs.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ConfigDao::class, ConfigDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VideoDao::class, VideoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProgressDao::class, ProgressDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PageDao::class, PageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HistoryDao::class, HistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AdHostDao::class, AdHostDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared, so this set is always empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no automatic migrations. Any version change has to be handled by migrations or options
   * given when the database is built.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns its lazily built instance, so every caller shares one DAO object per
   * type for the life of this database object.
   */
  public override fun configDao(): ConfigDao = _configDao.value

  public override fun videoDao(): VideoDao = _videoDao.value

  public override fun progressDao(): ProgressDao = _progressDao.value

  public override fun pageDao(): PageDao = _pageDao.value

  public override fun historyDao(): HistoryDao = _historyDao.value

  public override fun adHostDao(): AdHostDao = _adHostDao.value
}
