package com.cyveDex

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyveDex.data.local.room.AppDatabase
import com.cyveDex.data.local.room.entity.PageInfo
import com.cyveDex.ui.main.home.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** D1/D2/D5: the shell shows a bookmark stored in Room on the browser home, and the Progress page. */
@RunWith(AndroidJUnit4::class)
@Config(application = DLApplication::class)
class CyveDexShellTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun shellShowsBookmarkAndProgressPage() {
        val context = ApplicationProvider.getApplicationContext<DLApplication>()
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "dl_database").allowMainThreadQueries().build()
        db.pageDao().insertProgressInfo(PageInfo(name = "Loopback page", link = "http://127.0.0.1:9/"))
        db.close()

        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Loopback page").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Loopback page").assertIsDisplayed()
            compose.onNodeWithText("Progress").performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("No downloads in progress").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("No downloads in progress").assertIsDisplayed()
        }
    }
}
