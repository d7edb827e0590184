/*
 * Checks that the player's picture effects set mpv's shader list and related options. launchPlayer
 * stores one button key in both the top-right and the portrait bottom control sets, so that button
 * is on screen, and plays a 64-byte file. Each test reaches a panel from that button or from the
 * More sheet and switches an effect. It then reads glsl-shaders, glsl-shader-opts and the target
 * or aspect options back from mpv, and checks that the listed shader files were written with a
 * hook line.
 */
package live.alist.mpv.ui.player

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `is`.xyz.mpv.MPVLib
import java.io.File
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.DecoderPreferences
import live.alist.mpv.preferences.PlayerPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin

/** P9: the player's picture effects set mpv's shaders and options. */
@RunWith(AndroidJUnit4::class)
class PlayerEffectsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Keeps the controls shown for the whole test.
        PlayerPreferences(app).playerTimeToDisappear.set(600_000)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * buttons is a controls preference value, such as VR360 or MORE, stored for both layouts.
     */
    private fun launchPlayer(buttons: String): ActivityScenario<PlayerActivity> {
        with(AppearancePreferences(app)) {
            topRightControls.set(buttons)
            portraitBottomControls.set(buttons)
        }
        val video = File(app.cacheDir, "sphere.mp4").apply { writeBytes(ByteArray(64)) }
        return ActivityScenario.launch(Intent(Intent.ACTION_VIEW, Uri.fromFile(video), app, PlayerActivity::class.java))
    }

    @Test
    fun vr360PanelAddsTheShaderAndSetsItsProjection() {
        launchPlayer("VR360").use {
            compose.onNodeWithContentDescription("VR 360").performClick()
            // The projection and eye grids take a choice once the VR view is on.
            compose.onNodeWithText("Equirectangular").assertIsNotEnabled()
            // onNode needs exactly one match, so the VR switch must be the only toggleable node on
            // screen.
            compose.onNode(isToggleable()).performClick()
            compose.onNodeWithText("Equirectangular").performClick()

            // The shader file is written into filesDir, and mpv is given its path.
            val shader = File(app.filesDir, "shaders/vr/mpv360.glsl")
            assertEquals(shader.path, MPVLib.getPropertyString("glsl-shaders"))
            assertTrue(shader.readText().contains("//!HOOK MAIN"))
            // Equirectangular gives proj=0; cutting at ,eye drops the eye part of the options.
            assertEquals("proj=0", MPVLib.getPropertyString("glsl-shader-opts")!!.substringBefore(",eye"))

            compose.onNode(isToggleable()).performClick()
            // Turning the VR view off clears the shader list.
            assertEquals("", MPVLib.getPropertyString("glsl-shaders"))
        }
    }

    @Test
    fun anime4kModeFromTheMoreSheetSetsItsShaders() {
        // Set before launch; the Mode A choice below is then taken from the More sheet.
        DecoderPreferences(app).enableAnime4K.set(true)
        launchPlayer("MORE").use {
            compose.onNodeWithContentDescription("More").performClick()
            compose.onNodeWithText("Mode A").performClick()

            // Waits, with the default timeout, until the shaders are set.
            compose.waitUntil { !MPVLib.getPropertyString("glsl-shaders").isNullOrEmpty() }
            // The list is split on ':' into files.
            val shaders = MPVLib.getPropertyString("glsl-shaders")!!.split(":").map(::File)
            // Mode A is the restore pass followed by the upscale pass, in that order.
            assertEquals(listOf("Anime4K_Restore_CNN_M.glsl", "Anime4K_Upscale_CNN_x2_M.glsl"), shaders.map { it.name })
            assertTrue(shaders.all { it.readText().contains("//!HOOK MAIN") })
        }
    }

    @Test
    fun hdrScreenOutputPanelSetsShadersAndTarget() {
        launchPlayer("MORE").use {
            compose.onNodeWithContentDescription("More").performClick()
            compose.onNodeWithText("HDR screen output").performClick()
            compose.onNodeWithText("hdr-toys tone mapping").performClick()

            val shaders = MPVLib.getPropertyString("glsl-shaders")!!.split(":").map(::File)
            // The three shaders run in this order, with the tone mapping one in the middle.
            assertEquals(listOf("linearize.glsl", "tone-mapping.glsl", "delinearize.glsl"), shaders.map { it.name })
            assertTrue(shaders[1].readText().contains("//!HOOK OUTPUT"))

            // Switching to HDR output drops the shaders and sets the output transfer to pq with
            // the colour space hint on.
            compose.onNodeWithText("HDR output").performClick()
            assertEquals("", MPVLib.getPropertyString("glsl-shaders"))
            assertEquals("pq", MPVLib.getPropertyString("target-trc"))
            assertEquals("yes", MPVLib.getPropertyString("target-colorspace-hint"))
        }
    }

    @Test
    fun ambientSheetStretchesTheVideoUnderItsShader() {
        launchPlayer("MORE").use {
            compose.onNodeWithContentDescription("More").performClick()
            compose.onNodeWithText("Ambient mode").performClick()
            compose.onNode(isToggleable()).performClick()

            val shader = File(app.filesDir, "shaders/ambient.glsl")
            assertEquals(shader.path, MPVLib.getPropertyString("glsl-shaders"))
            // keepaspect set to no lets the video fill the view under the ambient shader.
            assertEquals("no", MPVLib.getPropertyString("keepaspect"))
            compose.onNodeWithText("HQ").performClick()
            // HQ rewrites the shader file with 24 samples; the wait polls until the file holds it.
            compose.waitUntil { shader.readText().contains("#define SAMPLES 24") }
        }
    }
}
