/*
 * Checks that the home of a saved connection loads the server's newest albums and picks up new
 * ones on refresh. The test stores carol's connection with an AES-encrypted password and marks it
 * as in use before launch. It waits for the first album, then adds a second album to the running
 * server. Pressing Refresh must then bring that second album onto the screen.
 */
package live.alist.mpv.musicml

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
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
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** M5: the home of a saved connection logs in with its token, shows the newest albums and refreshes them. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeRefreshTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The server starts with one album for carol, and a second one is added later in the test.
     */
    private val server = StandInSubsonicServer(
        users = mapOf("carol" to "c-pass"),
        albums = listOf(StandInSubsonicServer.Album("1", "Kind of Blue", "Miles Davis", Instant.parse("2024-01-01T00:00:00Z"))),
    ).start()

    @Before
    fun skipUpdateCheck() {
        ApplicationProvider.getApplicationContext<Application>()
            .getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
            .putLong("last_update_check", System.currentTimeMillis()).commit()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    @Test
    fun homeOfSavedConnectionShowsNewestAlbumsAndRefreshes() {
        val koin = GlobalContext.get()
        runBlocking {
            // The password is stored encrypted, as cipher text plus its IV and key, in the
            // connection row.
            val secret = PasswordUtils.encryptAES("c-pass")
            // save returns the new row's id, which is then marked as the connection in use.
            val id = koin.get<DatabaseClient>().connectionConfigDao.save(
                ConnectionConfig(
                    serverVersion = "1.16.1", name = "carol's music", address = server.baseUrl,
                    type = DataSourceType.SUBSONIC, userId = "carol", username = "carol", accessToken = "token",
                    currentPassword = secret.aesData, iv = secret.aesIv, key = secret.aesKey,
                )
            )
            koin.get<SettingsManager>().run {
                settingsData.first { it.id != 0L } // the settings row the app makes at its start
                // This runs only after the settings row exists.
                saveConnectionConfig(id, DataSourceType.SUBSONIC)
            }
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            // This first load must finish before the server changes, so the refresh below is what
            // brings in the new album.
            compose.waitUntilAtLeastOneExists(hasText("Kind of Blue"), 10_000)

            // The added album has a later instant than "Kind of Blue", so it counts as the newest.
            server.addAlbum(StandInSubsonicServer.Album("2", "Giant Steps", "John Coltrane", Instant.parse("2024-03-01T00:00:00Z")))
            compose.onNodeWithContentDescription("Refresh").performClick()
            // The new album can only appear through the refresh, because it was added after the
            // home had loaded.
            compose.waitUntilAtLeastOneExists(hasText("Giant Steps"), 10_000)
        }
    }
}
