package com.welsavo.app

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welsavo.app.MediaServerTestSupport.signIn
import com.welsavo.app.MediaServerTestSupport.waitForText
import com.welsavo.server.MediaServerStandIn
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import java.io.File

/** W12: the settings tab's cache page shows the image cache's size and empties it. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h1600dp")
class CacheSettingsTest {
    @get:Rule val folder = TemporaryFolder()
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var server: MediaServerStandIn

    @Before
    fun setUp() {
        // The media root holds an empty Movies folder.
        File(folder.newFolder("media"), "Movies").mkdirs()
        server = MediaServerStandIn("Home Server", File(folder.root, "media")).apply { addUser("alice", "secret") }
        MediaServerTestSupport.reset()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        MediaServerTestSupport.reset()
    }

    @Test
    fun cachePageShowsAndClearsImageCache() {
        val cache = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, "image_cache").apply { mkdirs() }
        // 3 × 1024 × 1024 = 3,145,728 bytes, expected as "3.0 MB", so the page counts a megabyte
        // as 1024 × 1024 bytes.
        File(cache, "poster.bin").writeBytes(ByteArray(3 * 1024 * 1024))
        // `start` returns the base URL that the sign-in form is filled with.
        val url = server.start()
        MediaServerTestSupport.openMediaServerTab(compose).use {
            signIn(compose, url, "alice", "secret")
            compose.onNodeWithText("Settings").performClick()
            compose.onNodeWithText("Cache").performClick()
            waitForText(compose, "3.0 MB")
            compose.onNodeWithText("Clear image cache").performClick()
            waitForText(compose, "0 B")
            // Clearing removes the directory itself, not only the files in it.
            assertFalse(cache.exists())
        }
    }
}
