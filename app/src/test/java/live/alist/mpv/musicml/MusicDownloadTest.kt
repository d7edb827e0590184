/*
 * Drives song downloads end to end in three ways: through a song's menu in the UI, through
 * DownLoadManager.enqueue directly, and against a server that ignores Range requests. Each test
 * saves a Subsonic connection and waits for the download to finish. It then reads the xy_download
 * row back through finishedTask and compares the written file byte for byte with the served song.
 * The second test also opens the download list from the Music tab and deletes the task there,
 * checking that both the file and the row go away. Koin and the servers are built for each test
 * and released in tearDown.
 */
package live.alist.mpv.musicml

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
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
import live.alist.mpv.musicml.config.download.core.DownloadDispatcherImpl
import live.alist.mpv.musicml.config.download.core.DownloadRequest
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.localdata.data.download.XyDownload
import live.alist.mpv.musicml.localdata.enums.DataSourceType
import live.alist.mpv.musicml.localdata.enums.DownloadStatus
import live.alist.mpv.musicml.localdata.enums.DownloadTypes
import live.alist.mpv.musicml.standin.StandInSubsonicServer
import live.alist.mpv.utils.StandInHttpServer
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

/**
 * M14: a song's menu queues its download (M12 / M18); a queued song download runs in the app's WorkManager worker and lands as a file and a finished xy_download row;
 * the download list from the home shows it, and a long press and "Delete selected" remove the task and its file.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MusicDownloadTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A fixed seed gives the same 300000 bytes on every run; this one array is served for both
     * songs and is what each downloaded file is compared against.
     */
    private val song = Random(7).nextBytes(300_000)
    /**
     * Song 1-1 is the album's only track, so the album page's Locomotion menu downloads these
     * bytes; s1 is the song queued directly.
     */
    private val server = StandInSubsonicServer(
        users = mapOf("dave" to "d-pass"),
        albums = listOf(
            StandInSubsonicServer.Album("1", "Blue Train", "John Coltrane", Instant.parse("2024-01-01T00:00:00Z"), tracks = listOf("Locomotion"))
        ),
        songs = listOf(
            StandInSubsonicServer.Song("s1", "Moment's Notice", "John Coltrane", song),
            StandInSubsonicServer.Song("1-1", "Locomotion", "John Coltrane", song),
        ),
    ).start()

    @Before
    fun skipUpdateCheck() {
        // Storing the current time as last_update_check before any activity launches lets the app
        // treat an update check as already done.
        ApplicationProvider.getApplicationContext<Application>()
            .getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
            .putLong("last_update_check", System.currentTimeMillis()).commit()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    /** Waits until the download task of song [uid] is finished (or failed) and returns it. */
    private fun finishedTask(db: DatabaseClient, uid: String): XyDownload? {
        // Polls every 100 ms for at most 20 s and idles the main looper each round so its posted
        // work runs; it stops early once the row is COMPLETED or FAILED.
        val deadline = System.currentTimeMillis() + 20_000
        var task = runBlocking { db.downloadDao.getMusicTaskByUid(DownloadTypes.APK, uid) }
        // A missing row has a null status, which is neither final state, so polling goes on until
        // the row appears or time runs out; after the deadline the last row read, or null, is
        // returned.
        while (task?.status != DownloadStatus.COMPLETED && task?.status != DownloadStatus.FAILED && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            task = runBlocking { db.downloadDao.getMusicTaskByUid(DownloadTypes.APK, uid) }
        }
        return task
    }

    @Test
    fun songMenuDownloadsTheSong() {
        val koin = GlobalContext.get()
        runBlocking { saveSubsonicConnection(koin, server.baseUrl, "dave", "d-pass") }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Blue Train"), 10_000)
            compose.onAllNodesWithText("Blue Train").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasContentDescription("Locomotion more"), 10_000)
            compose.onNodeWithContentDescription("Locomotion more").performClick()
            compose.onNodeWithText("Download").performClick()
            compose.waitUntilDoesNotExist(hasText("Song info"), 5_000) // the menu hides, then queues the download
            // 1-1 is the uid of the first track of album 1, the Locomotion row whose menu was used
            // above.
            val task = finishedTask(koin.get(), "1-1")
            assertEquals(DownloadStatus.COMPLETED, task?.status)
            // Reading the task's filePath compares all 300000 written bytes with the served array.
            assertArrayEquals(song, File(task!!.filePath).readBytes())
        }
    }

    @Test
    fun queuedSongIsDownloadedByTheWorker() {
        val koin = GlobalContext.get()
        val db = koin.get<DatabaseClient>()
        val connectionId = runBlocking {
            val id = db.connectionConfigDao.save(
                ConnectionConfig(name = "dave's music", address = server.baseUrl, type = DataSourceType.SUBSONIC, username = "dave")
            )
            koin.get<SettingsManager>().run {
                settingsData.first { it.id != 0L }
                saveConnectionConfig(id, DataSourceType.SUBSONIC)
            }
            id
        }
        // Subsonic token auth: t is the hex MD5 of the password followed by the salt s, here
        // "d-pass" followed by "abc".
        val token = MessageDigest.getInstance("MD5").digest("d-passabc".toByteArray()).joinToString("") { "%02x".format(it) }
        runBlocking {
            // The url has no host; the request names the saved connection by connectionId, and
            // fileSize is the full 300000 bytes.
            koin.get<DownLoadManager>().enqueue(
                DownloadRequest(
                    url = "/rest/download.view?id=s1&u=dave&s=abc&t=$token&v=1.16.1&c=test",
                    fileName = "Moment's Notice.mp3", fileSize = song.size.toLong(), uid = "s1",
                    title = "Moment's Notice", type = DownloadTypes.SUBSONIC, connectionId = connectionId,
                )
            )
        }
        val task = finishedTask(db, "s1")
        assertEquals(DownloadStatus.COMPLETED, task?.status)
        assertEquals(100f, task!!.progress)
        assertArrayEquals(song, File(task.filePath).readBytes())

        // The UI part starts after the worker has already finished, so the list must show the
        // saved task as Download complete.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasContentDescription("Download list"), 10_000)
            compose.onNodeWithContentDescription("Download list").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Moment's Notice"), 10_000)
            compose.onNodeWithText("Download complete").assertExists()
            // A long press selects the row, and Delete selected then acts on that selection.
            compose.onNodeWithText("Moment's Notice").performTouchInput { longClick() }
            compose.onNodeWithContentDescription("Delete selected").performClick()
            // Deleting must remove the downloaded file as well as the list entry and, checked
            // last, the database row.
            compose.waitUntil(10_000) { !File(task.filePath).exists() }
            compose.waitUntilDoesNotExist(hasText("Moment's Notice"), 10_000)
            assertEquals(null, runBlocking { db.downloadDao.getMusicTaskByUid(DownloadTypes.APK, "s1") })
        }
    }

    @Test
    fun wholeFileAnswerReplacesALeftOverPart() {
        // this server ignores Range and always answers 200 with the whole song
        val plain = StandInHttpServer { StandInHttpServer.Response(200, "audio/mpeg", song) }.start()
        val koin = GlobalContext.get()
        val db = koin.get<DatabaseClient>()
        val connectionId = runBlocking {
            val id = db.connectionConfigDao.save(
                ConnectionConfig(name = "dave's music", address = plain.baseUrl, type = DataSourceType.SUBSONIC, username = "dave")
            )
            koin.get<SettingsManager>().run {
                settingsData.first { it.id != 0L }
                saveConnectionConfig(id, DataSourceType.SUBSONIC)
            }
            id
        }
        // an earlier, stopped run left the first part of the song
        File(File(koin.get<DownloadDispatcherImpl>().finalDirectory, ".temp"), "s1.tmp").apply {
            parentFile!!.mkdirs()
            writeBytes(song.copyOf(100_000))
        }
        runBlocking {
            koin.get<DownLoadManager>().enqueue(
                DownloadRequest(
                    url = "/rest/download.view?id=s1", fileName = "Moment's Notice.mp3", fileSize = song.size.toLong(), uid = "s1",
                    title = "Moment's Notice", type = DownloadTypes.SUBSONIC, connectionId = connectionId,
                )
            )
        }
        val task = finishedTask(db, "s1")
        // The server is closed before the asserts, so it is released even if one of them fails.
        plain.close()
        assertEquals(DownloadStatus.COMPLETED, task?.status)
        assertArrayEquals(song, File(task!!.filePath).readBytes())
    }
}
