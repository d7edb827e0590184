/*
 * Checks the downloaded-songs list. The test inserts a COMPLETED download row, whose file path
 * points at a local temp file and whose song belongs to dave's saved connection. It then opens
 * "Downloaded music" from the home and clicks the song. It passes once MusicController's current
 * music url is the local file path, which shows that playback used the downloaded file.
 */
package live.alist.mpv.musicml

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Instant
import kotlinx.coroutines.runBlocking
import java.io.File
import live.alist.mpv.MainActivity
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.localdata.data.download.XyDownload
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.DownloadStatus
import live.alist.mpv.musicml.localdata.enums.DownloadTypes
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.standin.StandInSubsonicServer
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** M12: the downloaded songs from the home; a click plays the downloaded file. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class DownloadedMusicTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The server has one album, and its title is used only to tell that the home has loaded.
     */
    private val server = StandInSubsonicServer(
        users = mapOf("dave" to "d-pass"),
        albums = listOf(
            StandInSubsonicServer.Album("7", "Blue Train", "John Coltrane", Instant.parse("2024-01-01T00:00:00Z")),
        ),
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

    /**
     * This property is built with each test instance: a 1024-byte temp file filled with zeros,
     * which the JVM removes at exit.
     */
    private val file = File.createTempFile("notice", ".mp3").apply { writeBytes(ByteArray(1024)); deleteOnExit() }

    @Test
    fun downloadedSongListedAndPlayed() {
        val koin = GlobalContext.get()
        runBlocking {
            // The returned id ties both the download row and its song to this connection.
            val id = saveSubsonicConnection(koin, server.baseUrl, "dave", "d-pass")
            // The row's uid and the song's itemId are both "s1". The status is COMPLETED, and
            // filePath points at the temp file.
            koin.get<DatabaseClient>().downloadDao.insert(arrayOf(XyDownload(
                url = "/rest/download.view?id=s1", fileName = file.name, filePath = file.path, typeData = DownloadTypes.SUBSONIC,
                status = DownloadStatus.COMPLETED, uid = "s1", connectionId = id,
                music = XyMusic(itemId = "s1", name = "Moment's Notice", connectionId = id, artists = listOf("John Coltrane")),
            )))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Blue Train"), 10_000)
            compose.onNodeWithContentDescription("Downloaded music").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Moment's Notice"), 10_000)
            compose.onNodeWithText("Moment's Notice").performClick()
            // A url equal to file.path, rather than the row's "/rest/download.view" url, shows
            // that the player was given the local file.
            compose.waitUntil(10_000) { koin.get<MusicController>().musicInfo?.url == file.path }
        }
    }
}
