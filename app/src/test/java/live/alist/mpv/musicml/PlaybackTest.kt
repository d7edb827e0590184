package live.alist.mpv.musicml

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import java.security.MessageDigest
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.enums.LoginType
import live.alist.mpv.musicml.common.utils.PasswordUtils
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.localdata.enums.DataSourceType
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.alarm.AlarmConfig
import live.alist.mpv.musicml.localdata.data.music.XyPlayMusic
import live.alist.mpv.musicml.standin.StandInSubsonicServer
import live.alist.mpv.musicml.ui.xy.XySmallSlider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowSystemClock

/** M15/M18/M28: a queue of the server's songs plays and goes to the next song (each reported to the server); the sleep timer pauses it. */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    /**
     * Hosts a plain ComponentActivity so the slider test can call setContent.
     */
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Two songs of 4096 zero bytes each; s1 and s2 are the ids that the queue and the scrobbles
     * refer to.
     */
    private val server = StandInSubsonicServer(
        users = mapOf("gus" to "g-pass"),
        albums = listOf(StandInSubsonicServer.Album("1", "Blue Train", "John Coltrane", Instant.parse("2024-01-01T00:00:00Z"))),
        songs = listOf(
            StandInSubsonicServer.Song("s1", "Blue Train", "John Coltrane", ByteArray(4096)),
            StandInSubsonicServer.Song("s2", "Locomotion", "John Coltrane", ByteArray(4096)),
        ),
    ).start()

    @After
    fun tearDown() {
        // player?. skips release when the controller holds no player.
        GlobalContext.get().get<MusicController>().player?.release()
        stopKoin()
        server.close()
    }

    /**
     * Polls every 50 ms for up to 10 s until the server's scrobbles equal reported, then asserts,
     * so a timeout fails showing both lists.
     */
    private fun awaitScrobbles(reported: List<Pair<String, Boolean>>) {
        val deadline = System.currentTimeMillis() + 10_000
        while (server.scrobbles.toList() != reported && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(reported, server.scrobbles.toList())
    }

    @Test
    fun queuePlaysNextAndSleepTimerPauses() {
        val koin = GlobalContext.get()
        runBlocking {
            val secret = PasswordUtils.encryptAES("g-pass")
            val config = ConnectionConfig(
                name = "gus's music", address = server.baseUrl, type = DataSourceType.SUBSONIC, userId = "gus",
                username = "gus", accessToken = "token", currentPassword = secret.aesData, iv = secret.aesIv, key = secret.aesKey,
            )
            val id = koin.get<DatabaseClient>().connectionConfigDao.save(config)
            // Logs in directly with the saved row, id included, rather than through
            // saveSubsonicConnection.
            koin.get<DataSourceManager>().serverLogin(LoginType.TOKEN, config.copy(id = id))
        }
        val controller = koin.get<MusicController>().apply { initController { } }
        // Subsonic token auth: t is the lowercase hex MD5 of the password followed by the salt,
        // here "g-pass" + "xyz", and s=xyz sends the same salt.
        val token = MessageDigest.getInstance("MD5").digest("g-passxyz".toByteArray()).joinToString("") { "%02x".format(it) }
        val songs = listOf("s1" to "Blue Train", "s2" to "Locomotion").map { (id, name) ->
            XyPlayMusic(itemId = id, name = name, albumId = "1", url = "${server.baseUrl}/rest/stream.view?id=$id&u=gus&s=xyz&t=$token")
        }
        // Queues both songs and starts at index 0, so s1 plays first.
        controller.initMusicList(songs, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("s1", controller.musicInfo?.itemId)
        assertTrue(controller.player!!.playWhenReady)
        // the reporter sees each song that starts (it would miss one left before it looked)
        awaitScrobbles(listOf("s1" to false))

        controller.seekToNext()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Locomotion", controller.musicInfo?.name)
        // Moving on reports s1 again with true and then s2 with false, after the first s1 with
        // false.
        awaitScrobbles(listOf("s1" to false, "s1" to true, "s2" to false))

        // Lets the shadow alarm manager fire alarms by itself once the clock passes their time.
        ShadowAlarmManager.setAutoSchedule(true)
        koin.get<AlarmConfig>().startSleepTimer(Duration.ofMinutes(30).toMillis()) { controller.pause() }
        // 31 minutes is past the 30-minute timer, so its alarm is due; idling the looper then runs
        // the pause.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(controller.player!!.playWhenReady)
    }

    /** A tap halfway along the progress bar seeks to the middle of the song it shows now, not of the one it showed at the first tap. */
    @Test
    fun progressBarTapSeeksInTheCurrentSong() {
        var ticks by mutableLongStateOf(100L)
        // -1 marks that no seek has happened yet.
        var seekTo = -1L
        compose.setContent {
            // Read during composition, so each recomposition after ticks changes gives the
            // callback the new duration. Example: a tap at the center gives 0.5, so the first seek
            // is 0.5 × 100 = 50 and, after ticks becomes 200, the second is 0.5 × 200 = 100.
            val duration = ticks
            XySmallSlider(Modifier.testTag("progress"), progress = 0f, onProgressChanged = { seekTo = (it * duration).toLong() })
        }
        compose.onNodeWithTag("progress").performTouchInput { click(center) }
        assertEquals(50L, seekTo)
        ticks = 200L
        compose.onNodeWithTag("progress").performTouchInput { click(center) }
        assertEquals(100L, seekTo)
    }
}
