/*
 * Checks the favourite-songs screen and the queue it builds. The server starts with two songs
 * starred, one from each album. The test opens "My favourites" from the home and clicks one of
 * them. It then reads the player from MusicController to check both the queue order and the
 * current item.
 */
package live.alist.mpv.musicml

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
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

/** M10: the favourite songs from the home; a click plays them. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class FavoritesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Song ids follow the album id and the track position. "7-2" is "Moment's Notice" and "8-1" is
     * "So What", so "Locomotion" is the only unstarred track.
     */
    private val server = StandInSubsonicServer(
        users = mapOf("dave" to "d-pass"),
        albums = listOf(
            StandInSubsonicServer.Album("7", "Blue Train", "John Coltrane", Instant.parse("2024-01-01T00:00:00Z"), tracks = listOf("Locomotion", "Moment's Notice")),
            StandInSubsonicServer.Album("8", "Kind of Blue", "Miles Davis", Instant.parse("2024-02-01T00:00:00Z"), tracks = listOf("So What")),
        ),
    ).start().apply { starred += listOf("7-2", "8-1") }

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
    fun favouriteSongsListedAndPlayed() {
        val koin = GlobalContext.get()
        runBlocking {
            val id = saveSubsonicConnection(koin, server.baseUrl, "dave", "d-pass")
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            // "Locomotion" shows on the home, which proves the home loaded. It is not in the
            // favourites.
            compose.waitUntilAtLeastOneExists(hasText("Locomotion"), 10_000)
            compose.onNodeWithContentDescription("My favourites").performClick()
            // "So What" appearing means the favourites list has loaded. The click that follows
            // then targets the other starred song.
            compose.waitUntilAtLeastOneExists(hasText("So What"), 10_000)
            compose.onNodeWithText("Moment's Notice").performClick()
            // This lets the click's work settle before the player is read.
            compose.waitForIdle()
            val player = koin.get<MusicController>().player!!
            // Clicking one favourite queues the whole favourites list in its order, not just the
            // song clicked.
            assertEquals(listOf("7-2", "8-1"), List(player.mediaItemCount) { player.getMediaItemAt(it).mediaId })
            // Playback starts at the song clicked, which is the first entry of the queue.
            assertEquals("7-2", player.currentMediaItem?.mediaId)
        }
    }
}
