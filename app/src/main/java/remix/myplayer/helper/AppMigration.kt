package remix.myplayer.helper

import remix.myplayer.data.prefs.LyricPrefs
import remix.myplayer.data.prefs.SettingPrefs

/** Holds the settings that the start-up migrations read and write (see `App.initMusic`). */
class AppMigration(
    val settingPrefs: SettingPrefs,
    val lyricPrefs: LyricPrefs,
) {
    /**
     * Moves stored SMB servers to the address form that carries the protocol. The SMB table
     * (remix.myplayer.data.db.room) is not in the build yet, so there are no stored servers to move.
     */
    suspend fun migrationSmbProtocol() {
    }
}
