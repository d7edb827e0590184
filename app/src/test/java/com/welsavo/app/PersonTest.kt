/*
 * Checks the person page. Ann Lee is credited in Big Trip and Quiet Lake but not in Cold Sea.
 * Opening her from Big Trip's page must therefore show Appears in with Quiet Lake and without Cold
 * Sea, and Quiet Lake must then open to its own overview.
 */
package com.welsavo.app

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welsavo.app.MediaServerTestSupport.signIn
import com.welsavo.app.MediaServerTestSupport.waitForText
import com.welsavo.server.MediaServerStandIn
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import java.io.File

/** W8: a person on an item's page opens the person's page, listing the titles they appear in. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h1600dp")
class PersonTest {
    @get:Rule val folder = TemporaryFolder()
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var server: MediaServerStandIn

    @Before
    fun setUp() {
        val movies = File(folder.newFolder("media"), "Movies").apply { mkdirs() }
        File(movies, "Big Trip.mp4").writeBytes(ByteArray(64))
        // Each Person line holds three '|'-separated fields. The first, Ann Lee, is the same in
        // both .txt files, and that is what links the two titles.
        File(movies, "Big Trip.txt").writeText("Overview: Two friends cross the mountains.\nPerson: Ann Lee|Mara|Actor\n")
        File(movies, "Quiet Lake.mp4").writeBytes(ByteArray(64))
        File(movies, "Quiet Lake.txt").writeText("Overview: A summer by the water.\nPerson: Ann Lee|Guide|Actor\n")
        // Cold Sea has no .txt file, so it credits nobody and must not be listed on Ann Lee's
        // page.
        File(movies, "Cold Sea.mp4").writeBytes(ByteArray(64))
        server = MediaServerStandIn("Home Server", movies.parentFile!!).apply { addUser("alice", "secret") }
        MediaServerTestSupport.reset()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
        MediaServerTestSupport.reset()
    }

    @Test
    fun personPageListsTheirTitles() {
        val url = server.start()
        // use closes the ActivityScenario when the block ends, even if a wait inside it fails.
        MediaServerTestSupport.openMediaServerTab(compose).use {
            signIn(compose, url, "alice", "secret")
            waitForText(compose, "Big Trip")
            compose.onNodeWithText("Big Trip").performClick()
            waitForText(compose, "Ann Lee")
            compose.onNodeWithText("Ann Lee").performClick()

            waitForText(compose, "Appears in")
            waitForText(compose, "Quiet Lake")
            // Waits until no Cold Sea node exists; if it never appeared, the condition holds at
            // once.
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("Cold Sea")).fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("Quiet Lake").performClick()
            waitForText(compose, "A summer by the water.")
        }
    }
}
