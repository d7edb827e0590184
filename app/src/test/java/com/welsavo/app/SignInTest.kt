/*
 * Checks signing in and switching accounts against MediaServerStandIn servers. The first test
 * walks the sign-in screens by hand, checking the server's name on the username step and the
 * Movies library with its item on the dashboard. The second signs in to two servers through
 * MediaServerTestSupport.signIn and switches between them through the Accounts dialog, each time
 * expecting that server's own genre folder. Koin is started in setUp with appModule, and
 * EmbyScreen.Content() is hosted directly.
 */
package com.welsavo.app

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.assertIsDisplayed
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welsavo.app.di.appModule
import com.welsavo.server.MediaServerStandIn
import live.alist.mpv.ui.browser.MainScreen
import live.alist.mpv.ui.browser.emby.EmbyScreen
import org.junit.After
import org.junit.Assert.assertFalse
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

/**
 * W1: in the media-server tab, sign in to a media server (the loopback stand-in) with a password
 * and land on the dashboard.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SignInTest {
    @get:Rule val folder = TemporaryFolder()
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    private lateinit var server: MediaServerStandIn

    @Before
    fun setUp() {
        val media = folder.newFolder("media")
        File(media, "Movies").mkdirs()
        File(media, "Movies/Big Trip.mp4").writeBytes(ByteArray(64))
        // The media folder itself is the server root, so Movies becomes its library and Big Trip
        // its item.
        server = MediaServerStandIn("Home Server", media).apply { addUser("alice", "secret") }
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
    fun signInWithPasswordShowsDashboard() {
        val url = server.start()
        // Set to true first, so the assertFalse at the end proves the dashboard turned it off.
        MainScreen.shouldHideNavigationBar = true
        compose.setContent { EmbyScreen.Content() }

        waitForText("Server address")
        compose.onNodeWithText("Server address").performTextInput(url)
        compose.onNode(hasText("Connect to server") and hasClickAction()).performClick()

        waitForText("Username")
        // The name given to MediaServerStandIn is shown once the address is accepted.
        compose.onNodeWithText("Home Server").assertIsDisplayed()
        compose.onNodeWithText("Username").performTextInput("alice")
        compose.onNodeWithText("Password").performTextInput("secret")
        compose.onNode(hasText("Sign in") and hasClickAction()).performClick()

        waitForText("Welcome, alice")
        waitForText("Big Trip")
        compose.onNodeWithText("Movies").assertIsDisplayed()
        compose.onNodeWithText("Big Trip").assertIsDisplayed()
        // The dashboard is a top-level destination, so the media-server tab shows the host's bar.
        assertFalse(MainScreen.shouldHideNavigationBar)
    }

    /** W2: the accounts dialog switches between two signed-in servers, and back again; each shows its own genres. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun switchBetweenServersMoreThanOnce() {
        // Drama is made under the home server's Movies so that home has a genre of its own, while
        // the work server gets Comedy.
        File(folder.root, "media/Movies/Drama").mkdirs()
        File(folder.root, "media/Movies/Drama/Long Road.mp4").writeBytes(ByteArray(64))
        // Created per test and stopped in the finally block, since tearDown only stops the home
        // server.
        val work = MediaServerStandIn("Work Server", folder.newFolder("work")).apply { addUser("bob", "pw") }
        File(folder.root, "work/Movies/Comedy").mkdirs()
        File(folder.root, "work/Movies/Comedy/Funny Day.mp4").writeBytes(ByteArray(64))
        try {
            val homeUrl = server.start()
            val workUrl = work.start()
            compose.setContent { EmbyScreen.Content() }
            MediaServerTestSupport.signIn(compose, homeUrl, "alice", "secret")
            compose.onNodeWithText("Accounts").performClick()
            // Add server returns to the sign-in screen while alice stays signed in, so bob's
            // sign-in adds a second account.
            compose.onNodeWithText("Add server").performClick()
            MediaServerTestSupport.signIn(compose, workUrl, "bob", "pw")
            // Signing in to Work leaves it current, so the loop switches to Home and then back to
            // Work, ending on the Work server.
            for ((name, user, genre) in listOf(Triple("Home Server", "alice", "Drama"), Triple("Work Server", "bob", "Comedy"))) {
                compose.onNodeWithText("Accounts").performClick()
                waitForText(name)
                // hasClickAction picks the dialog's clickable entry, since the server's name can
                // appear in other nodes too.
                compose.onNode(hasText(name) and hasClickAction()).performClick()
                waitForText("Welcome, $user")
                waitForText(genre)
            }
            // The loop ended on Work, so Home's Drama must be gone from the screen.
            assertTrue(compose.onAllNodes(hasText("Drama")).fetchSemanticsNodes().isEmpty())
        } finally {
            work.stop()
        }
    }

    /**
     * Same polling as MediaServerTestSupport.waitForText, but always matching the whole text.
     */
    private fun waitForText(text: String) {
        compose.waitUntil(15_000) {
            compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
