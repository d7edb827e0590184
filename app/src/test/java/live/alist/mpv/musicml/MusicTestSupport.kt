/*
 * Saves a Subsonic connection and selects it as the data source, returning the saved row's id for
 * tests that then launch the app against it.
 */
package live.alist.mpv.musicml

import kotlinx.coroutines.flow.first
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.localdata.enums.DataSourceType
import live.alist.mpv.musicml.common.utils.PasswordUtils
import org.koin.core.Koin

/** Saves a Subsonic connection "<user>'s music" with its encrypted password and makes it the data source. */
suspend fun saveSubsonicConnection(koin: Koin, address: String, user: String, password: String): Long {
    // Each of the three parts of the encryption result is stored in the row.
    val secret = PasswordUtils.encryptAES(password)
    val id = koin.get<DatabaseClient>().connectionConfigDao.save(
        ConnectionConfig(
            serverVersion = "1.16.1", name = "$user's music", address = address,
            type = DataSourceType.SUBSONIC, userId = user, username = user, accessToken = "token",
            currentPassword = secret.aesData, iv = secret.aesIv, key = secret.aesKey,
        )
    )
    koin.get<SettingsManager>().run {
        // Waits until the settings flow emits a row with a non-zero id before the connection is
        // selected.
        settingsData.first { it.id != 0L }
        saveConnectionConfig(id, DataSourceType.SUBSONIC)
    }
    return id
}
