/*
 * Defines the concrete database for eleven SQLite tables: it creates them, drops them, checks them
 * against an expected schema and hands out the data access objects that read and write them.
 * Opening a file goes through the delegate from createOpenDelegate. On a fresh file it builds
 * every table and index. On every open it turns on foreign keys and attaches change tracking. It
 * also compares each live table column by column with the expected layout.
 * createInvalidationTracker, clearAllTables, createAllTables and dropAllTables all name the same
 * eleven tables, so adding a table means updating all four lists plus onValidateSchema. Each DAO
 * accessor builds its object on first call and returns that same instance afterwards.
 */
package live.alist.mpv.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import kotlin.reflect.KClass

import live.alist.mpv.database.dao.DanmakuServerDao
import live.alist.mpv.database.dao.DanmakuServerDao_Impl
import live.alist.mpv.database.dao.ExternalSubtitleDao
import live.alist.mpv.database.dao.ExternalSubtitleDao_Impl
import live.alist.mpv.database.dao.NetworkConnectionDao
import live.alist.mpv.database.dao.NetworkConnectionDao_Impl
import live.alist.mpv.database.dao.NetworkFavoriteDao
import live.alist.mpv.database.dao.NetworkFavoriteDao_Impl
import live.alist.mpv.database.dao.PlaybackStateDao
import live.alist.mpv.database.dao.PlaybackStateDao_Impl
import live.alist.mpv.database.dao.PlaylistDao
import live.alist.mpv.database.dao.PlaylistDao_Impl
import live.alist.mpv.database.dao.RecentNetworkPlaybackDao
import live.alist.mpv.database.dao.RecentNetworkPlaybackDao_Impl
import live.alist.mpv.database.dao.RecentlyPlayedDao
import live.alist.mpv.database.dao.RecentlyPlayedDao_Impl
import live.alist.mpv.database.dao.VideoBookmarkDao
import live.alist.mpv.database.dao.VideoBookmarkDao_Impl
import live.alist.mpv.database.dao.VideoMetadataDao
import live.alist.mpv.database.dao.VideoMetadataDao_Impl

/**
 * Concrete MpvExDatabase whose only state is ten lazy DAO holders; every DAO implementation
 * receives this database instance in its constructor, so they all share its connections and its
 * invalidation tracker.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "CONTEXT_RECEIVERS_DEPRECATED")
public class MpvExDatabase_Impl : MpvExDatabase() {
  /**
   * Not built at construction but on the first videoDataDao call; Kotlin's default lazy is
   * synchronized, so two threads racing on that first call still end up sharing one
   * PlaybackStateDao_Impl.
   */
  private val _playbackStateDao: Lazy<PlaybackStateDao> = lazy {
    PlaybackStateDao_Impl(this@MpvExDatabase_Impl)
  }

  /**
   * Backs recentlyPlayedDao; created once on first use, then reused for the life of this database
   * object.
   */
  private val _recentlyPlayedDao: Lazy<RecentlyPlayedDao> = lazy {
    RecentlyPlayedDao_Impl(this@MpvExDatabase_Impl)
  }

  /**
   * Backs externalSubtitleDao with the same create-once, reuse-after rule as the other holders.
   */
  private val _externalSubtitleDao: Lazy<ExternalSubtitleDao> = lazy {
    ExternalSubtitleDao_Impl(this@MpvExDatabase_Impl)
  }

  /**
   * Backs videoMetadataDao, which works on the video_metadata_cache table rather than a table
   * named after the entity.
   */
  private val _videoMetadataDao: Lazy<VideoMetadataDao> = lazy {
    VideoMetadataDao_Impl(this@MpvExDatabase_Impl)
  }

  /**
   * Backs networkConnectionDao for the network_connections table.
   */
  private val _networkConnectionDao: Lazy<NetworkConnectionDao> = lazy {
    NetworkConnectionDao_Impl(this@MpvExDatabase_Impl)
  }

  /**
   * Backs playlistDao; both playlist tables and their cascade rule are defined in createAllTables
   * below.
   */
  private val _playlistDao: Lazy<PlaylistDao> = lazy {
    PlaylistDao_Impl(this@MpvExDatabase_Impl)
  }

  /**
   * Backs recentNetworkPlaybackDao; built lazily like the others.
   */
  private val _recentNetworkPlaybackDao: Lazy<RecentNetworkPlaybackDao> = lazy {
    RecentNetworkPlaybackDao_Impl(this@MpvExDatabase_Impl)
  }

  /**
   * Backs videoBookmarkDao, whose table carries five indices.
   */
  private val _videoBookmarkDao: Lazy<VideoBookmarkDao> = lazy {
    VideoBookmarkDao_Impl(this@MpvExDatabase_Impl)
  }

  /**
   * Backs networkFavoriteDao for the network_favorites table.
   */
  private val _networkFavoriteDao: Lazy<NetworkFavoriteDao> = lazy {
    NetworkFavoriteDao_Impl(this@MpvExDatabase_Impl)
  }

  /**
   * Backs danmakuServerDao for the danmaku_servers table.
   */
  private val _danmakuServerDao: Lazy<DanmakuServerDao> = lazy {
    DanmakuServerDao_Impl(this@MpvExDatabase_Impl)
  }

  /**
   * Builds a fresh delegate on each call; the base class drives opening through its hooks, which
   * create tables on a new file, prepare and finish migrations, validate the schema and configure
   * each opened connection.
   */
  override fun createOpenDelegate(): RoomOpenDelegate {
    // 16 is the schema version handed to the delegate; the first hash string is the same value
    // that createAllTables writes into room_master_table, so the two must change together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(16,
        "a06f52bcc021457f3507f765680b67a7", "60c8fe553968ff6e92097a9de1caff60") {
      // Runs on a file that has no schema yet; every statement uses IF NOT EXISTS so repeating it
      // is harmless. Column names, types, NOT NULL flags, keys and indices here must match
      // onValidateSchema exactly, or the next open fails validation.
      public override fun createAllTables(connection: SQLiteConnection) {
        // mediaTitle is a text primary key, so there is at most one playback-state row per title,
        // and every one of the thirteen columns is NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlaybackStateEntity` (`mediaTitle` TEXT NOT NULL, `lastPosition` INTEGER NOT NULL, `playbackSpeed` REAL NOT NULL, `videoZoom` REAL NOT NULL, `sid` INTEGER NOT NULL, `secondarySid` INTEGER NOT NULL, `subDelay` INTEGER NOT NULL, `subSpeed` REAL NOT NULL, `aid` INTEGER NOT NULL, `audioDelay` INTEGER NOT NULL, `timeRemaining` INTEGER NOT NULL, `externalSubtitles` TEXT NOT NULL, `hasBeenWatched` INTEGER NOT NULL, PRIMARY KEY(`mediaTitle`))")
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row; videoTitle,
        // launchSource and playlistId are the only nullable columns, and playlistId has no foreign
        // key, so it may name a playlist that no longer exists.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RecentlyPlayedEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `videoTitle` TEXT, `duration` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `launchSource` TEXT, `playlistId` INTEGER)")
        // Rows relate to playback state only through the mediaTitle text, with no foreign key or
        // index, so removing a PlaybackStateEntity row does not remove the matching subtitle rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ExternalSubtitleEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `originalUri` TEXT NOT NULL, `originalFileName` TEXT NOT NULL, `cachedFilePath` TEXT NOT NULL, `mediaTitle` TEXT NOT NULL, `addedTimestamp` INTEGER NOT NULL)")
        // Keyed by path, so the cache holds one row per path; size and dateModified sit beside the
        // probed values such as duration, fps and subtitle flags.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `video_metadata_cache` (`path` TEXT NOT NULL, `size` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `fps` REAL NOT NULL, `hasEmbeddedSubtitles` INTEGER NOT NULL, `subtitleCodec` TEXT NOT NULL, `lastScanned` INTEGER NOT NULL, PRIMARY KEY(`path`))")
        // Every column is NOT NULL, so a row flagged isAnonymous still stores username, password
        // and path values; the flag columns isAnonymous, autoConnect and useHttps are INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `network_connections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `protocol` TEXT NOT NULL, `host` TEXT NOT NULL, `port` INTEGER NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `path` TEXT NOT NULL, `isAnonymous` INTEGER NOT NULL, `lastConnected` INTEGER NOT NULL, `autoConnect` INTEGER NOT NULL, `useHttps` INTEGER NOT NULL)")
        // Parent table of PlaylistItemEntity; m3uSourceUrl and userAgent are nullable while
        // isM3uPlaylist is a NOT NULL INTEGER flag.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `m3uSourceUrl` TEXT, `isM3uPlaylist` INTEGER NOT NULL, `userAgent` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `position` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, `lastPlayedAt` INTEGER NOT NULL, `playCount` INTEGER NOT NULL, `lastPosition` INTEGER NOT NULL, `tvgId` TEXT, `tvgLogo` TEXT, `groupTitle` TEXT, `licenseType` TEXT, `licenseKey` TEXT, `userAgent` TEXT, `isFavorite` INTEGER NOT NULL, FOREIGN KEY(`playlistId`) REFERENCES `PlaylistEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Speeds up fetching a playlist's items and lets the cascade delete find child rows
        // without scanning the whole table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PlaylistItemEntity_playlistId` ON `PlaylistItemEntity` (`playlistId`)")
        // Non-unique index, so any number of items can share the same isFavorite value.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PlaylistItemEntity_isFavorite` ON `PlaylistItemEntity` (`isFavorite`)")
        // connectionId is TEXT here, while network_favorites stores connectionId as INTEGER;
        // currentIndex is NOT NULL, and videoTitle, launchSource and playlistId are the only
        // nullable columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RecentNetworkPlaybackEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` TEXT NOT NULL, `filePaths` TEXT NOT NULL, `fileNames` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `videoTitle` TEXT, `duration` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `launchSource` TEXT, `playlistId` INTEGER, `currentIndex` INTEGER NOT NULL)")
        // Repeats the first eleven columns of RecentlyPlayedEntity and adds positionMs and name;
        // no index is unique, so one file may hold several bookmarks at the same position.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VideoBookmarkEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `videoTitle` TEXT, `duration` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `launchSource` TEXT, `playlistId` INTEGER, `positionMs` INTEGER NOT NULL, `name` TEXT NOT NULL)")
        // Lookup by filePath alone; the composite filePath, positionMs index below begins with the
        // same column.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_VideoBookmarkEntity_filePath` ON `VideoBookmarkEntity` (`filePath`)")
        // Single-column index on the nullable videoTitle; rows with a null title are still
        // indexed.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_VideoBookmarkEntity_videoTitle` ON `VideoBookmarkEntity` (`videoTitle`)")
        // Supports ordering or range filtering of bookmarks by timestamp.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_VideoBookmarkEntity_timestamp` ON `VideoBookmarkEntity` (`timestamp`)")
        // Column order matters: a query filtering on videoTitle can read matching rows already
        // ordered by positionMs from this index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_VideoBookmarkEntity_videoTitle_positionMs` ON `VideoBookmarkEntity` (`videoTitle`, `positionMs`)")
        // Same pairing for filePath, so a file's bookmarks come back in position order without a
        // separate sort.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_VideoBookmarkEntity_filePath_positionMs` ON `VideoBookmarkEntity` (`filePath`, `positionMs`)")
        // connectionId has no foreign key to network_connections, so deleting a connection leaves
        // its favorites in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `network_favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `connectionName` TEXT NOT NULL, `path` TEXT NOT NULL, `displayName` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)")
        // isEnabled and isDefault are independent INTEGER flags; nothing in the schema limits
        // isDefault to a single row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `danmaku_servers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)")
        // Bookkeeping table that holds the schema's identity hash, outside the eleven entity
        // tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id with INSERT OR REPLACE means rerunning this statement overwrites one row
        // instead of adding more; the hash must equal the first string passed to the delegate
        // above.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a06f52bcc021457f3507f765680b67a7')")
      }

      // Drops only the eleven entity tables and leaves room_master_table alone; IF EXISTS lets it
      // run on a partly built schema without failing.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `PlaybackStateEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `RecentlyPlayedEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `ExternalSubtitleEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `video_metadata_cache`")
        connection.execSQL("DROP TABLE IF EXISTS `network_connections`")
        // With foreign keys on, SQLite empties PlaylistEntity before dropping it, which cascades
        // into PlaylistItemEntity, and the child table is dropped on the next line.
        connection.execSQL("DROP TABLE IF EXISTS `PlaylistEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `PlaylistItemEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `RecentNetworkPlaybackEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `VideoBookmarkEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `network_favorites`")
        connection.execSQL("DROP TABLE IF EXISTS `danmaku_servers`")
      }

      // Empty: no rows are seeded after the tables are created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open, for new and existing files alike.
      public override fun onOpen(connection: SQLiteConnection) {
        // SQLite starts each connection with foreign keys off; without this, the cascade delete
        // and the parent check on PlaylistItemEntity would be ignored.
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Attaches the tracker built by createInvalidationTracker to this connection, so writes to
        // the eleven listed tables reach observers.
        internalInitInvalidationTracker(connection)
      }

      // Runs before migration steps are applied to an existing file.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes FTS sync triggers before migrations touch the tables; no table created here is
        // an FTS table.
        dropFtsSyncTriggers(connection)
      }

      // Empty: nothing extra runs once the migration steps have finished.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // For each table in creation order, builds the expected TableInfo, reads the live one and
      // compares them. It returns at the first mismatch, so a later table is reported only after
      // every earlier one matches. The result is a success flag plus a message.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // TableInfo.Column takes name, declared type, notNull, primary key position, default value
        // and origin; position 1 marks the first primary key column and 0 marks a column outside
        // the key.
        val _columnsPlaybackStateEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Worked case: "mediaTitle", "TEXT", true, 1 matches mediaTitle TEXT NOT NULL with PRIMARY
        // KEY(mediaTitle) in createAllTables.
        _columnsPlaybackStateEntity.put("mediaTitle", TableInfo.Column("mediaTitle", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        // Position 0 because lastPosition is outside the key; null default matches the missing
        // DEFAULT clause in the CREATE TABLE.
        _columnsPlaybackStateEntity.put("lastPosition", TableInfo.Column("lastPosition", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("playbackSpeed", TableInfo.Column("playbackSpeed", "REAL",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // REAL matches videoZoom REAL NOT NULL; a type change on only one side fails the
        // comparison.
        _columnsPlaybackStateEntity.put("videoZoom", TableInfo.Column("videoZoom", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("sid", TableInfo.Column("sid", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("secondarySid", TableInfo.Column("secondarySid", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("subDelay", TableInfo.Column("subDelay", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("subSpeed", TableInfo.Column("subSpeed", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("aid", TableInfo.Column("aid", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("audioDelay", TableInfo.Column("audioDelay", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("timeRemaining", TableInfo.Column("timeRemaining",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("externalSubtitles", TableInfo.Column("externalSubtitles",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaybackStateEntity.put("hasBeenWatched", TableInfo.Column("hasBeenWatched",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty set: the live table is expected to declare no foreign keys.
        val _foreignKeysPlaybackStateEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Empty set: the live table is expected to carry no indices.
        val _indicesPlaybackStateEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        // The name passed here is the SQL table name, which must equal the one given to read
        // below.
        val _infoPlaybackStateEntity: TableInfo = TableInfo("PlaybackStateEntity",
            _columnsPlaybackStateEntity, _foreignKeysPlaybackStateEntity,
            _indicesPlaybackStateEntity)
        // Reads the live table's columns, foreign keys and indices through this connection.
        val _existingPlaybackStateEntity: TableInfo = read(connection, "PlaybackStateEntity")
        // Comparison covers columns, foreign keys and indices as structured values, not the
        // original CREATE TABLE text.
        if (!_infoPlaybackStateEntity.equals(_existingPlaybackStateEntity)) {
          // trimMargin strips each line up to its bar; the message names the table and entity
          // class, then prints the Expected and Found TableInfo dumps, and returning false ends
          // validation here.
          return RoomOpenDelegate.ValidationResult(false, """
              |PlaybackStateEntity(live.alist.mpv.database.entities.PlaybackStateEntity).
              | Expected:
              |""".trimMargin() + _infoPlaybackStateEntity + """
              |
              | Found:
              |""".trimMargin() + _existingPlaybackStateEntity)
        }
        // RecentlyPlayedEntity check, built column by column in the same way as the block above.
        val _columnsRecentlyPlayedEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is column 1 of the primary key; AUTOINCREMENT in createAllTables does not appear as a
        // separate argument.
        _columnsRecentlyPlayedEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("filePath", TableInfo.Column("filePath", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // notNull false mirrors videoTitle TEXT declared without NOT NULL; making it non-null on
        // only one side fails validation.
        _columnsRecentlyPlayedEntity.put("videoTitle", TableInfo.Column("videoTitle", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("duration", TableInfo.Column("duration", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("fileSize", TableInfo.Column("fileSize", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("width", TableInfo.Column("width", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("height", TableInfo.Column("height", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyPlayedEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // launchSource nullable, matching createAllTables.
        _columnsRecentlyPlayedEntity.put("launchSource", TableInfo.Column("launchSource", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // playlistId nullable INTEGER with no foreign key entry in the set below.
        _columnsRecentlyPlayedEntity.put("playlistId", TableInfo.Column("playlistId", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecentlyPlayedEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecentlyPlayedEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecentlyPlayedEntity: TableInfo = TableInfo("RecentlyPlayedEntity",
            _columnsRecentlyPlayedEntity, _foreignKeysRecentlyPlayedEntity,
            _indicesRecentlyPlayedEntity)
        val _existingRecentlyPlayedEntity: TableInfo = read(connection, "RecentlyPlayedEntity")
        if (!_infoRecentlyPlayedEntity.equals(_existingRecentlyPlayedEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |RecentlyPlayedEntity(live.alist.mpv.database.entities.RecentlyPlayedEntity).
              | Expected:
              |""".trimMargin() + _infoRecentlyPlayedEntity + """
              |
              | Found:
              |""".trimMargin() + _existingRecentlyPlayedEntity)
        }
        // ExternalSubtitleEntity check; all six columns are non-null.
        val _columnsExternalSubtitleEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsExternalSubtitleEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExternalSubtitleEntity.put("originalUri", TableInfo.Column("originalUri", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExternalSubtitleEntity.put("originalFileName",
            TableInfo.Column("originalFileName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsExternalSubtitleEntity.put("cachedFilePath", TableInfo.Column("cachedFilePath",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // mediaTitle here is an ordinary non-key column, unlike in PlaybackStateEntity where it is
        // the primary key.
        _columnsExternalSubtitleEntity.put("mediaTitle", TableInfo.Column("mediaTitle", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsExternalSubtitleEntity.put("addedTimestamp", TableInfo.Column("addedTimestamp",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysExternalSubtitleEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesExternalSubtitleEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoExternalSubtitleEntity: TableInfo = TableInfo("ExternalSubtitleEntity",
            _columnsExternalSubtitleEntity, _foreignKeysExternalSubtitleEntity,
            _indicesExternalSubtitleEntity)
        val _existingExternalSubtitleEntity: TableInfo = read(connection, "ExternalSubtitleEntity")
        if (!_infoExternalSubtitleEntity.equals(_existingExternalSubtitleEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ExternalSubtitleEntity(live.alist.mpv.database.entities.ExternalSubtitleEntity).
              | Expected:
              |""".trimMargin() + _infoExternalSubtitleEntity + """
              |
              | Found:
              |""".trimMargin() + _existingExternalSubtitleEntity)
        }
        // Local names use VideoMetadataEntity, but the table checked is video_metadata_cache, as
        // the message below shows.
        val _columnsVideoMetadataEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // path is the sole primary key column, so position 1.
        _columnsVideoMetadataEntity.put("path", TableInfo.Column("path", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("size", TableInfo.Column("size", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("dateModified", TableInfo.Column("dateModified", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("duration", TableInfo.Column("duration", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("width", TableInfo.Column("width", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("height", TableInfo.Column("height", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // fps is REAL, matching the REAL declaration in createAllTables.
        _columnsVideoMetadataEntity.put("fps", TableInfo.Column("fps", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("hasEmbeddedSubtitles",
            TableInfo.Column("hasEmbeddedSubtitles", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("subtitleCodec", TableInfo.Column("subtitleCodec", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoMetadataEntity.put("lastScanned", TableInfo.Column("lastScanned", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVideoMetadataEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVideoMetadataEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        // Uses the SQL name video_metadata_cache, the same name passed to read, not the entity
        // class name.
        val _infoVideoMetadataEntity: TableInfo = TableInfo("video_metadata_cache",
            _columnsVideoMetadataEntity, _foreignKeysVideoMetadataEntity,
            _indicesVideoMetadataEntity)
        val _existingVideoMetadataEntity: TableInfo = read(connection, "video_metadata_cache")
        if (!_infoVideoMetadataEntity.equals(_existingVideoMetadataEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |video_metadata_cache(live.alist.mpv.database.entities.VideoMetadataEntity).
              | Expected:
              |""".trimMargin() + _infoVideoMetadataEntity + """
              |
              | Found:
              |""".trimMargin() + _existingVideoMetadataEntity)
        }
        // network_connections check; the message points to NetworkConnection in the domain.network
        // package instead of the entities package.
        val _columnsNetworkConnection: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNetworkConnection.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("protocol", TableInfo.Column("protocol", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("host", TableInfo.Column("host", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // port is INTEGER NOT NULL, matching createAllTables.
        _columnsNetworkConnection.put("port", TableInfo.Column("port", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("username", TableInfo.Column("username", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("password", TableInfo.Column("password", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("path", TableInfo.Column("path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("isAnonymous", TableInfo.Column("isAnonymous", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("lastConnected", TableInfo.Column("lastConnected", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("autoConnect", TableInfo.Column("autoConnect", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkConnection.put("useHttps", TableInfo.Column("useHttps", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNetworkConnection: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNetworkConnection: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNetworkConnection: TableInfo = TableInfo("network_connections",
            _columnsNetworkConnection, _foreignKeysNetworkConnection, _indicesNetworkConnection)
        val _existingNetworkConnection: TableInfo = read(connection, "network_connections")
        if (!_infoNetworkConnection.equals(_existingNetworkConnection)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |network_connections(live.alist.mpv.domain.network.NetworkConnection).
              | Expected:
              |""".trimMargin() + _infoNetworkConnection + """
              |
              | Found:
              |""".trimMargin() + _existingNetworkConnection)
        }
        // PlaylistEntity check; its foreign-key set stays empty because the reference is declared
        // on the child table.
        val _columnsPlaylistEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlaylistEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // m3uSourceUrl nullable, matching the column declared without NOT NULL.
        _columnsPlaylistEntity.put("m3uSourceUrl", TableInfo.Column("m3uSourceUrl", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("isM3uPlaylist", TableInfo.Column("isM3uPlaylist", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistEntity.put("userAgent", TableInfo.Column("userAgent", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylistEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPlaylistEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPlaylistEntity: TableInfo = TableInfo("PlaylistEntity", _columnsPlaylistEntity,
            _foreignKeysPlaylistEntity, _indicesPlaylistEntity)
        val _existingPlaylistEntity: TableInfo = read(connection, "PlaylistEntity")
        if (!_infoPlaylistEntity.equals(_existingPlaylistEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |PlaylistEntity(live.alist.mpv.database.entities.PlaylistEntity).
              | Expected:
              |""".trimMargin() + _infoPlaylistEntity + """
              |
              | Found:
              |""".trimMargin() + _existingPlaylistEntity)
        }
        // PlaylistItemEntity check, the only table here with a foreign key.
        val _columnsPlaylistItemEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlaylistItemEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // playlistId is non-null here, unlike the nullable playlistId columns in the recent,
        // network playback and bookmark tables.
        _columnsPlaylistItemEntity.put("playlistId", TableInfo.Column("playlistId", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("filePath", TableInfo.Column("filePath", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("position", TableInfo.Column("position", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("addedAt", TableInfo.Column("addedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("lastPlayedAt", TableInfo.Column("lastPlayedAt", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("playCount", TableInfo.Column("playCount", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("lastPosition", TableInfo.Column("lastPosition", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // tvgId, tvgLogo, groupTitle, licenseType, licenseKey and userAgent are the nullable text
        // columns of this table.
        _columnsPlaylistItemEntity.put("tvgId", TableInfo.Column("tvgId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("tvgLogo", TableInfo.Column("tvgLogo", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("groupTitle", TableInfo.Column("groupTitle", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("licenseType", TableInfo.Column("licenseType", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("licenseKey", TableInfo.Column("licenseKey", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("userAgent", TableInfo.Column("userAgent", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistItemEntity.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylistItemEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Argument order is referenced table, on-delete action, on-update action, child columns,
        // parent columns; CASCADE and NO ACTION here match ON UPDATE NO ACTION ON DELETE CASCADE
        // in createAllTables, even though that clause names UPDATE first.
        _foreignKeysPlaylistItemEntity.add(TableInfo.ForeignKey("PlaylistEntity", "CASCADE",
            "NO ACTION", listOf("playlistId"), listOf("id")))
        val _indicesPlaylistItemEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index takes name, unique flag, columns and per-column orders; false with ASC matches a
        // plain CREATE INDEX with no UNIQUE or DESC.
        _indicesPlaylistItemEntity.add(TableInfo.Index("index_PlaylistItemEntity_playlistId", false,
            listOf("playlistId"), listOf("ASC")))
        // Both expected indices must exist under these exact names, or the comparison fails.
        _indicesPlaylistItemEntity.add(TableInfo.Index("index_PlaylistItemEntity_isFavorite", false,
            listOf("isFavorite"), listOf("ASC")))
        val _infoPlaylistItemEntity: TableInfo = TableInfo("PlaylistItemEntity",
            _columnsPlaylistItemEntity, _foreignKeysPlaylistItemEntity,
            _indicesPlaylistItemEntity)
        val _existingPlaylistItemEntity: TableInfo = read(connection, "PlaylistItemEntity")
        if (!_infoPlaylistItemEntity.equals(_existingPlaylistItemEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |PlaylistItemEntity(live.alist.mpv.database.entities.PlaylistItemEntity).
              | Expected:
              |""".trimMargin() + _infoPlaylistItemEntity + """
              |
              | Found:
              |""".trimMargin() + _existingPlaylistItemEntity)
        }
        // RecentNetworkPlaybackEntity check covering fifteen columns.
        val _columnsRecentNetworkPlaybackEntity: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsRecentNetworkPlaybackEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        // connectionId is expected as TEXT; declaring it INTEGER in createAllTables would fail
        // this check.
        _columnsRecentNetworkPlaybackEntity.put("connectionId",
            TableInfo.Column("connectionId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentNetworkPlaybackEntity.put("filePaths", TableInfo.Column("filePaths", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentNetworkPlaybackEntity.put("fileNames", TableInfo.Column("fileNames", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentNetworkPlaybackEntity.put("filePath", TableInfo.Column("filePath", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentNetworkPlaybackEntity.put("fileName", TableInfo.Column("fileName", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentNetworkPlaybackEntity.put("videoTitle", TableInfo.Column("videoTitle", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentNetworkPlaybackEntity.put("duration", TableInfo.Column("duration", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentNetworkPlaybackEntity.put("fileSize", TableInfo.Column("fileSize", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentNetworkPlaybackEntity.put("width", TableInfo.Column("width", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentNetworkPlaybackEntity.put("height", TableInfo.Column("height", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentNetworkPlaybackEntity.put("timestamp", TableInfo.Column("timestamp",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentNetworkPlaybackEntity.put("launchSource",
            TableInfo.Column("launchSource", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentNetworkPlaybackEntity.put("playlistId", TableInfo.Column("playlistId",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // currentIndex is the only column this table adds beyond the playlist-style file fields,
        // and it is non-null.
        _columnsRecentNetworkPlaybackEntity.put("currentIndex", TableInfo.Column("currentIndex",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecentNetworkPlaybackEntity: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        val _indicesRecentNetworkPlaybackEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecentNetworkPlaybackEntity: TableInfo =
            TableInfo("RecentNetworkPlaybackEntity", _columnsRecentNetworkPlaybackEntity,
            _foreignKeysRecentNetworkPlaybackEntity, _indicesRecentNetworkPlaybackEntity)
        val _existingRecentNetworkPlaybackEntity: TableInfo =
            read(connection, "RecentNetworkPlaybackEntity")
        if (!_infoRecentNetworkPlaybackEntity.equals(_existingRecentNetworkPlaybackEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |RecentNetworkPlaybackEntity(live.alist.mpv.database.entities.RecentNetworkPlaybackEntity).
              | Expected:
              |""".trimMargin() + _infoRecentNetworkPlaybackEntity + """
              |
              | Found:
              |""".trimMargin() + _existingRecentNetworkPlaybackEntity)
        }
        // VideoBookmarkEntity check, including its five indices.
        val _columnsVideoBookmarkEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVideoBookmarkEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoBookmarkEntity.put("filePath", TableInfo.Column("filePath", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoBookmarkEntity.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoBookmarkEntity.put("videoTitle", TableInfo.Column("videoTitle", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoBookmarkEntity.put("duration", TableInfo.Column("duration", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoBookmarkEntity.put("fileSize", TableInfo.Column("fileSize", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoBookmarkEntity.put("width", TableInfo.Column("width", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoBookmarkEntity.put("height", TableInfo.Column("height", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoBookmarkEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoBookmarkEntity.put("launchSource", TableInfo.Column("launchSource", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoBookmarkEntity.put("playlistId", TableInfo.Column("playlistId", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // positionMs non-null INTEGER, matching createAllTables.
        _columnsVideoBookmarkEntity.put("positionMs", TableInfo.Column("positionMs", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoBookmarkEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVideoBookmarkEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVideoBookmarkEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        // Each expected index mirrors one CREATE INDEX statement by name.
        _indicesVideoBookmarkEntity.add(TableInfo.Index("index_VideoBookmarkEntity_filePath", false,
            listOf("filePath"), listOf("ASC")))
        _indicesVideoBookmarkEntity.add(TableInfo.Index("index_VideoBookmarkEntity_videoTitle",
            false, listOf("videoTitle"), listOf("ASC")))
        _indicesVideoBookmarkEntity.add(TableInfo.Index("index_VideoBookmarkEntity_timestamp",
            false, listOf("timestamp"), listOf("ASC")))
        // The column list and the order list pair up by position: videoTitle ASC, then positionMs
        // ASC.
        _indicesVideoBookmarkEntity.add(TableInfo.Index("index_VideoBookmarkEntity_videoTitle_positionMs",
            false, listOf("videoTitle", "positionMs"), listOf("ASC", "ASC")))
        // Same pairing for filePath then positionMs; swapping the columns would count as a
        // different index.
        _indicesVideoBookmarkEntity.add(TableInfo.Index("index_VideoBookmarkEntity_filePath_positionMs",
            false, listOf("filePath", "positionMs"), listOf("ASC", "ASC")))
        val _infoVideoBookmarkEntity: TableInfo = TableInfo("VideoBookmarkEntity",
            _columnsVideoBookmarkEntity, _foreignKeysVideoBookmarkEntity,
            _indicesVideoBookmarkEntity)
        val _existingVideoBookmarkEntity: TableInfo = read(connection, "VideoBookmarkEntity")
        if (!_infoVideoBookmarkEntity.equals(_existingVideoBookmarkEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |VideoBookmarkEntity(live.alist.mpv.database.entities.VideoBookmarkEntity).
              | Expected:
              |""".trimMargin() + _infoVideoBookmarkEntity + """
              |
              | Found:
              |""".trimMargin() + _existingVideoBookmarkEntity)
        }
        // network_favorites check; no foreign key is expected, so connectionId is not tied to
        // network_connections.
        val _columnsNetworkFavoriteEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNetworkFavoriteEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // connectionId INTEGER, unlike the TEXT connectionId in RecentNetworkPlaybackEntity.
        _columnsNetworkFavoriteEntity.put("connectionId", TableInfo.Column("connectionId",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkFavoriteEntity.put("connectionName", TableInfo.Column("connectionName",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkFavoriteEntity.put("path", TableInfo.Column("path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkFavoriteEntity.put("displayName", TableInfo.Column("displayName", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkFavoriteEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNetworkFavoriteEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNetworkFavoriteEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNetworkFavoriteEntity: TableInfo = TableInfo("network_favorites",
            _columnsNetworkFavoriteEntity, _foreignKeysNetworkFavoriteEntity,
            _indicesNetworkFavoriteEntity)
        val _existingNetworkFavoriteEntity: TableInfo = read(connection, "network_favorites")
        if (!_infoNetworkFavoriteEntity.equals(_existingNetworkFavoriteEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |network_favorites(live.alist.mpv.database.entities.NetworkFavoriteEntity).
              | Expected:
              |""".trimMargin() + _infoNetworkFavoriteEntity + """
              |
              | Found:
              |""".trimMargin() + _existingNetworkFavoriteEntity)
        }
        // danmaku_servers check, the last table in the sequence.
        val _columnsDanmakuServerEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDanmakuServerEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDanmakuServerEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDanmakuServerEntity.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDanmakuServerEntity.put("isEnabled", TableInfo.Column("isEnabled", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDanmakuServerEntity.put("isDefault", TableInfo.Column("isDefault", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDanmakuServerEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDanmakuServerEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDanmakuServerEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDanmakuServerEntity: TableInfo = TableInfo("danmaku_servers",
            _columnsDanmakuServerEntity, _foreignKeysDanmakuServerEntity,
            _indicesDanmakuServerEntity)
        // Read with the SQL name danmaku_servers, the same name used in createAllTables.
        val _existingDanmakuServerEntity: TableInfo = read(connection, "danmaku_servers")
        if (!_infoDanmakuServerEntity.equals(_existingDanmakuServerEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |danmaku_servers(live.alist.mpv.database.entities.DanmakuServerEntity).
              | Expected:
              |""".trimMargin() + _infoDanmakuServerEntity + """
              |
              | Found:
              |""".trimMargin() + _existingDanmakuServerEntity)
        }
        // Reached only when all eleven tables match; null means there is no error message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    // Each call returns a new delegate object; all of its hooks share only the connection they are
    // given.
    return _openDelegate
  }

  /**
   * The empty shadow-table map reflects that there are no FTS tables, and the empty view map that
   * there are no views.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only the tables named here are tracked, so a new table left off this list would never notify
    // observers of its writes.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "PlaybackStateEntity",
        "RecentlyPlayedEntity", "ExternalSubtitleEntity", "video_metadata_cache",
        "network_connections", "PlaylistEntity", "PlaylistItemEntity", "RecentNetworkPlaybackEntity",
        "VideoBookmarkEntity", "network_favorites", "danmaku_servers")
  }

  /**
   * Empties the rows of every table in the list and keeps their schema; room_master_table is not
   * listed.
   */
  public override fun clearAllTables() {
    // true tells performClear that the set includes a foreign key, from PlaylistItemEntity to
    // PlaylistEntity.
    super.performClear(true, "PlaybackStateEntity", "RecentlyPlayedEntity", "ExternalSubtitleEntity",
        "video_metadata_cache", "network_connections", "PlaylistEntity", "PlaylistItemEntity",
        "RecentNetworkPlaybackEntity", "VideoBookmarkEntity", "network_favorites",
        "danmaku_servers")
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation reports needing, so
   * the base class can check that they were supplied.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each value comes from the static getRequiredConverters of the matching implementation class.
    _typeConvertersMap.put(PlaybackStateDao::class, PlaybackStateDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RecentlyPlayedDao::class,
        RecentlyPlayedDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ExternalSubtitleDao::class,
        ExternalSubtitleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VideoMetadataDao::class, VideoMetadataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NetworkConnectionDao::class,
        NetworkConnectionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PlaylistDao::class, PlaylistDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RecentNetworkPlaybackDao::class,
        RecentNetworkPlaybackDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VideoBookmarkDao::class, VideoBookmarkDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NetworkFavoriteDao::class,
        NetworkFavoriteDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DanmakuServerDao::class, DanmakuServerDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty set: no auto-migration spec classes are required.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so this class contributes no automatic migration steps for any version
   * change.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Despite its name, videoDataDao returns the PlaybackStateDao held in _playbackStateDao.
   */
  public override fun videoDataDao(): PlaybackStateDao = _playbackStateDao.value

  /**
   * Each accessor reads the lazy value, so the first call builds the DAO and later calls return
   * that same instance.
   */
  public override fun recentlyPlayedDao(): RecentlyPlayedDao = _recentlyPlayedDao.value

  public override fun externalSubtitleDao(): ExternalSubtitleDao = _externalSubtitleDao.value

  public override fun videoMetadataDao(): VideoMetadataDao = _videoMetadataDao.value

  public override fun networkConnectionDao(): NetworkConnectionDao = _networkConnectionDao.value

  public override fun playlistDao(): PlaylistDao = _playlistDao.value

  public override fun recentNetworkPlaybackDao(): RecentNetworkPlaybackDao =
      _recentNetworkPlaybackDao.value

  public override fun videoBookmarkDao(): VideoBookmarkDao = _videoBookmarkDao.value

  public override fun networkFavoriteDao(): NetworkFavoriteDao = _networkFavoriteDao.value

  /**
   * Last accessor; there are ten DAOs in total for eleven tables.
   */
  public override fun danmakuServerDao(): DanmakuServerDao = _danmakuServerDao.value
}
