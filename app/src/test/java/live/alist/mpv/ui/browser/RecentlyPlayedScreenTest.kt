/*
 * Seeds the play history through the DAO from the global Koin context, then checks the Recent tab
 * of MainActivity. Both rows are listed. A click on new.mp4 records a PlayerActivity intent that
 * carries its stored path. A long press on old.mp4 followed by Remove from history drops only that
 * row. The timestamps 1000 and 2000 give the two rows distinct times.
 */
package live.alist.mpv.ui.browser

import android.app.Application
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import live.alist.mpv.database.dao.RecentlyPlayedDao
import live.alist.mpv.database.entities.RecentlyPlayedEntity
import live.alist.mpv.MainActivity
import live.alist.mpv.ui.player.PlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** V3: the Recent tab lists the play history, plays an entry again and removes one. */
@RunWith(RobolectricTestRunner::class)
class RecentlyPlayedScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        // Stops Koin so the next test's application starts a fresh context.
        stopKoin()
    }

    @Test
    fun listPlayAgainRemove() {
        // Resolved before any activity starts, so the Koin context is already up from the test
        // application.
        val dao = get<RecentlyPlayedDao>(RecentlyPlayedDao::class.java)
        // Blocks until both rows are written, so the screen finds them on its first load.
        runBlocking {
            dao.insert(RecentlyPlayedEntity(filePath = "/sdcard/Movies/old.mp4", fileName = "old.mp4", timestamp = 1_000))
            dao.insert(RecentlyPlayedEntity(filePath = "/sdcard/Movies/new.mp4", fileName = "new.mp4", timestamp = 2_000))
        }

        ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithText("Recent").performClick()
        // Both rows come in the same list, so once new.mp4 is shown, old.mp4 is checked without
        // waiting.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("new.mp4").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("old.mp4").assertExists()

        compose.onNodeWithText("new.mp4").performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component?.className)
        // The intent's data path is the stored filePath, so the entry plays from where it was
        // recorded.
        assertEquals("/sdcard/Movies/new.mp4", started.data?.path)

        compose.onNodeWithText("old.mp4").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Remove from history").performClick()
        // Waits for the removal to reach the list; new.mp4 must survive it.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("old.mp4").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("new.mp4").assertExists()
    }
}
