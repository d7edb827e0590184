/*
 * Declares the Room database as eleven entity classes, two type converter classes and one abstract
 * accessor per DAO, which Room implements. Callers get a DAO from an instance of this class and
 * run all their queries through it. Adding or removing an entity, or changing an entity's columns,
 * changes the schema, so the version must be raised and a migration or fallback supplied, or Room
 * refuses to open the existing database.
 */
package live.alist.mpv.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import live.alist.mpv.database.converters.ListConverter
import live.alist.mpv.database.converters.NetworkProtocolConverter
import live.alist.mpv.database.dao.DanmakuServerDao
import live.alist.mpv.database.dao.ExternalSubtitleDao
import live.alist.mpv.database.dao.NetworkConnectionDao
import live.alist.mpv.database.dao.NetworkFavoriteDao
import live.alist.mpv.database.dao.PlaybackStateDao
import live.alist.mpv.database.dao.PlaylistDao
import live.alist.mpv.database.dao.RecentNetworkPlaybackDao
import live.alist.mpv.database.dao.RecentlyPlayedDao
import live.alist.mpv.database.dao.VideoBookmarkDao
import live.alist.mpv.database.dao.VideoMetadataDao
import live.alist.mpv.database.entities.DanmakuServerEntity
import live.alist.mpv.database.entities.ExternalSubtitleEntity
import live.alist.mpv.database.entities.NetworkFavoriteEntity
import live.alist.mpv.database.entities.PlaybackStateEntity
import live.alist.mpv.database.entities.PlaylistEntity
import live.alist.mpv.database.entities.PlaylistItemEntity
import live.alist.mpv.database.entities.RecentNetworkPlaybackEntity
import live.alist.mpv.database.entities.RecentlyPlayedEntity
import live.alist.mpv.database.entities.VideoBookmarkEntity
import live.alist.mpv.database.entities.VideoMetadataEntity
import live.alist.mpv.domain.network.NetworkConnection

/**
 * The app's Room database, schema version 16. MpvExDatabase_Impl holds the schema and the DAOs.
 */
@Database(
  entities = [
    PlaybackStateEntity::class,
    RecentlyPlayedEntity::class,
    ExternalSubtitleEntity::class,
    VideoMetadataEntity::class,
    NetworkConnection::class,
    PlaylistEntity::class,
    PlaylistItemEntity::class,
    RecentNetworkPlaybackEntity::class,
    VideoBookmarkEntity::class,
    NetworkFavoriteEntity::class,
    DanmakuServerEntity::class,
  ],
  version = 16,
)
/**
 * Registered on the database itself, so both converters apply to every entity and every DAO in it.
 */
@TypeConverters(ListConverter::class, NetworkProtocolConverter::class)
abstract class MpvExDatabase : RoomDatabase() {
  /**
   * This accessor returns the DAO for PlaybackStateEntity rows.
   */
  abstract fun videoDataDao(): PlaybackStateDao

  abstract fun recentlyPlayedDao(): RecentlyPlayedDao

  abstract fun externalSubtitleDao(): ExternalSubtitleDao

  abstract fun videoMetadataDao(): VideoMetadataDao

  /**
   * NetworkConnection comes from the domain package rather than the entities package, yet it is
   * listed as an entity above, and its DAO is reached through this accessor.
   */
  abstract fun networkConnectionDao(): NetworkConnectionDao

  abstract fun playlistDao(): PlaylistDao

  abstract fun recentNetworkPlaybackDao(): RecentNetworkPlaybackDao

  abstract fun videoBookmarkDao(): VideoBookmarkDao

  abstract fun networkFavoriteDao(): NetworkFavoriteDao

  abstract fun danmakuServerDao(): DanmakuServerDao
}
