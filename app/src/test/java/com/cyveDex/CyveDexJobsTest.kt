/*
 * Drives the downloader end to end through MainActivity under Robolectric. A loopback config
 * server serves top pages, ad hosts, search suggestions, supported sites and a 4096-byte clip.
 * Each test stores a config URL through SharedPrefHelper before launching the activity. It then
 * mixes Compose semantics queries with a depth-first walk of the classic View tree to reach
 * WebViews, menu buttons and text. Every wait polls for up to ten seconds, and tearDown closes the
 * scenario and the server after each test.
 */
package com.cyveDex

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.databinding.BaseObservable
import androidx.databinding.CallbackRegistry
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.impl.WorkManagerImpl
import com.cyveDex.data.local.room.AppDatabase
import com.cyveDex.server.ConfigServerStandIn
import com.cyveDex.ui.main.home.MainActivity
import com.cyveDex.ui.main.home.browser.BrowserFragment
import com.cyveDex.ui.main.home.browser.homeTab.BrowserHomeViewModel
import com.cyveDex.ui.main.home.browser.webTab.WebTabFragment
import com.cyveDex.util.AppUtil
import com.cyveDex.util.SharedPrefHelper
import io.reactivex.rxjava3.schedulers.Schedulers
import live.alist.mpv.R
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

/** D2-D10, D12 of the downloader, each from its MainActivity, against a loopback config server and web site. */
@RunWith(AndroidJUnit4::class)
@Config(application = DLApplication::class)
class CyveDexJobsTest {
    /**
     * An empty compose rule launches no activity of its own; it only queries the Compose content
     * hosted by the activity each test starts through ActivityScenario.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<DLApplication>()
    /**
     * Its bytes are compared with the downloaded and renamed files. At 4096 bytes the format list
     * shows it as 4.00 KB (4096 / 1024).
     */
    private val clip = ByteArray(4096) { (it % 251).toByte() }
    /**
     * supportedPages pairs a name with a pattern whose dots are escaped, so it matches the
     * loopback host literally and the test page counts as a supported site.
     */
    private val server = ConfigServerStandIn(
        topPages = listOf("Loopback videos" to "/page.html"),
        adHosts = listOf("ads.example.test"),
        suggestions = listOf("clip of the day"),
        files = mapOf("/clip.mp4" to clip),
        supportedPages = listOf("Loopback videos" to "127\\.0\\.0\\.1"),
    )
    /**
     * The single top page; the first test expects exactly this link as the one cached bookmark.
     */
    private val page = server.baseUrl + "/page.html"
    private lateinit var scenario: ActivityScenario<MainActivity>

    @After
    fun tearDown() {
        // A test can fail before launch() sets the scenario. The lateinit check keeps tearDown
        // from throwing and masking that failure, and the server is still closed.
        if (::scenario.isInitialized) scenario.close()
        server.close()
    }

    private fun launch(configUrl: String = server.baseUrl) {
        // Stored before the activity launches, so the activity starts with this config URL already
        // in its preferences.
        SharedPrefHelper(app, AppUtil()).setConfigUrl(configUrl)
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    /**
     * Only waits: it throws a timeout if no node with the text appears within ten seconds, and it
     * asserts nothing about display.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Depth-first search: the view itself is tested first, then each child in index order, and the
     * first match is returned. isInstance guards the cast before match runs.
     */
    private fun <T : View> View.find(type: Class<T>, match: (T) -> Boolean): T? {
        if (type.isInstance(this) && match(type.cast(this)!!)) return type.cast(this)
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type, match)?.let { return it }
        return null
    }

    private fun <T : View> waitForView(type: Class<T>, match: (T) -> Boolean = { true }): T {
        var view: T? = null
        // Each poll rescans the decor view on the main thread through onActivity, so views added
        // after the previous poll are found.
        compose.waitUntil(10_000) {
            scenario.onActivity { view = it.window.decorView.find(type, match) }
            view != null
        }
        // Safe to unwrap, because waitUntil returns only after view became non-null and throws on
        // timeout.
        return view!!
    }

    private fun openTab(url: String): WebView {
        // onNode requires exactly one node with a set-text action, so this fails if the screen
        // ever shows two text fields.
        compose.onNode(hasSetTextAction()).performTextInput(url)
        compose.onNode(hasSetTextAction()).performImeAction()
        // Matching on the last loaded URL picks the tab that loaded this url, not any WebView
        // already in the tree.
        return waitForView(WebView::class.java) { shadowOf(it).lastLoadedUrl == url }
    }

    /**
     * A minimal sub-resource GET with no headers, just enough to call shouldInterceptRequest
     * directly.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** Opens the overflow menu of the shown tab and picks an item. */
    private fun menu(button: ImageView, itemId: Int) {
        // The click creates the popup; the item is then picked by calling its click listener
        // directly rather than by tapping the menu.
        button.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(itemId))
    }

    /** D10, D12, D2: the first start caches the remote top pages in Room as bookmarks, and the supported sites; typed words get suggestions. */
    @Test
    fun remoteTopPagesAreCachedAndSearchSuggests() {
        launch()
        waitForText("Loopback videos")
        // Opened under the same name the app uses, so it reads the rows the app wrote. Exactly one
        // cached page link is expected.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "dl_database").build()
        assertEquals(listOf(page), db.pageDao().getPageInfos().subscribeOn(Schedulers.io()).blockingFirst().map { it.link })
        // The config's supported sites are cached too.
        val supported = { db.configDao().getSupportedPages().subscribeOn(Schedulers.io()).blockingGet().orEmpty() }
        // The supported sites can be written after the top-page text is already shown, so this
        // polls until the table has rows.
        compose.waitUntil(10_000) { supported().isNotEmpty() }
        assertEquals(listOf("Loopback videos"), supported().map { it.name })
        db.close()

        compose.onNode(hasSetTextAction()).performTextInput("clip")
        waitForText("clip of the day")
        compose.onNodeWithText("clip of the day").performClick()
        // The expected URL is SEARCH_URL followed by the suggestion with spaces turned to plus
        // signs: "clip of the day" becomes "clip+of+the+day".
        waitForView(WebView::class.java) { shadowOf(it).lastLoadedUrl == BrowserHomeViewModel.SEARCH_URL + "clip+of+the+day" }
    }

    /** D3, D7: a web tab blocks the remote config's ad hosts and records the page in history; it can be bookmarked. */
    @Test
    fun webTabBlocksAdsRecordsHistoryAndBookmarks() {
        launch()
        val news = server.baseUrl + "/news.html"
        val web = openTab(news)
        val client = shadowOf(web).webViewClient
        // Starting and finishing the page by hand drives the client as a real load would.
        client.onPageStarted(web, news, null)
        client.onPageFinished(web, news)
        // Polled because the ad list can arrive after the tab opens. cdn.ads.example.test is
        // caught as a subdomain of the listed ads.example.test host.
        compose.waitUntil(10_000) { client.shouldInterceptRequest(web, request("http://cdn.ads.example.test/b.js")) != null }
        // A request to the server's own host must pass through, which is a null result.
        assertNull(client.shouldInterceptRequest(web, request(server.baseUrl + "/style.css")))

        // Matches on exact class, so subclasses such as AppCompatImageView are skipped and the
        // tab's plain overflow button is found.
        val more = waitForView(ImageView::class.java) { it.javaClass == ImageView::class.java }
        menu(more, R.id.menu_history)
        waitForText(news)
        // Closes the history page before the next menu; waitForIdle lets Compose settle first.
        scenario.onActivity { it.closeOverlay() }
        compose.waitForIdle()
        menu(more, R.id.menu_add_bookmark)
        menu(more, R.id.menu_bookmarks)
        waitForText(news)
        // The cached top-page bookmark is listed next to the newly added one.
        compose.onNodeWithText("Loopback videos").assertIsDisplayed()
    }

    /** D4, D5, D6: a video detected on the page is downloaded in the chosen format, listed and renamed. */
    @Test
    fun detectedVideoIsDownloadedAndRenamed() {
        // WorkManager keeps one instance per JVM: bind it to this test's application and its worker factory.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))
        launch(configUrl = "")
        val web = openTab(page)
        // The clip's URL passes through unblocked. The next wait expects the page's detected video
        // count to read "Videos: 1".
        assertNull(shadowOf(web).webViewClient.shouldInterceptRequest(web, request(server.baseUrl + "/clip.mp4")))
        waitForView(TextView::class.java) { it.text == "Videos: 1" }.performClick()
        waitForText("mp4 4.00 KB")
        compose.onNodeWithText("mp4 4.00 KB").performClick()

        // The downloaded file is expected directly in folderDir under the clip's name.
        val file = File(app.fileUtil.folderDir, "clip.mp4")
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The worker starts on the main thread: idle its looper while the download runs.
        val deadline = System.currentTimeMillis() + 20_000
        // Completion is read from the notification text posted by the download.
        fun done() = notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Download complete" }
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertTrue(done())
        // The saved bytes must equal the served clip exactly.
        assertArrayEquals(clip, file.readBytes())

        compose.onNodeWithText("Video").performClick()
        waitForText("clip.mp4")
        compose.onNodeWithContentDescription("Rename").performClick()
        // The field holds only the base name "clip". Replacing it with "holiday" keeps the
        // extension, giving holiday.mp4.
        compose.onNode(hasSetTextAction() and hasText("clip")).performTextReplacement("holiday")
        compose.onNodeWithText("OK").performClick()
        waitForText("holiday.mp4")
        // The rename must move the file, not copy it: the old name is gone and the new one holds
        // the same bytes.
        assertFalse(file.exists())
        assertArrayEquals(clip, File(app.fileUtil.folderDir, "holiday.mp4").readBytes())
    }

    /** D4: a web tab whose view is built again with its view model, as on rotation, leaves one video-count listener on the model. */
    @Test
    fun rebuiltWebTabLeavesOneVideoCountListener() {
        launch(configUrl = "")
        openTab(page)
        // Captured before recreate, so it is the model instance that survives the rebuilt views.
        lateinit var videos: BaseObservable
        scenario.onActivity { activity ->
            val browser = activity.supportFragmentManager.fragments.filterIsInstance<BrowserFragment>().single()
            videos = browser.childFragmentManager.fragments.filterIsInstance<WebTabFragment>().single().videoDetectionModel.detectedVideos
        }
        // Rebuilds the activity and its fragments while the view model survives. Listeners from
        // both the old and new views would stay on detectedVideos unless the old one is removed.
        scenario.recreate()
        compose.waitForIdle()
        // mCallbacks is BaseObservable's private listener registry, read by reflection.
        // copyCallbacks returns its current listeners.
        val callbacks = BaseObservable::class.java.getDeclaredField("mCallbacks").apply { isAccessible = true }.get(videos) as CallbackRegistry<*, *, *>
        assertEquals(1, callbacks.copyCallbacks().size)
    }

    /** D8, D9: a setting changed on the settings page is kept; the help page shows the instructions. */
    @Test
    fun settingsAreKeptAndHelpShows() {
        launch(configUrl = "")
        // Takes the first AppCompatImageView found in the depth-first walk as the overflow button.
        val more = waitForView(AppCompatImageView::class.java)
        menu(more, R.id.menu_settings)
        waitForText("Desktop mode")
        // Found by position only, so changing the order of the switches breaks this test.
        compose.onAllNodes(isToggleable())[1].performClick() // the second switch: Desktop mode
        scenario.onActivity { it.closeOverlay() }
        compose.waitForIdle()
        // Opens a new settings page, so the switch state below is read again rather than kept from
        // the closed one.
        menu(more, R.id.menu_settings)
        waitForText("Desktop mode")
        compose.onAllNodes(isToggleable())[1].assertIsOn()
        scenario.onActivity { it.closeOverlay() }
        compose.waitForIdle()

        menu(more, R.id.menu_help)
        waitForText(app.getString(R.string.instruction))
        // The instruction text can match more than one node, so only the first is checked.
        compose.onAllNodesWithText(app.getString(R.string.instruction)).onFirst().assertIsDisplayed()
    }
}
