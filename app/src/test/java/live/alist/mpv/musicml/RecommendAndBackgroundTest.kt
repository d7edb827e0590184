/*
 * Drives MainActivity's music screens under Robolectric against a StandInSubsonicServer that holds
 * one album, "Time Out", with two tracks. Before each test, the update-check time is stamped and a
 * Subsonic connection for erin is saved. Each test then launches the activity, opens the Music tab
 * and waits for the album before going on. One test opens the daily recommendations. The other two
 * go through Music settings to Interface settings and check what backgroundConfigDao holds after a
 * gradient or an image is picked. After each test, Koin is stopped and the server closed.
 */
package live.alist.mpv.musicml

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsEnabled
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
import java.io.File
import java.time.Instant
import kotlinx.coroutines.runBlocking
import live.alist.mpv.MainActivity
import live.alist.mpv.musicml.localdata.config.DatabaseClient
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** M11 the daily recommendation opened from the home; M23 a background image chosen in the interface settings, and a screen's gradient picked there. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class RecommendAndBackgroundTest {
    /**
     * createEmptyComposeRule attaches to whatever Compose content the launched activity sets,
     * since ActivityScenario, not the rule, starts the activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The server is built and started when the test instance is made, so each test gets its own;
     * its baseUrl is what the saved connection points at.
     */
    private val server = StandInSubsonicServer(
        users = mapOf("erin" to "e-pass"),
        albums = listOf(
            StandInSubsonicServer.Album(
                "5", "Time Out", "Dave Brubeck", Instant.parse("2024-01-01T00:00:00Z"),
                tracks = listOf("Take Five", "Blue Rondo a la Turk"),
            ),
        ),
    ).start()

    @Before
    fun openMusicHome() {
        // commit() writes synchronously, so "last_update_check" is in place before MainActivity
        // launches; a value of now tells the update check that one was just done.
        ApplicationProvider.getApplicationContext<Application>()
            .getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
            .putLong("last_update_check", System.currentTimeMillis()).commit()
        // Koin's global context is already started by the Robolectric application when @Before
        // runs; runBlocking makes the connection save finish before any test launches the
        // activity.
        val koin = GlobalContext.get()
        runBlocking {
            val id = saveSubsonicConnection(koin, server.baseUrl, "erin", "e-pass")
        }
    }

    @After
    fun tearDown() {
        // The global Koin context outlives the test; stopping it lets the next test's application
        // start Koin again instead of finding one already running.
        stopKoin()
        server.close()
    }

    @Test
    fun dailyRecommendationOpensFromHome() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            // Seeing "Time Out" shows the home has loaded from the server before the next click is
            // made.
            compose.waitUntilAtLeastOneExists(hasText("Time Out"), 10_000)
            compose.onNodeWithText("Daily recommendations").performClick()

            // "Latest albums" belongs to the home, so its disappearance marks the move to the
            // recommendation screen.
            compose.waitUntilDoesNotExist(hasText("Latest albums"), 10_000)
            compose.waitUntilAtLeastOneExists(hasText("Take Five"), 10_000)
            compose.onNodeWithText("Blue Rondo a la Turk").assertExists()
            compose.onNodeWithText("Daily recommendations").assertExists() // the screen's title
        }
    }

    @Test
    fun albumGradientPickedAndSaved() {
        // Reads the saved albumBrash value; orEmpty turns a missing row or a null field into "",
        // so the first check passes before anything is picked.
        val saved = { runBlocking { GlobalContext.get().get<DatabaseClient>().backgroundConfigDao.selectOne()?.albumBrash }.orEmpty() }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Time Out"), 10_000)
            compose.onNodeWithContentDescription("Music settings").performClick()
            compose.onNodeWithText("Interface settings").performClick()
            assertEquals("", saved())
            compose.onNodeWithText("Albums").performClick()
            compose.onNodeWithText("Confirm").performClick()
            // A picked gradient is saved as comma-separated parts: "a,b".split(',') gives 2 parts,
            // while the empty value gives 1 part ("") , so the wait ends only once the save lands.
            compose.waitUntil(10_000) { saved().split(',').size == 2 }
        }
    }

    @Test
    fun backgroundImageChosenAndSaved() {
        val image = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, "background.png")
        // An 8 x 8 ARGB PNG in the cache directory gives the picker result a real, decodable file
        // to point at.
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(image)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Time Out"), 10_000)
            compose.onNodeWithContentDescription("Music settings").performClick()
            compose.onNodeWithText("Interface settings").performClick()
            compose.onNodeWithText("Background image setting").performClick()
            compose.onNodeWithText("No data").assertExists()

            compose.onNodeWithText("Select image").performClick()
            // Lets the click run so that the picker launch is recorded before it is read from the
            // shadow activity.
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val picker = shadowOf(activity).nextStartedActivityForResult
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
            }
            compose.waitUntilAtLeastOneExists(hasContentDescription("Background image"), 10_000)
            compose.onNodeWithText("No data").assertDoesNotExist()
            compose.onNodeWithText("Clear image").assertIsEnabled()
            assertEquals(uri.toString(), runBlocking { GlobalContext.get().get<DatabaseClient>().backgroundConfigDao.selectOne()?.imageFilePath })
        }
    }
}
