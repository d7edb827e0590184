/*
 * Launches MainActivity under Robolectric and checks its first screen and its start-up side
 * effects. One test only looks for the main tabs' labels. The other launches twice: first with
 * default settings, expecting no started service besides the music one and no started activity.
 * Then, with the file-server and autostart-of-last-played settings on and one recently played row
 * stored, it expects AlistService with its startup action and PlayerActivity opened on that file.
 * The koin getter reads GlobalContext on each use, because stopKoin ends the context after every
 * test.
 */
package live.alist.mpv

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ralnetra.android.alistlite.service.AlistService
import kotlinx.coroutines.runBlocking
import live.alist.mpv.database.dao.RecentlyPlayedDao
import live.alist.mpv.database.entities.RecentlyPlayedEntity
import live.alist.mpv.preferences.AdvancedPreferences
import live.alist.mpv.ui.player.PlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** S1 program start, S3 file-server autostart, S4 autostart of the last played file. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val koin get() = GlobalContext.get()

    /**
     * Stores the current time as the last update check, so that start-up finds a check that was
     * just made; commit, unlike apply, writes it before the activity is launched.
     */
    @Before
    fun skipUpdateCheck() {
        app.getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
            .putLong("last_update_check", System.currentTimeMillis()).commit()
    }

    @After
    fun tearDown() = stopKoin()

    /** Lets MainActivity's start effects (delays, IO) finish. */
    private fun settle() = repeat(20) {
        // Twenty rounds move the test clock 2 s forward in 100 ms steps, and each real 20 ms sleep
        // gives work on other threads time to post its results back to the main thread.
        compose.mainClock.advanceTimeBy(100)
        compose.waitForIdle()
        Thread.sleep(20)
    }

    /** The next started service, passing over the music service that MainActivity binds. */
    private fun startedServiceOtherThanMusic(): android.content.Intent? =
        generateSequence { shadowOf(app).nextStartedService }
            .firstOrNull { it.component?.className != remix.myplayer.service.MusicService::class.java.name }

    @Test
    fun startShowsMainScreenWithItsTabs() {
        // use closes the scenario, and so destroys the activity, when the block ends.
        ActivityScenario.launch(MainActivity::class.java).use {
            // onFirst picks one node where a label appears on several, so a repeated label does
            // not fail the check.
            listOf("Folders", "Recent", "Playlists", "Network", "Media server", "Music", "File server")
                .forEach { compose.onAllNodesWithText(it).onFirst().assertIsDisplayed() }
        }
    }

    @Test
    fun startRunsTheFileServerAndTheLastPlayedFileOnlyWhenTheirSettingsAreOn() {
        // The first launch runs with the settings as a fresh install has them.
        ActivityScenario.launch(MainActivity::class.java).use { settle() }
        // startedServiceOtherThanMusic drains the shadow's queue of started services until it
        // meets one that is not MusicService, and it returns null once the queue is empty. So null
        // here means that the first launch started no other service.
        assertNull(startedServiceOtherThanMusic())
        assertNull(shadowOf(app).nextStartedActivity)

        // The two settings and the recently played row are written before the second launch, so
        // its start-up reads them.
        val prefs = koin.get<AdvancedPreferences>()
        prefs.enableOpenListService.set(true)
        prefs.autoStartLastPlayed.set(true)
        runBlocking {
            koin.get<RecentlyPlayedDao>().insert(RecentlyPlayedEntity(filePath = "/sdcard/Movies/last.mkv", fileName = "last.mkv"))
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            settle()
            scenario.onActivity { activity ->
                val service = startedServiceOtherThanMusic()!!
                assertEquals(AlistService::class.java.name, service.component?.className)
                assertEquals("com.ralnetra.android.alistlite.ACTION_STARTUP", service.action)
                // The player is read from the activity's own shadow, since the activity started
                // it.
                val player = shadowOf(activity).nextStartedActivity
                assertEquals(PlayerActivity::class.java.name, player.component?.className)
                // Uri.path of the intent's data must be the stored filePath unchanged.
                assertEquals("/sdcard/Movies/last.mkv", player.data?.path)
            }
        }
    }
}
