/*
 * Serves a temporary folder through StandInWebDavServer on loopback and drives MainActivity's
 * Network tab against it. setUp stamps the update-check time, writes a Movies folder with two
 * videos and an image, and starts the server. Tests then save a connection through
 * NetworkConnectionDao or the add sheet, connect, browse and play. Background IO and Room writes
 * are awaited with settleUntil, which polls a condition between idles, while screen text is
 * awaited with waitForText. The tests cover adding a connection and marking it to connect at
 * start, connecting at launch, natural sort, ranged reads through the playback proxy, favourites
 * with recent plays, and the image viewer.
 */
package live.alist.mpv.ui.browser

import android.app.Application
import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.alist.mpv.MainActivity
import live.alist.mpv.database.dao.NetworkConnectionDao
import live.alist.mpv.database.dao.NetworkFavoriteDao
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.domain.network.NetworkProtocol
import live.alist.mpv.domain.recentnetworkplayback.repository.RecentNetworkPlaybackRepository
import live.alist.mpv.repository.NetworkRepository
import live.alist.mpv.ui.browser.networkstreaming.StandInWebDavServer
import live.alist.mpv.ui.player.PlayerActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** V6-V9 and S2 against a loopback WebDAV share, from MainActivity's Network tab. */
@RunWith(RobolectricTestRunner::class)
class NetworkStreamingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use looks up the Koin context current at that moment rather than one
     * captured when the test object was built.
     */
    private val koin get() = GlobalContext.get()
    /**
     * Byte i holds i.toByte(), so values wrap every 256: index 100 holds 100 and index 300 holds
     * 44, which gives any byte range checkable content.
     */
    private val video = ByteArray(4096) { it.toByte() }
    private lateinit var share: File
    private lateinit var server: StandInWebDavServer

    @Before
    fun setUp() {
        app.getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
            .putLong("last_update_check", System.currentTimeMillis()).commit()
        // A fresh temp directory is made for each test; "episode 2" and "episode 10" separate
        // natural order from plain text order, in which "episode 10" would sort first.
        share = Files.createTempDirectory("share").toFile()
        File(share, "Movies").mkdirs()
        File(share, "Movies/episode 2.mp4").writeBytes(video)
        File(share, "Movies/episode 10.mp4").writeBytes(video)
        File(share, "Movies/cover.png").writeBytes(ByteArray(16))
        // start() binds the port that is later read as server.port.
        server = StandInWebDavServer(share).start()
    }

    @After
    fun tearDown() {
        server.close()
        stopKoin()
    }

    /** Lets background work (IO, Room) finish and its results reach the main thread. */
    private fun settleUntil(condition: () -> Boolean) {
        // Runs up to 100 rounds of idle plus 50 ms, about 5 s or more; the final assertTrue fails
        // the test if the condition still does not hold.
        repeat(100) {
            if (condition()) return
            compose.waitForIdle()
            Thread.sleep(50)
        }
        assertTrue(condition())
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun savedConnection(autoConnect: Boolean = false): NetworkConnection = runBlocking {
        val connection = NetworkConnection(
            name = "Home NAS", protocol = NetworkProtocol.WEBDAV, host = "127.0.0.1", port = server.port,
            isAnonymous = true, autoConnect = autoConnect,
        )
        connection.copy(id = koin.get<NetworkConnectionDao>().insert(connection))
    }

    private fun openNetworkTab() {
        // onFirst is used because "Network" may label more than one node.
        compose.onAllNodesWithText("Network").onFirst().performClick()
        compose.waitForIdle()
    }

    /** Opens the saved share's Movies folder in the network browser. */
    private fun browseMovies() {
        // Connect, then Browse opens the share root, where Movies is listed; seeing "episode
        // 10.mp4" marks the folder as loaded.
        openNetworkTab()
        waitForText("Connect")
        compose.onNodeWithText("Connect").performClick()
        waitForText("Browse")
        compose.onNodeWithText("Browse").performClick()
        waitForText("Movies")
        compose.onNodeWithText("Movies").performClick()
        waitForText("episode 10.mp4")
    }

    @Test
    fun v6AddConnectionThroughTheSheetConnectAndMarkAutoConnect() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openNetworkTab()
            compose.onNodeWithContentDescription("Add connection").performClick()
            compose.onNodeWithText("Name").performTextReplacement("My share")
            // The protocol picker starts at SMB; tapping it opens the choices so that WebDAV can
            // be chosen.
            compose.onNodeWithText("SMB").performClick()
            compose.onNodeWithText("WebDAV").performClick()
            compose.onNodeWithText("Host").performTextReplacement("127.0.0.1")
            compose.onNodeWithText("Port").performTextReplacement(server.port.toString())
            compose.onNodeWithText("Username").performTextReplacement("guest")
            compose.onNodeWithText("添加").performClick()
            // The sheet's add button, labelled "添加", is gone once the sheet closes after saving.
            compose.waitUntil(5_000) { compose.onAllNodesWithText("添加").fetchSemanticsNodes().isEmpty() }
            waitForText("My share")

            compose.onNodeWithText("Connect").performClick()
            waitForText("Browse")
            compose.onNodeWithText("Connect at start").assertExists()
            // The first toggleable node is taken as the "Connect at start" switch beside the label
            // checked above.
            compose.onAllNodes(isToggleable()).onFirst().performClick()
            // The flag is written in the background, so the DAO is polled until the row shows up.
            settleUntil { runBlocking { koin.get<NetworkConnectionDao>().getAutoConnectConnections().isNotEmpty() } }
            compose.onNodeWithText("Browse").assertExists()
            // single() also asserts that exactly one auto-connect row exists.
            val saved = runBlocking { koin.get<NetworkConnectionDao>().getAutoConnectConnections().single() }
            assertEquals(NetworkProtocol.WEBDAV, saved.protocol)
            assertEquals(server.port, saved.port)
        }
    }

    @Test
    fun s2AutoConnectConnectionIsConnectedAtStart() {
        val auto = savedConnection(autoConnect = true)
        ActivityScenario.launch(MainActivity::class.java).use {
            val repository = koin.get<NetworkRepository>()
            // MainActivity waits 500 ms before connecting.
            settleUntil {
                // Advances Compose's clock by 100 ms per round so the 500 ms start delay passes;
                // connectionStatuses maps each connection id to its connected state.
                compose.mainClock.advanceTimeBy(100)
                repository.connectionStatuses.value[auto.id] == true
            }
            // The connect sent a PROPFIND for the share root.
            assertTrue("PROPFIND /" in server.requests)
            // The activity logs the connection's name when the connection succeeds.
            settleUntil { ShadowLog.getLogsForTag("MainActivity").any { it.msg == "Auto-connected successfully: Home NAS" } }
        }
    }

    @Test
    fun v7BrowseSortedFolderAndPlayThroughTheProxy() {
        savedConnection()
        ActivityScenario.launch(MainActivity::class.java).use {
            browseMovies()
            // Natural order: "episode 2" before "episode 10".
            val names = compose.onAllNodesWithText("episode", substring = true).fetchSemanticsNodes()
                .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text }.filter { it.endsWith(".mp4") } }
            assertEquals(listOf("episode 2.mp4", "episode 10.mp4"), names)

            compose.onNodeWithText("episode 10.mp4").performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(PlayerActivity::class.java.name, started.component?.className)
            // The folder's videos form the playlist, and episode 10 comes second after episode 2,
            // so its index is 1.
            assertEquals(1, started.getIntExtra("playlist_index", -1))
            // The intent's data is an HTTP address of the playback proxy; a 100-199 range returns
            // 206 and exactly those 100 bytes.
            val proxied = URL(started.data.toString()).openConnection() as HttpURLConnection
            proxied.setRequestProperty("Range", "bytes=100-199")
            assertEquals(206, proxied.responseCode)
            assertArrayEquals(video.copyOfRange(100, 200), proxied.inputStream.use { it.readBytes() })
            val tail = URL(started.data.toString()).openConnection() as HttpURLConnection
            // A suffix range, "-100", asks for the last 100 bytes: indexes 3996 to 4095 of the
            // 4096.
            tail.setRequestProperty("Range", "bytes=-100")
            assertEquals(206, tail.responseCode)
            assertArrayEquals(video.copyOfRange(video.size - 100, video.size), tail.inputStream.use { it.readBytes() })
        }
    }

    @Test
    fun v8FavouriteFolderAndRecentNetworkPlayback() {
        savedConnection()
        ActivityScenario.launch(MainActivity::class.java).use {
            openNetworkTab()
            waitForText("Connect")
            compose.onNodeWithText("Connect").performClick()
            waitForText("Browse")
            compose.onNodeWithText("Browse").performClick()
            waitForText("Movies")
            // A long press on the folder opens its menu with "Add to favourites".
            compose.onNodeWithText("Movies").performTouchInput { longClick() }
            waitForText("Add to favourites")
            compose.onNodeWithText("Add to favourites").performClick()
            settleUntil { runBlocking { koin.get<NetworkFavoriteDao>().getAllFavorites().first().isNotEmpty() } }
            compose.onNodeWithText("Movies").performClick()
            waitForText("episode 2.mp4")
            compose.onNodeWithText("episode 2.mp4").performClick()
            // The play is recorded in the background; the browser's view model goes with its screen.
            settleUntil { runBlocking { koin.get<RecentNetworkPlaybackRepository>().observeAllRecentPlays().first().isNotEmpty() } }

            // Two Backs go from Movies to the share root and then back to the Network tab, where
            // "Recently played" lists the played video.
            compose.onNodeWithContentDescription("Back").performClick()
            compose.waitForIdle()
            compose.onNodeWithContentDescription("Back").performClick()
            waitForText("Recently played")
            compose.onNodeWithText("episode 2.mp4").assertExists()

            compose.onNodeWithContentDescription("Favourites").performClick()
            // A favourite is labelled with the connection name followed by the path; tapping it
            // opens that folder directly.
            waitForText("Home NAS /Movies")
            compose.onNodeWithText("Home NAS /Movies").performClick()
            waitForText("episode 10.mp4")
        }
    }

    @Test
    fun playKeepsTheRecentEntryOfAnotherShareForTheSameFolder() {
        val home = savedConnection()
        val recent = koin.get<RecentNetworkPlaybackRepository>()
        // Seeds a recent play for another connection id, home.id + 1, with the same /Movies
        // folder; the test expects both entries after a play from home, so entries are kept per
        // share.
        runBlocking { recent.addRecentNetworkPlay("${home.id + 1}", listOf("/Movies/old.mp4"), listOf("old.mp4"), "/Movies/old.mp4", "old.mp4") }
        ActivityScenario.launch(MainActivity::class.java).use {
            browseMovies()
            compose.onNodeWithText("episode 2.mp4").performClick()
            // Two entries are expected: the seeded one and the new one for home.
            settleUntil { runBlocking { recent.observeAllRecentPlays().first().size == 2 } }
        }
    }

    @Test
    fun v9ImageOpensInTheViewer() {
        savedConnection()
        ActivityScenario.launch(MainActivity::class.java).use {
            browseMovies()
            compose.onNodeWithText("cover.png").performClick()
            // The viewer also shows the file name, so "cover.png" appears twice: once in the
            // listing and once in the viewer.
            compose.waitUntil(5_000) { compose.onAllNodesWithText("cover.png").fetchSemanticsNodes().size == 2 }
        }
    }
}
