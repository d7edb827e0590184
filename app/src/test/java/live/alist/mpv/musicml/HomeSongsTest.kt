package live.alist.mpv.musicml

import android.app.Application
import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import kotlinx.coroutines.runBlocking
import live.alist.mpv.MainActivity
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.standin.StandInSubsonicServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** M5/M15/M16/M17: the home lists the server's songs and playlists, "Play in order" plays the songs, the mini player bar shows and pauses them and opens the full player, which shows the lyrics and moves their offset. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp") // the whole home on one screen
class HomeSongsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StandInSubsonicServer(
        users = mapOf("dave" to "d-pass"),
        albums = listOf(
            StandInSubsonicServer.Album(
                "7", "Blue Train", "John Coltrane", Instant.parse("2024-01-01T00:00:00Z"),
                tracks = listOf("Moment's Notice", "Locomotion"),
            )
        ),
        songs = listOf(StandInSubsonicServer.Song("lrc", "Locomotion", "John Coltrane", ByteArray(0), "[00:10.00]Train leaves\n[00:10.50]Doors close\n[02:30.00]Last stop")),
    ).start().apply { addPlaylist("Evening jazz", listOf("7-2")) }

    @Before
    fun skipUpdateCheck() {
        ApplicationProvider.getApplicationContext<Application>()
            .getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
            .putLong("last_update_check", System.currentTimeMillis()).commit()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    @Test
    fun homeShowsSongsAndPlaylistsAndPlaysInOrder() {
        val koin = GlobalContext.get()
        val id = runBlocking {
            // after the connection: it waits for the app to load the settings row, which would replace an API set before
            saveSubsonicConnection(koin, server.baseUrl, "dave", "d-pass")
                .also { koin.get<SettingsManager>().setCustomLrcApi(server.baseUrl + "/lyrics", "") }
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Moment's Notice"), 10_000)
            compose.waitUntilAtLeastOneExists(hasText("Evening jazz"), 10_000)

            compose.onAllNodesWithContentDescription("Play in order").onFirst().performClick()
            compose.waitForIdle()
            val player = koin.get<MusicController>().player!!
            assertEquals(2, player.mediaItemCount)
            assertEquals("7-1", player.currentMediaItem?.mediaId)

            // M16: the mini player bar (a pager of the queue) shows the playing song; its button pauses it
            val inPager = hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsActions.PageRight))
            compose.waitUntilExactlyOneExists(hasText("Moment's Notice") and inPager, 10_000)
            compose.onNodeWithContentDescription("Pause").performClick()
            compose.waitUntilExactlyOneExists(hasContentDescription("Play"), 10_000)
            assertFalse(player.playWhenReady)

            // M15: a tap on the bar opens the full player on that song; its next button and progress bar move the player
            compose.onNode(hasText("Moment's Notice") and inPager).performClick()
            compose.waitUntilExactlyOneExists(hasContentDescription("Close player"), 10_000)
            compose.onAllNodesWithContentDescription("Next").onLast().performClick() // the bar has one too
            compose.waitUntil(10_000) { player.currentMediaItem?.mediaId == "7-2" }
            compose.waitUntilAtLeastOneExists(hasText("Locomotion") and !inPager, 10_000)
            // its star marks the song playing as a favourite on the server
            compose.onNodeWithContentDescription("Favorite").performClick()
            compose.waitUntil(10_000) { "7-2" in server.starred }
            compose.waitUntilExactlyOneExists(hasContentDescription("Remove from favorites"), 10_000)
            // a tap on the progress bar (under the "03:20" length at its right end) seeks near the end
            compose.onNodeWithText("03:20").performTouchInput { click(Offset(centerX, height + 10.dp.toPx())) }
            compose.waitUntil(10_000) { player.currentPosition > 150_000 }
            // M17: the lyrics (from the custom lyrics API) highlight the line at the position; a tap on a line seeks there
            compose.onNodeWithContentDescription("Lyrics").performClick()
            compose.waitUntilExactlyOneExists(hasText("Last stop") and isSelected(), 10_000)
            compose.onNodeWithText("Train leaves").performClick()
            compose.waitUntil(10_000) { player.currentPosition in 10_000 until 150_000 }
            compose.waitUntilExactlyOneExists(hasText("Train leaves") and isSelected(), 10_000)
            // the offset menu: +0.5 s highlights the next line at the same position and is kept for the song
            compose.onNodeWithContentDescription("Offset").performClick()
            compose.onNodeWithText("+0.5 s").performClick()
            compose.waitUntilExactlyOneExists(hasText("Doors close") and isSelected(), 10_000)
            compose.waitUntil(10_000) {
                runBlocking { koin.get<DatabaseClient>().createXyLrcConfigDao().selectByItemId("7-2", id) }?.lrcOffsetMs == 500L
            }
            compose.onNodeWithContentDescription("Close player").performClick()
            compose.waitUntilDoesNotExist(hasContentDescription("Close player"), 10_000)
        }
    }
}
