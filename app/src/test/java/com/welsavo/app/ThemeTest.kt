/*
 * Checks that the media-server tab paints its own black background. The tab is opened through
 * MediaServerTestSupport, and the test waits for the sign-in form's label. It then captures the
 * root as a bitmap and reads one pixel at the left edge, half way down.
 */
package com.welsavo.app

import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welsavo.app.MediaServerTestSupport.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** W14: the media-server tab draws in the client's own dark theme (black background), whatever the host's theme. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class ThemeTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun setUp() = MediaServerTestSupport.reset()

    @After
    fun tearDown() {
        stopKoin()
        MediaServerTestSupport.reset()
    }

    @Test
    fun mediaServerTabUsesItsDarkTheme() {
        // use closes whatever openMediaServerTab returns once the block ends, also when an
        // assertion inside it fails.
        MediaServerTestSupport.openMediaServerTab(compose).use {
            waitForText(compose, "Server address")
            // 0xFF000000 is opaque black in ARGB; getPixel(4, height / 2) reads a point four
            // pixels from the left edge, at mid-height.
            val bitmap = compose.onRoot().captureToImage().asAndroidBitmap()
            // Beside the sign-in form, half way down: the theme's background.
            assertEquals(0xFF000000.toInt(), bitmap.getPixel(4, bitmap.height / 2))
        }
    }
}
