package live.alist.mpv.ui.player

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `is`.xyz.mpv.MPVLib
import java.io.File
import live.alist.mpv.domain.subtitle.SubtitleServicesStandIn
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.preferences.SubtitlesPreferences
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowLooper

/** The player's extras (P7 online subtitles, ...) through PlayerActivity, against loopback stand-ins. */
@RunWith(AndroidJUnit4::class)
class PlayerExtrasTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        PlayerPreferences(app).playerTimeToDisappear.set(600_000)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun launchPlayer(name: String): ActivityScenario<PlayerActivity> {
        val video = File(app.cacheDir, name).apply { writeBytes(ByteArray(64)) }
        return ActivityScenario.launch(Intent(Intent.ACTION_VIEW, Uri.fromFile(video), app, PlayerActivity::class.java))
    }

    @Test
    fun onlineSubtitlesAreFoundDownloadedAndAdded() {
        val folder = File(app.cacheDir, "subtitle-service").apply { mkdirs() }
        File(folder, "voyage.en.srt").writeText("1\n00:00:01,000 --> 00:00:02,000\nHello\n")
        File(folder, "other.en.srt").writeText("1\n00:00:01,000 --> 00:00:02,000\nNo\n")
        SubtitleServicesStandIn(folder).start().use { service ->
            with(SubtitlesPreferences(app)) {
                openSubtitlesUrl.set(service.openSubtitlesUrl)
                subdlUrl.set(service.subdlUrl)
                subdlDownloadUrl.set(service.subdlDownloadUrl)
                xunleiUrl.set(service.xunleiUrl)
                openSubtitlesApiKey.set("key")
                subdlApiKey.set("key")
            }
            launchPlayer("voyage.mp4").use {
                listOf("OpenSubtitles", "Subdl", "Xunlei").forEachIndexed { index, provider ->
                    compose.onNodeWithContentDescription("Subtitles").performClick()
                    compose.onNodeWithText("Search online").performClick()
                    compose.onNodeWithText(provider).performClick()
                    // The result (the playing title's subtitle, not the other file) appears, and a click adds it.
                    compose.waitUntil(10_000) { compose.onAllNodes(hasText("voyage.en", substring = true)).fetchSemanticsNodes().isNotEmpty() }
                    compose.onAllNodes(hasText("voyage.en", substring = true))[0].performClick()
                    compose.waitUntil(10_000) {
                        ShadowLooper.idleMainLooper()
                        MPVLib.getPropertyInt("sid") == index + 1
                    }
                }
                assertTrue(service.requests.none { "other" in it })
            }
        }
    }
}
