/*
 * Logs into a StandInSubsonicServer through DataSourceManager, sets streaming quality in
 * SettingsManager, queues two songs in MusicController and reads the stream URI of the second
 * queued item. With transcoding on and a mobile rate of 96, the URI carries maxBitRate=96 and
 * format=mp3. Once MainViewModel exists and transcoding is turned off at 128, the same item's URI
 * is rebuilt with maxBitRate=128, no format, and the path /rest/stream.view. The main looper is
 * idled after each change so that posted player work runs before the URI is read.
 */
package live.alist.mpv.musicml

import android.os.Looper
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.enums.LoginType
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.common.utils.PasswordUtils
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.localdata.data.music.XyPlayMusic
import live.alist.mpv.musicml.localdata.enums.DataSourceType
import live.alist.mpv.musicml.standin.StandInSubsonicServer
import live.alist.mpv.musicml.viewmodel.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** M25: server songs stream at the bit rate and format the streaming quality settings give; a change re-makes the queue's addresses. */
@RunWith(RobolectricTestRunner::class)
class StreamingQualityTest {
    private val server = StandInSubsonicServer(
        users = mapOf("hal" to "h-pass"),
        albums = listOf(StandInSubsonicServer.Album("1", "Blue Train", "John Coltrane", Instant.parse("2024-01-01T00:00:00Z"))),
        songs = listOf(StandInSubsonicServer.Song("s1", "Blue Train", "John Coltrane", ByteArray(4096))),
    ).start()

    @After
    fun tearDown() {
        // The player is released while Koin is still up, since the controller is fetched from it.
        GlobalContext.get().get<MusicController>().player?.release()
        stopKoin()
        server.close()
    }

    @Test
    fun songsStreamAtTheChosenQuality() {
        val koin = GlobalContext.get()
        val settings = koin.get<SettingsManager>()
        runBlocking {
            // Waits until the settings flow emits a stored row (id not 0), so that the
            // setTranscoding call below writes to a loaded settings record.
            settings.settingsData.first { it.id != 0L }
            val secret = PasswordUtils.encryptAES("h-pass")
            // The password is stored as the AES data, IV and key that encryptAES returns.
            val config = ConnectionConfig(
                name = "hal's music", address = server.baseUrl, type = DataSourceType.SUBSONIC, userId = "hal",
                username = "hal", accessToken = "token", currentPassword = secret.aesData, iv = secret.aesIv, key = secret.aesKey,
            )
            val id = koin.get<DatabaseClient>().connectionConfigDao.save(config)
            // copy(id = id) gives the login the row's database id, which the unsaved config lacks.
            koin.get<DataSourceManager>().serverLogin(LoginType.TOKEN, config.copy(id = id))
            // this device is on a mobile network
            settings.setTranscoding(true, "mp3", mobileBitRate = 96, wifiBitRate = 320)
        }
        val controller = koin.get<MusicController>().apply { initController { } }
        // Queues "s1" and "s2" starting at index 0. Only item 1 is read, so its URI is the one
        // built from the settings, whether or not the server has that song.
        controller.initMusicList(listOf("s1", "s2").map { XyPlayMusic(itemId = it, name = it, albumId = "1") }, 0)
        shadowOf(Looper.getMainLooper()).idle()
        fun query(index: Int) = controller.player!!.getMediaItemAt(index).localConfiguration!!.uri
        // The mobile rate, 96, is used, not the wifi rate of 320, because the device is on a
        // mobile network.
        assertEquals("96", query(1).getQueryParameter("maxBitRate"))
        assertEquals("mp3", query(1).getQueryParameter("format"))

        // Fetching MainViewModel creates it; the rebuild of the queue's addresses after the next
        // settings change relies on it existing.
        koin.get<MainViewModel>() // the music client's main view model follows the settings
        runBlocking { settings.setTranscoding(false, "mp3", mobileBitRate = 128, wifiBitRate = 320) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("128", query(1).getQueryParameter("maxBitRate"))
        assertEquals(null, query(1).getQueryParameter("format"))
        // With transcoding off, the URI keeps the stream endpoint but drops format, while
        // maxBitRate still follows the mobile rate, 128.
        assertEquals("/rest/stream.view", query(1).path)
    }
}
