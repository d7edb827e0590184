package live.alist.mpv.musicml

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.alist.mpv.MainActivity
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.utils.PasswordUtils
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.localdata.enums.DataSourceType
import live.alist.mpv.musicml.standin.StandInSubsonicServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** M2: the saved connections: switch the data source to another one, delete one; M3 edit one; M4 choose its library. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ConnectionManagementTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The main server has two users and two music folders. Only "Nevermind" is put in folder "2"
     * ("Rock"), so choosing that library hides "Kind of Blue".
     */
    private val server = StandInSubsonicServer(
        users = mapOf("alice" to "a-pass", "bob" to "b-pass"),
        albums = listOf(
            StandInSubsonicServer.Album("1", "Kind of Blue", "Miles Davis", Instant.parse("2024-01-01T00:00:00Z")),
            StandInSubsonicServer.Album("2", "Nevermind", "Nirvana", Instant.parse("2024-02-01T00:00:00Z"), folder = "2"),
        ),
        musicFolders = mapOf("1" to "Jazz", "2" to "Rock"),
    ).start()

    /**
     * This is a getter, so GlobalContext is read on each use rather than once when the test
     * instance is built.
     */
    private val koin get() = GlobalContext.get()

    /**
     * tearDown closes these servers after the main one.
     */
    private val closeAfter = mutableListOf<StandInSubsonicServer>()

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
        closeAfter.forEach { it.close() }
    }

    /**
     * This builds a Subsonic row for [username], with its password encrypted by
     * PasswordUtils.encryptAES. The cipher text, IV and key are stored in the row's own fields.
     * The address defaults to the main server, and the name "<user>'s music" is the text the home
     * screen is later expected to show.
     */
    private fun saved(username: String, password: String): ConnectionConfig {
        val secret = PasswordUtils.encryptAES(password)
        return ConnectionConfig(
            serverVersion = "1.16.1", name = "$username's music", address = server.baseUrl,
            type = DataSourceType.SUBSONIC, userId = username, username = username, accessToken = "token",
            currentPassword = secret.aesData, iv = secret.aesIv, key = secret.aesKey,
        )
    }

    /** Saves alice's connection at [address] and makes it the one in use. */
    private fun useAlice(address: String) = runBlocking {
        val settings = koin.get<SettingsManager>()
        // The returned id is the key of the saved row, and it is what gets marked as in use.
        val id = koin.get<DatabaseClient>().connectionConfigDao.save(saved("alice", "a-pass").copy(address = address))
        // Marking the connection as in use waits for the settings row the app creates at startup.
        settings.settingsData.first { it.id != 0L }
        settings.saveConnectionConfig(id, DataSourceType.SUBSONIC)
    }

    private fun openConnectionsAndClick(description: String) {
        compose.onNodeWithContentDescription("Add or switch servers").performClick()
        // The list appears asynchronously, so the test waits for the action before clicking it.
        compose.waitUntilAtLeastOneExists(hasContentDescription(description), 10_000)
        compose.onNodeWithContentDescription(description).performClick()
    }

    @Test
    fun editTheAddressOfAServerThatMoved() {
        // The server is started and closed straight away. Its baseUrl is then an address with no
        // server behind it, so the first login fails until the address is edited.
        val moved = StandInSubsonicServer(emptyMap(), emptyList()).start().apply { close() }
        useAlice(moved.baseUrl)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("alice's music"), 10_000)
            openConnectionsAndClick("Modify connection")
            // The edit form opens with the stale address in its field, which is how that field is
            // found.
            compose.waitUntilAtLeastOneExists(hasText(moved.baseUrl), 10_000)
            compose.onNodeWithText(moved.baseUrl).performTextReplacement(server.baseUrl)
            // Without a tall screen, Save can be off screen. This scrolls the container that holds
            // the "Server address" field until Save exists.
            compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("Server address")))
                .performScrollToNode(hasText("Save"))
            compose.onNodeWithText("Save").performClick()
            compose.waitUntil(10_000) { koin.get<DataSourceManager>().dataSourceServer != null } // logged in again
            // Two back presses leave the edit form and the connections list and return to the
            // home.
            repeat(2) { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } }
            // The longer timeout covers logging in again and then loading the albums.
            compose.waitUntilAtLeastOneExists(hasText("Kind of Blue"), 15_000)
        }
    }

    @Test
    fun chooseTheLibraryTheHomeShows() {
        useAlice(server.baseUrl)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Kind of Blue"), 15_000)
            // This opens the library choice of the connection in use, which lists the server's
            // folders by name.
            openConnectionsAndClick("Music library")
            compose.waitUntilAtLeastOneExists(hasText("Rock"), 10_000)
            compose.onNodeWithText("Rock").performClick()
            repeat(2) { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } }
            compose.waitUntilAtLeastOneExists(hasText("Nevermind"), 10_000)
            // Clearing the old list happens asynchronously, so the test polls until no "Kind of
            // Blue" node remains.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Kind of Blue").fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun switchToAnotherConnectionAndDeleteTheFirst() {
        // bob's server has a different album, so the home shows which server is in use.
        val other = StandInSubsonicServer(
            mapOf("bob" to "b-pass"), listOf(StandInSubsonicServer.Album("3", "Bleach", "Nirvana", Instant.parse("2024-03-01T00:00:00Z")))
        ).start()
        closeAfter += other
        val db = koin.get<DatabaseClient>()
        val settings = koin.get<SettingsManager>()
        // Both rows are saved but only alice's is marked in use. The block returns bob's id for
        // the later checks.
        val bobId = runBlocking {
            val alice = db.connectionConfigDao.save(saved("alice", "a-pass"))
            val bob = db.connectionConfigDao.save(saved("bob", "b-pass").copy(address = other.baseUrl))
            settings.settingsData.first { it.id != 0L } // the settings row the app makes at its start
            settings.saveConnectionConfig(alice, DataSourceType.SUBSONIC)
            bob
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Kind of Blue"), 15_000)
            compose.onNodeWithContentDescription("Add or switch servers").performClick()
            // The list labels each row as "Subsonic-<username>", and waiting for bob's label
            // ensures both rows are shown.
            compose.waitUntilAtLeastOneExists(hasText("Subsonic-bob"), 10_000)

            // This relies on bob's row being the second toggleable node, after alice's.
            compose.onAllNodes(isToggleable())[1].performClick()
            // The switch happens after the click, so the test polls the node's ToggleableState
            // until it reads On.
            compose.waitUntil(10_000) {
                compose.onAllNodes(isToggleable())[1].fetchSemanticsNode()
                    .config[SemanticsProperties.ToggleableState] == ToggleableState.On
            }
            // The database must agree with the UI about which connection is now in use.
            assertEquals(bobId, runBlocking { db.connectionConfigDao.selectConnectionConfig()?.id })

            // The first delete button belongs to alice's row, and deleting needs a confirmation.
            compose.onAllNodesWithContentDescription("Delete connection")[0].performClick()
            compose.onNodeWithText("Confirm").performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Subsonic-alice").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("Subsonic-bob").assertExists()
            // Exactly one row, bob's, is left in the table.
            assertEquals(listOf(bobId), runBlocking { db.connectionConfigDao.selectAllData().map { it.id } })
            // the home shows bob's server, of the same kind as alice's
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitUntilAtLeastOneExists(hasText("Bleach"), 15_000)
            compose.onNodeWithText("Kind of Blue").assertDoesNotExist()
        }
    }
}
