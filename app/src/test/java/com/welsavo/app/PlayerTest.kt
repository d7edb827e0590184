package com.welsavo.app

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welsavo.app.MediaServerTestSupport.signIn
import com.welsavo.app.MediaServerTestSupport.waitForText
import com.welsavo.app.di.appModule
import com.welsavo.app.ui.screens.player.PlayerScreen
import com.welsavo.server.MediaServerStandIn
import live.alist.mpv.ui.browser.emby.EmbyScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * W9: Play on an item's page opens the client's own player (media3) for that item, with its
 * controls, the item's length, and a choice of quality and audio mode; back returns to the item's page.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "w360dp-h1600dp")
class PlayerTest {
    @get:Rule val folder = TemporaryFolder()
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    private lateinit var server: MediaServerStandIn

    @Before
    fun setUp() {
        val movies = File(folder.newFolder("media"), "Movies").apply { mkdirs() }
        File(movies, "Sea Song.wav").writeBytes(silentWav(seconds = 3))
        File(movies, "Sea Song.txt").writeText("Overview: Waves at night.\n")
        server = MediaServerStandIn("Home Server", movies.parentFile!!).apply { addUser("alice", "secret") }
        MediaServerTestSupport.reset()
        startKoin { androidContext(ApplicationProvider.getApplicationContext<Application>()); modules(appModule) }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        MediaServerTestSupport.reset()
    }

    @Test
    fun playOpensThePlayerForTheItem() {
        val url = server.start()
        compose.setContent { EmbyScreen.Content() }
        signIn(compose, url, "alice", "secret")
        waitForText(compose, "Sea Song")
        compose.onNodeWithText("Sea Song").performClick()
        waitForText(compose, "Waves at night.")
        compose.onNode(hasText("Play") and hasClickAction()).performClick()

        // The player screen: the item's title (loaded from the server) with its controls.
        waitForText(compose, "Subtitles")
        waitForText(compose, "Sea Song")
        compose.onNodeWithText("Audio").assertIsDisplayed()
        // Once the player is ready it shows the item's length (3 seconds), with no seek needed (the position may
        // already have moved on from 0:00 by then).
        waitForText(compose, "/ 0:03", substring = true)
        // The audio picker opens over the player and closes again.
        compose.onNodeWithText("Audio").performClick()
        compose.onNodeWithContentDescription("Close").performClick()
        // The player fetches the item's stream from the server.
        compose.waitUntil(15_000) { server.requests.any { it.startsWith("/Videos/") && it.endsWith("/stream") } }
        assertEquals("true", server.streamQueries.last()["static"])

        // A lower quality, then stereo audio: the server is asked to transcode.
        compose.onNodeWithText("Quality").performClick()
        compose.onNodeWithText("720p").performClick()
        waitForStream { it["MaxHeight"] == "720" }
        assertEquals("false", server.streamQueries.last()["static"])
        compose.onNodeWithText("Audio mode").performClick()
        compose.onNodeWithText("Stereo").performClick()
        waitForStream { it["MaxAudioChannels"] == "2" }
        assertEquals("720", server.streamQueries.last()["MaxHeight"])

        compose.onNodeWithContentDescription("Back").performClick()
        waitForText(compose, "Waves at night.")
    }

    /** A version of the item chosen by its media source id is the one the server is asked to stream. */
    @Test
    fun playsTheChosenVersion() {
        val url = server.start()
        var itemId by mutableStateOf<String?>(null)
        compose.setContent { itemId.let { if (it == null) EmbyScreen.Content() else PlayerScreen(it, mediaSourceId = "v2", onBack = {}) } }
        signIn(compose, url, "alice", "secret")
        waitForText(compose, "Sea Song")
        compose.onNodeWithText("Sea Song").performClick()
        waitForText(compose, "Waves at night.")
        itemId = server.requests.last { it.matches(Regex("/Users/[^/]+/Items/[0-9a-f]+")) }.substringAfterLast('/')
        waitForStream { it["MediaSourceId"] == "v2" }
    }

    /** Waits in real time (the player asks for the stream on its own thread) until the last stream request matches. */
    private fun waitForStream(check: (Map<String, String>) -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (server.streamQueries.lastOrNull()?.let(check) != true && System.currentTimeMillis() < deadline) {
            compose.waitForIdle()
            Thread.sleep(50)
        }
        assertTrue(server.streamQueries.toString(), server.streamQueries.lastOrNull()?.let(check) == true)
    }

    /** A WAV file of silence: 8 kHz, mono, 16-bit PCM. */
    private fun silentWav(seconds: Int): ByteArray {
        val dataSize = 8000 * 2 * seconds
        return ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + dataSize); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(8000); putInt(16000); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(dataSize)
        }.array()
    }
}
