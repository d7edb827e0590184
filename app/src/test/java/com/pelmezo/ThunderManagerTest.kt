/*
 * Drives ThunderManager from a launched MainActivity. A bencoded torrent whose web seed is a local
 * HTTP server goes to `playTorrent`, and the popup must list only the video file. Tapping that row
 * must start PlayerActivity on a file whose bytes equal the seeded episode. A bare magnet link
 * passed to `playMagnet` must instead start a chooser wrapping a view intent for that link. The UI
 * work runs only when Robolectric's main looper is advanced, which `idle` and `await` do.
 * `tearDown` stops the seed server and Koin.
 */
package com.pelmezo

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import live.alist.mpv.MainActivity
import live.alist.mpv.R
import live.alist.mpv.ui.player.PlayerActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration

/** F4: a torrent's videos are offered in the sniff popup; the chosen one is downloaded (web seed) and played; a magnet link the engine can't fetch goes to another app. */
@RunWith(RobolectricTestRunner::class)
class ThunderManagerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Multiplying by 7 wraps past 255 and gives a varied byte pattern, so a partial or misordered
     * download fails the comparison.
     */
    private val episode = ByteArray(4096) { (it * 7).toByte() }
    /**
     * Port 0 lets the system pick a free loopback port, which the test reads back from
     * `seed.address.port`.
     */
    private val seed = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // The path is the seed URL followed by the torrent's name and the file's path, the layout
        // a multi-file web seed is fetched from.
        createContext("/seed/Show/ep1.mkv") { exchange ->
            exchange.sendResponseHeaders(200, episode.size.toLong())
            exchange.responseBody.use { it.write(episode) }
        }
        start()
    }

    @Before
    fun skipUpdateCheck() {
        // Records an update check as just done; `commit` writes synchronously, so the value is
        // stored before the activity launches.
        app.getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
            .putLong("last_update_check", System.currentTimeMillis()).commit()
    }

    @After
    fun tearDown() {
        seed.stop(0)
        stopKoin()
    }

    /** Runs the main thread's due work for 100 ms of its clock. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun <T> await(result: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            result()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun chosenVideoOfATorrentIsDownloadedAndPlayed() {
        val url = "http://127.0.0.1:${seed.address.port}/seed/"
        val torrent = File(app.cacheDir, "Show.torrent").apply {
            // The bencoded dictionary holds the seed URL under url-list, with its length prefix
            // computed because the port varies. Its info holds two files, ep1.mkv of 4096 bytes
            // and notes.txt of 10 bytes, under the name Show.
            writeText("d8:url-list${url.length}:${url}4:infod5:filesld6:lengthi4096e4:pathl7:ep1.mkveed6:lengthi10e4:pathl9:notes.txteee4:name4:Showee")
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { ThunderManager.playTorrent(it, torrent.path, "magnet:?xt=urn:btih:0123") }
            idle()
            scenario.onActivity { activity ->
                assertEquals("Show", activity.findViewById<TextView>(R.id.title)!!.text.toString())
                val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
                // Without a measure and layout pass the RecyclerView binds no view holders, and
                // `findViewHolderForAdapterPosition` would return null.
                list.measure(0, 0)
                list.layout(0, 0, 1000, 1000)
                // Two files in the torrent but one row: notes.txt is not offered.
                assertEquals(1, list.adapter!!.itemCount)
                val row = list.findViewHolderForAdapterPosition(0)!!.itemView
                assertEquals("ep1.mkv", row.findViewById<TextView>(R.id.item_ad_title)!!.text.toString())
                row.findViewById<android.view.View>(R.id.item_bg)!!.performClick()
            }
            // The download happens off the main thread, so the test polls until an activity start
            // has been recorded.
            val player = await { shadowOf(app).nextStartedActivity }
            assertEquals(PlayerActivity::class.java.name, player.component?.className)
            assertArrayEquals(episode, File(player.data!!.path!!).readBytes())

            scenario.onActivity { ThunderManager.playMagnet(it, "magnet:?xt=urn:btih:4567") }
            val chooser = await { shadowOf(app).nextStartedActivity }
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // This `getParcelableExtra` form takes the expected class and returns null if the
            // extra is missing or of another type.
            val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals("magnet:?xt=urn:btih:4567", view.dataString)
        }
    }
}
