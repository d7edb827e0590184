/*
 * Builds, checks and opens the SQLite schema for the app's local music data, and hands out one
 * cached DAO object per data area. When Room opens the file it drives the delegate from
 * createOpenDelegate: createAllTables for a new file or after a destructive rebuild, onOpen to
 * switch on foreign keys and start change tracking, and onValidateSchema to compare every table
 * against the layout written here. Thirty of the thirty-seven tables hang off xy_connection_config
 * through a cascading foreign key, so deleting a connection clears the data cached for it. The
 * same thirty-seven table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, and a table added to one of them has to be added
 * to all five.
 */
package live.alist.mpv.musicml.localdata.config

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import androidx.room.util.TableInfo.Companion.read

import kotlin.reflect.KClass

import live.alist.mpv.musicml.localdata.dao.album.AlbumDao
import live.alist.mpv.musicml.localdata.dao.album.AlbumDao_Impl
import live.alist.mpv.musicml.localdata.dao.connection.ConnectionConfigDao
import live.alist.mpv.musicml.localdata.dao.connection.ConnectionConfigDao_Impl
import live.alist.mpv.musicml.localdata.dao.count.XyDataCountDao
import live.alist.mpv.musicml.localdata.dao.count.XyDataCountDao_Impl
import live.alist.mpv.musicml.localdata.dao.download.XyDownloadDao
import live.alist.mpv.musicml.localdata.dao.download.XyDownloadDao_Impl
import live.alist.mpv.musicml.localdata.dao.era.XyEraItemDao
import live.alist.mpv.musicml.localdata.dao.era.XyEraItemDao_Impl
import live.alist.mpv.musicml.localdata.dao.genre.XyGenreDao
import live.alist.mpv.musicml.localdata.dao.genre.XyGenreDao_Impl
import live.alist.mpv.musicml.localdata.dao.library.XyLibraryDao
import live.alist.mpv.musicml.localdata.dao.library.XyLibraryDao_Impl
import live.alist.mpv.musicml.localdata.dao.lrc.XyLrcConfigDao
import live.alist.mpv.musicml.localdata.dao.lrc.XyLrcConfigDao_Impl
import live.alist.mpv.musicml.localdata.dao.music.ArtistDao
import live.alist.mpv.musicml.localdata.dao.music.ArtistDao_Impl
import live.alist.mpv.musicml.localdata.dao.music.XyMusicDao
import live.alist.mpv.musicml.localdata.dao.music.XyMusicDao_Impl
import live.alist.mpv.musicml.localdata.dao.player.XyPlayerDao
import live.alist.mpv.musicml.localdata.dao.player.XyPlayerDao_Impl
import live.alist.mpv.musicml.localdata.dao.progress.EnableProgressDao
import live.alist.mpv.musicml.localdata.dao.progress.EnableProgressDao_Impl
import live.alist.mpv.musicml.localdata.dao.progress.ProgressDao
import live.alist.mpv.musicml.localdata.dao.progress.ProgressDao_Impl
import live.alist.mpv.musicml.localdata.dao.proxy.XyProxyConfigDao
import live.alist.mpv.musicml.localdata.dao.proxy.XyProxyConfigDao_Impl
import live.alist.mpv.musicml.localdata.dao.recommend.XyRecentHistoryDao
import live.alist.mpv.musicml.localdata.dao.recommend.XyRecentHistoryDao_Impl
import live.alist.mpv.musicml.localdata.dao.remote.RemoteCurrentDao
import live.alist.mpv.musicml.localdata.dao.remote.RemoteCurrentDao_Impl
import live.alist.mpv.musicml.localdata.dao.search.SearchHistoryDao
import live.alist.mpv.musicml.localdata.dao.search.SearchHistoryDao_Impl
import live.alist.mpv.musicml.localdata.dao.setting.SettingsDao
import live.alist.mpv.musicml.localdata.dao.setting.SettingsDao_Impl
import live.alist.mpv.musicml.localdata.dao.setting.SkipTimeDao
import live.alist.mpv.musicml.localdata.dao.setting.SkipTimeDao_Impl
import live.alist.mpv.musicml.localdata.dao.setting.XyBackgroundConfigDao
import live.alist.mpv.musicml.localdata.dao.setting.XyBackgroundConfigDao_Impl

/**
 * Keeps unchecked-cast and deprecation warnings in this class from being reported.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class DatabaseClient_Impl : DatabaseClient() {
  /**
   * Each DAO is created on first use and then cached. Kotlin's default `lazy` is synchronized, so
   * concurrent first calls still build only one instance. Every DAO receives this database object.
   */
  private val _xyMusicDao: Lazy<XyMusicDao> = lazy {
    // `this` inside the lambda is the DatabaseClient_Impl, not the Lazy wrapper. The DAO
    // constructor runs only when `value` is first read, and the field is private, so inside this
    // class that first read can only come from createMusicDao. No DAO is therefore built while the
    // database object itself is still being constructed.
    XyMusicDao_Impl(this)
  }

  /**
   * The fields from here on follow the same pattern as _xyMusicDao: private, read only by the
   * matching create method at the bottom of the class, and holding no other state. Adding a DAO
   * takes three edits in this class: a field here, a create method below, and an entry in
   * getRequiredTypeConverterClasses.
   */
  private val _albumDao: Lazy<AlbumDao> = lazy {
    AlbumDao_Impl(this)
  }

  private val _settingsDao: Lazy<SettingsDao> = lazy {
    SettingsDao_Impl(this)
  }

  private val _skipTimeDao: Lazy<SkipTimeDao> = lazy {
    SkipTimeDao_Impl(this)
  }

  private val _remoteCurrentDao: Lazy<RemoteCurrentDao> = lazy {
    RemoteCurrentDao_Impl(this)
  }

  private val _searchHistoryDao: Lazy<SearchHistoryDao> = lazy {
    SearchHistoryDao_Impl(this)
  }

  private val _progressDao: Lazy<ProgressDao> = lazy {
    ProgressDao_Impl(this)
  }

  private val _artistDao: Lazy<ArtistDao> = lazy {
    ArtistDao_Impl(this)
  }

  private val _enableProgressDao: Lazy<EnableProgressDao> = lazy {
    EnableProgressDao_Impl(this)
  }

  /**
   * This field is read by createPlayerDao, whose name drops the Xy prefix of the type. The same
   * holds for _xyMusicDao, _xyEraItemDao and _xyLibraryDao, so search by the DAO type rather than
   * by the field name when tracing callers.
   */
  private val _xyPlayerDao: Lazy<XyPlayerDao> = lazy {
    XyPlayerDao_Impl(this)
  }

  private val _connectionConfigDao: Lazy<ConnectionConfigDao> = lazy {
    ConnectionConfigDao_Impl(this)
  }

  private val _xyEraItemDao: Lazy<XyEraItemDao> = lazy {
    XyEraItemDao_Impl(this)
  }

  private val _xyLibraryDao: Lazy<XyLibraryDao> = lazy {
    XyLibraryDao_Impl(this)
  }

  private val _xyGenreDao: Lazy<XyGenreDao> = lazy {
    XyGenreDao_Impl(this)
  }

  private val _xyDataCountDao: Lazy<XyDataCountDao> = lazy {
    XyDataCountDao_Impl(this)
  }

  private val _xyBackgroundConfigDao: Lazy<XyBackgroundConfigDao> = lazy {
    XyBackgroundConfigDao_Impl(this)
  }

  private val _xyRecentHistoryDao: Lazy<XyRecentHistoryDao> = lazy {
    XyRecentHistoryDao_Impl(this)
  }

  private val _xyDownloadDao: Lazy<XyDownloadDao> = lazy {
    XyDownloadDao_Impl(this)
  }

  private val _xyProxyConfigDao: Lazy<XyProxyConfigDao> = lazy {
    XyProxyConfigDao_Impl(this)
  }

  private val _xyLrcConfigDao: Lazy<XyLrcConfigDao> = lazy {
    XyLrcConfigDao_Impl(this)
  }

  /**
   * Supplies the hooks used when the file is created, opened, migrated or validated.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // 33 is the schema version kept in the database file. The first hash string must be character
    // for character the same as the one written into room_master_table at the end of
    // createAllTables. When an existing file holds a hash that matches neither string, Room
    // refuses to open it. Any change to a table, column, index or foreign key therefore has to
    // come with a higher version and new hash strings. Editing the CREATE statements alone leaves
    // the hashes describing the old layout.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(33, "e1c2848c8a32415bb688bbcceafc1068", "948a6e1c1e257f95b68c5e07f3e693d3") {
      // Room calls this on a file that holds no tables yet, and again right after dropAllTables
      // when it rebuilds a file destructively, then calls onCreate. The statements run one by one
      // in the order written. If one throws, the ones after it are not run, and the hash row at
      // the end is not written either. Because each CREATE uses IF NOT EXISTS, running the whole
      // method again on the same file keeps existing tables and rows as they are. It also never
      // changes a table whose old layout differs.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The primary key is itemId alone, not (itemId, connectionId). Two connections that report
        // the same itemId share one row, and a REPLACE from the second overwrites the first. That
        // also moves the row to the second connection's cascade.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `xy_music` (`itemId` TEXT NOT NULL, `pic` TEXT, `name` TEXT NOT NULL, `downloadUrl` TEXT NOT NULL, `album` TEXT NOT NULL, `albumName` TEXT, `genreIds` TEXT, `connectionId` INTEGER NOT NULL, `artists` TEXT, `artistIds` TEXT, `albumArtist` TEXT, `albumArtistIds` TEXT, `year` INTEGER, `playedCount` INTEGER NOT NULL, `ifFavoriteStatus` INTEGER NOT NULL, `ifLyric` INTEGER NOT NULL, `lyric` TEXT, `path` TEXT NOT NULL, `bitRate` INTEGER, `sampleRate` INTEGER, `bitDepth` INTEGER, `size` INTEGER, `runTimeTicks` INTEGER NOT NULL, `container` TEXT, `codec` TEXT, `playlistItemId` TEXT, `plexPlayKey` TEXT, `lastPlayedDate` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`itemId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Each ON DELETE CASCADE makes SQLite look up child rows by connectionId. Without an index
        // on that column, every connection delete scans the whole child table. The same reason
        // applies to each connectionId index below.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_xy_music_connectionId` ON `xy_music` (`connectionId`)")
        // The album key is itemId alone. Replacing an album row here cascades into FavoriteAlbum
        // through its foreign key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `xy_album` (`itemId` TEXT NOT NULL, `pic` TEXT, `name` TEXT NOT NULL, `artists` TEXT, `artistIds` TEXT, `genreIds` TEXT, `connectionId` INTEGER NOT NULL, `year` INTEGER, `premiereDate` INTEGER, `ifPlaylist` INTEGER NOT NULL, `musicCount` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`itemId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Album rows are a cascade child of xy_connection_config and a cascade parent of
        // FavoriteAlbum. When connection 1 is deleted, its album rows go, and so do FavoriteAlbum
        // rows of any connection that point at those album ids. For example, a favorite stored
        // under connection 2 for album "a" disappears if "a" was last written by connection 1.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_xy_album_connectionId` ON `xy_album` (`connectionId`)")
        // xy_settings has a nullable connectionId with no foreign key. Deleting the referenced
        // connection does not touch or null this column, so the value may point at a connection
        // that no longer exists. AUTOINCREMENT keeps ids from being reused.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `xy_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ifEnableEdgeDownload` INTEGER NOT NULL, `cacheUpperLimit` TEXT NOT NULL, `ifDesktopLyrics` INTEGER NOT NULL, `doubleSpeed` REAL NOT NULL, `connectionId` INTEGER, `dataSourceType` TEXT, `ifEnableAlbumHistory` INTEGER NOT NULL, `ifHandleAudioFocus` INTEGER NOT NULL, `languageType` TEXT, `latestVersionTime` INTEGER NOT NULL, `latestVersion` TEXT NOT NULL, `lasestApkUrl` TEXT NOT NULL, `maxConcurrentDownloads` INTEGER NOT NULL, `ifEnableSyncPlayProgress` INTEGER NOT NULL, `fadeDurationMs` INTEGER NOT NULL, `ifTranscoding` INTEGER NOT NULL, `transcodeFormat` TEXT NOT NULL, `mobileNetworkAudioBitRate` INTEGER NOT NULL, `wifiNetworkAudioBitRate` INTEGER NOT NULL, `ifPriorityMusicApi` INTEGER NOT NULL, `customLrcSingleApi` TEXT NOT NULL, `customLrcApiAuth` TEXT NOT NULL, `customCoverApi` TEXT NOT NULL, `playSessionId` TEXT NOT NULL, `themeType` TEXT NOT NULL, `isDynamic` INTEGER NOT NULL)")
        // There is no unique constraint on albumId. Several skip_time rows can exist for one album
        // and connection, and readers must cope with more than one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `skip_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `albumId` TEXT NOT NULL, `headTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `connectionId` INTEGER NOT NULL, FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This index lets the cascade from xy_connection_config find skip_time rows without
        // scanning the table. skip_time has no index on albumId, so a filter on albumId alone
        // reads the rows through this index or through a full scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_skip_time_connectionId` ON `skip_time` (`connectionId`)")
        // The TEXT id is the whole primary key, so there is one remote_current row per id string
        // across all connections. A second connection writing the same id either conflicts with
        // the first row or, with REPLACE, takes it over and moves it into its own cascade.
        // nextKey, prevKey, total and refresh are NOT NULL with no DEFAULT, so every insert must
        // supply all four.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `remote_current` (`id` TEXT NOT NULL, `nextKey` INTEGER NOT NULL, `prevKey` INTEGER NOT NULL, `total` INTEGER NOT NULL, `refresh` INTEGER NOT NULL, `connectionId` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_remote_current_connectionId` ON `remote_current` (`connectionId`)")
        // The AUTOINCREMENT id gives each saved query its own row. No unique index covers
        // (searchQuery, connectionId), so the same query text can be stored twice for one
        // connection. Any de-duplication has to happen in the code that writes here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchQuery` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_search_history_connectionId` ON `search_history` (`connectionId`)")
        // progress is keyed by musicId alone. There is one progress row per song id across all
        // connections, and saving progress for the same id from another connection replaces the
        // earlier row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `progress` (`musicId` TEXT NOT NULL, `musicName` TEXT NOT NULL, `albumId` TEXT NOT NULL, `progress` INTEGER NOT NULL, `progressPercentage` INTEGER NOT NULL, `index` INTEGER NOT NULL, `connectionId` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`musicId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Because the key is musicId alone, this index is what finds one connection's progress
        // rows. A row taken over by another connection through REPLACE is then found under the new
        // connection id, and a cascade for the old id no longer reaches it.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_progress_connectionId` ON `progress` (`connectionId`)")
        // As with xy_music, artistId alone is the key. The same id from two connections maps to
        // one row, and FavoriteArtist rows follow whichever connection owns it last.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `xy_artist` (`artistId` TEXT NOT NULL, `pic` TEXT, `backdrop` TEXT, `describe` TEXT, `name` TEXT, `sortName` TEXT, `connectionId` INTEGER NOT NULL, `musicCount` INTEGER, `albumCount` INTEGER, `selectChat` TEXT NOT NULL, PRIMARY KEY(`artistId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The same cross-connection effect as xy_album applies here. Deleting a connection removes
        // the artist rows it owns, and that in turn removes FavoriteArtist rows of any connection
        // that point at those artist ids.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_xy_artist_connectionId` ON `xy_artist` (`connectionId`)")
        // albumId alone is the key. An album's history switch is shared across connections that
        // use the same album id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `xy_enable_progress` (`albumId` TEXT NOT NULL, `ifEnableAlbumHistory` INTEGER NOT NULL, `connectionId` INTEGER NOT NULL, PRIMARY KEY(`albumId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_xy_enable_progress_connectionId` ON `xy_enable_progress` (`connectionId`)")
        // Library ids are keyed alone, like the other item tables. name and collectionType are NOT
        // NULL with no DEFAULT, so a library must be stored with a string in both columns or the
        // insert is rejected.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `xy_library` (`id` TEXT NOT NULL, `collectionType` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_xy_library_connectionId` ON `xy_library` (`connectionId`)")
        // connectionId in xy_player is nullable but still carries a foreign key. SQLite does not
        // check a foreign key whose child column is NULL. A row with a NULL connectionId is
        // accepted without any connection and is never removed by a cascade. Only rows with a
        // non-null connectionId are deleted together with their connection.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `xy_player` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER, `dataType` TEXT NOT NULL, `musicId` TEXT NOT NULL, `headTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `playerType` TEXT NOT NULL, `pageNum` INTEGER NOT NULL, `pageSize` INTEGER NOT NULL, `ifSkip` INTEGER NOT NULL, `albumId` TEXT NOT NULL, `artistId` TEXT, FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The index also holds rows whose connectionId is NULL. A cascade lookup for a given
        // connection id never matches them, because NULL compares equal to no value.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_xy_player_connectionId` ON `xy_player` (`connectionId`)")
        // xy_connection_config is the parent of every ON DELETE CASCADE clause in this schema.
        // Deleting one of its rows removes that connection's rows from roughly thirty tables in
        // one statement. It is created after the tables that reference it. SQLite accepts a
        // foreign key that names a table which does not exist yet, and only checks the reference
        // when rows are written, so this order is harmless.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `xy_connection_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT NOT NULL, `serverName` TEXT NOT NULL, `serverVersion` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `type` TEXT NOT NULL, `userId` TEXT NOT NULL, `username` TEXT NOT NULL, `accessToken` TEXT, `currentPassword` TEXT NOT NULL, `iv` TEXT NOT NULL, `key` TEXT NOT NULL, `libraryIds` TEXT, `extendInfo` TEXT, `lastLoginTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `navidromeExtendToken` TEXT, `navidromeExtendSalt` TEXT, `machineIdentifier` TEXT, `ifEnabledDownload` INTEGER NOT NULL, `ifEnabledDelete` INTEGER NOT NULL, `ifForceLogin` INTEGER NOT NULL)")
        // xy_era_item has no connectionId. Its rows are not tied to any connection and survive
        // every connection delete.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `xy_era_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `era` INTEGER NOT NULL, `years` TEXT NOT NULL)")
        // Genre rows are keyed by itemId alone. GenreAlbum refers to this column directly, so
        // deleting or replacing a genre row drops its GenreAlbum links.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `xy_genre` (`itemId` TEXT NOT NULL, `pic` TEXT NOT NULL, `name` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`itemId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // xy_genre is a child of xy_connection_config and the parent of GenreAlbum, so a
        // connection delete reaches GenreAlbum by two paths: directly by connectionId, and through
        // the genre rows it removes. Because genres are keyed by itemId alone, a GenreAlbum row
        // stored under connection 2 is also deleted when the genre it names belongs to connection
        // 1 and connection 1 is deleted.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_xy_genre_connectionId` ON `xy_genre` (`connectionId`)")
        // The composite key lets the same album and song pair exist once per connection. `index`
        // is an SQL keyword, so every statement that names this column must quote it, as done
        // here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AlbumMusic` (`albumId` TEXT NOT NULL, `musicId` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `musicId`, `connectionId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // AlbumMusic has no foreign key to xy_album or xy_music, so its three indices serve
        // lookups and the connection cascade only. Removing an album or song row leaves its
        // AlbumMusic rows in place, and a read that joins them must cope with a link whose album
        // or song is not cached.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_AlbumMusic_albumId` ON `AlbumMusic` (`albumId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_AlbumMusic_connectionId` ON `AlbumMusic` (`connectionId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_AlbumMusic_musicId` ON `AlbumMusic` (`musicId`)")
        // The key carries connectionId, so the same artist and album pair from two connections is
        // two rows. For example, ("x", "y", 1) and ("x", "y", 2) can both exist. No foreign key
        // ties artistId or albumId to xy_artist or xy_album, so the rows named here need not be
        // cached.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ArtistAlbum` (`artistId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`artistId`, `albumId`, `connectionId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ArtistAlbum_albumId` ON `ArtistAlbum` (`albumId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ArtistAlbum_connectionId` ON `ArtistAlbum` (`connectionId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ArtistAlbum_artistId` ON `ArtistAlbum` (`artistId`)")
        // ArtistMusic has the same shape as ArtistAlbum, with musicId in place of albumId. It has
        // no foreign key to xy_music or xy_artist, so deleting a song or an artist row leaves
        // these links behind until their connection is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ArtistMusic` (`artistId` TEXT NOT NULL, `musicId` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`artistId`, `musicId`, `connectionId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ArtistMusic_musicId` ON `ArtistMusic` (`musicId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ArtistMusic_connectionId` ON `ArtistMusic` (`connectionId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ArtistMusic_artistId` ON `ArtistMusic` (`artistId`)")
        // FavoriteMusic has no foreign key to xy_music, only to the connection. A favorite song
        // row can therefore exist without a cached song row, and deleting songs from xy_music
        // leaves it in place. FavoriteAlbum and FavoriteArtist behave differently on this point.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteMusic` (`musicId` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `ifFavorite` INTEGER NOT NULL, `index` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`musicId`, `connectionId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_FavoriteMusic_musicId` ON `FavoriteMusic` (`musicId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_FavoriteMusic_connectionId` ON `FavoriteMusic` (`connectionId`)")
        // GenreAlbum has a second foreign key, genreId to xy_genre(itemId), with ON DELETE
        // CASCADE. Deleting a genre removes every album link for it, even when the connection
        // remains. With foreign keys on, a GenreAlbum row can only be inserted once its genre row
        // exists in xy_genre. Any code that fills both tables has to write the genre first. The
        // key order is (albumId, genreId, connectionId), which differs from the column order;
        // onValidateSchema encodes that order as primary key positions 1 and 2.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `GenreAlbum` (`genreId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `genreId`, `connectionId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`genreId`) REFERENCES `xy_genre`(`itemId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The genreId index at the end of this group is what SQLite uses to find child rows when
        // an xy_genre row is deleted or replaced. Without it, each genre removal would scan the
        // whole of GenreAlbum.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_GenreAlbum_albumId` ON `GenreAlbum` (`albumId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_GenreAlbum_connectionId` ON `GenreAlbum` (`connectionId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_GenreAlbum_genreId` ON `GenreAlbum` (`genreId`)")
        // The key is (albumId, connectionId), so an album appears once per connection in this
        // list, and writing the same pair again hits the existing row. Unlike FavoriteAlbum,
        // HomeAlbum has no foreign key to xy_album, so a HomeAlbum row stays after the album row
        // it names is removed.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HomeAlbum` (`albumId` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `connectionId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_HomeAlbum_albumId` ON `HomeAlbum` (`albumId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_HomeAlbum_connectionId` ON `HomeAlbum` (`connectionId`)")
        // HomeMusic keeps its own copies of name, album, artists, codec and bitRate, and has no
        // foreign key to xy_music. It can be read without a matching song row. Those copies are
        // not updated when xy_music changes.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HomeMusic` (`musicId` TEXT NOT NULL, `pic` TEXT, `name` TEXT NOT NULL, `artists` TEXT, `album` TEXT NOT NULL, `codec` TEXT, `bitRate` INTEGER, `connectionId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`musicId`, `connectionId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_HomeMusic_connectionId` ON `HomeMusic` (`connectionId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_HomeMusic_musicId` ON `HomeMusic` (`musicId`)")
        // MaximumPlayMusic shares one shape with HomeAlbum, NewestAlbum, NewestMusic,
        // PlayHistoryMusic, PlayQueueMusic, PlayHistoryAlbum and MaximumPlayAlbum. Each holds an
        // item id, connectionId, `index` and cachedAt, is keyed by (item id, connectionId), and
        // has only the connection foreign key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MaximumPlayMusic` (`musicId` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`musicId`, `connectionId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_MaximumPlayMusic_musicId` ON `MaximumPlayMusic` (`musicId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_MaximumPlayMusic_connectionId` ON `MaximumPlayMusic` (`connectionId`)")
        // Because the key is (albumId, connectionId), an album holds a single `index` value per
        // connection in this list. Storing one album at two positions would need `index` in the
        // key, as PlaylistMusic has.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NewestAlbum` (`albumId` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `connectionId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_NewestAlbum_albumId` ON `NewestAlbum` (`albumId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_NewestAlbum_connectionId` ON `NewestAlbum` (`connectionId`)")
        // NewestMusic and NewestAlbum keep separate rows for each connection, so two connections'
        // lists never share rows. A read must filter by connectionId to keep them apart, and
        // index_NewestMusic_connectionId serves that filter.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NewestMusic` (`musicId` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`musicId`, `connectionId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_NewestMusic_musicId` ON `NewestMusic` (`musicId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_NewestMusic_connectionId` ON `NewestMusic` (`connectionId`)")
        // There is one row per song and connection. Playing a song again cannot add a second
        // history row. At most it conflicts with the first row, replaces it, or updates its
        // `index` and cachedAt.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlayHistoryMusic` (`musicId` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`musicId`, `connectionId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PlayHistoryMusic_musicId` ON `PlayHistoryMusic` (`musicId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PlayHistoryMusic_connectionId` ON `PlayHistoryMusic` (`connectionId`)")
        // Unlike the other list tables, this primary key includes `index`. The same song may
        // therefore appear several times in one playlist at different positions. For example,
        // playlist "p", music "m", connection 1 at index 0 and again at index 3 gives two distinct
        // rows. Dropping `index` from the key would make the second insert collide with the first.
        // The matching primary key positions in onValidateSchema (index at position 4) would have
        // to change with it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistMusic` (`playlistId` TEXT NOT NULL, `musicId` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`playlistId`, `musicId`, `connectionId`, `index`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // With playlistId leading the key, SQLite's own key index can serve lookups by playlistId
        // followed by musicId. index_PlaylistMusic_musicId serves lookups by song alone, for
        // example finding every playlist position that holds song "m".
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PlaylistMusic_musicId` ON `PlaylistMusic` (`musicId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PlaylistMusic_connectionId` ON `PlaylistMusic` (`connectionId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PlaylistMusic_playlistId` ON `PlaylistMusic` (`playlistId`)")
        // A song can sit in this table only once per connection, because `index` is outside the
        // key. Writing musicId "m" twice for connection 1 leaves one row. With REPLACE, that row
        // carries whatever `index` the later write gave.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlayQueueMusic` (`musicId` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`musicId`, `connectionId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PlayQueueMusic_musicId` ON `PlayQueueMusic` (`musicId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PlayQueueMusic_connectionId` ON `PlayQueueMusic` (`connectionId`)")
        // connectionId is the primary key, so there is at most one count row per connection. A
        // second insert for the same connection conflicts or replaces the first. The nullable
        // counts allow a row that has only some totals filled in.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `xy_data_count` (`connectionId` INTEGER NOT NULL, `musicCount` INTEGER, `albumCount` INTEGER, `artistCount` INTEGER, `playlistCount` INTEGER, `genreCount` INTEGER, `favoriteCount` INTEGER, `createTime` INTEGER NOT NULL, PRIMARY KEY(`connectionId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // connectionId is already the whole primary key of xy_data_count, yet this named index is
        // created as well. onValidateSchema expects it by name, so it can only go if the CREATE
        // INDEX and the expected index set change together.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_xy_data_count_connectionId` ON `xy_data_count` (`connectionId`)")
        // Album history mirrors PlayHistoryMusic: one row per album and connection, with no link
        // to xy_album. A history entry therefore stays after its album row is removed, and it goes
        // only with its connection.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlayHistoryAlbum` (`albumId` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `connectionId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PlayHistoryAlbum_albumId` ON `PlayHistoryAlbum` (`albumId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PlayHistoryAlbum_connectionId` ON `PlayHistoryAlbum` (`connectionId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MaximumPlayAlbum` (`albumId` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `index` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `connectionId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_MaximumPlayAlbum_albumId` ON `MaximumPlayAlbum` (`albumId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_MaximumPlayAlbum_connectionId` ON `MaximumPlayAlbum` (`connectionId`)")
        // FavoriteAlbum also references xy_album(itemId) with ON DELETE CASCADE. An album must
        // already be in xy_album before it can be marked here, and removing or replacing that
        // album row deletes its favorite row too. A REPLACE conflict on xy_album counts as a
        // delete for this purpose. That can silently clear favorites during a refresh that
        // rewrites albums.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteAlbum` (`albumId` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `ifFavorite` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `connectionId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`albumId`) REFERENCES `xy_album`(`itemId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // SQLite uses index_FavoriteAlbum_albumId when an xy_album row is deleted or replaced and
        // it has to find the favorites to cascade. The connectionId index next to it serves the
        // cascade from the connection table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_FavoriteAlbum_albumId` ON `FavoriteAlbum` (`albumId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_FavoriteAlbum_connectionId` ON `FavoriteAlbum` (`connectionId`)")
        // FavoriteArtist references xy_artist(artistId) with ON DELETE CASCADE. The same ordering
        // rule applies as for FavoriteAlbum: the artist row must exist first, and deleting or
        // replacing it drops the favorite row with it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteArtist` (`artistId` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `ifFavorite` INTEGER NOT NULL, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`artistId`, `connectionId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `xy_artist`(`artistId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // SQLite uses index_FavoriteArtist_artistId to find favorites when an xy_artist row is
        // deleted or replaced. Because the parent key is artistId alone, that lookup spans every
        // connection's favorites.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_FavoriteArtist_artistId` ON `FavoriteArtist` (`artistId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_FavoriteArtist_connectionId` ON `FavoriteArtist` (`connectionId`)")
        // Every brush column except imageFilePath is NOT NULL TEXT without a default. An insert
        // must supply a value for each one, or SQLite rejects the row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `xy_background_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ifEnabled` INTEGER NOT NULL, `imageFilePath` TEXT, `ifChangeOneColor` INTEGER NOT NULL, `ifGlobalBrash` INTEGER NOT NULL, `globalBrash` TEXT NOT NULL, `homeBrash` TEXT NOT NULL, `musicBrash` TEXT NOT NULL, `albumBrash` TEXT NOT NULL, `albumInfoBrash` TEXT NOT NULL, `artistBrash` TEXT NOT NULL, `artistInfoBrash` TEXT NOT NULL, `favoriteBrash` TEXT NOT NULL, `genresBrash` TEXT NOT NULL, `genresInfoBrash` TEXT NOT NULL, `settingsBrash` TEXT NOT NULL, `connectionManagerBrash` TEXT NOT NULL, `connectionInfoBrash` TEXT NOT NULL, `searchBrash` TEXT NOT NULL, `cacheLimitBrash` TEXT NOT NULL, `languageBrash` TEXT NOT NULL, `memoryManagementBrash` TEXT NOT NULL, `bottomPlayerBrash` TEXT NOT NULL, `bottomSheetBrash` TEXT NOT NULL, `alertDialogBrash` TEXT NOT NULL, `errorAlertDialogBrash` TEXT NOT NULL, `selectLibraryBrash` TEXT NOT NULL, `playerBackground` TEXT NOT NULL, `dailyRecommendBrash` TEXT NOT NULL, `downloadListBrash` TEXT NOT NULL, `localMusicBrash` TEXT NOT NULL)")
        // The key (songId, connectionId) records a song once per connection. Recommending the same
        // song again on that connection hits the existing row rather than adding a second.
        // mediaLibraryId is nullable and not part of the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `xy_daily_recommend_history` (`songId` TEXT NOT NULL, `connectionId` INTEGER NOT NULL, `mediaLibraryId` TEXT, `recommendIndex` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`songId`, `connectionId`), FOREIGN KEY(`connectionId`) REFERENCES `xy_connection_config`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // connectionId also leads both composite indices below, so any of the three can find rows
        // for one connection. Validation expects all three by name, so they have to stay in step
        // with the expected index set.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_xy_daily_recommend_history_connectionId` ON `xy_daily_recommend_history` (`connectionId`)")
        // The leftmost columns of a composite index must match the query's equality filters. This
        // one serves lookups by connectionId that range over or sort by timestamp.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_xy_daily_recommend_history_connectionId_timestamp` ON `xy_daily_recommend_history` (`connectionId`, `timestamp`)")
        // This one serves the same timestamp lookups narrowed to one mediaLibraryId within a
        // connection. Rows with a NULL mediaLibraryId are stored in it too and only match an IS
        // NULL test.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_xy_daily_recommend_history_connectionId_mediaLibraryId_timestamp` ON `xy_daily_recommend_history` (`connectionId`, `mediaLibraryId`, `timestamp`)")
        // connectionId here is nullable and has no foreign key. Download rows survive the deletion
        // of their connection and must be cleaned up by whoever deletes it. AUTOINCREMENT means
        // ids are never reused, even after rows are deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `xy_download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `tempFilePath` TEXT NOT NULL, `typeData` TEXT NOT NULL, `progress` REAL NOT NULL, `totalBytes` INTEGER NOT NULL, `downloadedBytes` INTEGER NOT NULL, `status` TEXT NOT NULL, `error` TEXT, `uid` TEXT, `title` TEXT, `cover` TEXT, `duration` INTEGER, `connectionId` INTEGER, `extend` TEXT, `music` TEXT, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)")
        // No connectionId, so proxy rows are independent of connections and are never cascaded.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `xy_proxy_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enabled` INTEGER NOT NULL, `address` TEXT NOT NULL)")
        // xy_lrc_config declares connectionId with no foreign key and no index. Its rows stay
        // after their connection is deleted, and no cascade reaches them. The id is a plain
        // INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may hand out the id of a deleted
        // row again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `xy_lrc_config` (`id` INTEGER NOT NULL, `itemId` TEXT NOT NULL, `lrcOffsetMs` INTEGER NOT NULL, `connectionId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // room_master_table is left out of dropAllTables, createInvalidationTracker and
        // clearAllTables. Only the hash row lives in it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id together with INSERT OR REPLACE keeps room_master_table at a single row,
        // however often this runs. The stored string is what later opens compare against the first
        // hash given to RoomOpenDelegate above, so the two literals must change together.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e1c2848c8a32415bb688bbcceafc1068')")
      }

      // Drops run in the order written, and this method does no transaction or foreign key
      // handling of its own. If one DROP throws, the tables after it are left in place. Room calls
      // this during a destructive rebuild before createAllTables, so any table not named here
      // keeps its old layout and data.
      public override fun dropAllTables(connection: SQLiteConnection) {
        // This list must name every table created in createAllTables. Otherwise a destructive
        // rebuild keeps a stale table, and CREATE TABLE IF NOT EXISTS will then not replace it.
        // Dropping a table also drops its indices, so no DROP INDEX is needed.
        connection.execSQL("DROP TABLE IF EXISTS `xy_music`")
        // xy_album is dropped before FavoriteAlbum. If foreign keys are on at this point, the
        // implicit delete of the album rows cascades into FavoriteAlbum before that table is
        // dropped further down.
        connection.execSQL("DROP TABLE IF EXISTS `xy_album`")
        connection.execSQL("DROP TABLE IF EXISTS `xy_settings`")
        connection.execSQL("DROP TABLE IF EXISTS `skip_time`")
        connection.execSQL("DROP TABLE IF EXISTS `remote_current`")
        connection.execSQL("DROP TABLE IF EXISTS `search_history`")
        connection.execSQL("DROP TABLE IF EXISTS `progress`")
        connection.execSQL("DROP TABLE IF EXISTS `xy_artist`")
        connection.execSQL("DROP TABLE IF EXISTS `xy_enable_progress`")
        connection.execSQL("DROP TABLE IF EXISTS `xy_library`")
        connection.execSQL("DROP TABLE IF EXISTS `xy_player`")
        // DROP TABLE performs an implicit delete first. With foreign keys on, dropping
        // xy_connection_config cascades into those child tables that have not been dropped yet,
        // before they are dropped in turn.
        connection.execSQL("DROP TABLE IF EXISTS `xy_connection_config`")
        connection.execSQL("DROP TABLE IF EXISTS `xy_era_item`")
        // xy_genre is dropped before GenreAlbum, its child through genreId. The same
        // implicit-delete cascade can empty GenreAlbum before its own DROP runs.
        connection.execSQL("DROP TABLE IF EXISTS `xy_genre`")
        connection.execSQL("DROP TABLE IF EXISTS `AlbumMusic`")
        connection.execSQL("DROP TABLE IF EXISTS `ArtistAlbum`")
        connection.execSQL("DROP TABLE IF EXISTS `ArtistMusic`")
        connection.execSQL("DROP TABLE IF EXISTS `FavoriteMusic`")
        connection.execSQL("DROP TABLE IF EXISTS `GenreAlbum`")
        connection.execSQL("DROP TABLE IF EXISTS `HomeAlbum`")
        connection.execSQL("DROP TABLE IF EXISTS `HomeMusic`")
        connection.execSQL("DROP TABLE IF EXISTS `MaximumPlayMusic`")
        connection.execSQL("DROP TABLE IF EXISTS `NewestAlbum`")
        connection.execSQL("DROP TABLE IF EXISTS `NewestMusic`")
        connection.execSQL("DROP TABLE IF EXISTS `PlayHistoryMusic`")
        connection.execSQL("DROP TABLE IF EXISTS `PlaylistMusic`")
        connection.execSQL("DROP TABLE IF EXISTS `PlayQueueMusic`")
        connection.execSQL("DROP TABLE IF EXISTS `xy_data_count`")
        connection.execSQL("DROP TABLE IF EXISTS `PlayHistoryAlbum`")
        connection.execSQL("DROP TABLE IF EXISTS `MaximumPlayAlbum`")
        connection.execSQL("DROP TABLE IF EXISTS `FavoriteAlbum`")
        connection.execSQL("DROP TABLE IF EXISTS `FavoriteArtist`")
        connection.execSQL("DROP TABLE IF EXISTS `xy_background_config`")
        connection.execSQL("DROP TABLE IF EXISTS `xy_daily_recommend_history`")
        connection.execSQL("DROP TABLE IF EXISTS `xy_download`")
        connection.execSQL("DROP TABLE IF EXISTS `xy_proxy_config`")
        // xy_lrc_config is the last table, as in createAllTables. The old hash row in
        // room_master_table stays in place after this method and is overwritten only by the INSERT
        // OR REPLACE at the end of createAllTables.
        connection.execSQL("DROP TABLE IF EXISTS `xy_lrc_config`")
      }

      // Room calls this after createAllTables on a new file. This class inserts no rows besides
      // the hash row, so every table, including xy_settings, xy_background_config and
      // xy_proxy_config, starts empty unless other code fills it.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // This sets up the tracker built by createInvalidationTracker on this connection, so that
        // writes to the tables listed there can be reported to observers.
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step touches the tables.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit = dropFtsSyncTriggers(connection)

      // Nothing needs to happen once migrations finish; validation follows through
      // onValidateSchema.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares the expected schema of every entity with the one found in the database.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Each block below builds the expected layout of one table and compares it with what
        // `read` returns for the same table name. The checks run in the order of the entities, and
        // the first mismatch returns at once, so later tables are not checked in that call. Column
        // maps are keyed by name, so insertion order here does not matter, but primary key
        // positions and nullability do.
        val _columnsXyMusic: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are: name, type affinity, notNull, position in the primary key (0 when not
        // part of it, 1 and up for each key column in key order), default value, and origin. A
        // column whose position is wrong fails validation even when the SQL creates the same key.
        _columnsXyMusic.put("itemId", TableInfo.Column("itemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // Moving a column between NULL and NOT NULL means changing both this flag and the CREATE
        // TABLE. SQLite cannot change a column's nullability in place, so an existing file needs a
        // migration that rebuilds the table.
        _columnsXyMusic.put("pic", TableInfo.Column("pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("downloadUrl", TableInfo.Column("downloadUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("album", TableInfo.Column("album", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("albumName", TableInfo.Column("albumName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("genreIds", TableInfo.Column("genreIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // connectionId is NOT NULL here, so every cached song belongs to some connection row. With
        // foreign keys on, an insert that names a connection id with no row in
        // xy_connection_config fails.
        _columnsXyMusic.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("artists", TableInfo.Column("artists", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("artistIds", TableInfo.Column("artistIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("albumArtist", TableInfo.Column("albumArtist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("albumArtistIds", TableInfo.Column("albumArtistIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("year", TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("playedCount", TableInfo.Column("playedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("ifFavoriteStatus", TableInfo.Column("ifFavoriteStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("ifLyric", TableInfo.Column("ifLyric", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("lyric", TableInfo.Column("lyric", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("bitRate", TableInfo.Column("bitRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("sampleRate", TableInfo.Column("sampleRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("bitDepth", TableInfo.Column("bitDepth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("size", TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("runTimeTicks", TableInfo.Column("runTimeTicks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("container", TableInfo.Column("container", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("codec", TableInfo.Column("codec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("playlistItemId", TableInfo.Column("playlistItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("plexPlayKey", TableInfo.Column("plexPlayKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("lastPlayedDate", TableInfo.Column("lastPlayedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyMusic.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysXyMusic: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The arguments are: referenced table, onDelete, onUpdate, child columns, parent columns.
        // "CASCADE" and "NO ACTION" must match the clauses in the matching CREATE TABLE statement,
        // or an otherwise correct database fails validation.
        _foreignKeysXyMusic.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesXyMusic: MutableSet<TableInfo.Index> = mutableSetOf()
        // The arguments are: index name, unique flag, column list, one sort order per column. The
        // name must match the CREATE INDEX statement exactly.
        _indicesXyMusic.add(TableInfo.Index("index_xy_music_connectionId", false, listOf("connectionId"), listOf("ASC")))
        // TableInfo's equality compares the table name, columns, foreign keys and indices. The
        // name given here must be the same string that read receives on the next line, so renaming
        // a table means changing both strings and the block's error text.
        val _infoXyMusic: TableInfo = TableInfo("xy_music", _columnsXyMusic, _foreignKeysXyMusic, _indicesXyMusic)
        val _existingXyMusic: TableInfo = read(connection, "xy_music")
        // On mismatch the message carries both the expected and the found layout, labelled with
        // the table and entity names. Room reports it instead of opening the database.
        if (!_infoXyMusic.equals(_existingXyMusic)) {
          return ValidationResult(false, "xy_music(live.alist.mpv.musicml.localdata.data.music.XyMusic).\n"
                  + " Expected:\n" + _infoXyMusic + "\n"
                  + " Found:\n" + _existingXyMusic)
        }
        // Expected xy_album: itemId as the only key column, twelve columns in all, one cascading
        // connection key and one connectionId index. FavoriteAlbum's foreign key points at itemId,
        // and SQLite requires a parent key to be the primary key or uniquely indexed. itemId
        // therefore has to keep that role.
        val _columnsXyAlbum: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsXyAlbum.put("itemId", TableInfo.Column("itemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyAlbum.put("pic", TableInfo.Column("pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyAlbum.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyAlbum.put("artists", TableInfo.Column("artists", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyAlbum.put("artistIds", TableInfo.Column("artistIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyAlbum.put("genreIds", TableInfo.Column("genreIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyAlbum.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyAlbum.put("year", TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyAlbum.put("premiereDate", TableInfo.Column("premiereDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyAlbum.put("ifPlaylist", TableInfo.Column("ifPlaylist", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyAlbum.put("musicCount", TableInfo.Column("musicCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyAlbum.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysXyAlbum: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysXyAlbum.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesXyAlbum: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesXyAlbum.add(TableInfo.Index("index_xy_album_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoXyAlbum: TableInfo = TableInfo("xy_album", _columnsXyAlbum, _foreignKeysXyAlbum, _indicesXyAlbum)
        val _existingXyAlbum: TableInfo = read(connection, "xy_album")
        if (!_infoXyAlbum.equals(_existingXyAlbum)) {
          return ValidationResult(false, "xy_album(live.alist.mpv.musicml.localdata.data.album.XyAlbum).\n"
                  + " Expected:\n" + _infoXyAlbum + "\n"
                  + " Found:\n" + _existingXyAlbum)
        }
        // Expected xy_settings: 27 columns with id as the key, and no foreign keys or indices.
        // connectionId here is a plain nullable INTEGER. Validation checks only the layout, never
        // the stored values, so an id pointing at a deleted connection passes.
        val _columnsXySettings: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsXySettings.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("ifEnableEdgeDownload", TableInfo.Column("ifEnableEdgeDownload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("cacheUpperLimit", TableInfo.Column("cacheUpperLimit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("ifDesktopLyrics", TableInfo.Column("ifDesktopLyrics", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // doubleSpeed is the only REAL column in xy_settings. Changing its type in the entity also
        // changes the affinity here and needs a new schema version.
        _columnsXySettings.put("doubleSpeed", TableInfo.Column("doubleSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("connectionId", TableInfo.Column("connectionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("dataSourceType", TableInfo.Column("dataSourceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("ifEnableAlbumHistory", TableInfo.Column("ifEnableAlbumHistory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("ifHandleAudioFocus", TableInfo.Column("ifHandleAudioFocus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("languageType", TableInfo.Column("languageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("latestVersionTime", TableInfo.Column("latestVersionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("latestVersion", TableInfo.Column("latestVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The map is keyed by name, so lasestApkUrl here must match the CREATE TABLE column
        // character for character. Renaming the column in an existing file takes ALTER TABLE
        // RENAME COLUMN in a migration, together with both strings.
        _columnsXySettings.put("lasestApkUrl", TableInfo.Column("lasestApkUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("maxConcurrentDownloads", TableInfo.Column("maxConcurrentDownloads", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("ifEnableSyncPlayProgress", TableInfo.Column("ifEnableSyncPlayProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("fadeDurationMs", TableInfo.Column("fadeDurationMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("ifTranscoding", TableInfo.Column("ifTranscoding", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("transcodeFormat", TableInfo.Column("transcodeFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("mobileNetworkAudioBitRate", TableInfo.Column("mobileNetworkAudioBitRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("wifiNetworkAudioBitRate", TableInfo.Column("wifiNetworkAudioBitRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("ifPriorityMusicApi", TableInfo.Column("ifPriorityMusicApi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("customLrcSingleApi", TableInfo.Column("customLrcSingleApi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("customLrcApiAuth", TableInfo.Column("customLrcApiAuth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("customCoverApi", TableInfo.Column("customCoverApi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("playSessionId", TableInfo.Column("playSessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("themeType", TableInfo.Column("themeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXySettings.put("isDynamic", TableInfo.Column("isDynamic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // An empty expected set means a foreign key found on xy_settings makes the comparison
        // fail, so it still has to be passed in.
        val _foreignKeysXySettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The same holds for indices: an index added to xy_settings by hand breaks validation.
        val _indicesXySettings: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoXySettings: TableInfo = TableInfo("xy_settings", _columnsXySettings, _foreignKeysXySettings, _indicesXySettings)
        val _existingXySettings: TableInfo = read(connection, "xy_settings")
        if (!_infoXySettings.equals(_existingXySettings)) {
          return ValidationResult(false, "xy_settings(live.alist.mpv.musicml.localdata.data.setting.XySettings).\n"
                  + " Expected:\n" + _infoXySettings + "\n"
                  + " Found:\n" + _existingXySettings)
        }
        // Expected skip_time: an id key, albumId, headTime, endTime and the cascading
        // connectionId. AUTOINCREMENT is not compared, because read sees only the column. A table
        // declaring INTEGER PRIMARY KEY without it would still pass.
        val _columnsSkipTime: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSkipTime.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkipTime.put("albumId", TableInfo.Column("albumId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkipTime.put("headTime", TableInfo.Column("headTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkipTime.put("endTime", TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSkipTime.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSkipTime: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSkipTime.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesSkipTime: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSkipTime.add(TableInfo.Index("index_skip_time_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoSkipTime: TableInfo = TableInfo("skip_time", _columnsSkipTime, _foreignKeysSkipTime, _indicesSkipTime)
        val _existingSkipTime: TableInfo = read(connection, "skip_time")
        if (!_infoSkipTime.equals(_existingSkipTime)) {
          return ValidationResult(false, "skip_time(live.alist.mpv.musicml.localdata.data.setting.SkipTime).\n"
                  + " Expected:\n" + _infoSkipTime + "\n"
                  + " Found:\n" + _existingSkipTime)
        }
        // Expected remote_current: a TEXT id at key position 1 and six NOT NULL columns besides
        // it. Because affinity is compared, switching the id between TEXT and INTEGER on one side
        // only shows up as a mismatch on this table.
        val _columnsRemoteCurrent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRemoteCurrent.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRemoteCurrent.put("nextKey", TableInfo.Column("nextKey", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRemoteCurrent.put("prevKey", TableInfo.Column("prevKey", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRemoteCurrent.put("total", TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRemoteCurrent.put("refresh", TableInfo.Column("refresh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRemoteCurrent.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRemoteCurrent.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRemoteCurrent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysRemoteCurrent.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesRemoteCurrent: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesRemoteCurrent.add(TableInfo.Index("index_remote_current_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoRemoteCurrent: TableInfo = TableInfo("remote_current", _columnsRemoteCurrent, _foreignKeysRemoteCurrent, _indicesRemoteCurrent)
        val _existingRemoteCurrent: TableInfo = read(connection, "remote_current")
        if (!_infoRemoteCurrent.equals(_existingRemoteCurrent)) {
          return ValidationResult(false, "remote_current(live.alist.mpv.musicml.localdata.data.remote.RemoteCurrent).\n"
                  + " Expected:\n" + _infoRemoteCurrent + "\n"
                  + " Found:\n" + _existingRemoteCurrent)
        }
        // createTime is expected as INTEGER affinity. SQLite would still store a text value there,
        // since the type is only an affinity, and this check cannot see such values. Only the
        // writing code keeps them numeric.
        val _columnsSearchHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("searchQuery", TableInfo.Column("searchQuery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysSearchHistory.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesSearchHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSearchHistory.add(TableInfo.Index("index_search_history_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoSearchHistory: TableInfo = TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory)
        val _existingSearchHistory: TableInfo = read(connection, "search_history")
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return ValidationResult(false, "search_history(live.alist.mpv.musicml.localdata.data.search.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory)
        }
        // Expected progress: musicId alone at key position 1. The sharing of one row across
        // connections, described at the CREATE statement, is part of what this check enforces.
        // Adding connectionId to the key would need a new position here, a new key in the SQL and
        // a migration that rebuilds the table.
        val _columnsProgress: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProgress.put("musicId", TableInfo.Column("musicId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProgress.put("musicName", TableInfo.Column("musicName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProgress.put("albumId", TableInfo.Column("albumId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProgress.put("progress", TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProgress.put("progressPercentage", TableInfo.Column("progressPercentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // `index` goes into the map under its bare name. Only SQL text needs the backquotes, not
        // these Kotlin strings.
        _columnsProgress.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProgress.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProgress.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProgress: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysProgress.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesProgress: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesProgress.add(TableInfo.Index("index_progress_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoProgress: TableInfo = TableInfo("progress", _columnsProgress, _foreignKeysProgress, _indicesProgress)
        val _existingProgress: TableInfo = read(connection, "progress")
        if (!_infoProgress.equals(_existingProgress)) {
          return ValidationResult(false, "progress(live.alist.mpv.musicml.localdata.data.progress.Progress).\n"
                  + " Expected:\n" + _infoProgress + "\n"
                  + " Found:\n" + _existingProgress)
        }
        // Expected xy_artist: artistId as the key, nullable name and sortName, and a NOT NULL
        // selectChat. FavoriteArtist's reference to artistId relies on that column staying the
        // primary key.
        val _columnsXyArtist: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsXyArtist.put("artistId", TableInfo.Column("artistId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyArtist.put("pic", TableInfo.Column("pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyArtist.put("backdrop", TableInfo.Column("backdrop", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyArtist.put("describe", TableInfo.Column("describe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyArtist.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyArtist.put("sortName", TableInfo.Column("sortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyArtist.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyArtist.put("musicCount", TableInfo.Column("musicCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyArtist.put("albumCount", TableInfo.Column("albumCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyArtist.put("selectChat", TableInfo.Column("selectChat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysXyArtist: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysXyArtist.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesXyArtist: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesXyArtist.add(TableInfo.Index("index_xy_artist_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoXyArtist: TableInfo = TableInfo("xy_artist", _columnsXyArtist, _foreignKeysXyArtist, _indicesXyArtist)
        val _existingXyArtist: TableInfo = read(connection, "xy_artist")
        if (!_infoXyArtist.equals(_existingXyArtist)) {
          return ValidationResult(false, "xy_artist(live.alist.mpv.musicml.localdata.data.artist.XyArtist).\n"
                  + " Expected:\n" + _infoXyArtist + "\n"
                  + " Found:\n" + _existingXyArtist)
        }
        val _columnsXyEnableProgress: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsXyEnableProgress.put("albumId", TableInfo.Column("albumId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyEnableProgress.put("ifEnableAlbumHistory", TableInfo.Column("ifEnableAlbumHistory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyEnableProgress.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysXyEnableProgress: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysXyEnableProgress.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesXyEnableProgress: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesXyEnableProgress.add(TableInfo.Index("index_xy_enable_progress_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoXyEnableProgress: TableInfo = TableInfo("xy_enable_progress", _columnsXyEnableProgress, _foreignKeysXyEnableProgress, _indicesXyEnableProgress)
        val _existingXyEnableProgress: TableInfo = read(connection, "xy_enable_progress")
        if (!_infoXyEnableProgress.equals(_existingXyEnableProgress)) {
          return ValidationResult(false, "xy_enable_progress(live.alist.mpv.musicml.localdata.data.progress.EnableProgress).\n"
                  + " Expected:\n" + _infoXyEnableProgress + "\n"
                  + " Found:\n" + _existingXyEnableProgress)
        }
        val _columnsXyLibrary: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsXyLibrary.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyLibrary.put("collectionType", TableInfo.Column("collectionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyLibrary.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyLibrary.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysXyLibrary: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysXyLibrary.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesXyLibrary: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesXyLibrary.add(TableInfo.Index("index_xy_library_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoXyLibrary: TableInfo = TableInfo("xy_library", _columnsXyLibrary, _foreignKeysXyLibrary, _indicesXyLibrary)
        val _existingXyLibrary: TableInfo = read(connection, "xy_library")
        if (!_infoXyLibrary.equals(_existingXyLibrary)) {
          return ValidationResult(false, "xy_library(live.alist.mpv.musicml.localdata.data.library.XyLibrary).\n"
                  + " Expected:\n" + _infoXyLibrary + "\n"
                  + " Found:\n" + _existingXyLibrary)
        }
        // Expected xy_player: an id key, the nullable connectionId with its cascade key and index,
        // and a nullable artistId. Every other column is NOT NULL: dataType, musicId, headTime,
        // endTime, playerType, pageNum, pageSize, ifSkip and albumId.
        val _columnsXyPlayer: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsXyPlayer.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull is false to match the nullable connectionId in CREATE TABLE, even though the
        // column carries a foreign key.
        _columnsXyPlayer.put("connectionId", TableInfo.Column("connectionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyPlayer.put("dataType", TableInfo.Column("dataType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyPlayer.put("musicId", TableInfo.Column("musicId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyPlayer.put("headTime", TableInfo.Column("headTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyPlayer.put("endTime", TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyPlayer.put("playerType", TableInfo.Column("playerType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyPlayer.put("pageNum", TableInfo.Column("pageNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyPlayer.put("pageSize", TableInfo.Column("pageSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyPlayer.put("ifSkip", TableInfo.Column("ifSkip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyPlayer.put("albumId", TableInfo.Column("albumId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyPlayer.put("artistId", TableInfo.Column("artistId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysXyPlayer: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysXyPlayer.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesXyPlayer: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesXyPlayer.add(TableInfo.Index("index_xy_player_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoXyPlayer: TableInfo = TableInfo("xy_player", _columnsXyPlayer, _foreignKeysXyPlayer, _indicesXyPlayer)
        val _existingXyPlayer: TableInfo = read(connection, "xy_player")
        if (!_infoXyPlayer.equals(_existingXyPlayer)) {
          return ValidationResult(false, "xy_player(live.alist.mpv.musicml.localdata.data.player.XyPlayer).\n"
                  + " Expected:\n" + _infoXyPlayer + "\n"
                  + " Found:\n" + _existingXyPlayer)
        }
        // Expected xy_connection_config: 25 columns and no foreign keys or indices of its own.
        // Thirty tables name its id as their parent key, which SQLite accepts because id is the
        // primary key.
        val _columnsXyConnectionConfig: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsXyConnectionConfig.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("serverName", TableInfo.Column("serverName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("serverVersion", TableInfo.Column("serverVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("deviceId", TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("address", TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("username", TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("accessToken", TableInfo.Column("accessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("currentPassword", TableInfo.Column("currentPassword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("iv", TableInfo.Column("iv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("key", TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("libraryIds", TableInfo.Column("libraryIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("extendInfo", TableInfo.Column("extendInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("lastLoginTime", TableInfo.Column("lastLoginTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("navidromeExtendToken", TableInfo.Column("navidromeExtendToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("navidromeExtendSalt", TableInfo.Column("navidromeExtendSalt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("machineIdentifier", TableInfo.Column("machineIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("ifEnabledDownload", TableInfo.Column("ifEnabledDownload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("ifEnabledDelete", TableInfo.Column("ifEnabledDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyConnectionConfig.put("ifForceLogin", TableInfo.Column("ifForceLogin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysXyConnectionConfig: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesXyConnectionConfig: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoXyConnectionConfig: TableInfo = TableInfo("xy_connection_config", _columnsXyConnectionConfig, _foreignKeysXyConnectionConfig, _indicesXyConnectionConfig)
        val _existingXyConnectionConfig: TableInfo = read(connection, "xy_connection_config")
        if (!_infoXyConnectionConfig.equals(_existingXyConnectionConfig)) {
          return ValidationResult(false, "xy_connection_config(live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig).\n"
                  + " Expected:\n" + _infoXyConnectionConfig + "\n"
                  + " Found:\n" + _existingXyConnectionConfig)
        }
        val _columnsXyEraItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsXyEraItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyEraItem.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyEraItem.put("era", TableInfo.Column("era", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyEraItem.put("years", TableInfo.Column("years", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysXyEraItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesXyEraItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoXyEraItem: TableInfo = TableInfo("xy_era_item", _columnsXyEraItem, _foreignKeysXyEraItem, _indicesXyEraItem)
        val _existingXyEraItem: TableInfo = read(connection, "xy_era_item")
        if (!_infoXyEraItem.equals(_existingXyEraItem)) {
          return ValidationResult(false, "xy_era_item(live.alist.mpv.musicml.localdata.data.era.XyEraItem).\n"
                  + " Expected:\n" + _infoXyEraItem + "\n"
                  + " Found:\n" + _existingXyEraItem)
        }
        // Expected xy_genre: itemId as the key, with pic NOT NULL here. In xy_music, xy_album and
        // xy_artist pic is nullable, so a genre row must carry a pic value where those tables
        // would accept NULL.
        val _columnsXyGenre: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsXyGenre.put("itemId", TableInfo.Column("itemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyGenre.put("pic", TableInfo.Column("pic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyGenre.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyGenre.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyGenre.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysXyGenre: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysXyGenre.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesXyGenre: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesXyGenre.add(TableInfo.Index("index_xy_genre_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoXyGenre: TableInfo = TableInfo("xy_genre", _columnsXyGenre, _foreignKeysXyGenre, _indicesXyGenre)
        val _existingXyGenre: TableInfo = read(connection, "xy_genre")
        if (!_infoXyGenre.equals(_existingXyGenre)) {
          return ValidationResult(false, "xy_genre(live.alist.mpv.musicml.localdata.data.genre.XyGenre).\n"
                  + " Expected:\n" + _infoXyGenre + "\n"
                  + " Found:\n" + _existingXyGenre)
        }
        val _columnsAlbumMusic: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // albumId, musicId and connectionId take positions 1 to 3, following PRIMARY
        // KEY(`albumId`, `musicId`, `connectionId`).
        _columnsAlbumMusic.put("albumId", TableInfo.Column("albumId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumMusic.put("musicId", TableInfo.Column("musicId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumMusic.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        // `index` sits outside the key here, at position 0. A song therefore appears at most once
        // per album and connection. Compare PlaylistMusic, where `index` is key position 4.
        _columnsAlbumMusic.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumMusic.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlbumMusic: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysAlbumMusic.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesAlbumMusic: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesAlbumMusic.add(TableInfo.Index("index_AlbumMusic_albumId", false, listOf("albumId"), listOf("ASC")))
        _indicesAlbumMusic.add(TableInfo.Index("index_AlbumMusic_connectionId", false, listOf("connectionId"), listOf("ASC")))
        _indicesAlbumMusic.add(TableInfo.Index("index_AlbumMusic_musicId", false, listOf("musicId"), listOf("ASC")))
        val _infoAlbumMusic: TableInfo = TableInfo("AlbumMusic", _columnsAlbumMusic, _foreignKeysAlbumMusic, _indicesAlbumMusic)
        val _existingAlbumMusic: TableInfo = read(connection, "AlbumMusic")
        if (!_infoAlbumMusic.equals(_existingAlbumMusic)) {
          return ValidationResult(false, "AlbumMusic(live.alist.mpv.musicml.localdata.data.music.AlbumMusic).\n"
                  + " Expected:\n" + _infoAlbumMusic + "\n"
                  + " Found:\n" + _existingAlbumMusic)
        }
        // The key positions follow PRIMARY KEY(artistId, albumId, connectionId) as 1, 2 and 3,
        // which here is also the order the columns are declared in.
        val _columnsArtistAlbum: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsArtistAlbum.put("artistId", TableInfo.Column("artistId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistAlbum.put("albumId", TableInfo.Column("albumId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistAlbum.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistAlbum.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistAlbum.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArtistAlbum: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysArtistAlbum.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesArtistAlbum: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesArtistAlbum.add(TableInfo.Index("index_ArtistAlbum_albumId", false, listOf("albumId"), listOf("ASC")))
        _indicesArtistAlbum.add(TableInfo.Index("index_ArtistAlbum_connectionId", false, listOf("connectionId"), listOf("ASC")))
        _indicesArtistAlbum.add(TableInfo.Index("index_ArtistAlbum_artistId", false, listOf("artistId"), listOf("ASC")))
        val _infoArtistAlbum: TableInfo = TableInfo("ArtistAlbum", _columnsArtistAlbum, _foreignKeysArtistAlbum, _indicesArtistAlbum)
        val _existingArtistAlbum: TableInfo = read(connection, "ArtistAlbum")
        if (!_infoArtistAlbum.equals(_existingArtistAlbum)) {
          return ValidationResult(false, "ArtistAlbum(live.alist.mpv.musicml.localdata.data.album.ArtistAlbum).\n"
                  + " Expected:\n" + _infoArtistAlbum + "\n"
                  + " Found:\n" + _existingArtistAlbum)
        }
        val _columnsArtistMusic: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsArtistMusic.put("artistId", TableInfo.Column("artistId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistMusic.put("musicId", TableInfo.Column("musicId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistMusic.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistMusic.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArtistMusic.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArtistMusic: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysArtistMusic.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesArtistMusic: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesArtistMusic.add(TableInfo.Index("index_ArtistMusic_musicId", false, listOf("musicId"), listOf("ASC")))
        _indicesArtistMusic.add(TableInfo.Index("index_ArtistMusic_connectionId", false, listOf("connectionId"), listOf("ASC")))
        _indicesArtistMusic.add(TableInfo.Index("index_ArtistMusic_artistId", false, listOf("artistId"), listOf("ASC")))
        val _infoArtistMusic: TableInfo = TableInfo("ArtistMusic", _columnsArtistMusic, _foreignKeysArtistMusic, _indicesArtistMusic)
        val _existingArtistMusic: TableInfo = read(connection, "ArtistMusic")
        if (!_infoArtistMusic.equals(_existingArtistMusic)) {
          return ValidationResult(false, "ArtistMusic(live.alist.mpv.musicml.localdata.data.music.ArtistMusic).\n"
                  + " Expected:\n" + _infoArtistMusic + "\n"
                  + " Found:\n" + _existingArtistMusic)
        }
        // Expected FavoriteMusic: a (musicId, connectionId) key and only the connection foreign
        // key. Unlike FavoriteAlbum and FavoriteArtist, it has an `index` column, so its expected
        // map holds five columns against their four.
        val _columnsFavoriteMusic: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavoriteMusic.put("musicId", TableInfo.Column("musicId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteMusic.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteMusic.put("ifFavorite", TableInfo.Column("ifFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteMusic.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteMusic.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavoriteMusic: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysFavoriteMusic.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesFavoriteMusic: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesFavoriteMusic.add(TableInfo.Index("index_FavoriteMusic_musicId", false, listOf("musicId"), listOf("ASC")))
        _indicesFavoriteMusic.add(TableInfo.Index("index_FavoriteMusic_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoFavoriteMusic: TableInfo = TableInfo("FavoriteMusic", _columnsFavoriteMusic, _foreignKeysFavoriteMusic, _indicesFavoriteMusic)
        val _existingFavoriteMusic: TableInfo = read(connection, "FavoriteMusic")
        if (!_infoFavoriteMusic.equals(_existingFavoriteMusic)) {
          return ValidationResult(false, "FavoriteMusic(live.alist.mpv.musicml.localdata.data.music.FavoriteMusic).\n"
                  + " Expected:\n" + _infoFavoriteMusic + "\n"
                  + " Found:\n" + _existingFavoriteMusic)
        }
        val _columnsGenreAlbum: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // genreId is position 2 and albumId position 1, matching PRIMARY KEY(`albumId`, `genreId`,
        // `connectionId`), not the order in which the columns are declared.
        _columnsGenreAlbum.put("genreId", TableInfo.Column("genreId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenreAlbum.put("albumId", TableInfo.Column("albumId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenreAlbum.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenreAlbum.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGenreAlbum.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGenreAlbum: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysGenreAlbum.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        // The second expected key must match the genreId clause in CREATE TABLE. Dropping either
        // side alone makes validation fail on existing files.
        _foreignKeysGenreAlbum.add(TableInfo.ForeignKey("xy_genre", "CASCADE", "NO ACTION", listOf("genreId"), listOf("itemId")))
        val _indicesGenreAlbum: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesGenreAlbum.add(TableInfo.Index("index_GenreAlbum_albumId", false, listOf("albumId"), listOf("ASC")))
        _indicesGenreAlbum.add(TableInfo.Index("index_GenreAlbum_connectionId", false, listOf("connectionId"), listOf("ASC")))
        _indicesGenreAlbum.add(TableInfo.Index("index_GenreAlbum_genreId", false, listOf("genreId"), listOf("ASC")))
        val _infoGenreAlbum: TableInfo = TableInfo("GenreAlbum", _columnsGenreAlbum, _foreignKeysGenreAlbum, _indicesGenreAlbum)
        val _existingGenreAlbum: TableInfo = read(connection, "GenreAlbum")
        if (!_infoGenreAlbum.equals(_existingGenreAlbum)) {
          return ValidationResult(false, "GenreAlbum(live.alist.mpv.musicml.localdata.data.album.GenreAlbum).\n"
                  + " Expected:\n" + _infoGenreAlbum + "\n"
                  + " Found:\n" + _existingGenreAlbum)
        }
        val _columnsHomeAlbum: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsHomeAlbum.put("albumId", TableInfo.Column("albumId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeAlbum.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeAlbum.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeAlbum.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHomeAlbum: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysHomeAlbum.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesHomeAlbum: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesHomeAlbum.add(TableInfo.Index("index_HomeAlbum_albumId", false, listOf("albumId"), listOf("ASC")))
        _indicesHomeAlbum.add(TableInfo.Index("index_HomeAlbum_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoHomeAlbum: TableInfo = TableInfo("HomeAlbum", _columnsHomeAlbum, _foreignKeysHomeAlbum, _indicesHomeAlbum)
        val _existingHomeAlbum: TableInfo = read(connection, "HomeAlbum")
        if (!_infoHomeAlbum.equals(_existingHomeAlbum)) {
          return ValidationResult(false, "HomeAlbum(live.alist.mpv.musicml.localdata.data.album.HomeAlbum).\n"
                  + " Expected:\n" + _infoHomeAlbum + "\n"
                  + " Found:\n" + _existingHomeAlbum)
        }
        // Expected HomeMusic: ten columns, two of them in the key. name and album are NOT NULL,
        // while pic, artists, codec and bitRate may be NULL, which matches xy_music for those same
        // columns.
        val _columnsHomeMusic: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsHomeMusic.put("musicId", TableInfo.Column("musicId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeMusic.put("pic", TableInfo.Column("pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeMusic.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeMusic.put("artists", TableInfo.Column("artists", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeMusic.put("album", TableInfo.Column("album", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeMusic.put("codec", TableInfo.Column("codec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeMusic.put("bitRate", TableInfo.Column("bitRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // connectionId is declared eighth but takes key position 2, because the position follows
        // PRIMARY KEY(musicId, connectionId), not the column order.
        _columnsHomeMusic.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeMusic.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHomeMusic.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHomeMusic: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysHomeMusic.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesHomeMusic: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesHomeMusic.add(TableInfo.Index("index_HomeMusic_connectionId", false, listOf("connectionId"), listOf("ASC")))
        _indicesHomeMusic.add(TableInfo.Index("index_HomeMusic_musicId", false, listOf("musicId"), listOf("ASC")))
        val _infoHomeMusic: TableInfo = TableInfo("HomeMusic", _columnsHomeMusic, _foreignKeysHomeMusic, _indicesHomeMusic)
        val _existingHomeMusic: TableInfo = read(connection, "HomeMusic")
        if (!_infoHomeMusic.equals(_existingHomeMusic)) {
          return ValidationResult(false, "HomeMusic(live.alist.mpv.musicml.localdata.data.music.HomeMusic).\n"
                  + " Expected:\n" + _infoHomeMusic + "\n"
                  + " Found:\n" + _existingHomeMusic)
        }
        val _columnsMaximumPlayMusic: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMaximumPlayMusic.put("musicId", TableInfo.Column("musicId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMaximumPlayMusic.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMaximumPlayMusic.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMaximumPlayMusic.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMaximumPlayMusic: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysMaximumPlayMusic.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesMaximumPlayMusic: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesMaximumPlayMusic.add(TableInfo.Index("index_MaximumPlayMusic_musicId", false, listOf("musicId"), listOf("ASC")))
        _indicesMaximumPlayMusic.add(TableInfo.Index("index_MaximumPlayMusic_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoMaximumPlayMusic: TableInfo = TableInfo("MaximumPlayMusic", _columnsMaximumPlayMusic, _foreignKeysMaximumPlayMusic, _indicesMaximumPlayMusic)
        val _existingMaximumPlayMusic: TableInfo = read(connection, "MaximumPlayMusic")
        if (!_infoMaximumPlayMusic.equals(_existingMaximumPlayMusic)) {
          return ValidationResult(false, "MaximumPlayMusic(live.alist.mpv.musicml.localdata.data.music.MaximumPlayMusic).\n"
                  + " Expected:\n" + _infoMaximumPlayMusic + "\n"
                  + " Found:\n" + _existingMaximumPlayMusic)
        }
        val _columnsNewestAlbum: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNewestAlbum.put("albumId", TableInfo.Column("albumId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewestAlbum.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewestAlbum.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewestAlbum.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNewestAlbum: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysNewestAlbum.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesNewestAlbum: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesNewestAlbum.add(TableInfo.Index("index_NewestAlbum_albumId", false, listOf("albumId"), listOf("ASC")))
        _indicesNewestAlbum.add(TableInfo.Index("index_NewestAlbum_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoNewestAlbum: TableInfo = TableInfo("NewestAlbum", _columnsNewestAlbum, _foreignKeysNewestAlbum, _indicesNewestAlbum)
        val _existingNewestAlbum: TableInfo = read(connection, "NewestAlbum")
        if (!_infoNewestAlbum.equals(_existingNewestAlbum)) {
          return ValidationResult(false, "NewestAlbum(live.alist.mpv.musicml.localdata.data.album.NewestAlbum).\n"
                  + " Expected:\n" + _infoNewestAlbum + "\n"
                  + " Found:\n" + _existingNewestAlbum)
        }
        val _columnsNewestMusic: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNewestMusic.put("musicId", TableInfo.Column("musicId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewestMusic.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewestMusic.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewestMusic.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNewestMusic: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysNewestMusic.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesNewestMusic: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesNewestMusic.add(TableInfo.Index("index_NewestMusic_musicId", false, listOf("musicId"), listOf("ASC")))
        _indicesNewestMusic.add(TableInfo.Index("index_NewestMusic_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoNewestMusic: TableInfo = TableInfo("NewestMusic", _columnsNewestMusic, _foreignKeysNewestMusic, _indicesNewestMusic)
        val _existingNewestMusic: TableInfo = read(connection, "NewestMusic")
        if (!_infoNewestMusic.equals(_existingNewestMusic)) {
          return ValidationResult(false, "NewestMusic(live.alist.mpv.musicml.localdata.data.music.NewestMusic).\n"
                  + " Expected:\n" + _infoNewestMusic + "\n"
                  + " Found:\n" + _existingNewestMusic)
        }
        val _columnsPlayHistoryMusic: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlayHistoryMusic.put("musicId", TableInfo.Column("musicId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayHistoryMusic.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayHistoryMusic.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayHistoryMusic.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlayHistoryMusic: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysPlayHistoryMusic.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesPlayHistoryMusic: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPlayHistoryMusic.add(TableInfo.Index("index_PlayHistoryMusic_musicId", false, listOf("musicId"), listOf("ASC")))
        _indicesPlayHistoryMusic.add(TableInfo.Index("index_PlayHistoryMusic_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoPlayHistoryMusic: TableInfo = TableInfo("PlayHistoryMusic", _columnsPlayHistoryMusic, _foreignKeysPlayHistoryMusic, _indicesPlayHistoryMusic)
        val _existingPlayHistoryMusic: TableInfo = read(connection, "PlayHistoryMusic")
        if (!_infoPlayHistoryMusic.equals(_existingPlayHistoryMusic)) {
          return ValidationResult(false, "PlayHistoryMusic(live.alist.mpv.musicml.localdata.data.music.PlayHistoryMusic).\n"
                  + " Expected:\n" + _infoPlayHistoryMusic + "\n"
                  + " Found:\n" + _existingPlayHistoryMusic)
        }
        val _columnsPlaylistMusic: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlaylistMusic.put("playlistId", TableInfo.Column("playlistId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistMusic.put("musicId", TableInfo.Column("musicId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistMusic.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        // `index` takes key position 4 here, the only list table where it is part of the key.
        _columnsPlaylistMusic.put("index", TableInfo.Column("index", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaylistMusic.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaylistMusic: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysPlaylistMusic.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesPlaylistMusic: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPlaylistMusic.add(TableInfo.Index("index_PlaylistMusic_musicId", false, listOf("musicId"), listOf("ASC")))
        _indicesPlaylistMusic.add(TableInfo.Index("index_PlaylistMusic_connectionId", false, listOf("connectionId"), listOf("ASC")))
        _indicesPlaylistMusic.add(TableInfo.Index("index_PlaylistMusic_playlistId", false, listOf("playlistId"), listOf("ASC")))
        val _infoPlaylistMusic: TableInfo = TableInfo("PlaylistMusic", _columnsPlaylistMusic, _foreignKeysPlaylistMusic, _indicesPlaylistMusic)
        val _existingPlaylistMusic: TableInfo = read(connection, "PlaylistMusic")
        if (!_infoPlaylistMusic.equals(_existingPlaylistMusic)) {
          return ValidationResult(false, "PlaylistMusic(live.alist.mpv.musicml.localdata.data.music.PlaylistMusic).\n"
                  + " Expected:\n" + _infoPlaylistMusic + "\n"
                  + " Found:\n" + _existingPlaylistMusic)
        }
        val _columnsPlayQueueMusic: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlayQueueMusic.put("musicId", TableInfo.Column("musicId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayQueueMusic.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayQueueMusic.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayQueueMusic.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlayQueueMusic: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysPlayQueueMusic.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesPlayQueueMusic: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPlayQueueMusic.add(TableInfo.Index("index_PlayQueueMusic_musicId", false, listOf("musicId"), listOf("ASC")))
        _indicesPlayQueueMusic.add(TableInfo.Index("index_PlayQueueMusic_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoPlayQueueMusic: TableInfo = TableInfo("PlayQueueMusic", _columnsPlayQueueMusic, _foreignKeysPlayQueueMusic, _indicesPlayQueueMusic)
        val _existingPlayQueueMusic: TableInfo = read(connection, "PlayQueueMusic")
        if (!_infoPlayQueueMusic.equals(_existingPlayQueueMusic)) {
          return ValidationResult(false, "PlayQueueMusic(live.alist.mpv.musicml.localdata.data.music.PlayQueueMusic).\n"
                  + " Expected:\n" + _infoPlayQueueMusic + "\n"
                  + " Found:\n" + _existingPlayQueueMusic)
        }
        val _columnsXyDataCount: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // connectionId is the whole primary key, at position 1.
        _columnsXyDataCount.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDataCount.put("musicCount", TableInfo.Column("musicCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDataCount.put("albumCount", TableInfo.Column("albumCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDataCount.put("artistCount", TableInfo.Column("artistCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDataCount.put("playlistCount", TableInfo.Column("playlistCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDataCount.put("genreCount", TableInfo.Column("genreCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDataCount.put("favoriteCount", TableInfo.Column("favoriteCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDataCount.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysXyDataCount: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysXyDataCount.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesXyDataCount: MutableSet<TableInfo.Index> = mutableSetOf()
        // This index is expected even though connectionId is also the whole key. Removing it from
        // only the CREATE INDEX or only this set makes the comparison fail.
        _indicesXyDataCount.add(TableInfo.Index("index_xy_data_count_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoXyDataCount: TableInfo = TableInfo("xy_data_count", _columnsXyDataCount, _foreignKeysXyDataCount, _indicesXyDataCount)
        val _existingXyDataCount: TableInfo = read(connection, "xy_data_count")
        if (!_infoXyDataCount.equals(_existingXyDataCount)) {
          return ValidationResult(false, "xy_data_count(live.alist.mpv.musicml.localdata.data.count.XyDataCount).\n"
                  + " Expected:\n" + _infoXyDataCount + "\n"
                  + " Found:\n" + _existingXyDataCount)
        }
        val _columnsPlayHistoryAlbum: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPlayHistoryAlbum.put("albumId", TableInfo.Column("albumId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayHistoryAlbum.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayHistoryAlbum.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlayHistoryAlbum.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlayHistoryAlbum: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysPlayHistoryAlbum.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesPlayHistoryAlbum: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPlayHistoryAlbum.add(TableInfo.Index("index_PlayHistoryAlbum_albumId", false, listOf("albumId"), listOf("ASC")))
        _indicesPlayHistoryAlbum.add(TableInfo.Index("index_PlayHistoryAlbum_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoPlayHistoryAlbum: TableInfo = TableInfo("PlayHistoryAlbum", _columnsPlayHistoryAlbum, _foreignKeysPlayHistoryAlbum, _indicesPlayHistoryAlbum)
        val _existingPlayHistoryAlbum: TableInfo = read(connection, "PlayHistoryAlbum")
        if (!_infoPlayHistoryAlbum.equals(_existingPlayHistoryAlbum)) {
          return ValidationResult(false, "PlayHistoryAlbum(live.alist.mpv.musicml.localdata.data.album.PlayHistoryAlbum).\n"
                  + " Expected:\n" + _infoPlayHistoryAlbum + "\n"
                  + " Found:\n" + _existingPlayHistoryAlbum)
        }
        val _columnsMaximumPlayAlbum: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMaximumPlayAlbum.put("albumId", TableInfo.Column("albumId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMaximumPlayAlbum.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMaximumPlayAlbum.put("index", TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMaximumPlayAlbum.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMaximumPlayAlbum: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysMaximumPlayAlbum.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesMaximumPlayAlbum: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesMaximumPlayAlbum.add(TableInfo.Index("index_MaximumPlayAlbum_albumId", false, listOf("albumId"), listOf("ASC")))
        _indicesMaximumPlayAlbum.add(TableInfo.Index("index_MaximumPlayAlbum_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoMaximumPlayAlbum: TableInfo = TableInfo("MaximumPlayAlbum", _columnsMaximumPlayAlbum, _foreignKeysMaximumPlayAlbum, _indicesMaximumPlayAlbum)
        val _existingMaximumPlayAlbum: TableInfo = read(connection, "MaximumPlayAlbum")
        if (!_infoMaximumPlayAlbum.equals(_existingMaximumPlayAlbum)) {
          return ValidationResult(false, "MaximumPlayAlbum(live.alist.mpv.musicml.localdata.data.album.MaximumPlayAlbum).\n"
                  + " Expected:\n" + _infoMaximumPlayAlbum + "\n"
                  + " Found:\n" + _existingMaximumPlayAlbum)
        }
        val _columnsFavoriteAlbum: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavoriteAlbum.put("albumId", TableInfo.Column("albumId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteAlbum.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteAlbum.put("ifFavorite", TableInfo.Column("ifFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteAlbum.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavoriteAlbum: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysFavoriteAlbum.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        // The album foreign key is expected alongside the connection key. Both must be present for
        // the comparison to pass.
        _foreignKeysFavoriteAlbum.add(TableInfo.ForeignKey("xy_album", "CASCADE", "NO ACTION", listOf("albumId"), listOf("itemId")))
        val _indicesFavoriteAlbum: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesFavoriteAlbum.add(TableInfo.Index("index_FavoriteAlbum_albumId", false, listOf("albumId"), listOf("ASC")))
        _indicesFavoriteAlbum.add(TableInfo.Index("index_FavoriteAlbum_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoFavoriteAlbum: TableInfo = TableInfo("FavoriteAlbum", _columnsFavoriteAlbum, _foreignKeysFavoriteAlbum, _indicesFavoriteAlbum)
        val _existingFavoriteAlbum: TableInfo = read(connection, "FavoriteAlbum")
        if (!_infoFavoriteAlbum.equals(_existingFavoriteAlbum)) {
          return ValidationResult(false, "FavoriteAlbum(live.alist.mpv.musicml.localdata.data.album.FavoriteAlbum).\n"
                  + " Expected:\n" + _infoFavoriteAlbum + "\n"
                  + " Found:\n" + _existingFavoriteAlbum)
        }
        val _columnsFavoriteArtist: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavoriteArtist.put("artistId", TableInfo.Column("artistId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteArtist.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteArtist.put("ifFavorite", TableInfo.Column("ifFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteArtist.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavoriteArtist: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysFavoriteArtist.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        // Parent and child column are both named artistId, so each of the two lists holds the same
        // name.
        _foreignKeysFavoriteArtist.add(TableInfo.ForeignKey("xy_artist", "CASCADE", "NO ACTION", listOf("artistId"), listOf("artistId")))
        val _indicesFavoriteArtist: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesFavoriteArtist.add(TableInfo.Index("index_FavoriteArtist_artistId", false, listOf("artistId"), listOf("ASC")))
        _indicesFavoriteArtist.add(TableInfo.Index("index_FavoriteArtist_connectionId", false, listOf("connectionId"), listOf("ASC")))
        val _infoFavoriteArtist: TableInfo = TableInfo("FavoriteArtist", _columnsFavoriteArtist, _foreignKeysFavoriteArtist, _indicesFavoriteArtist)
        val _existingFavoriteArtist: TableInfo = read(connection, "FavoriteArtist")
        if (!_infoFavoriteArtist.equals(_existingFavoriteArtist)) {
          return ValidationResult(false, "FavoriteArtist(live.alist.mpv.musicml.localdata.data.artist.FavoriteArtist).\n"
                  + " Expected:\n" + _infoFavoriteArtist + "\n"
                  + " Found:\n" + _existingFavoriteArtist)
        }
        // Expected xy_background_config: 31 columns and no keys to other tables. A migration that
        // adds another NOT NULL column here with ALTER TABLE ADD COLUMN must give it a non-null
        // DEFAULT, or SQLite rejects the statement.
        val _columnsXyBackgroundConfig: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsXyBackgroundConfig.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("ifEnabled", TableInfo.Column("ifEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("imageFilePath", TableInfo.Column("imageFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("ifChangeOneColor", TableInfo.Column("ifChangeOneColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("ifGlobalBrash", TableInfo.Column("ifGlobalBrash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("globalBrash", TableInfo.Column("globalBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("homeBrash", TableInfo.Column("homeBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("musicBrash", TableInfo.Column("musicBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("albumBrash", TableInfo.Column("albumBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("albumInfoBrash", TableInfo.Column("albumInfoBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("artistBrash", TableInfo.Column("artistBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("artistInfoBrash", TableInfo.Column("artistInfoBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("favoriteBrash", TableInfo.Column("favoriteBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("genresBrash", TableInfo.Column("genresBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("genresInfoBrash", TableInfo.Column("genresInfoBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("settingsBrash", TableInfo.Column("settingsBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("connectionManagerBrash", TableInfo.Column("connectionManagerBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("connectionInfoBrash", TableInfo.Column("connectionInfoBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("searchBrash", TableInfo.Column("searchBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("cacheLimitBrash", TableInfo.Column("cacheLimitBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("languageBrash", TableInfo.Column("languageBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("memoryManagementBrash", TableInfo.Column("memoryManagementBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("bottomPlayerBrash", TableInfo.Column("bottomPlayerBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("bottomSheetBrash", TableInfo.Column("bottomSheetBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("alertDialogBrash", TableInfo.Column("alertDialogBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("errorAlertDialogBrash", TableInfo.Column("errorAlertDialogBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("selectLibraryBrash", TableInfo.Column("selectLibraryBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("playerBackground", TableInfo.Column("playerBackground", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("dailyRecommendBrash", TableInfo.Column("dailyRecommendBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("downloadListBrash", TableInfo.Column("downloadListBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyBackgroundConfig.put("localMusicBrash", TableInfo.Column("localMusicBrash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysXyBackgroundConfig: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesXyBackgroundConfig: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoXyBackgroundConfig: TableInfo = TableInfo("xy_background_config", _columnsXyBackgroundConfig, _foreignKeysXyBackgroundConfig, _indicesXyBackgroundConfig)
        val _existingXyBackgroundConfig: TableInfo = read(connection, "xy_background_config")
        if (!_infoXyBackgroundConfig.equals(_existingXyBackgroundConfig)) {
          return ValidationResult(false, "xy_background_config(live.alist.mpv.musicml.localdata.data.setting.XyBackgroundConfig).\n"
                  + " Expected:\n" + _infoXyBackgroundConfig + "\n"
                  + " Found:\n" + _existingXyBackgroundConfig)
        }
        // Expected xy_daily_recommend_history: a (songId, connectionId) key at positions 1 and 2,
        // the connection cascade, and three indices, two of them spanning several columns.
        val _columnsXyDailyRecommendHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsXyDailyRecommendHistory.put("songId", TableInfo.Column("songId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDailyRecommendHistory.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        // mediaLibraryId is the only nullable column here and sits outside the key. Two
        // recommendations of the same song on one connection with different library ids still
        // collide: ("s", 1, "libA") and ("s", 1, "libB") share the key ("s", 1).
        _columnsXyDailyRecommendHistory.put("mediaLibraryId", TableInfo.Column("mediaLibraryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDailyRecommendHistory.put("recommendIndex", TableInfo.Column("recommendIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDailyRecommendHistory.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysXyDailyRecommendHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysXyDailyRecommendHistory.add(TableInfo.ForeignKey("xy_connection_config", "CASCADE", "NO ACTION", listOf("connectionId"), listOf("id")))
        val _indicesXyDailyRecommendHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesXyDailyRecommendHistory.add(TableInfo.Index("index_xy_daily_recommend_history_connectionId", false, listOf("connectionId"), listOf("ASC")))
        // Multi-column indices list one "ASC" per column. The lengths of the two lists must match.
        _indicesXyDailyRecommendHistory.add(TableInfo.Index("index_xy_daily_recommend_history_connectionId_timestamp", false, listOf("connectionId", "timestamp"), listOf("ASC", "ASC")))
        // The comparison treats the column list as ordered. The same three columns listed in
        // another order, for example mediaLibraryId before connectionId, count as a different
        // index and fail validation.
        _indicesXyDailyRecommendHistory.add(TableInfo.Index("index_xy_daily_recommend_history_connectionId_mediaLibraryId_timestamp", false, listOf("connectionId", "mediaLibraryId", "timestamp"), listOf("ASC", "ASC", "ASC")))
        val _infoXyDailyRecommendHistory: TableInfo = TableInfo("xy_daily_recommend_history", _columnsXyDailyRecommendHistory, _foreignKeysXyDailyRecommendHistory, _indicesXyDailyRecommendHistory)
        val _existingXyDailyRecommendHistory: TableInfo = read(connection, "xy_daily_recommend_history")
        if (!_infoXyDailyRecommendHistory.equals(_existingXyDailyRecommendHistory)) {
          return ValidationResult(false, "xy_daily_recommend_history(live.alist.mpv.musicml.localdata.data.recommend.XyDailyRecommendHistory).\n"
                  + " Expected:\n" + _infoXyDailyRecommendHistory + "\n"
                  + " Found:\n" + _existingXyDailyRecommendHistory)
        }
        // Expected xy_download: 21 columns, only id in the key, and no foreign keys or indices.
        // Any filter on url, status or connectionId therefore scans the whole table.
        val _columnsXyDownload: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsXyDownload.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDownload.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDownload.put("fileName", TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDownload.put("filePath", TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDownload.put("fileSize", TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDownload.put("tempFilePath", TableInfo.Column("tempFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDownload.put("typeData", TableInfo.Column("typeData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // progress is stored as REAL, while totalBytes and downloadedBytes are INTEGER.
        _columnsXyDownload.put("progress", TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDownload.put("totalBytes", TableInfo.Column("totalBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDownload.put("downloadedBytes", TableInfo.Column("downloadedBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDownload.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDownload.put("error", TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDownload.put("uid", TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDownload.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDownload.put("cover", TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDownload.put("duration", TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The expected download table has a nullable connectionId and an empty foreign key set,
        // matching its CREATE TABLE statement.
        _columnsXyDownload.put("connectionId", TableInfo.Column("connectionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDownload.put("extend", TableInfo.Column("extend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDownload.put("music", TableInfo.Column("music", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDownload.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyDownload.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysXyDownload: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesXyDownload: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoXyDownload: TableInfo = TableInfo("xy_download", _columnsXyDownload, _foreignKeysXyDownload, _indicesXyDownload)
        val _existingXyDownload: TableInfo = read(connection, "xy_download")
        if (!_infoXyDownload.equals(_existingXyDownload)) {
          return ValidationResult(false, "xy_download(live.alist.mpv.musicml.localdata.data.download.XyDownload).\n"
                  + " Expected:\n" + _infoXyDownload + "\n"
                  + " Found:\n" + _existingXyDownload)
        }
        val _columnsXyProxyConfig: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsXyProxyConfig.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyProxyConfig.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyProxyConfig.put("address", TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysXyProxyConfig: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesXyProxyConfig: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoXyProxyConfig: TableInfo = TableInfo("xy_proxy_config", _columnsXyProxyConfig, _foreignKeysXyProxyConfig, _indicesXyProxyConfig)
        val _existingXyProxyConfig: TableInfo = read(connection, "xy_proxy_config")
        if (!_infoXyProxyConfig.equals(_existingXyProxyConfig)) {
          return ValidationResult(false, "xy_proxy_config(live.alist.mpv.musicml.localdata.data.proxy.XyProxyConfig).\n"
                  + " Expected:\n" + _infoXyProxyConfig + "\n"
                  + " Found:\n" + _existingXyProxyConfig)
        }
        // Expected xy_lrc_config: an id key without AUTOINCREMENT. As with skip_time, validation
        // cannot tell the two forms apart, so only the CREATE statement fixes which one a new file
        // gets.
        val _columnsXyLrcConfig: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsXyLrcConfig.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyLrcConfig.put("itemId", TableInfo.Column("itemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXyLrcConfig.put("lrcOffsetMs", TableInfo.Column("lrcOffsetMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // connectionId is NOT NULL here but has no foreign key and no index in the expected sets.
        _columnsXyLrcConfig.put("connectionId", TableInfo.Column("connectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysXyLrcConfig: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesXyLrcConfig: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoXyLrcConfig: TableInfo = TableInfo("xy_lrc_config", _columnsXyLrcConfig, _foreignKeysXyLrcConfig, _indicesXyLrcConfig)
        val _existingXyLrcConfig: TableInfo = read(connection, "xy_lrc_config")
        if (!_infoXyLrcConfig.equals(_existingXyLrcConfig)) {
          return ValidationResult(false, "xy_lrc_config(live.alist.mpv.musicml.localdata.data.lrc.XyLrcConfig).\n"
                  + " Expected:\n" + _infoXyLrcConfig + "\n"
                  + " Found:\n" + _existingXyLrcConfig)
        }
        // Reached only when every table matched; the second argument is null because there is
        // nothing to report.
        return ValidationResult(true, null)
      }
    }
    // A new delegate object is built on each call. It holds nothing beyond the version and the two
    // hash strings passed to its constructor, so separate calls behave alike.
    return _openDelegate
  }

  /**
   * An observer registered for a table name not in the list below is rejected by the tracker.
   * Every table a query observes must therefore be named here, spelled exactly as in
   * createAllTables.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // The map is empty because no table in this schema has FTS shadow tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // Empty because the schema defines no views.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only the tables named here report changes to observers. A new entity table missing from this
    // list would never notify them.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "xy_music", "xy_album", "xy_settings", "skip_time", "remote_current", "search_history", "progress", "xy_artist", "xy_enable_progress", "xy_library", "xy_player", "xy_connection_config", "xy_era_item", "xy_genre", "AlbumMusic", "ArtistAlbum", "ArtistMusic", "FavoriteMusic", "GenreAlbum", "HomeAlbum", "HomeMusic", "MaximumPlayMusic", "NewestAlbum", "NewestMusic", "PlayHistoryMusic", "PlaylistMusic", "PlayQueueMusic", "xy_data_count", "PlayHistoryAlbum", "MaximumPlayAlbum", "FavoriteAlbum", "FavoriteArtist", "xy_background_config", "xy_daily_recommend_history", "xy_download", "xy_proxy_config", "xy_lrc_config")
  }

  /**
   * This deletes every row but keeps the tables and room_master_table, so the file still opens
   * afterwards without a migration. With the foreign key flag set, the clear defers foreign key
   * checks until commit. The order of the names therefore need not put parents after children.
   */
  public override fun clearAllTables() {
    // true is passed because the schema has foreign keys. The list must hold every entity table so
    // that a clear leaves no rows behind.
    super.performClear(true, "xy_music", "xy_album", "xy_settings", "skip_time", "remote_current", "search_history", "progress", "xy_artist", "xy_enable_progress", "xy_library", "xy_player", "xy_connection_config", "xy_era_item", "xy_genre", "AlbumMusic", "ArtistAlbum", "ArtistMusic", "FavoriteMusic", "GenreAlbum", "HomeAlbum", "HomeMusic", "MaximumPlayMusic", "NewestAlbum", "NewestMusic", "PlayHistoryMusic", "PlaylistMusic", "PlayQueueMusic", "xy_data_count", "PlayHistoryAlbum", "MaximumPlayAlbum", "FavoriteAlbum", "FavoriteArtist", "xy_background_config", "xy_daily_recommend_history", "xy_download", "xy_proxy_config", "xy_lrc_config")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // Maps each DAO interface to the converter classes its implementation asks for, so the
    // converters can be checked when the database is built.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // There are twenty entries, one for each cached DAO field above. The result is a map keyed by
    // DAO interface, so the order of the put calls carries no meaning.
    _typeConvertersMap.put(XyMusicDao::class, XyMusicDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AlbumDao::class, AlbumDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SettingsDao::class, SettingsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SkipTimeDao::class, SkipTimeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RemoteCurrentDao::class, RemoteCurrentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchHistoryDao::class, SearchHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProgressDao::class, ProgressDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ArtistDao::class, ArtistDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EnableProgressDao::class, EnableProgressDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(XyPlayerDao::class, XyPlayerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConnectionConfigDao::class, ConnectionConfigDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(XyEraItemDao::class, XyEraItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(XyLibraryDao::class, XyLibraryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(XyGenreDao::class, XyGenreDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(XyDataCountDao::class, XyDataCountDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(XyBackgroundConfigDao::class, XyBackgroundConfigDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(XyRecentHistoryDao::class, XyRecentHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(XyDownloadDao::class, XyDownloadDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(XyProxyConfigDao::class, XyProxyConfigDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(XyLrcConfigDao::class, XyLrcConfigDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No auto-migration specs are declared, so the set is empty.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // No automatic migrations exist. Opening a file at a lower version than 33 needs a Migration
    // supplied when the database is built, or a destructive fallback.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // The list is returned empty rather than throwing, so any path between versions must come from
    // migrations passed to the builder. A file whose stored version is above 33 is a downgrade,
    // and this list never covers that case either.
    return _autoMigrations
  }

  /**
   * Returns the cached instance, so every call yields the same XyMusicDao. The other create
   * methods below behave the same way for their own DAO.
   */
  public override fun createMusicDao(): XyMusicDao = _xyMusicDao.value

  public override fun createAlbumDao(): AlbumDao = _albumDao.value

  public override fun createSettingsDao(): SettingsDao = _settingsDao.value

  public override fun createSkipTimeDao(): SkipTimeDao = _skipTimeDao.value

  public override fun createRemoteCurrentDao(): RemoteCurrentDao = _remoteCurrentDao.value

  public override fun createSearchHistoryDao(): SearchHistoryDao = _searchHistoryDao.value

  public override fun createProgressDao(): ProgressDao = _progressDao.value

  /**
   * The method name and the DAO type differ (createArtistItemDao returns ArtistDao); callers must
   * use this name.
   */
  public override fun createArtistItemDao(): ArtistDao = _artistDao.value

  public override fun createEnableProgressDao(): EnableProgressDao = _enableProgressDao.value

  /**
   * createPlayerDao serves _xyPlayerDao. Like createMusicDao, createEraItemDao and
   * createLibraryDao, it drops the Xy prefix of its type. The genre, data count, background,
   * recent history, download, proxy and lrc methods keep the prefix in their names.
   */
  public override fun createPlayerDao(): XyPlayerDao = _xyPlayerDao.value

  public override fun createConnectionConfigDao(): ConnectionConfigDao = _connectionConfigDao.value

  public override fun createEraItemDao(): XyEraItemDao = _xyEraItemDao.value

  public override fun createLibraryDao(): XyLibraryDao = _xyLibraryDao.value

  public override fun createXyGenreDao(): XyGenreDao = _xyGenreDao.value

  public override fun createXyDataCountDao(): XyDataCountDao = _xyDataCountDao.value

  public override fun createXyBackgroundConfigDao(): XyBackgroundConfigDao = _xyBackgroundConfigDao.value

  public override fun createXyRecentHistoryDao(): XyRecentHistoryDao = _xyRecentHistoryDao.value

  public override fun createXyDownloadDao(): XyDownloadDao = _xyDownloadDao.value

  public override fun createXyProxyConfigDao(): XyProxyConfigDao = _xyProxyConfigDao.value

  public override fun createXyLrcConfigDao(): XyLrcConfigDao = _xyLrcConfigDao.value
}
