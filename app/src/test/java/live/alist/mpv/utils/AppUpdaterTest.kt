package live.alist.mpv.utils

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import live.alist.mpv.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** S5: the start asks the update server (a setting points it at this machine) at most once a day. */
@RunWith(RobolectricTestRunner::class)
class AppUpdaterTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = stopKoin()

    /**
     * Idles the main looper and polls the condition up to 200 times, 25 ms apart (about 5 s in
     * all). On timeout it returns silently, so the asserts that follow report the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun startAsksTheUpdateServerOnceADayAndOffersTheUpdate() {
        StandInUpdateServer(versionName = "99.1.0", description = "Faster seeking").start().use { server ->
            app.getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
                .putString("update_url", server.updateUrl).commit()

            ActivityScenario.launch(MainActivity::class.java).use {
                waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
            }
            // The first launch must have made exactly one request, to the update path.
            assertEquals(listOf(StandInUpdateServer.UPDATE_PATH), server.requests.toList())
            val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
            assertTrue(dialog.message.toString().contains("Faster seeking"))

            // The condition `false` never holds, so this runs all 200 rounds and gives a second
            // launch the full wait to send a request.
            ActivityScenario.launch(MainActivity::class.java).use { waitFor { false } }
            assertEquals(1, server.requests.size)
        }
    }
}
