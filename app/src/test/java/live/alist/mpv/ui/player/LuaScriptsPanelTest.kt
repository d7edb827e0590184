/*
 * Checks that the player's Lua scripts panel lists a script placed under filesDir/scripts and that
 * tapping the script loads it into mpv. The test writes hello.lua and launches PlayerActivity on a
 * 64-byte file. It opens the panel by setting panelShown on the activity's PlayerViewModel rather
 * than through a button, and reads mpv's scripts property after the tap.
 */
package live.alist.mpv.ui.player

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `is`.xyz.mpv.MPVLib
import java.io.File
import kotlinx.coroutines.flow.update
import live.alist.mpv.preferences.PlayerPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin

/** P12: the Lua scripts panel lists filesDir/scripts and loads the tapped script into mpv. */
@RunWith(AndroidJUnit4::class)
class LuaScriptsPanelTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun listsAndLoadsAScript() {
        // Keeps the controls from hiding during the test.
        PlayerPreferences(app).playerTimeToDisappear.set(600_000)
        val script = File(app.filesDir, "scripts/hello.lua").apply { parentFile!!.mkdirs(); writeText("mp.osd_message('hi')\n") }
        val video = File(app.cacheDir, "lua.mp4").apply { writeBytes(ByteArray(64)) }
        // use closes the scenario when the block ends, also after a failed assertion.
        ActivityScenario.launch<PlayerActivity>(Intent(Intent.ACTION_VIEW, Uri.fromFile(video), app, PlayerActivity::class.java)).use { scenario ->
            scenario.onActivity { ViewModelProvider(it)[PlayerViewModel::class.java].panelShown.update { Panels.LuaScripts } }
            compose.onNodeWithText("hello.lua").performClick()
            // Lets the click's work finish before mpv is read.
            compose.waitForIdle()
            // The property must hold exactly this script's absolute path, so no other script was
            // loaded.
            assertEquals(script.absolutePath, MPVLib.getPropertyString("scripts"))
        }
    }
}
