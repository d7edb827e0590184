package live.alist.mpv.ui.preferences

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.github.pelriren.fsaf.FileManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** F5: the fonts of the chosen folder are copied, through the app's FileManager, into the player's fonts folder. */
@RunWith(RobolectricTestRunner::class)
class LoadFontsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        // App.onCreate's background start work reads Koin: let it finish before Koin stops.
        Thread.sleep(1000)
        // The state writes above queue Compose's snapshot notifications on the main looper: run them,
        // else the looper's reset drops them and leaves AndroidUiDispatcher.Main stuck for later tests.
        ShadowLooper.idleMainLooper()
        stopKoin()
    }

    @Test
    fun fontsOfTheChosenFolderAreCopiedForThePlayer() = runBlocking {
        val chosen = File(app.cacheDir, "my fonts").apply { mkdirs() }
        chosen.resolve("Serif.ttf").writeText("ttf data")
        chosen.resolve("MONO.OTF").writeText("otf data")
        chosen.resolve("readme.txt").writeText("not a font")
        val loading = mutableStateOf(false)
        val trigger = mutableIntStateOf(0)

        loadFonts(app, GlobalContext.get().get<FileManager>(), mutableStateOf(Uri.fromFile(chosen).toString()), loading, trigger)

        val fonts = File(app.filesDir, "fonts")
        assertEquals(listOf("MONO.OTF", "Serif.ttf"), fonts.list()!!.sorted())
        assertEquals("ttf data", fonts.resolve("Serif.ttf").readText())
        assertEquals(1, trigger.intValue)
        assertFalse(loading.value)
    }
}
