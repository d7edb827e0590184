package com.welsavo.app

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welsavo.app.MediaServerTestSupport.signIn
import com.welsavo.app.MediaServerTestSupport.waitForText
import com.welsavo.app.di.appModule
import com.welsavo.data.repository.AuthRepository
import com.welsavo.data.repository.MediaRepository
import com.welsavo.server.MediaServerStandIn
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** W3: the dashboard shows what the user stopped part-way through and the next episode of a show. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "w360dp-h1600dp")
class ContinueWatchingTest {
    @get:Rule val folder = TemporaryFolder()
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    private lateinit var server: MediaServerStandIn

    @Before
    fun setUp() {
        val movies = File(folder.newFolder("media"), "Movies").apply { mkdirs() }
        // A subfolder of a movies library is a genre.
        val drama = File(movies, "Drama").apply { mkdirs() }
        File(drama, "Big Trip.mp4").writeBytes(ByteArray(64))
        File(drama, "Big Trip.txt").writeText("Overview: Two friends cross the mountains.\nYear: 2021\n")
        File(movies, "Quiet Lake.mp4").writeBytes(ByteArray(64))
        val season = File(movies.parentFile, "Shows/Space Crew/Season 1").apply { mkdirs() }
        File(season, "Launch Day.mp4").writeBytes(ByteArray(64))
        File(season, "Orbit.mp4").writeBytes(ByteArray(64))
        server = MediaServerStandIn("Home Server", movies.parentFile!!).apply { addUser("alice", "secret")
            // Where alice's earlier playback stopped.
            resumeAt("alice", "Big Trip", 60_000L)
            resumeAt("alice", "Launch Day", 30_000L)
        }
        MediaServerTestSupport.reset()
        startKoin { androidContext(ApplicationProvider.getApplicationContext<Application>()); modules(appModule) }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        MediaServerTestSupport.reset()
    }

    @Test
    fun dashboardShowsContinueWatchingAndNextUp() {
        val url = server.start()
        compose.setContent { EmbyScreen.Content() }
        signIn(compose, url, "alice", "secret")

        waitForText(compose, "Continue watching")
        waitForText(compose, "Next up")
        // Orbit (next up after the started Launch Day) stands in its show's row and under next up;
        // Quiet Lake, never started, only in its library's row.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Orbit")).fetchSemanticsNodes().size == 2 }
        assertTrue(compose.onAllNodes(hasText("Quiet Lake")).fetchSemanticsNodes().size == 1)

        compose.onAllNodesWithText("Orbit").onFirst().performClick()
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Continue watching")).fetchSemanticsNodes().isEmpty() }
        waitForText(compose, "Orbit")
    }

    /** W3, W15: the home's featured carousel and genre rows; without the server a new start shows the home kept on disk. */
    @Test
    fun homeShowsFeaturedAndGenresAndKeepsThemOffline() {
        val url = server.start()
        var shown by mutableStateOf(true)
        compose.setContent { if (shown) EmbyScreen.Content() }
        signIn(compose, url, "alice", "secret")

        waitForText(compose, "Featured")
        // The featured card of Big Trip (the one title with a description) shows its year.
        waitForText(compose, "2021")
        waitForText(compose, "Drama")
        val repository = GlobalContext.get().get<MediaRepository>()
        compose.waitUntil(15_000) {
            runBlocking { repository.loadPersistedHomeSnapshot() }?.homeLibrarySections.orEmpty().isNotEmpty()
        }

        shown = false
        compose.waitForIdle()
        server.stop()
        shown = true
        waitForText(compose, "Quiet Lake")
        compose.onNodeWithText("Movies").assertIsDisplayed()
    }

    /** The home checks the session when it opens: a user the server has disabled is signed out. */
    @Test
    fun homeSignsOutUserTheServerDisabled() {
        val url = server.start()
        compose.setContent { EmbyScreen.Content() }
        signIn(compose, url, "alice", "secret")
        waitForText(compose, "Quiet Lake")

        server.disableUser("alice")
        compose.onAllNodesWithText("Quiet Lake").onFirst().performClick()
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Welcome, alice")).fetchSemanticsNodes().isEmpty() }
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        val authRepository = GlobalContext.get().get<AuthRepository>()
        // The sign-out runs on the main thread: its looper turns while the test waits. Then the sign-in page shows,
        // offering the saved account again.
        compose.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { authRepository.getActiveServer() } == null &&
                compose.onAllNodes(hasText("Who's watching?")).fetchSemanticsNodes().isNotEmpty()
        }
        assertTrue(compose.onAllNodes(hasText("Welcome, alice")).fetchSemanticsNodes().isEmpty())
    }

    /** A library row's header opens the library's page, titled with the library's name as it is. */
    @Test
    fun libraryHeaderOpensPageUnderLibraryName() {
        File(folder.root, "media/Films + Docs").mkdirs()
        File(folder.root, "media/Films + Docs/Sea Life.mp4").writeBytes(ByteArray(64))
        val url = server.start()
        compose.setContent { EmbyScreen.Content() }
        signIn(compose, url, "alice", "secret")

        waitForText(compose, "Films + Docs")
        compose.onAllNodesWithText("Films + Docs").onFirst().performClick()
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Welcome, alice")).fetchSemanticsNodes().isEmpty() }
        waitForText(compose, "Films + Docs")
    }
}
