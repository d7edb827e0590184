package live.alist.mpv.musicml

import android.os.Looper
import java.io.File
import java.security.MessageDigest
import java.time.Instant
import kotlin.random.Random
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** M14: a queued song download runs in the app's WorkManager worker and lands as a file and a finished xy_download row. */
@RunWith(RobolectricTestRunner::class)
class MusicDownloadTest {
    private val song = Random(7).nextBytes(300_000)
    private val server = StandInSubsonicServer(
        users = mapOf("dave" to "d-pass"),
        albums = listOf(StandInSubsonicServer.Album("1", "Blue Train", "John Coltrane", Instant.parse("2024-01-01T00:00:00Z"))),
        songs = listOf(StandInSubsonicServer.Song("s1", "Moment's Notice", "John Coltrane", song)),
    ).start()

    @After
    fun tearDown() {
        stopKoin()
        server.close()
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
        val token = MessageDigest.getInstance("MD5").digest("d-passabc".toByteArray()).joinToString("") { "%02x".format(it) }
        runBlocking {
            koin.get<DownLoadManager>().enqueue(
                DownloadRequest(
                    url = "/rest/download.view?id=s1&u=dave&s=abc&t=$token&v=1.16.1&c=test",
                    fileName = "Moment's Notice.mp3", fileSize = song.size.toLong(), uid = "s1",
                    title = "Moment's Notice", type = DownloadTypes.SUBSONIC, connectionId = connectionId,
                )
            )
        }
        val deadline = System.currentTimeMillis() + 20_000
        var task = runBlocking { db.downloadDao.getMusicTaskByUid(DownloadTypes.APK, "s1") }
        while (task?.status != DownloadStatus.COMPLETED && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            task = runBlocking { db.downloadDao.getMusicTaskByUid(DownloadTypes.APK, "s1") }
        }
        assertEquals(DownloadStatus.COMPLETED, task?.status)
        assertEquals(100f, task!!.progress)
        assertArrayEquals(song, File(task.filePath).readBytes())
    }
}
