/*
 * Checks favourites: the favourites tab starts empty, and marking Big Trip on its page flips the
 * mark from Add to Remove. Afterwards the tab lists Big Trip but not the unmarked Quiet Lake. With
 * a plain Application in @Config, setUp starts Koin itself with appModule, and
 * EmbyScreen.Content() is hosted directly in a ComponentActivity instead of launching the whole
 * program.
 */
package com.welsavo.app

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welsavo.app.MediaServerTestSupport.signIn
import com.welsavo.app.MediaServerTestSupport.waitForText
import com.welsavo.app.di.appModule
import com.welsavo.server.MediaServerStandIn
import live.alist.mpv.ui.browser.emby.EmbyScreen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import java.io.File

/** W5: an item marked a favourite on its page is listed in the favourites tab. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FavoritesTest {
    @get:Rule val folder = TemporaryFolder()
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    private lateinit var server: MediaServerStandIn

    @Before
    fun setUp() {
        val movies = File(folder.newFolder("media"), "Movies").apply { mkdirs() }
        File(movies, "Big Trip.mp4").writeBytes(ByteArray(64))
        File(movies, "Big Trip.txt").writeText("Overview: Two friends cross the mountains.\n")
        File(movies, "Quiet Lake.mp4").writeBytes(ByteArray(64))
        server = MediaServerStandIn("Home Server", movies.parentFile!!).apply { addUser("alice", "secret") }
        MediaServerTestSupport.reset()
        // startKoin runs after reset(), and tearDown's stopKoin undoes it; Koin refuses to start a
        // second global context while one is running.
        startKoin { androidContext(ApplicationProvider.getApplicationContext<Application>()); modules(appModule) }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        MediaServerTestSupport.reset()
    }

    @Test
    fun favouriteIsListedInFavoritesTab() {
        val url = server.start()
        compose.setContent { EmbyScreen.Content() }
        signIn(compose, url, "alice", "secret")

        compose.onNodeWithText("Favorites").performClick()
        // Seeing the empty state first shows that the tab starts with no favourites, so Big Trip
        // appearing later must come from the tap below.
        waitForText(compose, "No favorites yet")
        compose.onNodeWithText("Home").performClick()
        waitForText(compose, "Big Trip")
        compose.onNodeWithText("Big Trip").performClick()
        // The page's favourite mark shows once the item is loaded from the server.
        compose.waitUntil(15_000) {
            // Polls for up to 15 s because the mark only appears once the item has loaded;
            // onNodeWithContentDescription alone would fail at once.
            compose.onAllNodes(hasContentDescription("Add to favorites")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithContentDescription("Add to favorites").performClick()
        // Waiting for the description to change to Remove from favorites confirms the tap took
        // effect before the test leaves the page.
        compose.waitUntil(15_000) {
            compose.onAllNodes(hasContentDescription("Remove from favorites")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithContentDescription("Back").performClick()

        compose.onNodeWithText("Favorites").performClick()
        waitForText(compose, "Big Trip")
        // Checked right after Big Trip appears: Quiet Lake was never marked, so the tab must list
        // only the marked item.
        assertTrue(compose.onAllNodes(hasText("Quiet Lake")).fetchSemanticsNodes().isEmpty())
    }
}
