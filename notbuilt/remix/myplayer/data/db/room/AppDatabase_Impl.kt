package remix.myplayer.data.db.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.work.impl.`WorkDatabase_Impl$createOpenDelegate$_openDelegate$1`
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
    val _openDelegate = `WorkDatabase_Impl$createOpenDelegate$_openDelegate$1`(this)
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
    // Clears exactly the six tables the tracker watches. Views are skipped.
    performClear(includeViews = false, "PlayList", "PlayQueue", "History", "WebDav", "Smb",
        "MetaDataCache")
  }

  protected override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  protected override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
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

  public override fun playListDao(): PlayListDao_Impl = _playListDao.value

  public override fun playQueueDao(): PlayQueueDao_Impl = _playQueueDao.value

  public override fun historyDao(): HistoryDao_Impl = _historyDao.value

  public override fun webDavDao(): WebDavDao_Impl = _webDavDao.value

  public override fun smbDao(): SmbDao_Impl = _smbDao.value

  public override fun metaDataCacheDao(): MetaDataCacheDao_Impl = _metaDataCacheDao.value
}
