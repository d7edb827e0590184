/*
 * Checks downloading end to end. After signing in to a MediaServerStandIn that serves one movie,
 * Download on the movie's page must leave a byte-identical copy under filesDir that is listed on
 * Settings > Downloads. Delete must then remove both the entry and the file. setUp and tearDown
 * reset the shared sign-in state around each run.
 */
package com.welsavo.app

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welsavo.app.MediaServerTestSupport.signIn
import com.welsavo.app.MediaServerTestSupport.waitForText
import com.welsavo.server.MediaServerStandIn
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import java.io.File

/** W11: Download on an item's page keeps a copy on the device, listed (and deleted) on the downloads page. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h1600dp")
class DownloadsTest {
    @get:Rule val folder = TemporaryFolder()
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var server: MediaServerStandIn
    /**
     * The bytes cycle from 0 to 250, so the later assertArrayEquals fails on a copy that is
     * truncated or zero-filled.
     */
    private val video = ByteArray(5000) { (it % 251).toByte() }

    @Before
    fun setUp() {
        val movies = File(folder.newFolder("media"), "Movies").apply { mkdirs() }
        File(movies, "Big Trip.mp4").writeBytes(video)
        File(movies, "Big Trip.txt").writeText("Overview: Two friends cross the mountains.\n")
        // The server's root is the media folder, so Movies is its one library; alice/secret is
        // what signIn uses below.
        server = MediaServerStandIn("Home Server", movies.parentFile!!).apply { addUser("alice", "secret") }
        MediaServerTestSupport.reset()
    }

    @After
    fun tearDown() {
        // Koin is never started in this class, so stopKoin clears any global context left by the
        // launched program and lets the next test start one of its own.
        stopKoin()
        server.stop()
        MediaServerTestSupport.reset()
    }

    @Test
    fun downloadIsListedAndDeleted() {
        val url = server.start()
        MediaServerTestSupport.openMediaServerTab(compose).use {
            signIn(compose, url, "alice", "secret")
            waitForText(compose, "Big Trip")
            compose.onNodeWithText("Big Trip").performClick()
            waitForText(compose, "Two friends cross the mountains.")
            compose.onNode(hasText("Download") and hasClickAction()).performClick()
            compose.onNodeWithContentDescription("Back").performClick()

            compose.onNodeWithText("Settings").performClick()
            compose.onNodeWithText("Downloads").performClick()
            // The label follows from the 5000-byte video: 5000 / 1024 ≈ 4.88, which is shown as
            // 4.9 KB.
            waitForText(compose, "Downloaded · 4.9 KB")
            // single() fails if the download folder holds no .media file or more than one.
            // listFiles returns null when the folder is missing, and !! turns that into an error.
            val copy = File(ApplicationProvider.getApplicationContext<Application>().filesDir, "welsavo_downloads")
                .listFiles { f -> f.extension == "media" }!!.single()
            assertArrayEquals(video, copy.readBytes())

            compose.onNodeWithContentDescription("Delete download").performClick()
            waitForText(compose, "No downloads")
            assertFalse(copy.exists())
        }
    }
}
