/*
 * Drives PlayerActivity under Robolectric and checks that taps, pinches and swipes on the player's
 * Compose UI reach mpv as MPVLib properties and, for some settings, are kept in preferences. Each
 * test writes the control buttons it needs into AppearancePreferences and then launches the
 * activity on a small file in the cache folder. The file's duration and frame count are registered
 * with ShadowMediaMetadataRetriever. The test then clicks nodes by content description or text and
 * polls mpv through waitFor, which turns the main looper on each poll. setUp sets a long hide
 * delay on the player controls, and tearDown stops the global Koin context after each test.
 */
package live.alist.mpv.ui.player

import android.app.Application
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.pinch
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import `is`.xyz.mpv.MPVLib
import java.io.File
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.Debanding
import live.alist.mpv.preferences.DecoderPreferences
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.preferences.SubtitlesPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/** P4 subtitle settings, P5 bookmarks / A-B loop / frame step, P6 video settings and presets, P10 playlist: through PlayerActivity. */
@RunWith(AndroidJUnit4::class)
class PlayerFeaturesTest {
    /**
     * The empty rule creates no activity of its own; it attaches to whichever activity
     * ActivityScenario launches, so each test launches PlayerActivity itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // A hide delay of 600 000 keeps the player controls from disappearing while a test is
        // still clicking through them.
        PlayerPreferences(app).playerTimeToDisappear.set(600_000)
    }

    @After
    fun tearDown() {
        // Koin keeps one global context, so it is stopped after every test to leave none running
        // when the next test launches an activity.
        stopKoin()
    }

    /** A two-minute video at 20 frames a second. */
    private fun video(name: String) = File(app.cacheDir, name).apply {
        // The 64 bytes only make the file exist; its duration and frame count come from the
        // metadata registered below for this path.
        writeBytes(ByteArray(64))
        val source = DataSource.toDataSource(path)
        // 120000 ms and 2400 frames give 20 frames a second, which the frame-number check in the
        // bookmarks test relies on.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "120000")
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, "2400")
    }

    /**
     * The same button list goes to both the top-right and portrait-bottom bars, so the buttons
     * show in either orientation; the preferences are written before the launch so the new
     * activity sees them.
     */
    private fun launchPlayer(buttons: String, name: String = "movie.mp4"): ActivityScenario<PlayerActivity> {
        with(AppearancePreferences(app)) {
            topRightControls.set(buttons)
            portraitBottomControls.set(buttons)
        }
        return ActivityScenario.launch(Intent(Intent.ACTION_VIEW, Uri.fromFile(video(name)), app, PlayerActivity::class.java))
    }

    /**
     * Idling the Robolectric main looper on each poll lets posted work, such as mpv property
     * updates and recomposition, run; waitUntil fails the test if the condition is still false
     * after 5 000 ms.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(5_000) {
        ShadowLooper.idleMainLooper()
        condition()
    }

    /**
     * Unlike onNodeWithText, this returns false instead of throwing when no node has the text, and
     * it also accepts several matches, so it can be polled.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun subtitleSettingsReachMpv() {
        // use closes the scenario and destroys the activity when the block ends, even when an
        // assertion fails.
        launchPlayer("SUBTITLES").use {
            compose.onNodeWithContentDescription("Subtitles").performClick()
            compose.onNodeWithContentDescription("Subtitle settings").performClick()
            compose.onNodeWithText("Typography").assertExists()
            compose.onNodeWithContentDescription("Bold").performClick()
            // The bold setting reaches mpv asynchronously, so the test polls for sub-bold to read
            // "yes" before checking that the stored preference is also true.
            waitFor { MPVLib.getPropertyString("sub-bold") == "yes" }
            assertTrue(SubtitlesPreferences(app).bold.get())
        }
    }

    @Test
    fun bookmarksAbLoopAndFrameSteps() {
        launchPlayer("AB_LOOP,BOOKMARKS,FRAME_NAVIGATION").use {
            // Pausing keeps the position at each seek target, so the two set-point presses record
            // 10 and 45 seconds, give or take 0.01.
            MPVLib.setPropertyBoolean("pause", true)
            MPVLib.command("seek", "10", "absolute")
            // The A-B button shows its set-point button; each press of it marks the next point.
            compose.onNodeWithContentDescription("A-B loop").performClick()
            compose.onNodeWithContentDescription("Set A-B point").performClick()
            MPVLib.command("seek", "45", "absolute")
            compose.onNodeWithContentDescription("Set A-B point").performClick()
            assertEquals(10.0, MPVLib.getPropertyDouble("ab-loop-a")!!, 0.01)
            assertEquals(45.0, MPVLib.getPropertyDouble("ab-loop-b")!!, 0.01)

            compose.onNodeWithContentDescription("Bookmarks").performClick()
            compose.onNodeWithText("Add bookmark").performClick()
            // Adding the click action limits the match to a clickable entry, so a plain label
            // showing the same time does not match.
            val bookmark = hasText("00:45") and hasClickAction()
            waitFor { compose.onAllNodes(bookmark).fetchSemanticsNodes().isNotEmpty() }
            // Moving away to 80 s first means the position of 45 after the click can only come
            // from the bookmark.
            MPVLib.command("seek", "80", "absolute")
            compose.onNode(bookmark).performClick()
            assertEquals(45, MPVLib.getPropertyInt("time-pos"))
            // Back closes the bookmarks sheet, so the frame buttons on the bar can be reached.
            Espresso.pressBack()

            // The frame button shows its step buttons beside it (the bar scrolls them into view); the
            // last opens the frame sheet.
            compose.onNodeWithContentDescription("Frame navigation").performScrollTo().performClick()
            compose.onNodeWithContentDescription("Next frame").performScrollTo().performClick()
            compose.onNodeWithContentDescription("Save snapshot").performScrollTo().performClick()
            // At 20 frames a second the position of 45 s is frame 900, so after one Next frame
            // step the test expects the sheet to read 901 of 2400.
            waitFor { shown("Frame 901 / 2400") }
        }
    }

    @Test
    fun videoSettingsAspectRatioAndDecoder() {
        launchPlayer("ASPECT_RATIO,DECODER,VIDEO_SETTINGS").use {
            compose.onNodeWithContentDescription("Aspect ratio").performClick()
            waitFor { shown("Stretch") }
            // Choosing Stretch turns off mpv's keepaspect, which lets the picture fill the view.
            assertEquals("no", MPVLib.getPropertyString("keepaspect"))
            // Two fingers spreading apart zoom in.
            compose.onAllNodes(isRoot()).filter(hasAnyDescendant(hasContentDescription("Aspect ratio"))).onFirst().performTouchInput {
                val y = height * 0.3f
                pinch(Offset(centerX - 20, y), Offset(centerX - width * 0.4f, y), Offset(centerX + 20, y), Offset(centerX + width * 0.4f, y))
            }
            // mpv's video-zoom is on a log2 scale where 0 means unzoomed, so a value above 0.5
            // shows the spread zoomed in.
            assertTrue(MPVLib.getPropertyDouble("video-zoom")!! > 0.5)
            // A long press on the button opens the list of aspect ratios, whereas the earlier tap
            // cycled straight to Stretch.
            compose.onNodeWithContentDescription("Aspect ratio").performTouchInput { longClick() }
            compose.onNodeWithText("16:9").performClick()
            // 16:9 is about 1.778, and the check allows a difference of up to 0.001.
            assertEquals(16 / 9.0, MPVLib.getPropertyDouble("video-aspect-override")!!, 0.001)
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasSetTextAction())
            // The first two editable fields are taken as width and height, in that order.
            val (widthField, heightField) = compose.onAllNodes(hasSetTextAction()).run { get(0) to get(1) }
            widthField.performTextInput("5")
            heightField.performTextInput("4")
            // The add button ends the sheet.
            heightField.onParent().onChildren().filter(hasClickAction() and !hasSetTextAction()).onLast().performClick()
            // 5 divided by 4 is 1.25, and the new ratio also appears in the list as "5:4".
            assertEquals(1.25, MPVLib.getPropertyDouble("video-aspect-override")!!, 0.001)
            compose.onNodeWithText("5:4").assertExists()
            Espresso.pressBack()

            // The decoder button shows the current decoder as its text; tapping SW opens the
            // choices, and HW+ sets hwdec to mediacodec.
            compose.onNodeWithText("SW").performClick()
            compose.onNodeWithText("HW+").performClick()
            assertEquals("mediacodec", MPVLib.getPropertyString("hwdec"))
            Espresso.pressBack()
            // Once the sheet is closed, the decoder button's own text has changed to HW+.
            waitFor { shown("HW+") }

            compose.onNodeWithContentDescription("Video settings").performClick()
            compose.onNodeWithText("Vivid").performClick()
            // The Vivid preset sets mpv's saturation to 30.
            assertEquals(30, MPVLib.getPropertyInt("saturation"))
            compose.onNodeWithText("Save").performScrollTo().performClick()
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("Evening light")
            // Both the sheet and the naming dialog have a Save button, so the ancestor check picks
            // the one in the dialog.
            compose.onNode(hasText("Save") and hasAnyAncestor(isDialog())).performClick()
            compose.onNodeWithText("Evening light").assertExists()
            // A tap on the saved chip applies it; only its delete icon asks to delete.
            MPVLib.setPropertyInt("saturation", 0)
            compose.onNodeWithText("Evening light").performScrollTo().performClick()
            assertEquals(30, MPVLib.getPropertyInt("saturation"))
            compose.onNodeWithText("GPU").performScrollTo().performClick()
            // Choosing GPU debanding shows its iterations control at 1, turns on mpv's deband, and
            // stores the choice in DecoderPreferences.
            compose.onNodeWithText("Iterations: 1").assertExists()
            assertEquals(true, MPVLib.getPropertyBoolean("deband"))
            assertEquals(Debanding.GPU, DecoderPreferences(app).debanding.get())
        }
    }

    @Test
    fun secondFingerEndsSwipeSeekAndPlaybackGoesOn() {
        launchPlayer("ASPECT_RATIO").use {
            // Playback is started so that reading pause as false at the end shows that playback
            // resumed.
            MPVLib.setPropertyBoolean("pause", false)
            val screen = compose.onAllNodes(isRoot()).filter(hasAnyDescendant(hasContentDescription("Aspect ratio"))).onFirst()
            // Pointer 0 is pressed and held; it stays down until the second finger's block below
            // lifts both.
            screen.performTouchInput { down(0, Offset(centerX - 100, height * 0.3f)) }
            // A swipe seeks only from 100 ms after the touch; the seek pauses playback.
            Thread.sleep(150)
            screen.performTouchInput { moveBy(0, Offset(100f, 0f)) }
            // Pointer 0 stays down while the test polls, so the swipe is still in progress when
            // the second finger lands.
            waitFor { MPVLib.getPropertyBoolean("pause") == true }
            // A second finger landing while the first is still down ends the swipe seek; after
            // both are lifted, the test expects playback to be running again.
            screen.performTouchInput {
                down(1, Offset(centerX + 100, height * 0.3f))
                up(1)
                up(0)
            }
            waitFor { MPVLib.getPropertyBoolean("pause") == false }
        }
    }

    @Test
    fun playlistNextPreviousAndSheet() {
        // Three metadata-backed files are created, and the first one is the file that is launched.
        val files = listOf("ep1.mp4", "ep2.mp4", "ep3.mp4").map(::video)
        // The extras carry the playlist's URIs in order, with the launched file's index and its
        // title; "internal_launch" and "launch_source" are passed as the activity reads them.
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(files[0]), app, PlayerActivity::class.java)
            .putExtra("internal_launch", true)
            .putParcelableArrayListExtra("playlist", ArrayList(files.map { Uri.fromFile(it) }))
            .putExtra("playlist_index", 0)
            .putExtra("launch_source", "playlist")
            .putExtra("title", "ep1.mp4")
        // Only the playlist button is put on both bars, so Next, Previous and Playlist can be
        // found by their descriptions.
        AppearancePreferences(app).topRightControls.set("PLAYLIST")
        AppearancePreferences(app).portraitBottomControls.set("PLAYLIST")
        ActivityScenario.launch<PlayerActivity>(intent).use {
            compose.onNodeWithText("ep1.mp4").assertExists()
            compose.onNodeWithContentDescription("Next").performClick()
            waitFor { shown("ep2.mp4") }
            compose.onNodeWithContentDescription("Previous").performClick()
            waitFor { shown("ep1.mp4") }

            compose.onNodeWithContentDescription("Playlist").performClick()
            // Playlist entries are numbered from 1, so "3. ep3.mp4" is the third file; choosing it
            // changes mpv's path.
            compose.onNodeWithText("3. ep3.mp4").performClick()
            waitFor { MPVLib.getPropertyString("path")?.endsWith("ep3.mp4") == true }
        }
    }
}
