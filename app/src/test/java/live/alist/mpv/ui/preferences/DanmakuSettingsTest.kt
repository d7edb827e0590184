/*
 * Launches MainActivity, goes from the settings home to the danmaku page, adds a server through
 * its dialog and taps the Top danmaku switch. After the scenario closes, the test reads the stored
 * danmaku config text to confirm that the switch was saved. Before each test a fresh update-check
 * time is written, and after each test the global Koin context is stopped. Animation and
 * navigation time is advanced by hand with settle rather than waited out.
 */
package live.alist.mpv.ui.preferences

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import live.alist.mpv.MainActivity
import live.alist.mpv.preferences.preference.AndroidPreferenceStore
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** C5: the danmaku settings, reached from the settings home, add a server and store a switch. */
@RunWith(RobolectricTestRunner::class)
class DanmakuSettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun skipUpdateCheck() {
        // commit writes synchronously, so the update-check time is stored before the activity
        // launches.
        app.getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
            .putLong("last_update_check", System.currentTimeMillis()).commit()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Ten steps of 100 ms move the Compose clock one second in total, waiting for idle after each
     * step so transitions and dialogs finish.
     */
    private fun settle() = repeat(10) {
        compose.mainClock.advanceTimeBy(100)
        compose.waitForIdle()
    }

    @Test
    fun addsAServerAndSavesASwitch() {
        ActivityScenario.launch(MainActivity::class.java).use {
            settle()
            compose.onNodeWithContentDescription("Settings").performClick()
            settle()
            // The settings home scrolls, so the danmaku entry is brought into view before it is
            // clicked.
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Bullet comments shown over videos"))
            compose.onNodeWithText("Bullet comments shown over videos").performClick()
            settle()
            compose.onNodeWithContentDescription("Add").performClick()
            settle()
            compose.onNode(hasSetTextAction() and hasText("Name")).performTextInput("Local")
            compose.onNode(hasSetTextAction() and hasText("Host")).performTextInput("http://127.0.0.1:9/")
            // Several nodes carry the text Add, and the last one is taken as the dialog's confirm
            // button.
            compose.onAllNodesWithText("Add").onLast().performClick()
            // Calling settle inside the condition moves the clock on each poll, so saving the
            // server can finish before the host text appears.
            compose.waitUntil(5_000) { settle(); compose.onAllNodesWithText("http://127.0.0.1:9/").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Local").assertIsDisplayed()
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Top danmaku"))
            compose.onNodeWithText("Top danmaku").performClick()
            settle()
        }
        // The config is read after the activity has closed; the test expects the switch to start
        // on, so one tap stores enableTop as false in the JSON text.
        val stored = AndroidPreferenceStore(app).getString("danmakuConfigData", "").get()
        assertTrue(stored, stored.contains("\"enableTop\":false"))
    }
}
