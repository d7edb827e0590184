/*
 * Tests the all-songs list against a server with one album "7" of seventy tracks, "Take 1" to
 * "Take 70". The first test adds a 2025 album with one song and an empty playlist. It sorts by
 * name Z–A, filters to 2025, and adds the remaining song to the playlist, then reads that playlist
 * back from the server. The second test scrolls until the last track is loaded and plays it, so
 * the whole list is queued. It then appends a selected song to the queue, opens the full player's
 * song info, and clears the queue from the selection bar.
 */
package live.alist.mpv.musicml

import android.app.Application
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import kotlinx.coroutines.runBlocking
import live.alist.mpv.MainActivity
import live.alist.mpv.musicml.api.client.DataSourceManager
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

/** M6: all songs, read a page at a time as the list scrolls; a click plays from that song (M15/M16: the full player's song info, the mini player bar adding the songs selected and clearing the queue); a year filter, a sort and the multi-select add to a playlist. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp") // the whole home on one screen
class AllSongsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The player tests show that track ids are the album id and the track number joined by a dash,
     * so "Take 70" is "7-70".
     */
    private val server = StandInSubsonicServer(
        users = mapOf("dave" to "d-pass"),
        albums = listOf(
            StandInSubsonicServer.Album(
                "7", "Blue Train", "John Coltrane", Instant.parse("2024-01-01T00:00:00Z"),
                tracks = List(70) { "Take ${it + 1}" },
            )
        ),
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
    fun allSongsFilterByYearSortAndSelect() {
        // Album 8 is the only one dated 2025, so "Naima" is the only song that the year filter
        // keeps.
        server.addAlbum(StandInSubsonicServer.Album("8", "Giant Steps", "John Coltrane", Instant.parse("2025-06-01T00:00:00Z"), tracks = listOf("Naima")))
        // The empty playlist is shown as "0 songs", which is how the test picks it below. The test
        // reads it back as "pl-1".
        server.addPlaylist("Evening jazz", emptyList())
        val koin = GlobalContext.get()
        runBlocking { saveSubsonicConnection(koin, server.baseUrl, "dave", "d-pass") }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Take 1"), 10_000)
            compose.onNodeWithText("More").performClick()
            // Take 11 is awaited as a sign that the all-songs list has loaded its first page.
            compose.waitUntilAtLeastOneExists(hasText("Take 11"), 10_000)

            compose.onNodeWithContentDescription("Sort and filter").performClick()
            compose.onNodeWithText("Sort by").performClick()
            compose.onNodeWithText("Song name Z–A").performSemanticsAction(SemanticsActions.OnClick) // the sheet may still be sliding in
            // Names are compared as text, character by character, so "Take 9" comes before "Take
            // 70" in Z–A order because '9' is above '7'.
            compose.waitUntilAtLeastOneExists(hasText("Take 70"), 10_000) // "Take 9", "Take 8", "Take 70", ...

            Thread.sleep(600) // the sort menu takes no second click within 500 ms
            compose.onNodeWithContentDescription("Sort and filter").performClick()
            compose.onNodeWithText("Filter by year").performClick()
            compose.onNodeWithText("2025").performSemanticsAction(SemanticsActions.OnClick)
            // All of album 7 is dated 2024, so "Take 70" disappears once the 2025 filter applies.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Take 70").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("Naima").assertExists()

            // In selection mode, a click on a row selects it instead of playing it.
            compose.onNodeWithContentDescription("Select songs").performClick()
            compose.onNodeWithText("Naima").performClick()
            compose.onNodeWithContentDescription("Add to playlist").performClick()
            compose.waitUntilAtLeastOneExists(hasText("0 songs"), 10_000)
            compose.onNode(hasText("0 songs")).performClick()
            // The playlist is read through the app's DataSourceManager, so the check sees what
            // reached the server. runBlocking lets waitUntil poll it.
            val onServer = { runBlocking { koin.get<DataSourceManager>().dataSourceServer!!.getMusicListByPlaylistId("pl-1").map { it.name } } }
            // The polling stops only when the playlist holds exactly "Naima".
            compose.waitUntil(10_000) { onServer() == listOf("Naima") }
        }
    }

    @Test
    fun allSongsLoadPageByPageAndPlay() {
        val koin = GlobalContext.get()
        runBlocking {
            val id = saveSubsonicConnection(koin, server.baseUrl, "dave", "d-pass")
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Take 1"), 10_000) // the home's songs
            compose.onNodeWithText("More").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Take 11"), 10_000)
            // The list reads a page at a time, so the last track is not composed before scrolling.
            assertEquals(0, compose.onAllNodesWithText("Take 70").fetchSemanticsNodes().size)
            // Once exactly one scrollable node remains, the scroll calls below reach the all-songs
            // list.
            compose.waitUntilExactlyOneExists(hasScrollToNodeAction(), 10_000) // the home's list has left
            // Scrolling to Take 50 first makes the list load further pages. Inside waitUntil, a
            // failed scroll to Take 70, while its page is not loaded yet, becomes false through
            // runCatching, and the wait retries.
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Take 50"))
            compose.waitUntil(10_000) {
                compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Take 50"))
                runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Take 70")) }.isSuccess
            }
            compose.onNodeWithText("Take 70").performClick()
            compose.waitForIdle()
            val player = koin.get<MusicController>().player!!
            // A click queues the whole list, 70 items, and starts at the clicked song, "7-70".
            assertEquals(70, player.mediaItemCount)
            assertEquals("7-70", player.currentMediaItem?.mediaId)

            // M16: with songs selected, the mini player bar puts them after the song playing, or clears the queue
            compose.onNodeWithContentDescription("Select songs").performClick()
            compose.onNodeWithText("Take 69").performClick()
            compose.onNodeWithContentDescription("Add to queue").performClick()
            compose.waitUntilDoesNotExist(hasContentDescription("Add to queue"), 10_000)
            // Take 70 is last, at index 69, so Take 69 goes in after it at index 70, and the count
            // becomes 71.
            assertEquals(71, player.mediaItemCount)
            assertEquals("7-69", player.getMediaItemAt(70).mediaId)
            // M15: the full player's info names the playing song's artist and album (as the list cached it)
            val inPager = hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsActions.PageRight))
            // The pager is found by the PageRight action, so only the mini player's copy of "Take
            // 70" is clicked, which opens the full player.
            compose.waitUntilExactlyOneExists(hasText("Take 70") and inPager, 10_000)
            compose.onNode(hasText("Take 70") and inPager).performClick()
            compose.waitUntilExactlyOneExists(hasContentDescription("Song info"), 10_000)
            compose.onNodeWithContentDescription("Song info").performClick()
            // The info dialog joins the artist and the album with a newline.
            compose.waitUntilExactlyOneExists(hasText("John Coltrane\nBlue Train"), 10_000)
            compose.onNodeWithText("Confirm").performClick()
            compose.onNodeWithContentDescription("Close player").performClick()
            // The full player must be gone before the selection bar's controls are used.
            compose.waitUntilDoesNotExist(hasContentDescription("Close player"), 10_000)
            compose.onNodeWithContentDescription("Select songs").performClick()
            compose.onNodeWithContentDescription("Clear").performClick()
            compose.waitForIdle()
            // Clear empties the whole queue, so 71 items fall to 0.
            assertEquals(0, player.mediaItemCount)
        }
    }
}
