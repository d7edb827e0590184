/*
 * Logs in to each kind of music server the Music tab offers by typing the address and credentials
 * into the login form, then waits for that server's albums on the home screen. The Subsonic and
 * Navidrome tests share one Subsonic-style server and differ only in the tile chosen, which
 * decides the saved connection type. The Jellyfin test also waits for the background sync's count
 * row. The Plex tests go through withPlexLogin, which builds a tagged MP3 library on disk and
 * points the plex.tv sign-in at the local server by a system property. tearDown stops Koin and
 * closes the servers held in fields.
 */
package live.alist.mpv.musicml

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.nio.file.Files
import java.time.Instant
import live.alist.mpv.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.alist.mpv.musicml.api.client.plex.PlexApiClient
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.enums.DataSourceType
import live.alist.mpv.musicml.standin.StandInJellyfinServer
import live.alist.mpv.musicml.standin.StandInPlexServer
import live.alist.mpv.musicml.standin.StandInSubsonicServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** M1: add a Subsonic (or Jellyfin, Navidrome, Plex) server in the Music tab, log in, and see its newest albums on the home screen. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class MusicLoginTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Two albums for the Subsonic and Navidrome logins; alice with s3cret is the account typed
     * into the form.
     */
    private val server = StandInSubsonicServer(
        users = mapOf("alice" to "s3cret"),
        albums = listOf(
            StandInSubsonicServer.Album("1", "Kind of Blue", "Miles Davis", Instant.parse("2024-01-01T00:00:00Z")),
            StandInSubsonicServer.Album("2", "Blue Train", "John Coltrane", Instant.parse("2024-02-01T00:00:00Z")),
        ),
    ).start()

    @Before
    fun skipUpdateCheck() {
        // Records the current time as last_update_check before launch, so the app sees a recent
        // update check.
        ApplicationProvider.getApplicationContext<Application>()
            .getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
            .putLong("last_update_check", System.currentTimeMillis()).commit()
    }

    private val jellyfin = StandInJellyfinServer(
        users = mapOf("carol" to "j-pass"),
        albums = listOf(StandInJellyfinServer.Album("A Love Supreme", "John Coltrane", Instant.parse("2024-03-01T00:00:00Z"))),
    ).start().apply { favorites += "A Love Supreme" }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        jellyfin.close()
    }

    @Test
    fun logInToJellyfinServerShowsItsNewestAlbums() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Jellyfin"), 10_000)
            compose.onNodeWithText("Jellyfin").performClick()
            compose.onNodeWithText("Server address").performTextInput(jellyfin.baseUrl)
            compose.onNodeWithText("Username").performTextInput("carol")
            compose.onNodeWithText("Password").performTextInput("j-pass")
            compose.onNodeWithText("Connect").performScrollTo().performClick()
            compose.waitUntilAtLeastOneExists(hasText("A Love Supreme"), 15_000)
            // M28: the background sync keeps the server's counts (songs, albums, artists, playlists, genres, favourites)
            val db = GlobalContext.get().get<DatabaseClient>()
            // Each call idles the main looper so the sync's posted work runs, then reads the count
            // row of the saved connection; it is null while either the connection or its row is
            // missing.
            val counts = {
                ShadowLooper.idleMainLooper()
                runBlocking { db.connectionConfigDao.selectConnectionConfig()?.let { db.dataCountDao.selectOne(it.id) } }
            }
            compose.waitUntil(15_000) { counts() != null }
            // The expected values pair by position with music, album, artist, playlist, genre and
            // favourite counts: 10 songs, one album and one artist, no playlists or genres, and 10
            // favourites.
            assertEquals(listOf(10, 1, 1, 0, 0, 10), counts()!!.run { listOf(musicCount, albumCount, artistCount, playlistCount, genreCount, favoriteCount) })
        }
    }

    /** An MP3 file: an ID3v2.3 tag with these text frames, then one silent MPEG frame. */
    private fun taggedSong(file: File, vararg frames: Pair<String, String>) {
        // Each frame is the four-letter id, a four-byte size with only its lowest byte set, two
        // zero flag bytes, and a body of encoding byte 0 (ISO-8859-1) followed by the text; TIT2
        // "Giant Steps" gives a 12-byte body and a 22-byte frame.
        val tag = frames.fold(ByteArray(0)) { acc, (id, text) ->
            val body = byteArrayOf(0) + text.toByteArray(Charsets.ISO_8859_1)
            acc + id.toByteArray() + byteArrayOf(0, 0, 0, body.size.toByte(), 0, 0) + body
        }
        // The header is "ID3", version 3.0, no flags, and the tag size as four 7-bit bytes of
        // which only the lower two are filled, which covers tags under 16384 bytes; after the tag
        // come four frame-header bytes and 413 zero bytes.
        file.writeBytes("ID3".toByteArray() + byteArrayOf(3, 0, 0, 0, 0, (tag.size shr 7).toByte(), (tag.size and 0x7f).toByte()) +
            tag + byteArrayOf(-1, -5, -112, 0) + ByteArray(413))
    }

    /**
     * Starts a stand-in Plex server (plex.tv's sign-in too) over two albums, opens the Music tab's Plex login with
     * the account "erin" typed in and the [address] (blank: none), runs [steps], and removes them again.
     */
    private fun withPlexLogin(address: (StandInPlexServer) -> String, steps: (StandInPlexServer) -> Unit) {
        // A fresh temporary folder holds three songs over two albums, Giant Steps with two tracks
        // and Kind of Blue with one; only the first song has a TYER year frame.
        val folder = Files.createTempDirectory("plex-music").toFile()
        taggedSong(File(folder, "1.mp3"), "TIT2" to "Giant Steps", "TALB" to "Giant Steps", "TPE1" to "John Coltrane", "TYER" to "1960")
        taggedSong(File(folder, "2.mp3"), "TIT2" to "Naima", "TALB" to "Giant Steps", "TPE1" to "John Coltrane")
        taggedSong(File(folder, "3.mp3"), "TIT2" to "So What", "TALB" to "Kind of Blue", "TPE1" to "Miles Davis")
        val plex = StandInPlexServer(mapOf("erin" to "p-pass"), folder).start()
        // The property is JVM-wide, so it is cleared in finally; otherwise later tests in the same
        // process would still see this server's address.
        System.setProperty(PlexApiClient.PLEX_TV_URL_PROPERTY, plex.baseUrl)
        try {
            ActivityScenario.launch(MainActivity::class.java).use {
                compose.onAllNodesWithText("Music").onFirst().performClick()
                compose.waitUntilAtLeastOneExists(hasText("Jellyfin"), 10_000)
                // The server-type list scrolls, so the Plex tile is scrolled into view before it
                // is clicked.
                compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Plex"))
                compose.onNodeWithText("Plex").performClick()
                // address(plex) is the text typed into Server address; the empty string from the
                // sign-in test leaves the field blank.
                compose.onNodeWithText("Server address").performTextInput(address(plex))
                compose.onNodeWithText("Username").performTextInput("erin")
                compose.onNodeWithText("Password").performTextInput("p-pass")
                compose.onNodeWithText("Connect").performScrollTo().performClick()
                steps(plex)
            }
        } finally {
            System.clearProperty(PlexApiClient.PLEX_TV_URL_PROPERTY)
            plex.close()
            folder.deleteRecursively()
        }
    }

    @Test
    fun logInToPlexShowsItsNewestAlbums() = withPlexLogin({ it.baseUrl }) {
        compose.waitUntilAtLeastOneExists(hasText("Giant Steps"), 15_000)
        compose.onNodeWithText("Kind of Blue").assertIsDisplayed()
    }

    /** Without an address: plex.tv lists the account's server by its addresses; the second one chosen is saved. */
    @Test
    fun plexSignInChoosesAServerFromPlexTv() = withPlexLogin({ "" }) { plex ->
        compose.waitUntilAtLeastOneExists(hasText(plex.addresses[1]), 15_000)
        // Both entries carry the same server-name label, one for each address, so exactly two
        // nodes match.
        compose.onAllNodesWithText("${plex.name} · Plex Media Server").assertCountEquals(2)
        compose.onNodeWithText(plex.addresses[1]).performClick()
        compose.onNodeWithText("Connect").performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText("Giant Steps"), 15_000)
        // The flow's first value is the saved connection, whose address must be the one that was
        // clicked.
        val saved = runBlocking { GlobalContext.get().get<DatabaseClient>().connectionConfigDao.selectConnectionConfigFlow().first() }
        assertEquals(plex.addresses[1], saved?.address)
    }

    @Test
    fun logInToNavidromeServerShowsItsNewestAlbums() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Jellyfin"), 10_000)
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Navidrome"))
            compose.onNodeWithText("Navidrome").performClick()
            compose.onNodeWithText("Server address").performTextInput(server.baseUrl)
            compose.onNodeWithText("Username").performTextInput("alice")
            compose.onNodeWithText("Password").performTextInput("s3cret")
            compose.onNodeWithText("Connect").performScrollTo().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Blue Train"), 15_000)
            val saved = runBlocking { GlobalContext.get().get<DatabaseClient>().connectionConfigDao.selectConnectionConfigFlow().first() }
            // Navidrome and Subsonic logins use the same server here, so only the chosen tile can
            // make NAVIDROME the saved type.
            assertEquals(DataSourceType.NAVIDROME, saved?.type)
        }
    }

    @Test
    fun logInToSubsonicServerShowsItsNewestAlbums() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodesWithText("Music").onFirst().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Subsonic"), 10_000)
            compose.onNodeWithText("Subsonic").performClick()
            compose.onNodeWithText("Server address").performTextInput(server.baseUrl)
            compose.onNodeWithText("Username").performTextInput("alice")
            compose.onNodeWithText("Password").performTextInput("s3cret")
            compose.onNodeWithText("Connect").performScrollTo().performClick()
            compose.waitUntilAtLeastOneExists(hasText("Blue Train"), 15_000)
            compose.onNodeWithText("Kind of Blue").assertIsDisplayed()
            compose.onNodeWithText("Latest albums").assertIsDisplayed()
        }
    }
}
