/*
 * Exercises a song's overflow menu on a one-album Subsonic library. From the daily recommendations
 * it plays next, favourites and unfavourites, sets a sleep timer, changes the playback speed and
 * sets skip times; from an album and a playlist it adds a song to a playlist and deletes it again.
 * Each result is checked where it lands: the server's starred set and playlists, MusicController's
 * queue, position and player, AlarmConfig, the settings and the skip-time table. Sliders are
 * driven through their SetProgress semantics action and found by the slider matcher.
 */
package live.alist.mpv.musicml

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import kotlinx.coroutines.runBlocking
import live.alist.mpv.MainActivity
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.alarm.AlarmConfig
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.standin.StandInSubsonicServer
import live.alist.mpv.musicml.ui.components.playlistObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** M18: a song's menu from the daily recommendation: play next, favourite and unfavourite (M10), sleep timer, playback speed, skip intro / outro; from an album and a playlist: add to playlist, delete. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MusicMenuTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Song ids are the album id, a dash and the track number, so Take Five is 5-1 and Blue Rondo a
     * la Turk is 5-2, as the starred and playlist checks below use.
     */
    private val server = StandInSubsonicServer(
        users = mapOf("fay" to "f-pass"),
        albums = listOf(
            StandInSubsonicServer.Album(
                "5", "Time Out", "Dave Brubeck", Instant.parse("2024-01-01T00:00:00Z"),
                tracks = listOf("Take Five", "Blue Rondo a la Turk"),
            ),
        ),
    ).start()

    @After
    fun tearDown() {
        // Both calls resolve objects through Koin, so they must come before stopKoin; the sleep
        // timer a test sets is cancelled here.
        GlobalContext.get().get<AlarmConfig>().cancelSleepTimer()
        playlistObject.dismiss() // the app-wide add-to-playlist sheet stays shown if a test stops while it is open
        stopKoin()
        server.close()
    }

    @Before
    fun skipUpdateCheck() {
        // Records the current time as last_update_check, so the app sees a recent update check on
        // launch.
        ApplicationProvider.getApplicationContext<Application>()
            .getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
            .putLong("last_update_check", System.currentTimeMillis()).commit()
    }

    @Test
    fun menuPlaysNextSetsTimerAndSpeed() {
        val koin = GlobalContext.get()
        runBlocking {
            val id = saveSubsonicConnection(koin, server.baseUrl, "fay", "f-pass")
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Time Out"), 10_000)
            compose.onNodeWithText("Daily recommendations").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Blue Rondo a la Turk"), 10_000)

            compose.onNodeWithContentDescription("Blue Rondo a la Turk more").performClick()
            compose.onNodeWithText("Play next").performClick()
            // The menu entry disappearing shows that the sheet closed after acting.
            compose.waitUntilDoesNotExist(hasText("Play next"), 5_000)
            // single() requires the queue to hold exactly one song after Play next, and that song
            // must be the one chosen.
            assertEquals("Blue Rondo a la Turk", koin.get<MusicController>().originMusicList.single().name)

            compose.onNodeWithContentDescription("Take Five more").performClick()
            compose.onNodeWithText("Favorite").performClick()
            // Favouriting reaches the server, so the test polls its starred set for id 5-1 rather
            // than checking the UI.
            compose.waitUntil(5_000) { "5-1" in server.starred }
            compose.onNodeWithContentDescription("Take Five more").performClick()
            compose.onNodeWithText("Remove from favorites").performClick()
            compose.waitUntil(5_000) { "5-1" !in server.starred }

            compose.onNodeWithContentDescription("Take Five more").performClick()
            compose.onNodeWithText("Sleep timer").performClick()
            // onNode requires the sleep timer sheet to have exactly one slider; SetProgress sets
            // it to 30, which the label shows as Sleep timer: 30 min.
            compose.onNode(slider).performSemanticsAction(SemanticsActions.SetProgress) { it(30f) }
            compose.onNodeWithText("Confirm").performClick()
            // Once the label is gone the sheet has closed, and sleepAt must then hold a time
            // greater than zero.
            compose.waitUntilDoesNotExist(hasText("Sleep timer: 30 min"), 5_000)
            assertTrue(koin.get<AlarmConfig>().sleepAt.value > 0L)

            compose.onNodeWithContentDescription("Take Five more").performClick()
            compose.onNodeWithText("Playback speed").performClick()
            compose.onNode(slider).performSemanticsAction(SemanticsActions.SetProgress) { it(1.5f) }
            compose.onNodeWithText("Confirm").performClick()
            compose.waitUntilDoesNotExist(hasText("Playback speed: 1.5x"), 5_000)
            // The speed is checked in both places it must reach: the saved settings and the live
            // player's playback parameters.
            assertEquals(1.5f, koin.get<SettingsManager>().get().doubleSpeed)
            assertEquals(1.5f, koin.get<MusicController>().player!!.playbackParameters.speed)
        }
    }

    @Test
    fun menuSkipsTheAlbumsIntro() {
        val koin = GlobalContext.get()
        // The saved connection's id is needed later to look up the album's skip times.
        val id = runBlocking { saveSubsonicConnection(koin, server.baseUrl, "fay", "f-pass") }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Time Out"), 10_000)
            compose.onNodeWithText("Daily recommendations").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Take Five"), 10_000)

            compose.onNodeWithContentDescription("Take Five more").performClick()
            compose.onNodeWithText("Skip intro / outro").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Intro: 0s"), 5_000)
            // The first slider is the intro and the second the outro, set to 12 s and 5 s; the
            // label check confirms the intro value before Confirm is pressed.
            compose.onAllNodes(slider)[0].performSemanticsAction(SemanticsActions.SetProgress) { it(12f) }
            compose.onAllNodes(slider)[1].performSemanticsAction(SemanticsActions.SetProgress) { it(5f) }
            compose.onNodeWithText("Intro: 12s").assertExists()
            compose.onNodeWithText("Confirm").performClick()
            compose.waitUntilDoesNotExist(hasText("Intro: 12s"), 5_000)

            // Playing a different song of the same album shows that the skip times apply to the
            // album, not only to the song whose menu set them.
            compose.onNodeWithText("Blue Rondo a la Turk").performClick()
            compose.waitUntil(5_000) { koin.get<MusicController>().musicInfo?.name == "Blue Rondo a la Turk" }
            // The album's skip times come from the database: let the main looper take the answer.
            compose.waitUntil(5_000) {
                shadowOf(Looper.getMainLooper()).idle()
                // An intro of 12 s means playback starts at 12000 ms.
                koin.get<MusicController>().currentPosition == 12_000L
            }
        }
        // Read after the activity closes: the row for album 5 and this connection holds the times
        // in milliseconds, 12000 for the head and 5000 for the end.
        val saved = runBlocking { koin.get<DatabaseClient>().createSkipTimeDao().selectByAlbumId("5", id) }
        assertEquals(12_000L to 5_000L, saved!!.headTime to saved.endTime)
    }

    @Test
    fun menuAddsToPlaylistAndDeletesFromIt() {
        // The playlist starts with Blue Rondo a la Turk (5-2), so it shows as 1 songs in the
        // add-to-playlist sheet.
        server.addPlaylist("Evening jazz", listOf("5-2"))
        val koin = GlobalContext.get()
        runBlocking { saveSubsonicConnection(koin, server.baseUrl, "fay", "f-pass") }
        // the playlist's songs as the client reads them from the stand-in
        val onServer = { runBlocking { koin.get<DataSourceManager>().dataSourceServer!!.getMusicListByPlaylistId("pl-1").map { it.name } } }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Time Out"), 10_000)
            compose.onAllNodesWithText("Time Out").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Take Five"), 10_000)
            compose.onNodeWithContentDescription("Take Five more").performClick()
            compose.onNodeWithText("Add to playlist").performClick()
            compose.waitUntilAtLeastOneExists(hasText("1 songs"), 10_000)
            compose.onNode(hasText("1 songs")).performClick()
            // Adding appends, so the server list becomes Blue Rondo a la Turk followed by Take
            // Five.
            compose.waitUntil(10_000) { onServer() == listOf("Blue Rondo a la Turk", "Take Five") }

            compose.onAllNodesWithContentDescription("Back").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Evening jazz"), 10_000)
            compose.onAllNodesWithText("Evening jazz").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Take Five"), 10_000)
            compose.onNodeWithContentDescription("Take Five more").performClick()
            compose.onNodeWithText("Delete").performClick()
            compose.onNodeWithText("Confirm").performClick()
            // Delete asks for confirmation; afterwards only Take Five is gone, both from the page
            // and from the server's playlist.
            compose.waitUntilDoesNotExist(hasText("Take Five"), 10_000)
            compose.onNodeWithText("Blue Rondo a la Turk").assertExists()
            assertEquals(listOf("Blue Rondo a la Turk"), onServer())
        }
    }

    /**
     * Matches any node that accepts SetProgress, which is how the sheets' sliders are found;
     * onAllNodes(slider) indexes them in the order they are found in the tree.
     */
    private val slider = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)
}
