package live.alist.mpv.musicml

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import kotlinx.coroutines.runBlocking
import live.alist.mpv.MainActivity
import live.alist.mpv.musicml.localdata.config.DatabaseClient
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

/** M21 and M22: the settings from the home, a switch turned off is saved; the interface settings turn the gradients on; M24 / M25 / M27: the music settings open the custom API (its cover API is saved) and cache limit screens. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MusicSettingsTest {

    /**
     * Empty rule: it starts no activity itself and finds the Compose content of the activity that
     * ActivityScenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Started as the test class is built, so baseUrl is ready in every test; its one user and one
     * album are what the home lists.
     */
    private val server = StandInSubsonicServer(
        users = mapOf("dave" to "d-pass"),
        albums = listOf(
            StandInSubsonicServer.Album("7", "Blue Train", "John Coltrane", Instant.parse("2024-01-01T00:00:00Z")),
        ),
    ).start()

    @Before
    fun skipUpdateCheck() {
        // commit() writes synchronously, so the stored time is in place before any test launches
        // the activity.
        ApplicationProvider.getApplicationContext<Application>()
            .getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
            .putLong("last_update_check", System.currentTimeMillis()).commit()
    }

    @After
    fun tearDown() {
        // Clears the global Koin context so that the next test's application can start Koin again.
        stopKoin()
        server.close()
    }

    @Test
    fun customCoverApiSetFromTheMusicSettings() {
        val koin = GlobalContext.get()
        runBlocking { saveSubsonicConnection(koin, server.baseUrl, "dave", "d-pass") }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Blue Train"), 10_000)
            compose.onNodeWithContentDescription("Music settings").performClick()
            compose.onNodeWithText("Custom lyrics API").performClick()
            compose.onNode(hasSetTextAction() and hasText("Cover API address")).performTextInput("${server.baseUrl}/cover")
            compose.onNodeWithText("Save").performClick()
            compose.waitUntil(10_000) {
                // selectOne() may give null before the row is saved; the ?. turns that into a
                // mismatch, so the wait keeps polling.
                runBlocking { koin.get<DatabaseClient>().settingsDao.selectOne()?.customCoverApi } == "${server.baseUrl}/cover"
            }
            // Goes back from the API screen to the music settings, where the cache limit entry is
            // clicked next.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.onNodeWithText("Music cache limit").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Upper limit of the cache"), 10_000)
        }
    }

    @Test
    fun syncPlayProgressTurnedOff() {
        val koin = GlobalContext.get()
        runBlocking {
            val id = saveSubsonicConnection(koin, server.baseUrl, "dave", "d-pass")
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Blue Train"), 10_000)
            compose.onNodeWithContentDescription("Music settings").performClick()
            // The switch must start on; one click turns it off.
            compose.onNode(isToggleable() and hasText("Report play progress to the server")).assertIsOn().performClick()
            // Waits for the saved flag first, then for the switch on screen to show it as off.
            compose.waitUntil(10_000) { runBlocking { koin.get<DatabaseClient>().settingsDao.selectOne()?.ifEnableSyncPlayProgress } == false }
            compose.waitUntilAtLeastOneExists(isToggleable() and hasText("Report play progress to the server") and isOff(), 10_000)

            compose.onNodeWithText("Interface settings").performClick()
            // Gradients start off here, so this click checks the opposite direction, saved in the
            // background config row instead of the settings row.
            compose.onNode(isToggleable() and hasText("Gradient backgrounds")).assertIsOff().performClick()
            compose.waitUntil(10_000) { runBlocking { koin.get<DatabaseClient>().backgroundConfigDao.selectOne()?.ifEnabled } == true }
            compose.waitUntilAtLeastOneExists(isToggleable() and hasText("Gradient backgrounds") and isOn(), 10_000)
        }
    }
}
