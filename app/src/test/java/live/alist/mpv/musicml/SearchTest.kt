/*
 * Runs one search session in MainActivity against a StandInSubsonicServer that holds the album
 * "Blue Train" (two tracks) and a playlist. The test saves the connection, opens Music, then
 * searches three times through the single text field. "loco" finds a song that the test stars,
 * "blue" finds the album it opens, and "coltrane" finds the artist it opens. Clearing the field at
 * the end shows the history, which must hold the earlier queries. The update-check time is stamped
 * before the test; afterwards, Koin is stopped and the server closed.
 */
package live.alist.mpv.musicml

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import kotlinx.coroutines.runBlocking
import live.alist.mpv.MainActivity
import live.alist.mpv.musicml.common.music.MusicController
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
import org.robolectric.annotation.Config

/** M13: search finds songs, albums and artists of the server, an album or artist found opens, and the queries stay in the history. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SearchTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StandInSubsonicServer(
        users = mapOf("dave" to "d-pass"),
        albums = listOf(
            StandInSubsonicServer.Album(
                "7", "Blue Train", "John Coltrane", Instant.parse("2024-01-01T00:00:00Z"),
                tracks = listOf("Moment's Notice", "Locomotion"),
            )
        ),
    ).start().apply { addPlaylist("Evening jazz", listOf("7-2")) }

    @Before
    fun skipUpdateCheck() {
        // Stamping the check time as now, with a synchronous commit, means the update check finds
        // a check just done when the activity starts.
        ApplicationProvider.getApplicationContext<Application>()
            .getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
            .putLong("last_update_check", System.currentTimeMillis()).commit()
    }

    @After
    fun tearDown() {
        // Stopping Koin lets the next test's application start it afresh; the server ends with the
        // test.
        stopKoin()
        server.close()
    }

    @Test
    fun searchFindsSongsAndAlbumsAndKeepsHistory() {
        val koin = GlobalContext.get()
        runBlocking {
            // The connection is saved, and runBlocking waits for the save, before launch, so the
            // music home opens on this server.
            val id = saveSubsonicConnection(koin, server.baseUrl, "dave", "d-pass")
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Blue Train"), 10_000)
            compose.onNodeWithContentDescription("Search").performClick()
            // A fresh install has no queries yet, so the empty-history text shows that the search
            // screen is open.
            compose.waitUntilAtLeastOneExists(hasText("No search history"), 10_000)

            // hasSetTextAction matches the search field, the only editable node on screen.
            compose.onNode(hasSetTextAction()).performTextInput("loco")
            // onNodeWithContentDescription demands a single match, so only one node carries
            // "Search" here: the submit button.
            compose.onNodeWithContentDescription("Search").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Locomotion"), 10_000)
            // "loco" must not match the album's other track.
            assertEquals(0, compose.onAllNodesWithText("Moment's Notice").fetchSemanticsNodes().size)
            // Each song row's menu button is described as its title followed by " more".
            compose.onNodeWithContentDescription("Locomotion more").performClick() // the song's menu
            compose.onNodeWithText("Favorite").performClick()
            // Starring reaches the server: its starred set gains "7-2", Locomotion's id.
            compose.waitUntil(5_000) { "7-2" in server.starred }
            // The menu closes once the star is done.
            compose.waitUntilDoesNotExist(hasText("Favorite"), 5_000)

            compose.onNode(hasSetTextAction()).performTextClearance()
            compose.onNode(hasSetTextAction()).performTextInput("blue")
            compose.onNodeWithContentDescription("Search").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Blue Train"), 10_000)
            // Opening the album lists its tracks, so "Moment's Notice" shows.
            compose.onNodeWithText("Blue Train").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Moment's Notice"), 10_000)

            // onFirst is used because more than one node may carry "Back"; pressing it returns to
            // the search screen with the field still filled.
            compose.onAllNodesWithContentDescription("Back").onFirst().performClick()
            compose.onNode(hasSetTextAction()).performTextClearance()
            compose.onNode(hasSetTextAction()).performTextInput("coltrane")
            compose.onNodeWithContentDescription("Search").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Artists"), 10_000)
            // The results list is found as the scrollable node that holds the "Artists" header,
            // then scrolled until "John Coltrane" is composed, since the artist row may lie below
            // the visible part.
            compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("Artists"))).performScrollToNode(hasText("John Coltrane"))
            compose.onNodeWithText("John Coltrane").performClick()
            // The artist's page lists his songs from the album.
            compose.waitUntilAtLeastOneExists(hasText("Moment's Notice"), 10_000) // the artist's songs

            compose.onAllNodesWithContentDescription("Back").onFirst().performClick()
            // An empty field shows the history instead of results; "loco" and "blue" were
            // submitted earlier and must both be kept.
            compose.onNode(hasSetTextAction()).performTextClearance()
            compose.waitUntilAtLeastOneExists(hasText("loco"), 10_000)
            compose.waitUntilAtLeastOneExists(hasText("blue"), 10_000)
        }
    }
}
