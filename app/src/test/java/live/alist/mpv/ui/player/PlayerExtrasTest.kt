/*
 * Runs PlayerActivity against loopback servers for online subtitles, danmaku and casting, and also
 * checks the skip intro and outro settings. Each server starts before launch, and its address goes
 * into the matching preference, the danmaku server repository or the cast library's discovery
 * address, so the player talks only to it. Results are awaited with waitUntil loops that idle the
 * main looper on each poll, which lets posted callbacks run. The results are then read back from
 * mpv properties, the player's view model or the servers' recorded requests. launchPlayer writes a
 * 64-byte file under the given name, and the searches match by that name.
 */
package live.alist.mpv.ui.player

import android.app.Application
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `is`.xyz.mpv.MPVLib
import java.io.File
import androidx.lifecycle.ViewModelProvider
import com.dravinor.danmaku.api.TimeBasedDanmakuSession
import kotlinx.coroutines.runBlocking
import live.alist.mpv.database.entities.DanmakuServerEntity
import live.alist.mpv.domain.danmu.DandanplayStandIn
import live.alist.mpv.domain.danmu.DanmakuServerRepository
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.preference.AndroidPreferenceStore
import org.koin.core.context.GlobalContext
import live.alist.mpv.domain.subtitle.SubtitleServicesStandIn
import com.obterel.upnpcast.DLNACast
import com.obterel.upnpcast.StandInRenderer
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

/** The player's extras (P7 online subtitles, P8 danmaku, P12 skip intro / outro, P11 cast) through PlayerActivity, against loopback stand-ins. */
@RunWith(AndroidJUnit4::class)
class PlayerExtrasTest {
    // The v2 rule runs the composition's coroutines on a StandardTestDispatcher: after withContext(IO) a
    // sheet's search goes on on the test thread, as it goes on on the main thread in the app. The v1
    // rule's unconfined dispatcher went on on the IO thread, and the sheet at times never left "Searching".
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Keeps the controls shown for the whole test.
        PlayerPreferences(app).playerTimeToDisappear.set(600_000)
    }

    @After
    fun tearDown() {
        // Stops Koin so the next test's application starts a fresh context.
        stopKoin()
    }

    private fun launchPlayer(name: String): ActivityScenario<PlayerActivity> {
        val video = File(app.cacheDir, name).apply { writeBytes(ByteArray(64)) }
        return ActivityScenario.launch(Intent(Intent.ACTION_VIEW, Uri.fromFile(video), app, PlayerActivity::class.java))
    }

    @Test
    fun onlineSubtitlesAreFoundDownloadedAndAdded() {
        // Only voyage.en.srt matches the played file; other.en.srt must never be requested.
        val folder = File(app.cacheDir, "subtitle-service").apply { mkdirs() }
        File(folder, "voyage.en.srt").writeText("1\n00:00:01,000 --> 00:00:02,000\nHello\n")
        File(folder, "other.en.srt").writeText("1\n00:00:01,000 --> 00:00:02,000\nNo\n")
        SubtitleServicesStandIn(folder).start().use { service ->
            with(SubtitlesPreferences(app)) {
                // Points each provider's address preference at the loopback server.
                openSubtitlesUrl.set(service.openSubtitlesUrl)
                subdlUrl.set(service.subdlUrl)
                subdlDownloadUrl.set(service.subdlDownloadUrl)
                xunleiUrl.set(service.xunleiUrl)
                // Both providers that take a key get a non-empty one.
                openSubtitlesApiKey.set("key")
                subdlApiKey.set("key")
            }
            launchPlayer("voyage.mp4").use {
                // Each added subtitle becomes the next track, so round index expects track index +
                // 1: 1, then 2, then 3.
                listOf("OpenSubtitles", "Subdl", "Xunlei").forEachIndexed { index, provider ->
                    compose.onNodeWithContentDescription("Subtitles").performClick()
                    compose.onNodeWithText("Search online").performClick()
                    compose.onNodeWithText(provider).performClick()
                    // The result (the playing title's subtitle, not the other file) appears, and a click adds it.
                    compose.waitUntil(10_000) { compose.onAllNodes(hasText("voyage.en", substring = true)).fetchSemanticsNodes().isNotEmpty() }
                    // Clicks the first matching result.
                    compose.onAllNodes(hasText("voyage.en", substring = true))[0].performClick()
                    compose.waitUntil(10_000) {
                        // Runs posted main-thread work before sid is read.
                        ShadowLooper.idleMainLooper()
                        MPVLib.getPropertyInt("sid") == index + 1
                    }
                }
                // No request named the other file, so each search matched by title.
                assertTrue(service.requests.none { "other" in it })
            }
        }
    }

    @Test
    fun xunleiSearchWithoutResultSaysNoneFound() {
        // The folder is empty, so the search finds nothing; only this one provider's address is
        // set.
        SubtitleServicesStandIn(File(app.cacheDir, "no-subtitles").apply { mkdirs() }).start().use { service ->
            SubtitlesPreferences(app).xunleiUrl.set(service.xunleiUrl)
            launchPlayer("voyage.mp4").use {
                compose.onNodeWithContentDescription("Subtitles").performClick()
                compose.onNodeWithText("Search online").performClick()
                compose.onNodeWithText("Xunlei").performClick()
                compose.waitUntil(10_000) { compose.onAllNodes(hasText("No subtitles found")).fetchSemanticsNodes().isNotEmpty() }
            }
        }
    }

    /**
     * onActivity runs the block on the main thread before returning, so model is set;
     * ViewModelProvider returns the activity's own instance.
     */
    private fun viewModelOf(scenario: ActivityScenario<PlayerActivity>): PlayerViewModel {
        lateinit var model: PlayerViewModel
        scenario.onActivity { model = ViewModelProvider(it)[PlayerViewModel::class.java] }
        return model
    }

    /**
     * Texts of the loaded danmaku; a session of any other type, or no session, reads as an empty
     * list.
     */
    private fun loadedDanmaku(model: PlayerViewModel): List<String> =
        (model.danmakuSession.value as? TimeBasedDanmakuSession)?.list?.map { it.text }.orEmpty()

    @Test
    fun danmakuLoadFromFileAndFromEpisodeSearch() {
        with(AppearancePreferences(app)) {
            // Puts the danmaku and subtitles buttons on screen in both layouts.
            topRightControls.set("DANMAKU,SUBTITLES")
            portraitBottomControls.set("DANMAKU,SUBTITLES")
        }
        // A raw preference key, read with default false and turned on before launch.
        AndroidPreferenceStore(app).getBoolean("danmakuEnabled", false).set(true)
        // One comment, in the danmaku folder under external files, which the picker lists.
        File(app.getExternalFilesDir("danmaku"), "voyage.xml").writeText(
            """<?xml version="1.0" encoding="UTF-8"?><i><d p="0.5,1,25,16777215,0,0,u1,1">Hello danmaku</d></i>""",
        )
        // One work, Voyage with id 1, whose episode 11 holds one comment; the request check at the
        // end looks for episode 11.
        val works = listOf(
            DandanplayStandIn.Work(1, "Voyage", listOf(DandanplayStandIn.Episode(11, "Episode 01", listOf(DandanplayStandIn.Comment(0.5, "From server"))))),
        )
        DandanplayStandIn(works).start().use { server ->
            runBlocking { GlobalContext.get().get<DanmakuServerRepository>().insertServer(DanmakuServerEntity(name = "Loopback", url = server.baseUrl)) }
            // The file name carries both the work title and the episode number.
            launchPlayer("voyage 01.mp4").use { scenario ->
                val model = viewModelOf(scenario)
                // Paused, the overlay runs no frame loop, so Compose gets idle between the steps.
                MPVLib.setPropertyBoolean("pause", true)

                // With danmaku on, opening the file looks its danmaku up by its title (work and episode).
                compose.waitUntil(10_000) {
                    ShadowLooper.idleMainLooper()
                    loadedDanmaku(model) == listOf("From server")
                }

                // From a file: the danmaku button, the sheet's import button, the file in the picker.
                compose.onNodeWithContentDescription("Danmaku").performClick()
                compose.onNodeWithContentDescription("导入本地弹幕").performClick()
                compose.onNodeWithText("voyage.xml").performClick()
                // Waits until the file's comment has replaced the server's.
                compose.waitUntil(10_000) {
                    ShadowLooper.idleMainLooper()
                    loadedDanmaku(model) == listOf("Hello danmaku")
                }
                // Loading from a file leaves danmaku enabled in the view model.
                assertTrue(model.danmakuEnabled.value)

                // A file whose name holds a '#' loads too.
                File(app.getExternalFilesDir("danmaku"), "voyage #2.xml").writeText(
                    """<?xml version="1.0" encoding="UTF-8"?><i><d p="0.5,1,25,16777215,0,0,u1,1">Second file</d></i>""",
                )
                compose.onNodeWithContentDescription("Danmaku").performClick()
                compose.onNodeWithContentDescription("导入本地弹幕").performClick()
                compose.onNodeWithText("voyage #2.xml").performClick()
                compose.waitUntil(10_000) {
                    ShadowLooper.idleMainLooper()
                    // Only the second file's comment remains, so the load replaced the earlier
                    // set.
                    loadedDanmaku(model) == listOf("Second file")
                }

                // By episode search against the server: the work, then its episode.
                compose.onNodeWithContentDescription("Danmaku").performClick()
                compose.onNodeWithContentDescription("搜索").performClick()
                // Waits for the work list from the server.
                compose.waitUntil(10_000) { compose.onAllNodes(hasText("Voyage")).fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText("Voyage").performClick()
                // A substring match, since the row may hold more than the episode title.
                compose.onNodeWithText("Episode 01", substring = true).performClick()
                compose.waitUntil(10_000) {
                    ShadowLooper.idleMainLooper()
                    // The server's comment is loaded again, now from the picked episode.
                    loadedDanmaku(model) == listOf("From server")
                }
                // The comments were fetched from the server for episode 11.
                assertTrue(server.requests.any { it.startsWith("GET /api/v2/comment/11") })
            }
        }
    }

    @Test
    fun skipsIntroAndOutro() {
        with(PlayerPreferences(app)) {
            // 30 s are skipped at the start of each file and 20 s before its end.
            skipIntroSeconds.set(30)
            skipOutroSeconds.set(20)
        }
        with(AppearancePreferences(app)) {
            topRightControls.set("SKIP_INTRO_OUTRO")
            portraitBottomControls.set("SKIP_INTRO_OUTRO")
        }
        val episodes = listOf("show-01.mp4", "show-02.mp4").map { name ->
            File(app.cacheDir, name).apply { writeBytes(ByteArray(64)) }.also {
                // Each file gets 120000 ms, a 120 s duration, keyed by its path.
                ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(it.path), MediaMetadataRetriever.METADATA_KEY_DURATION, "120000")
            }
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(episodes[0]), app, PlayerActivity::class.java)
            .putParcelableArrayListExtra("playlist", ArrayList(episodes.map { Uri.fromFile(it) }))
        ActivityScenario.launch<PlayerActivity>(intent).use {
            compose.waitUntil(5_000) {
                ShadowLooper.idleMainLooper()
                // A window from 30 to 40 allows for play having moved on past the skip point.
                MPVLib.getPropertyInt("time-pos") in 30..40
            }

            // Reaching the outro plays the next file, which starts after its intro too.
            MPVLib.command("seek", "105", "absolute")
            compose.waitUntil(5_000) {
                ShadowLooper.idleMainLooper()
                // Checks both that the second file is playing and that it also began past its
                // intro.
                MPVLib.getPropertyString("path")?.endsWith("show-02.mp4") == true && MPVLib.getPropertyInt("time-pos") in 30..40
            }

            compose.onNodeWithContentDescription("Skip intro / outro").performClick()
            // The panel shows both configured lengths.
            compose.onNodeWithText("30s").assertExists()
            compose.onNodeWithText("20s").assertExists()
        }
    }

    @Test
    fun castsThePlayingFileToADlnaRenderer() {
        with(AppearancePreferences(app)) {
            topRightControls.set("CAST")
            portraitBottomControls.set("CAST")
        }
        // A local renderer that answers discovery under the name Living room TV.
        val renderer = StandInRenderer("Living room TV").start()
        try {
            // Discovery is sent to the renderer's address, so this renderer is found.
            DLNACast.ssdpAddress = renderer.ssdpAddress
            launchPlayer("trip.mp4").use {
                compose.onNodeWithContentDescription("Cast to device").performClick()
                compose.waitUntil(10_000) {
                    ShadowLooper.idleMainLooper()
                    compose.onAllNodes(hasText("Living room TV")).fetchSemanticsNodes().isNotEmpty()
                }
                // Picking the renderer casts the playing file to it.
                compose.onNodeWithText("Living room TV").performClick()
                compose.waitUntil(10_000) {
                    ShadowLooper.idleMainLooper()
                    // The renderer reports playing while the local player has paused.
                    renderer.transportState == "PLAYING" && MPVLib.getPropertyBoolean("pause") == true
                }
                // The cast title is the file name.
                assertEquals("trip.mp4", renderer.currentTitle)
                // The renderer received all 64 bytes that launchPlayer wrote.
                assertEquals(64, renderer.received?.size)
            }
        } finally {
            // Stops the renderer even when the test fails.
            renderer.stop()
        }
    }
}
