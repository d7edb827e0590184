/*
 * Checks that once a saved Subsonic connection is active and the Music tab is opened, the app
 * writes a data-count row for that connection whose album, song, artist and favourite counts match
 * the server. The test seeds the database and settings through Koin before launching MainActivity.
 * It then polls the count table while idling Robolectric's main looper, because work posted to
 * that looper would not run otherwise. The server and the Koin context belong to this one test,
 * and tearDown stops and closes them.
 */
package live.alist.mpv.musicml

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.alist.mpv.MainActivity
import live.alist.mpv.musicml.common.utils.PasswordUtils
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.localdata.enums.DataSourceType
import live.alist.mpv.musicml.standin.StandInSubsonicServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** M28: after the login of the Music tab, the background sync keeps the server's library and favourite counts in xy_data_count. */
@RunWith(RobolectricTestRunner::class)
class LibrarySyncTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Two albums with 2 and 1 tracks give the expected 2 albums, 3 songs and 2 artists; starred
     * holds two song ids, which gives the expected favourite count of 2.
     */
    private val server = StandInSubsonicServer(
        users = mapOf("dave" to "d-pass"),
        albums = listOf(
            StandInSubsonicServer.Album("7", "Blue Train", "John Coltrane", Instant.parse("2024-01-01T00:00:00Z"), songCount = 2, tracks = listOf("Locomotion", "Moment's Notice")),
            StandInSubsonicServer.Album("8", "Kind of Blue", "Miles Davis", Instant.parse("2024-02-01T00:00:00Z"), songCount = 1, tracks = listOf("So What")),
        ),
    ).start().apply { starred += listOf("7-2", "8-1") }

    @After
    fun tearDown() {
        // stopKoin clears the process-wide Koin context so the next test's Application can start
        // Koin again; closing the server then releases its port.
        stopKoin()
        server.close()
    }

    @Test
    fun loginSyncsTheLibraryAndFavouriteCounts() {
        // Stores the current time as last_update_check before the activity starts, so the app sees
        // an update check as just done.
        ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("app_updates", Context.MODE_PRIVATE)
            .edit().putLong("last_update_check", System.currentTimeMillis()).commit()
        val db = GlobalContext.get().get<DatabaseClient>()
        val id = runBlocking {
            // The password is saved encrypted: the AES data, IV and key returned here fill
            // currentPassword, iv and key.
            val secret = PasswordUtils.encryptAES("d-pass")
            db.connectionConfigDao.save(
                ConnectionConfig(
                    serverVersion = "1.16.1", name = "dave's music", address = server.baseUrl,
                    type = DataSourceType.SUBSONIC, userId = "dave", username = "dave", accessToken = "token",
                    currentPassword = secret.aesData, iv = secret.aesIv, key = secret.aesKey,
                )
            ).also { id ->
                GlobalContext.get().get<SettingsManager>().run {
                    // Suspends until the settings emit a row with a non-zero id, so
                    // saveConnectionConfig acts on loaded settings rather than the initial value.
                    settingsData.first { it.id != 0L }
                    saveConnectionConfig(id, DataSourceType.SUBSONIC)
                }
            }
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            // Polls for up to 15 s; each poll idles the main looper so posted sync work can run,
            // then checks whether the connection's count row exists yet.
            compose.waitUntil(15_000) {
                ShadowLooper.idleMainLooper()
                runBlocking { db.dataCountDao.selectOne(id) } != null
            }
            val count = runBlocking { db.dataCountDao.selectOne(id) }!!
            assertEquals(listOf(2, 3, 2, 2), listOf(count.albumCount, count.musicCount, count.artistCount, count.favoriteCount))
        }
    }
}
