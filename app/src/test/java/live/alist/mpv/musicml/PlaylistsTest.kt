package live.alist.mpv.musicml

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import live.alist.mpv.MainActivity
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum
import live.alist.mpv.musicml.ui.screens.ImportPlaylistFileAction
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel
import live.alist.mpv.musicml.standin.StandInSubsonicServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * M19: the home deletes a playlist on the server after the dialog's confirmation; an M3U file imported
 * from the playlist page becomes a new server playlist of the songs it names. (Typing into the
 * create / rename dialogs keeps Compose from getting idle under Robolectric, so those are not run here.)
 * The home's playlist menu refreshes the playlists, and stays open while the home reloads.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp") // the whole home on one screen
class PlaylistsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The playlist is added right after start(), so it exists on the server before any test
     * launches the app.
     */
    private val server = StandInSubsonicServer(
        users = mapOf("dave" to "d-pass"),
        albums = listOf(
            StandInSubsonicServer.Album(
                "7", "Blue Train", "John Coltrane", Instant.parse("2024-01-01T00:00:00Z"),
                tracks = listOf("Moment's Notice", "Locomotion"),
            )
        ),
    ).start().apply { addPlaylist("Evening jazz", listOf("7-2")) }

    @Before
    fun skipUpdateCheck() {
        // commit() writes synchronously, so the stored time is there before the activity starts.
        ApplicationProvider.getApplicationContext<Application>()
            .getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
            .putLong("last_update_check", System.currentTimeMillis()).commit()
    }

    @After
    fun tearDown() {
        // Stopping Koin lets the next test's application start it again.
        stopKoin()
        server.close()
    }

    @Test
    fun homeDeletesPlaylist() {
        val koin = GlobalContext.get()
        runBlocking {
            val id = saveSubsonicConnection(koin, server.baseUrl, "dave", "d-pass")
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Evening jazz"), 10_000)
            compose.onNode(hasText("Evening jazz") and hasText("")).assertDoesNotExist() // no empty artist line under the name

            // The first delete button; with one playlist on the server it is the only one.
            compose.onAllNodesWithContentDescription("Delete playlist")[0].performClick()
            compose.onNodeWithText("Confirm").performClick()
            // Waits until no node shows the name; with the only playlist gone, no delete button
            // should remain either.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Evening jazz").fetchSemanticsNodes().isEmpty() }
            assertEquals(0, compose.onAllNodesWithContentDescription("Delete playlist").fetchSemanticsNodes().size)
        }
    }

    @Test
    fun importsM3uAsNewPlaylist() {
        // Album 8 gives the text import a song named "Mr. Brightside" to match.
        server.addAlbum(StandInSubsonicServer.Album("8", "Hot Fuss", "The Killers", Instant.parse("2024-01-01T00:00:00Z"), tracks = listOf("Mr. Brightside")))
        val koin = GlobalContext.get()
        runBlocking { saveSubsonicConnection(koin, server.baseUrl, "dave", "d-pass") }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Evening jazz"), 10_000)
            val context = ApplicationProvider.getApplicationContext<Context>()
            // Koin builds the view model with the playlist id and type passed through
            // parametersOf.
            val viewModel = koin.get<AlbumInfoViewModel> { parametersOf("pl-1", MusicDataTypeEnum.PLAYLIST) }
            val scope = CoroutineScope(Dispatchers.IO)
            // Runs the import action on the file's URI and confirms its dialog with Import. It
            // then polls the server for exactly one playlist of that name until it has songs, and
            // returns their names in the server's order.
            fun import(file: File, playlist: String): List<String> {
                ImportPlaylistFileAction(context, "Unknown", "Import playlist", scope, viewModel)(Uri.fromFile(file))
                compose.onNodeWithText("Import").performClick()
                val dataSource = koin.get<DataSourceManager>().dataSourceServer!!
                val songs = {
                    runBlocking {
                        // singleOrNull gives null when there is no such playlist or more than one;
                        // orEmpty turns that into an empty list, so the wait keeps polling.
                        dataSource.getPlaylists().singleOrNull { it.name == playlist }
                            ?.let { dataSource.getMusicListByPlaylistId(it.itemId).map { music -> music.name } }.orEmpty()
                    }
                }
                compose.waitUntil(10_000) { songs().isNotEmpty() }
                return songs()
            }
            // The playlist takes the file's name, "Road trip"; of its two entries only Locomotion
            // is on the server, so the unknown one is left out and the result is one song.
            val file = File(context.cacheDir, "Road trip.m3u").apply {
                writeText("#EXTM3U\n#EXTINF:-1,Locomotion\nMusic/Locomotion.mp3\nMusic/Unknown song.mp3\n")
            }
            assertEquals(listOf("Locomotion"), import(file, "Road trip"))
            // A text file holds one song name a line
            val singles = File(context.cacheDir, "Singles.txt").apply { writeText("Mr. Brightside\n") }
            // The .txt file becomes the playlist "Singles" with its one matching song.
            assertEquals(listOf("Mr. Brightside"), import(singles, "Singles"))
        }
    }

    @Test
    fun homeMenuRefreshesPlaylists() {
        val koin = GlobalContext.get()
        runBlocking { saveSubsonicConnection(koin, server.baseUrl, "dave", "d-pass") }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Evening jazz"), 10_000)
            // Added after the home has loaded, so "Late night" can only show up through the
            // refresh.
            server.addPlaylist("Late night", listOf("7-1"))
            compose.onNodeWithContentDescription("Playlist menu").performClick()
            // the home reloads (here on choosing the library again) with the menu open: it stays open
            koin.get<DataSourceManager>().dataSourceServer!!.updateLibraryIds(listOf("1"))
            // Refresh is clicked in the menu that was opened before the reload, so the click only
            // lands if the menu stayed open.
            compose.onNodeWithText("Refresh").performClick()
            compose.waitUntilAtLeastOneExists(hasText("Late night"), 10_000)
        }
    }
}
