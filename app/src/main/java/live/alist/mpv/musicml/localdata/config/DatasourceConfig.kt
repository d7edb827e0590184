/*
 * Builds the DatabaseClient stored in the file named by DATABASE_NAME; each call creates a new
 * instance.
 */
package live.alist.mpv.musicml.localdata.config

import android.content.Context
import androidx.room.Room

/**
 * Opens the music client's database file.
 */
class DatasourceConfig {
    /**
     * When no migration matches the stored schema version, all tables are dropped and recreated.
     */
    fun createDatabaseClient(context: Context): DatabaseClient =
        Room.databaseBuilder<DatabaseClient>(context, DATABASE_NAME) { DatabaseClient_Impl() }
            .fallbackToDestructiveMigration(true)
            .build()

    companion object {
        const val DATABASE_NAME = "xy-music.db"
    }
}
