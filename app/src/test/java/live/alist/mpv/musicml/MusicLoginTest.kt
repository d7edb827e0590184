package live.alist.mpv.musicml

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import live.alist.mpv.MainActivity
import live.alist.mpv.musicml.standin.StandInJellyfinServer
import live.alist.mpv.musicml.standin.StandInSubsonicServer
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** M1: add a Subsonic (or Jellyfin) server in the Music tab, log in, and see its newest albums on the home screen. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class MusicLoginTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StandInSubsonicServer(
        users = mapOf("alice" to "s3cret"),
        albums = listOf(
            StandInSubsonicServer.Album("1", "Kind of Blue", "Miles Davis", Instant.parse("2024-01-01T00:00:00Z")),
            StandInSubsonicServer.Album("2", "Blue Train", "John Coltrane", Instant.parse("2024-02-01T00:00:00Z")),
        ),
    ).start()

    @Before
    fun skipUpdateCheck() {
        ApplicationProvider.getApplicationContext<Application>()
            .getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
            .putLong("last_update_check", System.currentTimeMillis()).commit()
    }

    private val jellyfin = StandInJellyfinServer(
        users = mapOf("carol" to "j-pass"),
        albums = listOf(StandInJellyfinServer.Album("A Love Supreme", "John Coltrane", Instant.parse("2024-03-01T00:00:00Z"))),
    ).start()

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        jellyfin.close()
    }

    @Test
    fun logInToJellyfinServerShowsItsNewestAlbums() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Jellyfin"), 10_000)
            compose.onNodeWithText("Jellyfin").performClick()
            compose.onNodeWithText("Server address").performTextInput(jellyfin.baseUrl)
            compose.onNodeWithText("Username").performTextInput("carol")
            compose.onNodeWithText("Password").performTextInput("j-pass")
            compose.onNodeWithText("Connect").performScrollTo().performClick()
            compose.waitUntilAtLeastOneExists(hasText("A Love Supreme"), 15_000)
        }
    }

    @Test
    fun logInToSubsonicServerShowsItsNewestAlbums() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Subsonic"), 10_000)
            compose.onNodeWithText("Subsonic").performClick()
            compose.onNodeWithText("Server address").performTextInput(server.baseUrl)
            compose.onNodeWithText("Username").performTextInput("alice")
            compose.onNodeWithText("Password").performTextInput("s3cret")
            compose.onNodeWithText("Connect").performScrollTo().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Blue Train"), 15_000)
            compose.onNodeWithText("Kind of Blue").assertIsDisplayed()
            compose.onNodeWithText("Latest albums").assertIsDisplayed()
        }
    }
}
