/*
 * Declares the Room database through which the app's stores reach their tables. Room implements
 * twenty abstract create methods, one per DAO, and nine properties forward to nine of them.
 * SettingsManager, ProxyConfigServer and SelectControl go through these properties: settingsDao,
 * proxyConfigDao and musicDao. The remaining DAOs, such as AlbumDao or XyLrcConfigDao, have no
 * property and are reached only by calling their create method.
 */
package live.alist.mpv.musicml.localdata.config

import androidx.room.RoomDatabase
import live.alist.mpv.musicml.localdata.dao.album.AlbumDao
import live.alist.mpv.musicml.localdata.dao.connection.ConnectionConfigDao
import live.alist.mpv.musicml.localdata.dao.count.XyDataCountDao
import live.alist.mpv.musicml.localdata.dao.download.XyDownloadDao
import live.alist.mpv.musicml.localdata.dao.era.XyEraItemDao
import live.alist.mpv.musicml.localdata.dao.genre.XyGenreDao
import live.alist.mpv.musicml.localdata.dao.library.XyLibraryDao
import live.alist.mpv.musicml.localdata.dao.lrc.XyLrcConfigDao
import live.alist.mpv.musicml.localdata.dao.music.ArtistDao
import live.alist.mpv.musicml.localdata.dao.music.XyMusicDao
import live.alist.mpv.musicml.localdata.dao.player.XyPlayerDao
import live.alist.mpv.musicml.localdata.dao.progress.EnableProgressDao
import live.alist.mpv.musicml.localdata.dao.progress.ProgressDao
import live.alist.mpv.musicml.localdata.dao.proxy.XyProxyConfigDao
import live.alist.mpv.musicml.localdata.dao.recommend.XyRecentHistoryDao
import live.alist.mpv.musicml.localdata.dao.remote.RemoteCurrentDao
import live.alist.mpv.musicml.localdata.dao.search.SearchHistoryDao
import live.alist.mpv.musicml.localdata.dao.setting.SettingsDao
import live.alist.mpv.musicml.localdata.dao.setting.SkipTimeDao
import live.alist.mpv.musicml.localdata.dao.setting.XyBackgroundConfigDao

/**
 * The music client's Room database (schema version 33). Its implementation is the generated
 * DatabaseClient_Impl; the properties hand out the cached DAOs.
 */
abstract class DatabaseClient : RoomDatabase() {
    /**
     * Room supplies each of these bodies. Adding a DAO means adding a create method here; it also
     * needs a property below if callers are to use the db.xxxDao form.
     */
    abstract fun createMusicDao(): XyMusicDao
    abstract fun createAlbumDao(): AlbumDao
    abstract fun createSettingsDao(): SettingsDao
    abstract fun createSkipTimeDao(): SkipTimeDao
    abstract fun createRemoteCurrentDao(): RemoteCurrentDao
    abstract fun createSearchHistoryDao(): SearchHistoryDao
    abstract fun createProgressDao(): ProgressDao
    abstract fun createArtistItemDao(): ArtistDao
    abstract fun createEnableProgressDao(): EnableProgressDao
    abstract fun createPlayerDao(): XyPlayerDao
    abstract fun createConnectionConfigDao(): ConnectionConfigDao
    abstract fun createEraItemDao(): XyEraItemDao
    abstract fun createLibraryDao(): XyLibraryDao
    abstract fun createXyGenreDao(): XyGenreDao
    abstract fun createXyDataCountDao(): XyDataCountDao
    abstract fun createXyBackgroundConfigDao(): XyBackgroundConfigDao
    abstract fun createXyRecentHistoryDao(): XyRecentHistoryDao
    abstract fun createXyDownloadDao(): XyDownloadDao
    abstract fun createXyProxyConfigDao(): XyProxyConfigDao
    abstract fun createXyLrcConfigDao(): XyLrcConfigDao

    /**
     * Each getter calls its create method again on every access, so reading db.settingsDao twice
     * makes two calls. Whether those calls return the same instance depends on how the create
     * method is implemented.
     */
    val musicDao: XyMusicDao get() = createMusicDao()
    val settingsDao: SettingsDao get() = createSettingsDao()
    val playerDao: XyPlayerDao get() = createPlayerDao()
    val connectionConfigDao: ConnectionConfigDao get() = createConnectionConfigDao()
    val dataCountDao: XyDataCountDao get() = createXyDataCountDao()
    val backgroundConfigDao: XyBackgroundConfigDao get() = createXyBackgroundConfigDao()
    val recentHistoryDao: XyRecentHistoryDao get() = createXyRecentHistoryDao()
    val downloadDao: XyDownloadDao get() = createXyDownloadDao()
    val proxyConfigDao: XyProxyConfigDao get() = createXyProxyConfigDao()
}
