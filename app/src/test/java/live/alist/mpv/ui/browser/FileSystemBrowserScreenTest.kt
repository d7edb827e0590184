/*
 * Builds a small tree in Robolectric's external storage, launches MainActivity and walks the
 * storage browser. It goes into Shows, where only the video is listed, taps the video to start
 * PlayerActivity, and pastes a copy into Archive. A USB volume is then added through the
 * StorageManager shadow, and the same file is copied into that volume's Backups folder from the
 * picker's volume list. Both copies are checked on disk, and the source must remain.
 */
package live.alist.mpv.ui.browser

import android.Manifest
import android.app.Application
import android.net.Uri
import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import java.io.File
import live.alist.mpv.MainActivity
import live.alist.mpv.ui.player.PlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.StorageVolumeBuilder

/** V2: from the Folders tab, browse the storage down to a video, play it and copy it elsewhere. */
@RunWith(RobolectricTestRunner::class)
class FileSystemBrowserScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // The Folders tab reads video media, so the permission is granted before launch.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun browseToVideoAndPlay() {
        // Registers TestMediaStoreProvider under the "media" authority, which MediaStore content
        // URIs use, so media queries reach it.
        Robolectric.setupContentProvider(TestMediaStoreProvider::class.java, "media")
        val storage = Environment.getExternalStorageDirectory()
        // A 1024-byte file under Shows, created after its parent folder.
        val pilot = File(storage, "Shows/pilot.mkv").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1024)) }
        // A non-video file in the same folder, which the listing must hide.
        File(storage, "Shows/notes.txt").writeText("not a video")
        File(storage, "Archive").mkdirs()

        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithContentDescription("Browse storage").performClick()
        waitForText(storage.name)
        compose.onNodeWithText(storage.name).performClick()
        waitForText("Shows")
        // Shows holds two files, but only pilot.mkv is a video, so its count reads "1 video".
        compose.onNodeWithText("1 video").assertExists()
        compose.onNodeWithText("Shows").performClick()
        waitForText("pilot.mkv")
        compose.onNodeWithText("notes.txt").assertDoesNotExist()

        compose.onNodeWithText("pilot.mkv").performClick()
        // The tap starts PlayerActivity with the video's file URI; Robolectric records the start
        // rather than launching it.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component?.className)
        assertEquals(Uri.fromFile(pilot), started.data)

        // A long press selects the file and shows the Copy action; ".." then climbs from Shows to
        // the storage root to reach Archive.
        compose.onNodeWithText("pilot.mkv").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Copy").performClick()
        compose.onNodeWithText("..").performClick()
        waitForText("Archive")
        compose.onNodeWithText("Archive").performClick()
        compose.onNodeWithText("Paste here").performClick()
        waitForText("Done")
        compose.onNodeWithText("Done").performClick()
        assertTrue(File(storage, "Archive/pilot.mkv").exists())

        // The picker lists the storage volumes first: one tap opens another volume.
        val usb = File(app.cacheDir, "usb").apply { File(this, "Backups").mkdirs() }
        // The volume is added after the first copy, so the second Copy picker lists "USB drive"
        // among the volumes.
        shadowOf(app.getSystemService(StorageManager::class.java))
            .addStorageVolume(StorageVolumeBuilder("usb", usb, "USB drive", Process.myUserHandle(), "mounted").build())
        compose.onNodeWithText("pilot.mkv").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Copy").performClick()
        compose.onNodeWithText("USB drive").performClick()
        waitForText("Backups")
        compose.onNodeWithText("Backups").performClick()
        compose.onNodeWithText("Paste here").performClick()
        waitForText("Done")
        compose.onNodeWithText("Done").performClick()
        assertTrue(File(usb, "Backups/pilot.mkv").exists())
        // Copying leaves the source in place.
        assertTrue(pilot.exists())
    }
}
