/*
 * Drives MainActivity through the Compose test rule against the test media store. Two videos under
 * a Movies folder are picked with a long press and a click, saved as the playlist Evening, and
 * then found with their count on the Playlists tab. The same tab loads a local M3U file by its
 * path, and playing an Evening item is checked through the intent recorded for PlayerActivity.
 * Opening the M3U playlist shows its entries and group. Emptying the file and refreshing must end
 * in a failure toast while the old entries stay. Each step waits for the text it needs before
 * clicking.
 */
package live.alist.mpv.ui.browser

import android.Manifest
import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.core.os.BundleCompat
import androidx.test.core.app.ApplicationProvider
import java.io.File
import live.alist.mpv.MainActivity
import live.alist.mpv.ui.player.PlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * V4: videos selected in a folder go into a new playlist, which the Playlists tab opens and plays;
 * an M3U file loads as a playlist of its entries.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Granted on the shadow application before launch, so the app's permission check for
        // reading videos passes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
    }

    @After
    fun tearDown() {
        // Closes the global Koin context after each test, so nothing injected carries over into
        // the next test.
        stopKoin()
    }

    /**
     * Polls for up to 5 seconds until some node's text equals text exactly; on timeout waitUntil
     * throws and the test fails.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun addVideosToNewPlaylistThenPlayIt() {
        // Registered under the media authority that MediaStore URIs use, so the app's video
        // queries reach this provider.
        val store = Robolectric.setupContentProvider(TestMediaStoreProvider::class.java, "media")
        // The files are real, under filesDir, because the provider drops any row whose file is
        // missing.
        val root = File(app.filesDir, "storage")
        TestMediaStoreProvider.addVideo(store, "$root/Movies/Arrival.mp4")
        TestMediaStoreProvider.addVideo(store, "$root/Movies/Blade Runner.mkv")
        val m3u = File(app.filesDir, "channels.m3u").apply {
            // Two entries, the first in group News; the names Morning news and Weather and the
            // group label are expected later.
            writeText("#EXTM3U\n#EXTINF:-1 group-title=\"News\",Morning news\nhttp://127.0.0.1:8080/news.ts\n#EXTINF:-1,Weather\nhttp://127.0.0.1:8080/weather.ts\n")
        }

        val scenario = ActivityScenario.launch(MainActivity::class.java)
        waitForText("Movies")
        compose.onNodeWithText("Movies").performClick()
        waitForText("Arrival.mp4")
        // The long press starts a selection with Arrival.mp4 and the plain click adds Blade
        // Runner.mkv, which gives the two items counted as 2 videos below.
        compose.onNodeWithText("Arrival.mp4").performTouchInput { longClick() }
        compose.onNodeWithText("Blade Runner.mkv").performClick()
        compose.onNodeWithContentDescription("Add to Playlist").performClick()
        compose.onNodeWithText("New playlist").performClick()
        compose.onNodeWithText("Playlist name").performTextInput("Evening")
        compose.onNodeWithText("Create").performClick()
        waitForText("Evening")
        compose.onNodeWithText("Done").performClick()
        // Waits until the selection's Done action has gone before pressing back.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Done").fetchSemanticsNodes().isEmpty() }

        // Back leaves the Movies folder for the root screen, where the Playlists tab is.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText("Playlists")
        compose.onNodeWithText("Playlists").performClick()
        waitForText("Evening")
        compose.onNodeWithText("2 videos").assertExists()

        compose.onNodeWithContentDescription("Load playlist from URL").performClick()
        // A plain file path is accepted as the URL; the new playlist takes the file's name without
        // its extension, channels.
        compose.onNodeWithText("M3U playlist URL").performTextInput(m3u.absolutePath)
        compose.onNodeWithText("Create").performClick()
        waitForText("channels")

        compose.onNodeWithText("Evening").performClick()
        waitForText("Blade Runner.mkv")
        compose.onNodeWithText("Blade Runner.mkv").performClick()
        // The shadow application records started intents without running them, so PlayerActivity
        // is only inspected here.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component?.className)
        val playlist = BundleCompat.getParcelableArrayList(started.extras!!, "playlist", Uri::class.java)!!
        assertEquals(2, playlist.size)
        // playlist_index must point at the clicked file's URI; a missing extra gives -1, and the
        // lookup throws.
        assertEquals(playlist[started.getIntExtra("playlist_index", -1)], started.data)
        assertEquals("Blade Runner.mkv", started.getStringExtra("title"))

        // Back returns from the Evening playlist to the list of playlists.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText("channels")
        compose.onNodeWithText("channels").performClick()
        waitForText("Morning news")
        // The group-title of the first entry is shown as its own text.
        compose.onNodeWithText("News").assertExists()
        compose.onNodeWithText("Weather").assertExists()

        // A refresh whose source now holds no entry fails and keeps the items.
        m3u.writeText("#EXTM3U\n")
        compose.onNodeWithContentDescription("Refresh").performClick()
        compose.waitUntil(5_000) {
            // Idles the main looper on each poll, so a toast posted by the refresh's result is
            // shown before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast()?.startsWith("Failed to refresh") == true
        }
        // The failed refresh left the earlier entries in place.
        compose.onNodeWithText("Morning news").assertExists()
    }
}
