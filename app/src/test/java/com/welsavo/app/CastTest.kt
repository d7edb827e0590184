package com.welsavo.app

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.cast.MediaMetadata
import com.welsavo.app.MediaServerTestSupport.signIn
import com.welsavo.app.MediaServerTestSupport.waitForText
import com.welsavo.app.cast.CastController
import com.welsavo.app.cast.StandInCastReceiver
import com.welsavo.server.MediaServerStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import java.io.File

/** W10: an item's page casts it to a receiver, which gets the item's stream; the "now casting" screen shows it. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h1600dp")
class CastTest {
    @get:Rule val folder = TemporaryFolder()
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var server: MediaServerStandIn

    @Before
    fun setUp() {
        val movies = File(folder.newFolder("media"), "Movies").apply { mkdirs() }
        File(movies, "Big Trip.mp4").writeBytes(ByteArray(64))
        // Key and value lines: runtime 95 minutes, shown as 1:35:00. Each Audio line adds a track,
        // English and French.
        File(movies, "Big Trip.txt").writeText("Overview: Two friends cross the mountains.\nRuntime: 95\nAudio: English\nAudio: French\n")
        // The parent of Movies is the media root, so Movies becomes a library.
        server = MediaServerStandIn("Home Server", movies.parentFile!!).apply { addUser("alice", "secret") }
        MediaServerTestSupport.reset()
    }

    @After
    fun tearDown() {
        CastController.disconnect()
        StandInCastReceiver.loads.clear()
        stopKoin()
        server.stop()
        MediaServerTestSupport.reset()
    }

    @Test
    fun castAnItemToTheReceiver() {
        val url = server.start()
        MediaServerTestSupport.openMediaServerTab(compose).use {
            signIn(compose, url, "alice", "secret")
            waitForText(compose, "Big Trip")
            compose.onNodeWithText("Big Trip").performClick()
            waitForText(compose, "Two friends cross the mountains.")

            compose.onNodeWithContentDescription("Cast").performClick()
            waitForText(compose, "Living Room TV")
            compose.onNodeWithText("Living Room TV").performClick()
            waitForText(compose, "Casting")
            // The text Play can belong to more than one node; requiring a click action picks the
            // button.
            compose.onNode(hasText("Play") and hasClickAction()).performClick()

            waitForText(compose, "Now casting")
            compose.onNodeWithText("Living Room TV").assertIsDisplayed()
            compose.onNodeWithText("Playing").assertIsDisplayed()
            // The item's run time (95 minutes) is the length shown.
            compose.onNodeWithText("1:35:00").assertIsDisplayed()
            val load = StandInCastReceiver.loads.single()
            // The stream must come from the signed-in server, with its base URL stripped of a
            // trailing slash. The message argument shows the actual id if the check fails.
            assertTrue(load.mediaInfo!!.contentId, load.mediaInfo!!.contentId.startsWith(url.trimEnd('/') + "/Videos/"))
            assertTrue(load.mediaInfo!!.contentId.contains("/stream"))
            assertEquals("Big Trip", load.mediaInfo!!.metadata!!.getString(MediaMetadata.KEY_TITLE))

            // Another audio track reloads the stream with it.
            compose.onNodeWithText("French").performClick()
            // The second load is sent asynchronously, so the test polls for up to 15 seconds.
            compose.waitUntil(15_000) { StandInCastReceiver.loads.size == 2 }
            assertTrue(StandInCastReceiver.loads.last().mediaInfo!!.contentId.contains("AudioStreamIndex="))
        }
    }
}
