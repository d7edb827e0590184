/*
 * Checks that the application installs GlobalExceptionHandler as the default handler, that calling
 * it starts CrashActivity, and that the crash screen shows the exception message and shares the
 * log through a chooser. Robolectric only records started activities, so the intent the handler
 * starts is launched again with ActivityScenario.
 */
package live.alist.mpv.presentation.crash

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** S6: an uncaught exception opens CrashActivity, which shows the log and shares it. */
@RunWith(RobolectricTestRunner::class)
class CrashReportingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun uncaughtExceptionOpensCrashActivityWithTheLogToShare() {
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is GlobalExceptionHandler)
        // The handler is called directly instead of throwing, so the test thread keeps running
        // after the "crash".
        handler!!.uncaughtException(Thread.currentThread(), IllegalStateException("disk on fire"))

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CrashActivity::class.java.name, intent.component?.className)
        // Launching with the recorded intent carries whatever the handler put into it, so the
        // screen shows this crash.
        ActivityScenario.launch<CrashActivity>(intent).use { scenario ->
            compose.onNodeWithText("disk on fire", substring = true).assertExists()
            compose.onNodeWithText("Share logs").performClick()
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val share = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_CHOOSER, share.action)
            }
        }
    }
}
