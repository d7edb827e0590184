package com.obterel.upnpcast

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.obterel.upnpcast.internal.discovery.RemoteDevice
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** F3: a renderer is found over SSDP and plays a local file lent to it by the embedded HTTP server. */
@RunWith(RobolectricTestRunner::class)
class DLNACastTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The renderer starts as the test instance is built, so its SSDP address is ready when the
     * test hands it to DLNACast.
     */
    private val renderer = StandInRenderer("Living room TV").start()

    @After
    fun tearDown() {
        renderer.stop()
        stopKoin()
    }

    /**
     * Callbacks posted to the main looper run only when Robolectric idles it, so each pass idles
     * the looper before reading. Null means no answer yet, and after ten seconds of real time the
     * test fails.
     */
    private fun <T> await(result: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            result()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun findsTheRendererAndCastsALocalFileToIt() {
        DLNACast.ssdpAddress = renderer.ssdpAddress
        var devices: List<RemoteDevice>? = null
        DLNACast.search(timeoutMs = 1000) { devices = it }
        // `single()` fails if the search returned no devices or more than one.
        val device = await { devices }.single()
        assertEquals("Living room TV", device.name)

        // The bytes cycle through 0 to 255 because `toByte` wraps, so a shifted or truncated copy
        // fails the byte comparison.
        val clip = File(app.cacheDir, "holiday clip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        var outcome: Pair<Boolean, String>? = null
        DLNACast.castLocalFile(device, clip.path, "Holiday") { ok, message -> outcome = ok to message }
        val (ok, message) = await { outcome }
        assertTrue(message, ok)
        assertEquals("PLAYING", renderer.transportState)
        assertEquals("Holiday", renderer.currentTitle)
        assertArrayEquals(clip.readBytes(), renderer.received)
        // A renderer reading trailing metadata asks for the file's last bytes.
        val tail = (URL(renderer.currentUri).openConnection() as HttpURLConnection).apply { setRequestProperty("Range", "bytes=-16") }
        // The suffix `-16` of a 4096-byte file means offsets 4080 through 4095 inclusive, answered
        // with 206 Partial Content.
        assertEquals(206, tail.responseCode)
        assertEquals("bytes 4080-4095/4096", tail.getHeaderField("Content-Range"))
        assertArrayEquals(clip.readBytes().copyOfRange(4080, 4096), tail.inputStream.use { it.readBytes() })

        var missing: Pair<Boolean, String>? = null
        // A missing path must come back through the callback with `false` and this exact message,
        // not as an exception.
        DLNACast.castLocalFile(device, "/nowhere/clip.mp4", null) { ok2, message2 -> missing = ok2 to message2 }
        assertEquals(false to "File not found: /nowhere/clip.mp4", await { missing })
    }
}
