/*
 * Checks that the file server's menu leads to the permission list and that the list requests a
 * permission. It opens the alistlite MainActivity, clicks the menu button and then the permission
 * entry in the popup window, and captures the recorded activity intent. It launches
 * PermissionActivityCompose with that intent and checks the listed and absent entries. Robolectric
 * shows no system permission dialog, so after the click the test grants the permission on the
 * shadow application. It then replays `onRequestPermissionsResult` by hand and expects the row to
 * show Granted.
 */
package com.ralnetra.android.alistlite

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import live.alist.mpv.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F2: the file server's menu opens the permission list, which shows each permission's state and asks for it. */
@RunWith(RobolectricTestRunner::class)
class PermissionListTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun menuOpensThePermissionListWhichAsksForAPermission() {
        // `use` returns the lambda's value, so the captured intent outlives the scenario, which is
        // closed here.
        val intent = ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            var started: android.content.Intent? = null
            scenario.onActivity { activity ->
                activity.findViewById<View>(R.id.btn_showPopupMenu)!!.performClick()
                // The menu opens as a PopupWindow, so the entry is found in the latest popup's
                // content view, not in the activity.
                shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.btn_startPermissionCheckActivity)!!.performClick()
                started = shadowOf(activity).nextStartedActivity
            }
            started!!
        }
        assertEquals(PermissionActivityCompose::class.java.name, intent.component?.className)

        ActivityScenario.launch<PermissionActivityCompose>(intent).use { scenario ->
            compose.onNodeWithText("POST_NOTIFICATIONS").assertIsDisplayed()
            compose.onNodeWithText("Show that the file server is running").assertIsDisplayed()
            compose.onNodeWithText("READ_EXTERNAL_STORAGE").assertDoesNotExist()
            compose.onNodeWithText("Granted").assertDoesNotExist()

            compose.onNodeWithText("POST_NOTIFICATIONS").performClick()
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val request = shadowOf(activity).lastRequestedPermission
                assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
                // Granting on the application first means a later permission check finds it
                // granted; the replayed callback alone would not change that.
                shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            }
            compose.waitForIdle()
            compose.onNodeWithText("Granted").assertIsDisplayed()
        }
    }
}
