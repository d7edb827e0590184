/*
 * Checks the genre screens. Each of the server's two albums has its own genre. The test opens
 * "Genres" from the home and expects both names to be listed. It then opens "Hard Bop" and expects
 * only that genre's album, "Blue Train", with "Kind of Blue" absent.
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

/** M9: the genres of the library, from the home, and the albums of one genre. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class GenresTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each album has a distinct genre, so the genre page must filter the albums to exactly one.
     */
    private val server = StandInSubsonicServer(
        users = mapOf("dave" to "d-pass"),
        albums = listOf(
            StandInSubsonicServer.Album("7", "Blue Train", "John Coltrane", Instant.parse("2024-01-01T00:00:00Z"), tracks = listOf("Locomotion"), genre = "Hard Bop"),
            StandInSubsonicServer.Album("8", "Kind of Blue", "Miles Davis", Instant.parse("2024-02-01T00:00:00Z"), tracks = listOf("So What"), genre = "Modal Jazz"),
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
    fun genresListed() {
        val koin = GlobalContext.get()
        runBlocking {
            val id = saveSubsonicConnection(koin, server.baseUrl, "dave", "d-pass")
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            // A track of the seeded albums on the home shows that loading from the server has
            // finished.
            compose.waitUntilAtLeastOneExists(hasText("Locomotion"), 10_000)
            compose.onNodeWithContentDescription("Genres").performClick()
            // Waiting for one genre means the list has loaded, so the second can be asserted at
            // once.
            compose.waitUntilAtLeastOneExists(hasText("Hard Bop"), 10_000)
            compose.onNodeWithText("Modal Jazz").assertExists()
            compose.onNodeWithText("Hard Bop").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Blue Train"), 10_000)
            // This runs only after "Blue Train" has appeared, so the genre page has loaded and
            // "Kind of Blue" must be missing from it.
            compose.onNodeWithText("Kind of Blue").assertDoesNotExist()
        }
    }
}
