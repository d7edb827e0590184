/*
 * Checks the album grid reached from the music home against a server with two albums. Blue Train
 * is dated January 2024 and Kind of Blue February 2024; only "8", Kind of Blue, is starred. The
 * grid first shows the newer album further left. Sorting by name A–Z swaps them, and the
 * favourites filter leaves only the starred album. Positions are compared by each node's x
 * coordinate.
 */
package live.alist.mpv.musicml

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.alist.mpv.MainActivity
import live.alist.mpv.musicml.standin.StandInSubsonicServer
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** M7 grid and M20: the album grid from the home, newest first; the sort sheet orders it by name, the menu keeps the favourites. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class AlbumsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * "8" is starred before the app loads anything, so the favourites filter should keep Kind of
     * Blue and drop Blue Train.
     */
    private val server = StandInSubsonicServer(
        users = mapOf("dave" to "d-pass"),
        albums = listOf(
            StandInSubsonicServer.Album("7", "Blue Train", "John Coltrane", Instant.parse("2024-01-01T00:00:00Z")),
            StandInSubsonicServer.Album("8", "Kind of Blue", "Miles Davis", Instant.parse("2024-02-01T00:00:00Z")),
        ),
    ).start().apply { starred += "8" }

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

    /**
     * The left edge of the single node with this text, in root coordinates; onNodeWithText fails
     * if the text matches more than one node.
     */
    private fun left(name: String) = compose.onNodeWithText(name).fetchSemanticsNode().positionInRoot.x

    @Test
    fun albumsSortedAndFiltered() {
        val koin = GlobalContext.get()
        runBlocking {
            val id = saveSubsonicConnection(koin, server.baseUrl, "dave", "d-pass")
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Blue Train"), 10_000)
            compose.onNodeWithContentDescription("Albums").performClick()
            // Waiting for the sort button shows that the grid screen has opened; Blue Train is
            // then awaited on it, not on the home.
            compose.waitUntilAtLeastOneExists(hasContentDescription("Sort and filter"), 10_000)
            compose.waitUntilAtLeastOneExists(hasText("Blue Train"), 10_000)
            // Newest first puts Kind of Blue (February 2024) at a smaller x than Blue Train
            // (January 2024).
            assert(left("Kind of Blue") < left("Blue Train"))

            compose.onNodeWithContentDescription("Sort and filter").performClick()
            compose.onNodeWithText("Sort by").performClick()
            compose.onNodeWithText("Album name A–Z").performClick()
            // waitUntil is used because the grid reorders only after the new sort is loaded; A–Z
            // puts "Blue Train" before "Kind of Blue".
            compose.waitUntil(10_000) { left("Blue Train") < left("Kind of Blue") }

            compose.onNodeWithContentDescription("Sort and filter").performClick()
            compose.onNodeWithText("My favourites").performClick()
            // Blue Train is not starred, so it must leave the grid.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Blue Train").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("Kind of Blue").assertExists()
        }
    }
}
