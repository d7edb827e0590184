/*
 * Opens an artist from the artist grid against a server with two Jazz albums, one by John Coltrane
 * with two tracks and one by Miles Davis. The artist page lists Coltrane's songs. Start playback
 * puts exactly those two into the MusicController's player. The heart stars the artist on the
 * server as "ar-john-coltrane". The Albums tab lists Blue Train, and the Similar artists tab lists
 * Miles Davis.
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
import kotlinx.coroutines.runBlocking
import live.alist.mpv.MainActivity
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.standin.StandInSubsonicServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** M8: an artist of the grid opens with its songs and albums; play all plays its songs; the heart stars it. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ArtistInfoTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each album has its own artist. The player must get only Coltrane's two tracks, not "So
     * What".
     */
    private val server = StandInSubsonicServer(
        users = mapOf("dave" to "d-pass"),
        albums = listOf(
            StandInSubsonicServer.Album(
                "7", "Blue Train", "John Coltrane", Instant.parse("2024-01-01T00:00:00Z"),
                tracks = listOf("Moment's Notice", "Locomotion"), genre = "Jazz",
            ),
            StandInSubsonicServer.Album("8", "Kind of Blue", "Miles Davis", Instant.parse("2024-02-01T00:00:00Z"), tracks = listOf("So What"), genre = "Jazz"),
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
    fun artistOpensWithSongsAlbumsAndPlaysAll() {
        val koin = GlobalContext.get()
        runBlocking {
            val id = saveSubsonicConnection(koin, server.baseUrl, "dave", "d-pass")
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            // Locomotion on the home shows that the music home has loaded before the Artists grid
            // is opened.
            compose.waitUntilAtLeastOneExists(hasText("Locomotion"), 10_000)
            compose.onNodeWithContentDescription("Artists").performClick()
            compose.waitUntilAtLeastOneExists(hasText("John Coltrane"), 10_000)
            // onFirst is used because the artist's name may appear on more than one node.
            compose.onAllNodesWithText("John Coltrane").onFirst().performClick()

            compose.waitUntilAtLeastOneExists(hasText("Moment's Notice"), 10_000)
            compose.onNodeWithText("Locomotion").assertExists()
            // The unmerged tree lets the matcher find the label even where a parent merges its
            // children's semantics.
            compose.onNodeWithText("Start playback", useUnmergedTree = true).performClick()
            // The songs are read off the main thread: idle the main looper while waiting for them.
            compose.waitUntil(10_000) { compose.waitForIdle(); koin.get<MusicController>().player?.mediaItemCount == 2 }

            // The heart's content description changes from "Not in favourites" to "Added to
            // favourites" once the artist is starred.
            compose.onNodeWithContentDescription("Not in favourites").performClick()
            compose.waitUntilAtLeastOneExists(hasContentDescription("Added to favourites"), 10_000)
            // Artist ids on this server are "ar-" followed by the name in lower case with dashes.
            assertTrue("ar-john-coltrane" in server.starred)

            compose.onNodeWithText("Albums").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Blue Train"), 10_000)
            // Similar artists is a tab of the artist page, and it must name the other Jazz artist.
            compose.onNodeWithText("Similar artists").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Miles Davis"), 10_000)
        }
    }
}
