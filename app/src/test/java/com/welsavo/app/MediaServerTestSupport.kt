package com.welsavo.app

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.test.core.app.ActivityScenario
import live.alist.mpv.MainActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.welsavo.data.datastore.authDataStore
import com.welsavo.data.repository.AuthRepositoryProvider
import com.welsavo.data.repository.MediaRepositoryProvider
import kotlinx.coroutines.runBlocking

/** Shared steps of the media-server client's tests: a clean sign-in store, and signing in through the tab. */
object MediaServerTestSupport {
    /**
     * Forgets the process-wide repositories and cache and the saved sign-ins of earlier tests (the host's
     * selected tab and bottom bar are reset before each test by ProcessStateReset).
     */
    fun reset() {
        listOf(AuthRepositoryProvider, MediaRepositoryProvider).forEach { provider ->
            provider.javaClass.getDeclaredField("instance").apply { isAccessible = true }.set(provider, null)
        }
        com.welsavo.app.ui.screens.dashboard.home.Cache.cache.clear()
        runBlocking { ApplicationProvider.getApplicationContext<Application>().authDataStore.edit { it.clear() } }
    }

    /** Starts the program (App, MainActivity) and opens its media-server tab. */
    fun openMediaServerTab(compose: ComposeTestRule): ActivityScenario<MainActivity> {
        ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("app_updates", Context.MODE_PRIVATE)
            .edit().putLong("last_update_check", System.currentTimeMillis()).commit()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.onAllNodesWithText("Media server").onFirst().performClick()
        return scenario
    }

    /** Connects to [url] and signs in as [user] from the tab's sign-in screen, then waits for the dashboard. */
    fun signIn(compose: ComposeTestRule, url: String, user: String, password: String) {
        waitForText(compose, "Server address")
        compose.onNodeWithText("Server address").performTextInput(url)
        compose.onNode(hasText("Connect to server") and hasClickAction()).performClick()
        waitForText(compose, "Username")
        compose.onNodeWithText("Username").performTextInput(user)
        compose.onNodeWithText("Password").performTextInput(password)
        compose.onNode(hasText("Sign in") and hasClickAction()).performClick()
        waitForText(compose, "Welcome, $user")
    }

    fun waitForText(compose: ComposeTestRule, text: String, substring: Boolean = false) {
        compose.waitUntil(15_000) {
            compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
