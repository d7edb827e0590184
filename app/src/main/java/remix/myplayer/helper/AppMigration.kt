package remix.myplayer.helper

import kotlinx.coroutines.flow.first
import remix.myplayer.data.db.room.AppDatabase
import remix.myplayer.data.prefs.LyricPrefs
import remix.myplayer.data.prefs.SettingPrefs

/** Holds the settings that the start-up migrations read and write (see `App.initMusic`). */
class AppMigration(
    val settingPrefs: SettingPrefs,
    val lyricPrefs: LyricPrefs,
    private val database: AppDatabase,
) {
    /** Moves stored SMB servers to the address form that carries the protocol ("smb://host/share"). */
    suspend fun migrationSmbProtocol() {
        val dao = database.smbDao()
        dao.getAll().first().filter { !it.server.contains("://") }.forEach {
            dao.insertOrReplace(it.copy(server = "smb://${it.server}"))
        }
    }
}
