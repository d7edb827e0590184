/*
 * Declares the Room database that stores six entity tables at schema version DB_VERSION. It
 * exposes one DAO per data area through abstract accessors whose bodies Room generates.
 */
package com.cyveDex.data.local.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.cyveDex.data.local.room.dao.AdHostDao
import com.cyveDex.data.local.room.dao.ConfigDao
import com.cyveDex.data.local.room.dao.HistoryDao
import com.cyveDex.data.local.room.dao.PageDao
import com.cyveDex.data.local.room.dao.ProgressDao
import com.cyveDex.data.local.room.dao.VideoDao
import com.cyveDex.data.local.room.entity.AdHost
import com.cyveDex.data.local.room.entity.HistoryItem
import com.cyveDex.data.local.room.entity.PageInfo
import com.cyveDex.data.local.room.entity.ProgressInfo
import com.cyveDex.data.local.room.entity.SupportedPage
import com.cyveDex.data.local.room.entity.VideoInfo

/**
 * Raising this value after a schema change needs a matching migration or a destructive fallback
 * when the database is built, because the autoMigrations list below is empty.
 */
const val DB_VERSION = 5

/**
 * With exportSchema=false, no schema files are written, and Room auto migrations depend on those
 * files.
 */
@Database(
    entities = [PageInfo::class, SupportedPage::class, VideoInfo::class,
        ProgressInfo::class, HistoryItem::class, AdHost::class],
    version = DB_VERSION,
    autoMigrations = [
    ],
    exportSchema=false
)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates each DAO's implementation, bound to this database instance.
     */
    abstract fun configDao(): ConfigDao
    abstract fun videoDao(): VideoDao
    abstract fun progressDao(): ProgressDao
    abstract fun pageDao(): PageDao
    abstract fun historyDao(): HistoryDao
    abstract fun adHostDao(): AdHostDao
}
