/*
 * Seeds TestMediaStoreProvider with three videos under the app's files directory, two in Movies
 * and one in Clips, plus a 1 s frame for Arrival.mp4. It then drives the Folders tab through the
 * folder list with counts, the Movies listing with a thumbnail, a tap that starts PlayerActivity,
 * a rename and a delete. The rename and the delete are each checked on the screen and on disk.
 */
package live.alist.mpv.ui.browser

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import java.io.File
import live.alist.mpv.MainActivity
import live.alist.mpv.ui.player.PlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/**
 * V1: the Folders tab lists the media store's folders, opens one (its videos with their thumbnails),
 * plays a video, renames one and deletes one.
 */
@RunWith(RobolectricTestRunner::class)
class FolderListScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun foldersThenVideosThenPlay() {
        // setupContentProvider returns the provider instance, which addVideo writes into.
        val store = Robolectric.setupContentProvider(TestMediaStoreProvider::class.java, "media")
        val root = File(app.filesDir, "storage")
        // addVideo returns the URI that is later expected as the player intent's data.
        val first = TestMediaStoreProvider.addVideo(store, "$root/Movies/Arrival.mp4")
        TestMediaStoreProvider.addVideo(store, "$root/Movies/Blade Runner.mkv")
        TestMediaStoreProvider.addVideo(store, "$root/Clips/holiday.mp4")
        // A frame 1 s in, at the card's thumbnail size (112 x 64 dp at density 1).
        val frame = Bitmap.createBitmap(112, 64, Bitmap.Config.ARGB_8888)
        // Time is given in microseconds, so 1_000_000 is 1 s; the frame size matches the card's
        // 112 x 64 dp at density 1.
        ShadowMediaMetadataRetriever.addScaledFrame(DataSource.toDataSource("$root/Movies/Arrival.mp4"), 1_000_000L, 112, 64, frame)

        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Movies").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Clips").assertExists()
        // Movies holds two videos and Clips one, so "2 videos" is unique on screen.
        compose.onNodeWithText("2 videos").assertExists()

        compose.onNodeWithText("Movies").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Arrival.mp4").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Blade Runner.mkv").assertExists()
        // The thumbnail image is described with the file name, so its appearance shows the frame
        // was loaded.
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("Arrival.mp4").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Arrival.mp4").performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component?.className)
        assertEquals(first, started.data)

        compose.onNodeWithText("Arrival.mp4").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Rename").performClick()
        // The rename field holds the name without its extension, "Arrival"; ".mp4" is kept, giving
        // "First Contact.mp4".
        compose.onNodeWithText("Arrival").performTextReplacement("First Contact")
        // The dialog's confirm button is also titled "Rename"; the action icon was found by
        // description, so this text match hits the button.
        compose.onNodeWithText("Rename").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("First Contact.mp4").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(File(root, "Movies/First Contact.mp4").exists())

        compose.onNodeWithText("Blade Runner.mkv").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Delete").performClick()
        // The second "Delete" is the dialog's confirm button.
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Blade Runner.mkv").fetchSemanticsNodes().isEmpty() }
        assertFalse(File(root, "Movies/Blade Runner.mkv").exists())
        // The renamed file survives the delete.
        compose.onNodeWithText("First Contact.mp4").assertExists()
    }
}
