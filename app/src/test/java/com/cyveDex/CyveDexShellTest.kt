/*
 * Seeds the app's Room database and download folder, then starts MainActivity and checks what the
 * shell shows under Robolectric. The first test stores one bookmark and expects it on the browser
 * home, then an empty Progress page. The second stores a running download record plus one finished
 * file and partial files. It then drives Pause and Cancel and reads the posted notifications. Both
 * tests open the database under the app's name and close it before launch.
 */
package com.cyveDex

import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyveDex.data.local.room.AppDatabase
import androidx.work.impl.WorkManagerImpl
import com.cyveDex.data.local.room.entity.PageInfo
import com.cyveDex.data.local.room.entity.ProgressInfo
import com.cyveDex.data.local.room.entity.VideoInfo
import com.cyveDex.ui.main.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** D1/D2/D5: the shell shows a bookmark stored in Room on the browser home, and the Progress page. */
@RunWith(AndroidJUnit4::class)
@Config(application = DLApplication::class)
class CyveDexShellTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun shellShowsBookmarkAndProgressPage() {
        val context = ApplicationProvider.getApplicationContext<DLApplication>()
        // allowMainThreadQueries lets the insert run synchronously on the test thread.
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "dl_database").allowMainThreadQueries().build()
        db.pageDao().insertPageInfo(PageInfo(name = "Loopback page", link = "http://127.0.0.1:9/"))
        db.close()

        // use closes the scenario when the block ends, even if an assertion fails.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Loopback page").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Loopback page").assertIsDisplayed()
            compose.onNodeWithText("Progress").performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("No downloads in progress").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("No downloads in progress").assertIsDisplayed()
        }
    }

    /** D5, D6: a running download's pieces are not listed as videos; Pause shows the paused notification, Cancel removes it. */
    @Test
    fun pauseAndCancelUpdateTheNotification() {
        val app = ApplicationProvider.getApplicationContext<DLApplication>()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "dl_database").allowMainThreadQueries().build()
        // A record in STATUS_RUNNING is what makes the Progress page offer Pause.
        db.progressDao().insertProgressInfo(ProgressInfo(videoInfo = VideoInfo(title = "clip"), downloadStatus = DownloadManager.STATUS_RUNNING))
        db.close()
        // old.mp4 is a finished video. The .part0 and .segments files share the running download's
        // name and must not be listed.
        File(app.fileUtil.folderDir, "old.mp4").writeBytes(ByteArray(16))
        File(app.fileUtil.folderDir, "clip.mp4.part0").writeBytes(ByteArray(16))
        File(app.fileUtil.folderDir, "clip.mp4.segments").writeText("0")
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        fun texts() = notifications.allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() }

        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Video").performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("old.mp4").fetchSemanticsNodes().isNotEmpty() }
            // Exactly one Rename button means only old.mp4 is listed as a video.
            assertEquals(1, compose.onAllNodesWithContentDescription("Rename").fetchSemanticsNodes().size)

            compose.onNodeWithText("Progress").performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Pause").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Pause").performClick()
            // Exactly one notification, with the text Paused.
            compose.waitUntil(10_000) { texts() == listOf("Paused") }
            // Resume replaces Pause, confirming the record changed state before Cancel is pressed.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Resume").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Cancel").performClick()
            // Cancel must remove every notification, the paused one included.
            compose.waitUntil(10_000) { notifications.allNotifications.isEmpty() }
        }
    }
}
