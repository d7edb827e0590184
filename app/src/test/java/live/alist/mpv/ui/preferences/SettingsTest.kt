/*
 * Drives the settings screens from MainActivity under Robolectric and checks where each change
 * lands: preferences, files under filesDir or cacheDir, toasts, or screen pixels. Native graphics
 * mode lets captureToImage produce real pixels for the dark-mode check. Each test opens the
 * settings from the top bar, scrolls to a page by its summary and works through that page with
 * click, which pairs every tap with settle. settle moves the Compose clock in 100 ms steps. Many
 * tests seed preferences or files before the launch and read them back after the scenario closes.
 */
package live.alist.mpv.ui.preferences

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import live.alist.mpv.MainActivity
import live.alist.mpv.billing.ProFeatureManager
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.FoldersPreferences
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.ui.theme.DarkMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** C1 settings pages, C2 search and About, C4 Advanced page's mpv files and image cache, F5 subtitle fonts folder and downloads, C6 Pro screen, C7 dark mode: all from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    /**
     * The empty rule attaches to whatever activity ActivityScenario launches, so every test
     * launches MainActivity itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun skipUpdateCheck() {
        // commit is synchronous, so the update-check time is on disk before any activity starts.
        app.getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
            .putLong("last_update_check", System.currentTimeMillis()).commit()
    }

    /**
     * Koin keeps one global context, so it is stopped after each test so that none is still
     * running when the next launch happens.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Ten steps of 100 ms move the Compose clock one second, with an idle wait after each step so
     * animations and navigation finish.
     */
    private fun settle() = repeat(10) {
        compose.mainClock.advanceTimeBy(100)
        compose.waitForIdle()
    }

    private fun click(text: String) {
        // onNodeWithText throws when no node, or more than one node, carries the text, so the
        // label has to be unique on screen.
        compose.onNodeWithText(text).performClick()
        settle()
    }

    /** Opens the settings from MainScreen's top bar and the page whose entry shows [summary]. */
    private fun openPage(summary: String) {
        // Settling first lets MainScreen finish its first frames before the Settings icon is
        // looked up.
        settle()
        compose.onNodeWithContentDescription("Settings").performClick()
        settle()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(summary))
        click(summary)
    }

    @Test
    fun c1_playerSettingIsSavedAndReadBack() {
        // The setting starts off, so reading true after the scenario closes can only come from the
        // click.
        assertFalse(PlayerPreferences(app).usePreciseSeeking.get())
        ActivityScenario.launch(MainActivity::class.java).use {
            openPage("Playback, seeking, gestures and display")
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Precise seeking"))
            click("Precise seeking")
        }
        assertTrue(PlayerPreferences(app).usePreciseSeeking.get())
    }

    @Test
    fun c1_foldersPageShowsAndRemovesHiddenFolders() {
        // Two hidden folders are seeded; deleting A must leave exactly the set containing B.
        FoldersPreferences(app).blacklistedFolders.set(setOf("/sdcard/Movies/A", "/sdcard/Movies/B"))
        ActivityScenario.launch(MainActivity::class.java).use {
            openPage("Folders shown in the library")
            click("/sdcard/Movies/A")
            compose.onNodeWithContentDescription("Delete").performClick()
            settle()
        }
        assertEquals(setOf("/sdcard/Movies/B"), FoldersPreferences(app).blacklistedFolders.get())
    }

    @Test
    fun c2_searchFindsASettingAndAboutListsTheLibraries() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openPage("Search settings")
            // Typing the query filters the search results; the Precise seeking result opens its
            // page, which shows the Seeking heading.
            compose.onNode(hasSetTextAction()).performTextInput("precise")
            settle()
            click("Precise seeking")
            compose.onNodeWithText("Seeking").assertIsDisplayed()
        }
        // The second launch starts from the home screen again, because the first scenario was
        // closed.
        ActivityScenario.launch(MainActivity::class.java).use {
            openPage("Version and open-source libraries")
            compose.onNodeWithText("Version 1.6.3").assertIsDisplayed()
            click("Open-source libraries")
            compose.onNodeWithText("Koin").assertIsDisplayed()
        }
    }

    @Test
    fun f5_fontsOfTheFolderPickedInSubtitleSettingsAreCopiedForThePlayer() {
        // The folder holds one .ttf file and one .txt file, and only the font is expected to be
        // copied.
        val chosen = File(app.cacheDir, "my fonts").apply { mkdirs() }
        chosen.resolve("Serif.ttf").writeText("ttf data")
        chosen.resolve("readme.txt").writeText("not a font")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openPage("Languages, loading and style")
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Fonts folder"))
            click("Fonts folder")
            scenario.onActivity { activity ->
                val picker = shadowOf(activity).nextStartedActivityForResult
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(chosen)))
            }
            // The player's mpv reads fonts from its config folder's fonts/ (config-dir is filesDir).
            val fonts = File(app.filesDir, "fonts")
            // The copy is polled for up to 5 000 ms until the file exists with the same content.
            compose.waitUntil(5_000) { fonts.resolve("Serif.ttf").let { it.exists() && it.readText() == "ttf data" } }
            // The fonts folder must contain exactly Serif.ttf, so readme.txt was skipped.
            assertEquals(listOf("Serif.ttf"), fonts.list()!!.toList())
            // The clear icon forgets the folder: its path no longer shows under the row.
            // (Robolectric's narrow screen gives the row's icons no width, so the icon's action is run.)
            compose.onNodeWithContentDescription("Clear font folder").performSemanticsAction(SemanticsActions.OnClick)
            settle()
            // The row shows the chosen folder as its file URI string, so that text disappearing
            // shows the folder was forgotten.
            compose.onNodeWithText(Uri.fromFile(chosen).toString()).assertDoesNotExist()
        }
    }

    @Test
    fun f5_clearingDownloadedSubtitlesAsksThenDeletesThem() {
        // A single subtitle file is written under filesDir/subtitles, the folder whose contents
        // the confirmed action is expected to delete.
        val downloaded = File(app.filesDir, "subtitles").apply { mkdirs() }.resolve("Show.en.srt").apply { writeText("1") }
        ActivityScenario.launch(MainActivity::class.java).use {
            openPage("Languages, loading and style")
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Clear downloaded subtitles"))
            click("Clear downloaded subtitles")
            compose.onNodeWithText("Delete all downloaded subtitles?").assertIsDisplayed()
            click("Delete")
            // Deletion is polled until the file is gone or 5 000 ms pass.
            compose.waitUntil(5_000) { !downloaded.exists() }
        }
    }

    @Test
    fun c3_customButtonAndControlLayoutAreSaved() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openPage("Control timeout and button look")
            click("Custom buttons")
            compose.onNodeWithContentDescription("Edit L1").performClick()
            settle()
            compose.onNode(hasSetTextAction() and hasText("Title")).performTextInput("Screenshot")
            compose.onNode(hasSetTextAction() and hasText("mpv command (input.conf syntax)")).performTextInput("screenshot")
            click("OK")
            compose.onNodeWithText("Screenshot").assertIsDisplayed()
            // Back returns to the page with the control-layout rows, where the Top right layout is
            // opened and Lock is added to it.
            compose.onNodeWithContentDescription("Back").performClick()
            settle()
            click("Top right")
            click("Lock")
        }
        val slots = PlayerPreferences(app).customButtons.get()
        // Custom buttons are stored as JSON text; the check looks for the typed title and command,
        // and prints the stored text if it fails.
        assertTrue(slots, slots.contains("\"title\":\"Screenshot\"") && slots.contains("\"content\":\"screenshot\""))
        // The top-right controls are stored as comma-separated names, and LOCK has to be one of
        // them.
        assertTrue(AppearancePreferences(app).topRightControls.get().split(',').contains("LOCK"))
    }

    @Test
    fun c4_configEditorAndScriptsWriteMpvsConfigFolder() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openPage("Start-up behaviour and statistics")
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Edit mpv.conf"))
            click("Edit mpv.conf")
            // The editor is a View rather than a Compose node, so its text is set through the view
            // instead of with performTextInput.
            typeInEditor(scenario, "hwdec=no\n")
            compose.onNodeWithContentDescription("Save").performClick()
            settle()
            compose.onNodeWithContentDescription("Back").performClick()
            settle()
            click("Scripts")
            compose.onNodeWithContentDescription("New script").performClick()
            settle()
            compose.onNode(hasSetTextAction()).performTextInput("hello")
            click("OK")
            typeInEditor(scenario, "mp.osd_message('hi')\n")
            compose.onNodeWithContentDescription("Save").performClick()
            settle()
            compose.onNodeWithContentDescription("Back").performClick()
            settle()
            // The new script's name is listed as hello.lua, so the .lua ending is added to the
            // typed name.
            compose.waitUntil(5_000) { compose.onAllNodesWithText("hello.lua").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("hello.lua").assertIsDisplayed()
        }
        // The editors save into filesDir: mpv.conf at its top level and each script under
        // scripts/.
        assertEquals("hwdec=no\n", java.io.File(app.filesDir, "mpv.conf").readText())
        assertEquals("mp.osd_message('hi')\n", java.io.File(app.filesDir, "scripts/hello.lua").readText())
    }

    @Test
    fun c4_imageCacheIsClearedAfterConfirmingOrTheErrorIsShown() {
        // image_cache in cacheDir is the folder the confirmed action is expected to empty.
        val imageCache = File(app.cacheDir, "image_cache").apply { mkdirs() }
        val cached = imageCache.resolve("cover.jpg").apply { writeText("jpeg") }
        ActivityScenario.launch(MainActivity::class.java).use {
            openPage("Start-up behaviour and statistics")
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Image cache"))
            click("Image cache")
            compose.onNodeWithText("Clear image cache?").assertIsDisplayed()
            click("OK")
            // The result is reported on the main thread: its looper turns while the test waits.
            compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "Image cache cleared" }
            assertFalse(cached.exists())
            // A plain file where the folder should be can't be emptied: the error is shown.
            imageCache.delete()
            imageCache.writeText("not a folder")
            click("Image cache")
            click("OK")
            // The error toast ends with the path of the image_cache file, which the test built
            // from cacheDir.
            compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "Could not clear the image cache: $imageCache" }
        }
    }

    /** Replaces the text of the code editor on screen. */
    private fun typeInEditor(scenario: ActivityScenario<MainActivity>, text: String) {
        // The nested find walks the view tree depth first from the decor view and returns the
        // first CodeEditor; the !! fails the test if there is none.
        scenario.onActivity { activity ->
            fun find(view: android.view.View): io.github.rosemoe.sora.widget.CodeEditor? = when (view) {
                is io.github.rosemoe.sora.widget.CodeEditor -> view
                is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                else -> null
            }
            find(activity.window.decorView)!!.setText(text)
        }
        settle()
    }

    @Test
    fun c6_proScreenStaysLocked() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openPage("Remove ads and unlock all features")
            // With no billing connection, the price reads as unavailable and Buy Pro shows the
            // connection error text, so isAdFree stays false.
            compose.onNodeWithText("Price unavailable").assertIsDisplayed()
            compose.onNodeWithText("Buy Pro").performScrollTo().performClick()
            settle()
            compose.onNodeWithText("Google Play 连接失败").performScrollTo().assertIsDisplayed()
        }
        assertFalse(ProFeatureManager.getInstance(app).isAdFree.value)
    }

    @Test
    fun c7_darkModeDarkensTheBackground() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openPage("Dark mode, theme and start tab")
            // The light reading is taken before the theme changes, so both readings come from the
            // same page and the same pixel.
            val light = backgroundLuminance()
            click("Dark mode")
            click("Dark")
            assertEquals(DarkMode.Dark, AppearancePreferences(app).darkMode.get())
            val dark = backgroundLuminance()
            // 0.5 separates the two readings; the message prints both values if the check fails.
            assertTrue("light $light, dark $dark", light > 0.5f && dark < 0.5f)
        }
    }

    /** The luminance of the page's background near the bottom of the screen. */
    private fun backgroundLuminance(): Float {
        // The pixel sits in the middle of the width, 20 px above the bottom, away from the page's
        // rows.
        val bitmap = compose.onRoot().captureToImage().asAndroidBitmap()
        val pixel = bitmap.getPixel(bitmap.width / 2, bitmap.height - 20)
        // getPixel returns packed ARGB, so shifting by 16, 8 and 0 and masking with 0xff gives the
        // red, green and blue bytes, each scaled to 0..1.
        val r = (pixel shr 16 and 0xff) / 255f
        val g = (pixel shr 8 and 0xff) / 255f
        val b = (pixel and 0xff) / 255f
        // The weights are the Rec. 709 luminance coefficients, applied to the encoded channel
        // values without linearising them; white gives 1 and black gives 0.
        return 0.2126f * r + 0.7152f * g + 0.0722f * b
    }
}
