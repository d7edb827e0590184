/*
 * Drives the music section against a StandInSubsonicServer that has one user, one album "7" with
 * two tracks, and a playlist holding only "7-2". The first test opens the album from the home
 * screen, stars it, and shuffle-plays it. The server's starred set and the MusicController's
 * player confirm the result. It then goes back and opens the playlist, which must list Locomotion
 * but not Moment's Notice. The second test makes a playlist export write to a stream that throws,
 * and expects the exception's message as the toast.
 */
package live.alist.mpv.musicml

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.IOException
import java.io.OutputStream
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** M7: an album of the home opens with its songs, is made a favourite and plays shuffled; a playlist opens with its songs. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp") // the whole home on one screen
class AlbumInfoTest {

    /**
     * The empty rule launches no activity; it reaches the compose content of the activity that
     * ActivityScenario starts in each test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit makes a new instance for each test method, so each test gets its own freshly started
     * server, which tearDown closes. The playlist's one id "7-2" is album 7's second track,
     * Locomotion.
     */
    private val server = StandInSubsonicServer(
        users = mapOf("dave" to "d-pass"),
        albums = listOf(
            StandInSubsonicServer.Album(
                "7", "Blue Train", "John Coltrane", Instant.parse("2024-01-01T00:00:00Z"),
                tracks = listOf("Moment's Notice", "Locomotion"),
            )
        ),
    ).start().apply { addPlaylist("Evening jazz", listOf("7-2")) }

    @Before
    fun skipUpdateCheck() {
        ApplicationProvider.getApplicationContext<Application>()
            .getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
            .putLong("last_update_check", System.currentTimeMillis()).commit()
    }

    /**
     * stopKoin ends the global context that the app started, so the next test's launch starts a
     * new one.
     */
    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    @Test
    fun albumAndPlaylistOpenWithTheirSongs() {
        val koin = GlobalContext.get()
        // The connection is saved before the launch, so the Music tab finds a server to read from
        // when it opens.
        runBlocking {
            val id = saveSubsonicConnection(koin, server.baseUrl, "dave", "d-pass")
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            // Every wait has a 10 s limit, since the albums and songs arrive from the server
            // asynchronously.
            compose.waitUntilAtLeastOneExists(hasText("Blue Train"), 10_000)
            compose.onAllNodesWithText("Blue Train").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("John Coltrane"), 10_000)
            compose.waitUntilAtLeastOneExists(hasText("Locomotion"), 10_000)
            compose.onNodeWithContentDescription("Favorite").performClick()
            // Polling server.starred shows that the star request reached the server, not only that
            // the icon changed.
            compose.waitUntil(5_000) { "7" in server.starred }
            compose.waitUntilAtLeastOneExists(hasContentDescription("Remove from favorites"), 10_000)
            // onFirst takes one node, because more than one control may carry this description.
            compose.onAllNodesWithContentDescription("Shuffle play").onFirst().performClick()
            compose.waitForIdle()
            val player = koin.get<MusicController>().player!!
            // Both of the album's tracks are queued, and shuffle mode is on.
            assertEquals(2, player.mediaItemCount)
            assertEquals(true, player.shuffleModeEnabled)

            // Back leaves the album page for the home screen, where the playlist is listed.
            compose.onAllNodesWithContentDescription("Back").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Evening jazz"), 10_000)
            compose.onAllNodesWithText("Evening jazz").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Locomotion"), 10_000)
            // the mini player bar (a pager) may show the album's song that plays
            val inPager = hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsActions.PageRight))
            // Zero nodes outside the pager means the playlist page lists only Locomotion, its
            // single entry.
            assertEquals(0, compose.onAllNodes(hasText("Moment's Notice") and !inPager).fetchSemanticsNodes().size)
        }
    }

    @Test
    fun playlistExportThatFailsIsReported() {
        val koin = GlobalContext.get()
        runBlocking { saveSubsonicConnection(koin, server.baseUrl, "dave", "d-pass") }
        // The same Uri is registered as the failing stream and handed back as the picker's result,
        // so the export writes to that stream.
        val target = Uri.parse("content://documents/Evening jazz.m3u8")
        shadowOf(ApplicationProvider.getApplicationContext<Context>().contentResolver).registerOutputStream(target, object : OutputStream() {
            // Every byte written throws, so the export fails on its first write.
            override fun write(b: Int) = throw IOException("No space left on device")
        })
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Evening jazz"), 10_000)
            compose.onAllNodesWithText("Evening jazz").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Locomotion"), 10_000)
            compose.onNodeWithContentDescription("Playlist menu").performClick()
            compose.onNodeWithText("Export playlist").performClick()
            compose.waitForIdle()
            // The export starts a document picker for a result; receiveResult answers it with
            // RESULT_OK and the target Uri, as a user choosing that file would.
            scenario.onActivity { activity ->
                val picker = shadowOf(activity).nextStartedActivityForResult
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(target))
            }
            compose.waitForIdle()
            // The toast must carry the IOException's own message.
            assertEquals("No space left on device", ShadowToast.getTextOfLatestToast())
        }
    }
}
