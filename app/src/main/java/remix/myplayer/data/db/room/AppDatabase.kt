/*
 * Declares the six Room entities and one DAO accessor per table; AppDatabase_Impl supplies the
 * accessors and creates the tables. Because version stays 1 and no schema is exported, an entity
 * change also changes the identity hash Room checks on open.
 */
package remix.myplayer.data.db.room

import androidx.room.Database
import androidx.room.RoomDatabase
import remix.myplayer.data.db.room.dao.HistoryDao
import remix.myplayer.data.db.room.dao.MetaDataCacheDao
import remix.myplayer.data.db.room.dao.PlayListDao
import remix.myplayer.data.db.room.dao.PlayQueueDao
import remix.myplayer.data.db.room.dao.SmbDao
import remix.myplayer.data.db.room.dao.WebDavDao
import remix.myplayer.data.db.room.entity.History
import remix.myplayer.data.db.room.entity.MetaDataCache
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.data.db.room.entity.PlayQueue
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.db.room.entity.WebDav

/** The player's database: play lists, the play queue, history, servers and a tag cache. */
@Database(
    entities = [PlayList::class, PlayQueue::class, History::class, WebDav::class, Smb::class, MetaDataCache::class],
    version = 1,
    exportSchema = false
)
/**
 * Build it through Room's database builder instead of constructing it, so the open delegate and
 * invalidation tracker are set up.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun playListDao(): PlayListDao
    abstract fun playQueueDao(): PlayQueueDao
    abstract fun historyDao(): HistoryDao
    abstract fun webDavDao(): WebDavDao
    abstract fun smbDao(): SmbDao
    abstract fun metaDataCacheDao(): MetaDataCacheDao
}
