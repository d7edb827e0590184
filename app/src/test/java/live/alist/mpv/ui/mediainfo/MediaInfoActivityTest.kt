/*
 * Feeds Robolectric's metadata retriever and media extractor shadows under the content URI of a
 * video added to the test store. The test opens the Info action from the Movies list, checks the
 * recorded intent, and then builds MediaInfoActivity from that intent itself. The values shown on
 * screen come from the fed data: two tags, a video track, an audio track, and a second video track
 * whose frame rate is a float. The Copy action's clipboard text is checked for its leading
 * section, its stream headings and the formatted frame rate.
 */
package live.alist.mpv.ui.mediainfo

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import live.alist.mpv.MainActivity
import live.alist.mpv.ui.browser.TestMediaStoreProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/**
 * V5: the video list's Info action opens MediaInfoActivity, which shows the file's tags and
 * streams (the platform's extractor and retriever are fed by the test) and copies them as text.
 */
@RunWith(RobolectricTestRunner::class)
class MediaInfoActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun infoFromVideoList() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        val store = Robolectric.setupContentProvider(TestMediaStoreProvider::class.java, "media")
        // The returned row URI is the key under which the shadows hold this file's data.
        val uri = TestMediaStoreProvider.addVideo(store, File(app.filesDir, "storage/Movies/Arrival.mp4").path)
        // The shadows match by this data source, so the activity gets the tags and tracks only if
        // it opens this same content URI, which the intent check below confirms.
        val source = DataSource.toDataSource(app, uri)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_TITLE, "Arrival (2016)")
        // 6960000 ms is 6960 s, or 116 minutes, shown as 1:56:00.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "6960000")
        // The width of 1920 gives the 1920 pixels row; each byte array is the track's sample data.
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc", 1920, 800), ByteArray(16))
        // 48000 Hz with 6 channels; the channel count gives the Channels field in the copied text.
        ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 6), ByteArray(16))
        // A frame rate stored as a float, as some extractors give it
        val hevc = MediaFormat.createVideoFormat("video/hevc", 1280, 720).apply { setFloat(MediaFormat.KEY_FRAME_RATE, 23.976f) }
        ShadowMediaExtractor.addTrack(source, hevc, ByteArray(16))

        ActivityScenario.launch(MainActivity::class.java)
        waitForText("Movies")
        compose.onNodeWithText("Movies").performClick()
        waitForText("Arrival.mp4")
        compose.onNodeWithText("Arrival.mp4").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Media info").performClick()
        // The shadow application records this intent without running it.
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(MediaInfoActivity::class.java.name, started.component?.className)
        assertEquals(uri, started.data)

        // setup runs create, start, resume and visible, so the activity's composition is attached
        // before the wait.
        Robolectric.buildActivity(MediaInfoActivity::class.java, started).setup()
        // Video #1 is shown once the streams have been read.
        waitForText("Video #1")
        compose.onNodeWithText("Arrival (2016)").assertExists()
        compose.onNodeWithText("1:56:00").assertExists()
        compose.onNodeWithText("1920 pixels").assertExists()
        compose.onNodeWithText("Audio #1").assertExists()
        compose.onNodeWithText("48000 Hz").assertExists()

        compose.onNodeWithContentDescription("Copy").performClick()
        // Reads the first clip item that the Copy action placed.
        val copied = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        // The copied text is passed as the message, so a failure prints it.
        assertTrue(copied, copied.startsWith("General\nComplete name") && "Video #1" in copied && "Channels" in copied)
        // The float 23.976f from the hevc track is written with its three decimals.
        assertTrue(copied, "23.976 FPS" in copied)
    }
}
