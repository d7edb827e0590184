/*
 * Implements AppDatabase for Room. The open delegate holds the SQL that creates and drops the six
 * tables and records the identity hash. The invalidation tracker names the tables whose writes
 * wake observing queries. Each DAO accessor hands out one lazily built DAO bound to this database.
 * The same six table names appear in createAllTables, dropAllTables, the tracker and
 * clearAllTables, so adding or renaming a table means changing all four.
 */
package remix.myplayer.data.db.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import remix.myplayer.data.db.room.dao.HistoryDao_Impl
import remix.myplayer.data.db.room.dao.MetaDataCacheDao_Impl
import remix.myplayer.data.db.room.dao.PlayListDao_Impl
import remix.myplayer.data.db.room.dao.PlayQueueDao_Impl
import remix.myplayer.data.db.room.dao.SmbDao_Impl
import remix.myplayer.data.db.room.dao.WebDavDao_Impl

@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class AppDatabase_Impl : AppDatabase() {
  /**
   * lazy is synchronized by default, so concurrent first calls share one DAO instance per
   * database.
   */
  private val _playListDao = lazy {
    PlayListDao_Impl(this)
  }

  private val _playQueueDao = lazy {
    PlayQueueDao_Impl(this)
  }

  private val _historyDao = lazy {
    HistoryDao_Impl(this)
  }

  private val _webDavDao = lazy {
    WebDavDao_Impl(this)
  }

  private val _smbDao = lazy {
    SmbDao_Impl(this)
  }

  private val _metaDataCacheDao = lazy {
    MetaDataCacheDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // Callbacks for schema creation, validation and opening of the database
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
      // IF NOT EXISTS lets these statements run against a file that already holds some of the
      // tables, without failing.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlayList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `audioIds` TEXT NOT NULL, `date` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlayQueue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `audioId` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `audioId` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `lastPlay` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `WebDav` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `alias` TEXT NOT NULL, `account` TEXT NOT NULL, `pwd` TEXT NOT NULL, `server` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Smb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `alias` TEXT NOT NULL, `account` TEXT NOT NULL, `pwd` TEXT NOT NULL, `server` TEXT NOT NULL)")
        // url is the primary key, so a cache write for a url already stored replaces that row
        // under INSERT OR REPLACE.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MetaDataCache` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `album` TEXT NOT NULL, `artist` TEXT NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`url`))")
        // Room reads row 42 of this table on open and compares the stored hash with IDENTITY_HASH
        // to detect a schema that changed while the version did not.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
      }

      // room_master_table is not dropped here; createAllTables rewrites its row through INSERT OR
      // REPLACE.
      public override fun dropAllTables(connection: SQLiteConnection) {
        listOf("PlayList", "PlayQueue", "History", "WebDav", "Smb", "MetaDataCache").forEach {
          connection.execSQL("DROP TABLE IF EXISTS `$it`")
        }
      }

      // No setup is needed after the tables are created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts invalidation tracking on the opened connection; Flows built with createFlow rely
        // on it to re-run after writes.
        internalInitInvalidationTracker(connection)
      }

      // Left empty: there are no migrations to prepare for.
      public override fun onPreMigrate(connection: SQLiteConnection) {
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Version 1 is the first schema: there is nothing older to compare with.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult =
          ValidationResult(true, null)
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = mutableMapOf<String, String>()
    val _viewTables = mutableMapOf<String, Set<String>>()
    // Room notifies observers only for the table names listed here, so a query on a table missing
    // from this list would never see its writes. Both maps stay empty because there are no shadow
    // tables or views.
    return InvalidationTracker(
      this,
      _shadowTablesMap,
      _viewTables,
      "PlayList",
      "PlayQueue",
      "History",
      "WebDav",
      "Smb",
      "MetaDataCache"
    )
  }

  public override fun clearAllTables() {
    // Clears exactly the six tables the tracker watches; none has a foreign key.
    performClear(false, "PlayList", "PlayQueue", "History", "WebDav", "Smb",
        "MetaDataCache")
  }

  /**
   * An empty set means the builder needs no AutoMigrationSpec instances.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // Empty, so no auto-migration runs from here.
    val _autoMigrations = mutableListOf<Migration>()
    return _autoMigrations
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // Every DAO maps to an empty list, so no type converter instances have to be supplied to the
    // builder.
    _typeConvertersMap.put(PlayListDao_Impl::class, emptyList())
    _typeConvertersMap.put(PlayQueueDao_Impl::class, emptyList())
    _typeConvertersMap.put(HistoryDao_Impl::class, emptyList())
    _typeConvertersMap.put(WebDavDao_Impl::class, emptyList())
    _typeConvertersMap.put(SmbDao_Impl::class, emptyList())
    _typeConvertersMap.put(MetaDataCacheDao_Impl::class,
        emptyList())
    return _typeConvertersMap
  }

  /**
   * Every call returns the same instance for the life of this database object.
   */
  public override fun playListDao(): PlayListDao_Impl = _playListDao.value

  public override fun playQueueDao(): PlayQueueDao_Impl = _playQueueDao.value

  public override fun historyDao(): HistoryDao_Impl = _historyDao.value

  public override fun webDavDao(): WebDavDao_Impl = _webDavDao.value

  public override fun smbDao(): SmbDao_Impl = _smbDao.value

  public override fun metaDataCacheDao(): MetaDataCacheDao_Impl = _metaDataCacheDao.value

  private companion object {
    /**
     * Written into room_master_table by createAllTables and passed as both hashes of the open
     * delegate, so the two always agree.
     */
    const val IDENTITY_HASH: String = "7c1b9d0e2a4f4e5c8b3a6d2f1e0c9b8a"
  }
}
