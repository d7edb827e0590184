/*
 * Loads a song's lyrics from a custom lyrics API served by a local Subsonic server and checks
 * LrcServer's line lookup by playback position, with and without a per-song offset. The settings
 * must be loaded and the API set before loadLrc is called. getIndex applies the offset last passed
 * to updateLrcConfig.
 */
package live.alist.mpv.musicml

import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.alist.mpv.musicml.config.lrc.LrcServer
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.standin.StandInSubsonicServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** M17/M27: lyrics of a song come from the custom lyrics API set in the settings; the line at a position, with the song's saved offset. */
@RunWith(RobolectricTestRunner::class)
class LyricsTest {
    /**
     * The [ti:] tag gives no line and the chorus carries two timestamps, so parsing gives four
     * lines sorted by time: Intro at 1000 ms, Chorus at 12500, Verse two at 30250 and Chorus at
     * 62000.
     */
    private val lrc = """
        [ti:Moment's Notice]
        [00:01.00]Intro
        [00:12.50][01:02.00]Chorus
        [00:30.25]Verse two
    """.trimIndent()
    private val server = StandInSubsonicServer(
        users = mapOf("erin" to "e-pass"),
        albums = listOf(StandInSubsonicServer.Album("1", "Blue Train", "John Coltrane", Instant.parse("2024-01-01T00:00:00Z"))),
        songs = listOf(StandInSubsonicServer.Song("s1", "Moment's Notice", "John Coltrane", ByteArray(0), lrc)),
    ).start()

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    @Test
    fun lyricsFromCustomApiAndLineAtPosition() {
        val koin = GlobalContext.get()
        val lrcServer = koin.get<LrcServer>()
        val song = XyMusic(itemId = "s1", name = "Moment's Notice", connectionId = 1, artists = listOf("John Coltrane"))
        runBlocking {
            koin.get<SettingsManager>().run {
                settingsData.first { it.id != 0L }
                setCustomLrcApi(server.baseUrl + "/lyrics", "")
            }
            val lines = lrcServer.loadLrc(song)
            assertEquals(listOf("Intro", "Chorus", "Verse two", "Chorus"), lines.map { it.text })
            // 29000 ms falls between 12500 and 30250, so the first Chorus is found; 31000 is past
            // 30250, which gives Verse two.
            assertEquals("Chorus", lines[lrcServer.getIndex(29_000)].text)
            assertEquals("Verse two", lines[lrcServer.getIndex(31_000)].text)

            // With a 2000 ms offset, position 29000 is matched as 31000, which now lands on Verse
            // two.
            lrcServer.updateLrcConfig(2_000)
            assertEquals("Verse two", lines[lrcServer.getIndex(29_000)].text)
            // the offset is kept for the song
            assertEquals(2_000L, lrcServer.loadLrc(song).let { lrcServer.lrcConfig.value?.lrcOffsetMs })
        }
    }
}
