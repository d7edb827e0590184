/*
 * Checks two music settings against the real cache controller from Koin. The test first fills the
 * cache by reading a local file through the controller's caching data source. It then picks the "1
 * GB" limit in the settings UI and verifies both the stored settings row and the controller's
 * maxBytes. Finally it clears the cache from storage management and checks that the reported size
 * drops from 300_000 to 0. tearDown releases the cache before stopping Koin, because a later test
 * reopens the same folder.
 */
package live.alist.mpv.musicml

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.media3.datasource.DataSpec
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.alist.mpv.MainActivity
import live.alist.mpv.musicml.common.music.DownloadCacheController
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.enums.CacheUpperLimitEnum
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

/** M24: from the settings, a chosen music cache limit is saved and applied to the cache; storage management empties the cache. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class CacheLimitTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * This is the Robolectric application of the current test, used here both for the preferences
     * and for filesDir.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun skipUpdateCheck() {
        // This records an update check as having just happened. commit() stores it synchronously,
        // before launch.
        app.getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
            .putLong("last_update_check", System.currentTimeMillis()).commit()
    }

    @After
    fun tearDown() {
        GlobalContext.get().get<DownloadCacheController>().cache.release() // frees the cache folder for later tests
        stopKoin()
    }

    /** Opens the settings' music entry [title]. */
    private fun openMusicEntry(title: String) {
        // The settings list may not lay out entries that are off screen, so the scrollable
        // container is scrolled until the entry exists before it is clicked.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(title))
        compose.onNodeWithText(title).performClick()
    }

    @Test
    fun cacheLimitIsKeptAndAppliedAndCacheCleared() {
        val koin = GlobalContext.get()
        val cacheController = koin.get<DownloadCacheController>()
        // This suspends until settingsData emits a row whose id is not 0, so the settings row
        // exists before anything else runs.
        runBlocking { koin.get<SettingsManager>().settingsData.first { it.id != 0L } }
        // a song played with edge download on: read through the cache
        val song = File(app.filesDir, "song.mp3").apply { writeBytes(ByteArray(300_000) { it.toByte() }) }
        // Reading until read returns -1 pulls every byte through the cache. With an 8192-byte
        // buffer that takes 36 full reads (294_912 bytes), then one read of 5_088 bytes, then the
        // end of input.
        cacheController.cacheDataSourceFactory.createDataSource().run {
            open(DataSpec(Uri.fromFile(song)))
            val buffer = ByteArray(8192)
            while (read(buffer, 0, buffer.size) != -1) Unit
            close()
        }
        // The cache now holds exactly the length of the file.
        assertEquals(300_000L, cacheController.getCacheSize())

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithContentDescription("Settings").performClick()
            openMusicEntry("Music cache limit")
            compose.onNodeWithText("Upper limit of the cache").performClick()
            compose.onNodeWithText("1 GB").performClick()
            compose.waitUntil(10_000) {
                // selectOne may return null before the row is written. The comparison is then
                // false, so the loop keeps polling.
                runBlocking { koin.get<DatabaseClient>().settingsDao.selectOne()?.cacheUpperLimit } == CacheUpperLimitEnum.GB1
            }
            compose.waitUntilAtLeastOneExists(hasText("1 GB"), 10_000)
            // 1L shl 30 is 1_073_741_824 bytes, which shows the chosen limit was pushed to the
            // live controller and not only saved.
            assertEquals(1L shl 30, cacheController.maxBytes)

            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } // back to the settings
            openMusicEntry("Storage management")
            // The expected text is built with the controller's own formatSize, so it matches
            // whatever unit formatting the screen uses.
            compose.waitUntilAtLeastOneExists(hasText("${cacheController.formatSize(300_000)} of songs cached", substring = true), 10_000)
            compose.onAllNodesWithText("Clear").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("${cacheController.formatSize(0)} of songs cached", substring = true), 10_000)
            assertEquals(0L, cacheController.getCacheSize())
        }
    }
}
