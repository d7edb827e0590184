package com.welsavo.app

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasContentDescription
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welsavo.app.MediaServerTestSupport.signIn
import com.welsavo.app.MediaServerTestSupport.waitForText
import com.welsavo.app.di.appModule
import com.welsavo.server.MediaServerStandIn
import live.alist.mpv.ui.browser.emby.EmbyScreen
import org.junit.After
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

/** W7: tapping a dashboard item opens its detail page: overview, people, tracks, play, similar titles. */
@RunWith(AndroidJUnit4::class)
// A tall screen, so the whole page (people and similar titles) is on it.
@Config(application = Application::class, qualifiers = "w360dp-h1600dp")
class DetailTest {
    @get:Rule val folder = TemporaryFolder()
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    private lateinit var server: MediaServerStandIn

    @Before
    fun setUp() {
        val movies = File(folder.newFolder("media"), "Movies").apply { mkdirs() }
        File(movies, "Big Trip.mp4").writeBytes(ByteArray(64))
        // In a Person line the first field is the name and the second is the part shown under it:
        // Ann Lee as Mara, and in the second test Director.
        File(movies, "Big Trip.txt").writeText(
            "Overview: Two friends cross the mountains.\nYear: 2019\nPerson: Ann Lee|Mara|Actor\nAudio: English\nAudio: French\n"
        )
        File(movies, "Quiet Lake.mp4").writeBytes(ByteArray(64))
        server = MediaServerStandIn("Home Server", movies.parentFile!!).apply { addUser("alice", "secret") }
        MediaServerTestSupport.reset()
        // The config runs plain Application instead of the app's own class, so Koin is started by
        // the test.
        startKoin { androidContext(ApplicationProvider.getApplicationContext<Application>()); modules(appModule) }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        MediaServerTestSupport.reset()
    }

    @Test
    fun dashboardItemOpensDetail() {
        val url = server.start()
        compose.setContent { EmbyScreen.Content() }
        signIn(compose, url, "alice", "secret")

        waitForText(compose, "Big Trip")
        compose.onNodeWithText("Big Trip").performClick()

        waitForText(compose, "Two friends cross the mountains.")
        compose.onNodeWithText("2019").assertIsDisplayed()
        compose.onNodeWithText("English").assertIsDisplayed()
        compose.onNodeWithText("Play").assertIsDisplayed()
        compose.onNodeWithText("Ann Lee").assertIsDisplayed()
        waitForText(compose, "Quiet Lake")

        // Marking it a favourite goes to the server, which keeps it for this user.
        compose.onNodeWithContentDescription("Add to favorites").performClick()
        // The button's description becomes "Remove from favorites" once the toggle takes effect;
        // the test polls for up to 15 seconds.
        compose.waitUntil(15_000) {
            compose.onAllNodes(hasContentDescription("Remove from favorites")).fetchSemanticsNodes().isNotEmpty()
        }

        // A similar title opens its own page.
        compose.onNodeWithText("Quiet Lake").performClick()
        // Quiet Lake is already on screen as a similar title, so the move is confirmed by Big
        // Trip's overview disappearing first.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Two friends cross the mountains.")).fetchSemanticsNodes().isEmpty() }
        waitForText(compose, "Quiet Lake")
    }

    /** A person who both directs and acts in a title is listed once for each part. */
    @Test
    fun personWithTwoPartsIsListedTwice() {
        // The line is appended before the server starts, so the server reads both Person entries.
        File(folder.root, "media/Movies/Big Trip.txt").appendText("Person: Ann Lee|Director|Director\n")
        val url = server.start()
        compose.setContent { EmbyScreen.Content() }
        signIn(compose, url, "alice", "secret")

        waitForText(compose, "Big Trip")
        compose.onNodeWithText("Big Trip").performClick()

        waitForText(compose, "Two friends cross the mountains.")
        // Both parts are on the page: Director from the appended entry and Mara from the first.
        waitForText(compose, "Director")
        compose.onNodeWithText("Mara").assertIsDisplayed()
    }
}
