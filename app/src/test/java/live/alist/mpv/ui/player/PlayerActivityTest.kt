/*
 * Launches PlayerActivity with a VIEW intent for a 64-byte file whose duration the metadata shadow
 * gives as 120000 ms. The test then drives mpv directly: pause, a seek to 45 and speed 1.5, each
 * checked in mpv or in the controls. A subtitle file is added and turned off, then picked in the
 * subtitle sheet. After the first activity closes, a second launch with the same intent must come
 * back at 45 s and speed 1.5.
 */
package live.alist.mpv.ui.player

import android.app.Application
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `is`.xyz.mpv.MPVLib
import java.io.File
import live.alist.mpv.preferences.PlayerPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/**
 * P1-P3: PlayerActivity plays a file from an intent; pause, seek, speed; the controls show the
 * title and speed; the subtitle sheet lists and selects an added track; the position is resumed.
 */
@RunWith(AndroidJUnit4::class)
class PlayerActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Controls stay up for the whole test.
        PlayerPreferences(app).playerTimeToDisappear.set(600_000)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun playsFileFromIntentAndResumesPosition() {
        val video = File(app.cacheDir, "holiday.mp4").apply { writeBytes(ByteArray(64)) }
        val subtitle = File(app.cacheDir, "holiday.en.srt").apply { writeText("1\n00:00:01,000 --> 00:00:02,000\nHi\n") }
        // Keyed by the file's path; 120000 ms is the 120 s duration checked below.
        ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource(video.path),
            MediaMetadataRetriever.METADATA_KEY_DURATION,
            "120000",
        )
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(video), app, PlayerActivity::class.java)

        val first = ActivityScenario.launch<PlayerActivity>(intent)
        compose.onNodeWithText("holiday.mp4").assertExists()
        assertEquals(120, MPVLib.getPropertyInt("duration"))

        // Paused first, so the position stays at 45 after the seek.
        MPVLib.setPropertyBoolean("pause", true)
        MPVLib.command("seek", "45", "absolute")
        MPVLib.setPropertyFloat("speed", 1.5f)
        assertEquals(45, MPVLib.getPropertyInt("time-pos"))
        compose.onNodeWithText("1.5x").assertExists()

        MPVLib.command("sub-add", subtitle.path, "auto")
        // With subtitles off, only the sheet's click can make track 1 the selected one.
        MPVLib.setPropertyBoolean("sid", false)
        compose.onNodeWithContentDescription("Subtitles").performClick()
        compose.onNodeWithText("holiday.en.srt").performClick()
        assertEquals(1, MPVLib.getPropertyInt("sid"))
        // Closes the first activity before the second launch with the same intent.
        first.close()

        ActivityScenario.launch<PlayerActivity>(intent).use {
            // Polls, since the position may be restored only after the launch returns.
            compose.waitUntil(5_000) { MPVLib.getPropertyInt("time-pos") == 45 }
            // Speed is compared within 0.001.
            assertEquals(1.5, MPVLib.getPropertyDouble("speed")!!, 0.001)
        }
    }
}
