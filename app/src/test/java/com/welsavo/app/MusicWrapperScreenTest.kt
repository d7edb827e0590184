/*
 * Checks that the host's Settings screen reaches the music client's streaming-quality screen
 * through Online music quality. It also checks that tapping the transcoding option is saved, by
 * waiting until the settings row in DatabaseClient has ifTranscoding set. Koin is already running
 * when the test body starts, so GlobalContext.get() can be read before the activity is launched.
 */
package com.welsavo.app

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.alist.mpv.MainActivity
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** W12 wrapper screens: the video settings push the music client's streaming quality screen, whose switch is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MusicWrapperScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun skipUpdateCheck() {
        // commit() writes synchronously, so last_update_check holds the current time before
        // MainActivity starts.
        ApplicationProvider.getApplicationContext<Application>()
            .getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
            .putLong("last_update_check", System.currentTimeMillis()).commit()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun streamingQualityWrapperShowsTheMusicScreen() {
        val koin = GlobalContext.get()
        // Blocks until settingsData emits a row whose id is not 0, so the settings row exists
        // before the UI changes it.
        runBlocking { koin.get<SettingsManager>().settingsData.first { it.id != 0L } }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithContentDescription("Settings").performClick()
            // The option may lie below the visible area, so the scrollable container is scrolled
            // to it first.
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Online music quality"))
            compose.onNodeWithText("Online music quality").performClick()
            compose.onNodeWithText("总是转码播放").performClick()
            // Each check reads the DAO inside runBlocking. A missing row (null) or false keeps the
            // wait going, for up to 10 s.
            compose.waitUntil(10_000) { runBlocking { koin.get<DatabaseClient>().settingsDao.selectOne()?.ifTranscoding } == true }
        }
    }
}
