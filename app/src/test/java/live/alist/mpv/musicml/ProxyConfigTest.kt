package live.alist.mpv.musicml

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.security.MessageDigest
import java.time.Instant
import kotlin.random.Random
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.alist.mpv.MainActivity
import live.alist.mpv.musicml.config.download.DownLoadManager
import live.alist.mpv.musicml.config.download.core.DownloadRequest
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.localdata.enums.DataSourceType
import live.alist.mpv.musicml.localdata.enums.DownloadStatus
import live.alist.mpv.musicml.localdata.enums.DownloadTypes
import live.alist.mpv.musicml.standin.StandInSubsonicServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** M26: with the proxy entered in the proxy settings (from the music settings), the clients reach a server that only the proxy can reach. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ProxyConfigTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Seeded with 7, so the 300,000 bytes are the same on every run, and the downloaded file is
     * compared against this same array.
     */
    private val song = Random(7).nextBytes(300_000)
    private val server = StandInSubsonicServer(
        users = mapOf("fay" to "d-pass"),
        albums = listOf(StandInSubsonicServer.Album("1", "Blue Train", "John Coltrane", Instant.parse("2024-01-01T00:00:00Z"))),
        songs = listOf(StandInSubsonicServer.Song("s1", "Moment's Notice", "John Coltrane", song)),
    ).start()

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
    fun downloadGoesThroughTheProxy() {
        val koin = GlobalContext.get()
        val db = koin.get<DatabaseClient>()
        val connectionId = runBlocking {
            // The .invalid top-level domain is reserved and never resolves, so the song can only
            // come through the proxy. No password is stored; the download URL carries its own
            // token.
            val id = db.connectionConfigDao.save(
                ConnectionConfig(name = "fay's music", address = "http://music.invalid", type = DataSourceType.SUBSONIC, username = "fay")
            )
            koin.get<SettingsManager>().run {
                // Waits for a settings row with a non-zero id before selecting the connection, as
                // saveSubsonicConnection does.
                settingsData.first { it.id != 0L }
                saveConnectionConfig(id, DataSourceType.SUBSONIC)
            }
            id
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasContentDescription("Music settings"), 10_000)
            compose.onNodeWithContentDescription("Music settings").performClick()
            compose.onNodeWithText("Proxy settings").performClick()
            compose.onNodeWithText("Use the proxy").performClick()
            compose.onNode(hasSetTextAction()).performTextInput(server.baseUrl.removePrefix("http://"))
            compose.onNodeWithText("Save").performClick()
            // The download is enqueued only after the enabled proxy row has been saved.
            compose.waitUntil(10_000) { runBlocking { db.proxyConfigDao.selectOne() }?.enabled == true }
        }
        // Subsonic token: the lowercase hex MD5 of "d-pass" + "abc", with s=abc in the URL as the
        // salt.
        val token = MessageDigest.getInstance("MD5").digest("d-passabc".toByteArray()).joinToString("") { "%02x".format(it) }
        runBlocking {
            // The request's url is a path and query only, with no host.
            koin.get<DownLoadManager>().enqueue(
                DownloadRequest(
                    url = "/rest/download.view?id=s1&u=fay&s=abc&t=$token&v=1.16.1&c=test",
                    fileName = "Moment's Notice.mp3", fileSize = song.size.toLong(), uid = "s1",
                    title = "Moment's Notice", type = DownloadTypes.SUBSONIC, connectionId = connectionId,
                )
            )
        }
        // Allows up to 20 s for the download. Each round idles the main looper so work posted to
        // it runs, then sleeps 100 ms and reads the task again.
        val deadline = System.currentTimeMillis() + 20_000
        var task = runBlocking { db.downloadDao.getMusicTaskByUid(DownloadTypes.APK, "s1") }
        while (task?.status != DownloadStatus.COMPLETED && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            task = runBlocking { db.downloadDao.getMusicTaskByUid(DownloadTypes.APK, "s1") }
        }
        assertEquals(DownloadStatus.COMPLETED, task?.status)
        // A finished task reports progress 100, and its file holds exactly the song's bytes.
        assertEquals(100f, task!!.progress)
        assertArrayEquals(song, File(task.filePath).readBytes())
    }
}
