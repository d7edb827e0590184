/*
 * Seeds a file under the server's root and launches the app's main activity. It taps the File
 * server tab, then finds the AlistService start among the recorded service starts. Robolectric
 * records `startService` calls without running them, so the test builds and starts the service
 * itself and waits for `Alist.hasRunning`. It then reads the file and the root listing over HTTP
 * on the configured port. Finally it opens this package's MainActivity to check the status text
 * and the logs dialog, and that the switch stops the service. `tearDown` shuts the Alist instance
 * down and stops Koin.
 */
package com.ralnetra.android.alistlite

import android.app.Application
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ralnetra.android.alistlite.model.Alist
import com.ralnetra.android.alistlite.service.AlistService
import live.alist.mpv.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.URL
import live.alist.mpv.MainActivity as AppMainActivity

/** F1: the file server started from the File server tab serves files; its own screen shows state and logs and stops it. */
@RunWith(RobolectricTestRunner::class)
class FileServerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun skipUpdateCheck() {
        app.getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
            .putLong("last_update_check", System.currentTimeMillis()).commit()
    }

    @After
    fun tearDown() {
        Alist.getInstance().shutdown()
        stopKoin()
    }

    /**
     * Each of the ten passes advances the Compose clock by 200 ms and waits for idle. The 20 ms of
     * real sleep gives background threads time between passes.
     */
    private fun settle() = repeat(10) {
        compose.mainClock.advanceTimeBy(200)
        compose.waitForIdle()
        Thread.sleep(20)
    }

    @Test
    fun fileServerTabStartsTheServerWhichServesFilesAndItsScreenStopsIt() {
        // The URL path /movies/hello.txt is served from this folder under filesDir/openlist/root.
        File(app.filesDir, "openlist/root/movies").apply { mkdirs() }.resolve("hello.txt").writeText("hello from the server")
        ActivityScenario.launch(AppMainActivity::class.java).use {
            compose.onAllNodesWithText("File server").onFirst().performClick()
            settle()
            // Other parts start their own services at start too.
            val start: Intent = generateSequence { shadowOf(app).nextStartedService }
                .first { it.component?.className == AlistService::class.java.name }
            assertEquals(AlistService.ACTION_STARTUP, start.action)
            // Runs `onCreate` and then `onStartCommand` with flags 0 and start id 1, as the system
            // would after the recorded start.
            Robolectric.buildService(AlistService::class.java, start).create().startCommand(0, 1)
            val deadline = System.currentTimeMillis() + 10_000
            // If the deadline passes without a running server, the HTTP reads below fail instead.
            while (!Alist.hasRunning() && System.currentTimeMillis() < deadline) Thread.sleep(50)
            settle()
            // The top bar's icon opens the server's own screen
            compose.onNodeWithContentDescription("File server settings").performClick()
            // Unqualified, `MainActivity` here is this package's activity, not the app activity
            // imported under an alias.
            assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        }
        val port = Alist.getInstance().getConfigValue("scheme.http_port")
        assertEquals("hello from the server", URL("http://127.0.0.1:$port/movies/hello.txt").readText())
        // The root listing must include the movies directory.
        assertTrue(URL("http://127.0.0.1:$port/").readText().contains("movies/"))

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val status = activity.findViewById<TextView>(R.id.tv_alist_status)!!.text.toString()
                assertEquals("Running: http://127.0.0.1:$port", status)
                activity.showServiceLogs(activity.findViewById<android.view.View>(R.id.btn_showPopupMenu)!!)
            }
            // Gives background work 700 ms of real time, then runs what it posted to the main
            // looper, before the dialog is read.
            Thread.sleep(700)
            ShadowLooper.idleMainLooper()
            scenario.onActivity { activity ->
                val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
                val logs = dialog.findViewById<TextView>(R.id.tv_service_logs)!!.text.toString()
                assertTrue(logs, logs.contains("server running on port $port"))
                dialog.dismiss()
                // Toggling the switch must stop AlistService, which Robolectric records as the
                // next stopped service.
                activity.findViewById<com.kyleduo.switchbutton.SwitchButton>(R.id.switchButton)!!.performClick()
                assertEquals(AlistService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
            }
        }
    }
}
