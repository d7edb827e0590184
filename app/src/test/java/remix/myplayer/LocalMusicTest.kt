package remix.myplayer

import live.alist.mpv.ui.browser.networkstreaming.StandInWebDavServer
import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color as AndroidColor
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.assert
import androidx.compose.ui.unit.dp
import java.io.FileOutputStream
import org.robolectric.annotation.GraphicsMode
import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.view.children
import java.io.File
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import live.alist.mpv.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import android.media.MediaMetadataRetriever
import org.koin.java.KoinJavaComponent
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.ui.theme.DarkMode
import remix.myplayer.data.db.room.AppDatabase
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import remix.myplayer.helper.SleepTimer
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceRemote
import remix.myplayer.service.playback.MusicStateSource
import remix.myplayer.viewmodel.LibraryViewModel

/** A media store of audio rows only: what is inserted is what the queries return. */
class FakeMediaProvider : ContentProvider() {
    private val rows = mutableListOf<ContentValues>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        rows.add(ContentValues(values).apply { put(MediaStore.Audio.Media._ID, rows.size + 1L) })
        return Uri.withAppendedPath(uri, rows.size.toString())
    }
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val columns = rows.flatMap { it.keySet() }.distinct().toTypedArray()
        return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row.get(it) }) } }
    }
    override fun getType(uri: Uri): String? = null
    /** MediaStore.scanFile: the scanned file becomes an audio row named after it. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != "scan_file" || arg == null) return null
        val uri = insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Audio.Media.TITLE, File(arg).nameWithoutExtension)
            put(MediaStore.Audio.Media.DATA, arg)
            put(MediaStore.Audio.Media.IS_MUSIC, 1)
        })
        return Bundle().apply { putParcelable(Intent.EXTRA_STREAM, uri) }
    }
    /** Updates the row whose _id is the first argument ("_id=?"). */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val matched = rows.filter { it.getAsLong(MediaStore.Audio.Media._ID).toString() == args?.firstOrNull() }
        matched.forEach { it.putAll(values ?: ContentValues()) }
        return matched.size
    }
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
}

/** L1 library tabs and L16 playback service, from MainActivity's "Local music" tab. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LocalMusicTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val path = "/sdcard/Music/Night Drive.mp3"

    @Before
    fun setUp() {
        app.getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
            .putLong("last_update_check", System.currentTimeMillis()).commit()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Audio.Media.TITLE, "Night Drive")
            put(MediaStore.Audio.Media.ARTIST, "The Testers")
            put(MediaStore.Audio.Media.ARTIST_ID, 7L)
            put(MediaStore.Audio.Media.ALBUM, "Loopback")
            put(MediaStore.Audio.Media.ALBUM_ID, 3L)
            put(MediaStore.Audio.Media.DATA, path)
            put(MediaStore.Audio.Media.DURATION, 180_000L)
            put(MediaStore.Audio.Media.IS_MUSIC, 1)
        })
        // Robolectric's bindService hands over the binder it is given: the service's own
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.onBind(Intent())
        )
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(180_000, 0))
    }

    @After
    fun tearDown() = stopKoin()

    private fun openLocalMusic() {
        settle()
        compose.onAllNodesWithText("Local music").onFirst().performClick()
        settle()
    }

    private fun settle() = repeat(10) {
        compose.mainClock.advanceTimeBy(100)
        compose.waitForIdle()
        Thread.sleep(20)
    }

    @Test
    fun libraryListsTheMediaStoreSongAndATapPlaysIt() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Night Drive").onFirst().assertIsDisplayed()

            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            settle()
            val state = MusicStateSource.playbackUiState.value
            assertEquals("Night Drive", state.song.title)
            assertTrue(state.isPlaying)
        }
    }

    @Test
    fun albumTabShowsTheSongsAlbumAndItsDetailListsTheSong() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Albums").onFirst().performClick()
            settle()
            compose.onAllNodesWithText("Loopback").onFirst().assertIsDisplayed().performClick()
            settle()
            compose.onAllNodesWithText("Night Drive").onFirst().assertIsDisplayed()
            compose.onAllNodesWithText("The Testers - Loopback").onFirst().assertIsDisplayed()
        }
    }

    /** L7: the bar under the library opens the playing screen, whose controls pause and resume. */
    @Test
    fun playingScreenPausesAndResumes() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            settle()
            // The song's row and the bar under the library both show the title: the bar is the last
            compose.onAllNodesWithText("Night Drive").onLast().performClick()
            settle()
            compose.onNodeWithText("00:00").assertIsDisplayed()
            compose.onNodeWithText("03:00").assertIsDisplayed()
            compose.onNodeWithContentDescription("Pause").performClick()
            settle()
            assertFalse(MusicStateSource.playbackUiState.value.isPlaying)
            compose.onNodeWithContentDescription("Play").performClick()
            settle()
            assertTrue(MusicStateSource.playbackUiState.value.isPlaying)
        }
    }

    /** L18 and L2: a play list of the database lists its songs in its tab and its detail. */
    @Test
    fun playListShowsItsSongs() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openLocalMusic()
            scenario.onActivity { activity ->
                val library = activity.getViewModel<LibraryViewModel>()
                library.createPlaylist("Road trip", library.songs.value)
            }
            settle()
            // The library's tab, in its scrollable row (MainScreen has a "Playlists" tab too)
            compose.onNode(hasText("Playlists") and hasAnyAncestor(hasScrollAction())).performScrollTo().performClick()
            settle()
            compose.waitUntilAtLeastOneExists(hasText("Road trip · 1 song"), 10_000)
            compose.onNodeWithText("Road trip").performClick()
            settle()
            compose.onAllNodesWithText("Night Drive").onFirst().assertIsDisplayed()
        }
    }

    /** L1: the albums tab lists its albums in the saved order; the app bar's sort menu reverses it. */
    @Test
    fun sortMenuOrdersTheAlbums() {
        app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Audio.Media.TITLE, "Morning Run")
            put(MediaStore.Audio.Media.ALBUM, "Aurora")
            put(MediaStore.Audio.Media.ALBUM_ID, 4L)
            put(MediaStore.Audio.Media.DATA, "/sdcard/Music/Morning Run.mp3")
            put(MediaStore.Audio.Media.IS_MUSIC, 1)
        })
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Albums").onFirst().performClick()
            settle()
            assertTrue(top("Aurora") < top("Loopback"))
            // The sort button stands left of the home menu's
            val menu = compose.onNodeWithContentDescription("HomePopup").fetchSemanticsNode().boundsInRoot
            compose.onRoot().performTouchInput { click(Offset(menu.left - 24.dp.toPx(), menu.center.y)) }
            settle()
            compose.onNodeWithText("Album name Z–A").performClick()
            settle()
            assertTrue(top("Loopback") < top("Aurora"))
        }
    }

    /** L18: the play queue is kept in the database: a service created anew has it back. */
    @Test
    fun playQueueOutlivesTheService() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            settle()
            val service = Robolectric.buildService(MusicService::class.java).create().get()
            repeat(20) { if (service.playQueue.isEmpty()) settle() }
            assertEquals(listOf("Night Drive"), service.playQueue.map { it.title })
        }
    }

    /** L5: the timer of the app bar pauses the playing song when its minutes are up. */
    @Test
    fun sleepTimerPausesPlayback() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            settle()
            assertTrue(MusicStateSource.playbackUiState.value.isPlaying)

            compose.onNodeWithContentDescription("Timer").performClick()
            settle()
            // The dial's time shows as minutes:seconds
            compose.onNodeWithText("90 min").performClick()
            settle()
            compose.onNodeWithText("90").assertExists()
            compose.onNodeWithText("15 min").performClick()
            settle()
            compose.onNodeWithText("15").assertExists()
            compose.onNodeWithText("Start").performClick()
            settle()
            assertTrue(SleepTimer.runningState.value)
            // The dialog's seconds redraw each second, and each frame delays the next tick a little
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16))
            settle()
            assertFalse(SleepTimer.runningState.value)
            assertFalse(MusicStateSource.playbackUiState.value.isPlaying)
        }
    }

    /** L13: Search of the app bar finds the song by title; a tap plays it. */
    @Test
    fun searchFindsTheSongByTitle() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onNodeWithContentDescription("Search").performClick()
            settle()
            compose.onNode(hasSetTextAction()).performTextInput("night")
            settle()
            compose.onAllNodesWithText("Night Drive").onLast().assertIsDisplayed().performClick()
            settle()
            assertEquals("Night Drive", MusicStateSource.playbackUiState.value.song.title)
        }
    }

    private fun openAlbumDetail() {
        settle()
        compose.onAllNodesWithText("Local music").onFirst().performClick()
        settle()
        compose.onAllNodesWithText("Albums").onFirst().performClick()
        settle()
        compose.onAllNodesWithText("Loopback").onFirst().performClick()
        settle()
    }

    /** L2: a long press in a detail list starts its selection: the bar shows, and a tap deselects instead of playing. */
    @Test
    fun detailLongPressStartsASelection() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openAlbumDetail()
            compose.onAllNodesWithText("Night Drive").onFirst().performTouchInput { longClick() }
            settle()
            compose.onNodeWithText("1").assertIsDisplayed()
            compose.onNodeWithContentDescription("Add to playlist").assertIsDisplayed()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            settle()
            assertTrue(MusicServiceRemote.service!!.playQueue.isEmpty())
            compose.onNodeWithContentDescription("Add to playlist").assertDoesNotExist()
        }
    }

    /** L4: the song's menu in a detail list shows the song's details, its path among them. */
    @Test
    fun songMenuShowsTheSongDetail() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openAlbumDetail()
            compose.onNodeWithContentDescription("SongPopup").performClick()
            compose.onNodeWithText("Song details").performClick()
            settle()
            compose.onNodeWithText(path, substring = true).assertIsDisplayed()
        }
    }

    /** L4 and L3: "Add to playlist" creates a play list holding the song; the dialog lists it next time. */
    @Test
    fun songMenuAddsTheSongToANewPlayList() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openAlbumDetail()
            compose.onNodeWithContentDescription("SongPopup").performClick()
            compose.onNodeWithText("Add to playlist").performClick()
            settle()
            compose.onNodeWithText("Create playlist").performClick()
            settle()
            compose.onNode(hasSetTextAction()).performTextInput("Road trip")
            compose.onNodeWithText("Create").performClick()
            settle()
            compose.onNodeWithContentDescription("SongPopup").performClick()
            compose.onNodeWithText("Add to playlist").performClick()
            settle()
            compose.onNodeWithText("Road trip").assertIsDisplayed()
            scenario.onActivity { activity ->
                val playList = activity.getViewModel<LibraryViewModel>().playLists.value.single()
                assertEquals(listOf(1L), playList.songIds)
            }
        }
    }

    /** L3: the playlists tab's button names a new play list, whose songs are then chosen. */
    @Test
    fun newPlayListDialogCreatesAPlayListOfTheChosenSong() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onNode(hasText("Playlists") and hasAnyAncestor(hasScrollAction())).performScrollTo().performClick()
            settle()
            compose.onNodeWithText("New playlist", useUnmergedTree = true).performClick()
            settle()
            compose.onNode(hasSetTextAction()).performTextInput("Road trip")
            compose.onNodeWithText("Create").performClick()
            settle()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            compose.onNodeWithText("Confirm").performClick()
            settle()
            compose.onNodeWithText("Road trip · 1 song").assertIsDisplayed()
            // The next new play list starts with an empty name
            compose.onNodeWithText("New playlist", useUnmergedTree = true).performClick()
            settle()
            compose.onNode(hasSetTextAction()).assert(!hasText("Road trip"))
            // A name typed and cancelled is gone when the dialog opens again
            compose.onNode(hasSetTextAction()).performTextInput("Night list")
            compose.onNodeWithText("Cancel").performClick()
            settle()
            compose.onNodeWithText("New playlist", useUnmergedTree = true).performClick()
            settle()
            compose.onNode(hasSetTextAction()).assert(!hasText("Night list"))
        }
    }

    /** L7: the play queue of the playing screen lists the queued songs; a tap plays one. */
    @Test
    fun playQueuePlaysTheTappedSong() {
        val second = "/sdcard/Music/Morning Run.mp3"
        app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Audio.Media.TITLE, "Morning Run")
            put(MediaStore.Audio.Media.ARTIST, "The Testers")
            put(MediaStore.Audio.Media.DATA, second)
            put(MediaStore.Audio.Media.DURATION, 120_000L)
            put(MediaStore.Audio.Media.IS_MUSIC, 1)
        })
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(second), ShadowMediaPlayer.MediaInfo(120_000, 0))
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            settle()
            compose.onAllNodesWithText("Night Drive").onLast().performClick()
            settle()
            compose.onNodeWithContentDescription("Play queue").performClick()
            settle()
            compose.onAllNodesWithText("Morning Run").onLast().performClick()
            settle()
            assertEquals("Morning Run", MusicStateSource.playbackUiState.value.song.title)
        }
    }

    /** L1 and L4: the bar of a selection in the songs tab offers the play lists for the selected songs. */
    @Test
    fun selectionBarOpensTheAddToPlayListDialog() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithContentDescription("ListItemMore").onFirst().performClick()
            settle()
            compose.onNodeWithText("1").assertIsDisplayed()
            compose.onNodeWithContentDescription("Add to playlist").performClick()
            settle()
            // The dialog's window may not have had its first layout yet; its content exists only while it shows
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Create playlist").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** The first song row's cover (44dp, 16dp from the row's start), one pixel of its middle. */
    private fun coverPixel(title: String): Int {
        val row = compose.onAllNodes(hasText(title) and hasClickAction()).onFirst().captureToImage().asAndroidBitmap()
        return row.getPixel((38 * app.resources.displayMetrics.density).toInt(), row.height / 2)
    }

    /** L17: in the system's night mode the library draws the dark theme's album placeholder; after a
     *  change to day mode, the light one's; with the app's Dark mode setting on Dark, the dark one's again. */
    @Test
    @Config(qualifiers = "+night")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun nightModeShowsTheDarkTheme() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openLocalMusic()
            assertEquals(0xFF424242.toInt(), coverPixel("Night Drive"))
            RuntimeEnvironment.setQualifiers("+notnight")
            scenario.recreate()
            openLocalMusic()
            assertEquals(0xFFE0E0E0.toInt(), coverPixel("Night Drive"))
            KoinJavaComponent.get<AppearancePreferences>(AppearancePreferences::class.java).darkMode.set(DarkMode.Dark)
            scenario.recreate()
            openLocalMusic()
            assertEquals(0xFF424242.toInt(), coverPixel("Night Drive"))
        }
    }

    /** The songs' covers: a song whose folder holds a cover.png shows that image. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun songShowsTheCoverImageOfItsFolder() {
        val folder = File(app.filesDir, "Red Album").apply { mkdirs() }
        FileOutputStream(File(folder, "cover.png")).use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(AndroidColor.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Audio.Media.TITLE, "Red Song")
            put(MediaStore.Audio.Media.DATA, File(folder, "Red Song.mp3").absolutePath)
            put(MediaStore.Audio.Media.IS_MUSIC, 1)
        })
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            repeat(20) { if (coverPixel("Red Song") != AndroidColor.RED) settle() }
            assertEquals(AndroidColor.RED, coverPixel("Red Song"))
        }
    }

    private fun openHomeMenu(item: String) {
        compose.onNodeWithContentDescription("HomePopup").performClick()
        compose.onNodeWithText(item).performClick()
        settle()
    }

    /** L13: a played song is listed in the history, which its button clears. */
    @Test
    fun playedSongIsListedInTheHistory() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            settle()
            openHomeMenu("History")
            compose.onNodeWithText("Night Drive").assertIsDisplayed()
            compose.onNodeWithContentDescription("ClearHistory").performClick()
            settle()
            compose.onNodeWithText("Night Drive").assertDoesNotExist()
        }
    }

    private fun addMorningRun() {
        val second = "/sdcard/Music/Morning Run.mp3"
        app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Audio.Media.TITLE, "Morning Run")
            put(MediaStore.Audio.Media.ARTIST, "The Testers")
            put(MediaStore.Audio.Media.DATA, second)
            put(MediaStore.Audio.Media.DATE_ADDED, 2_000L)
            put(MediaStore.Audio.Media.DURATION, 120_000L)
            put(MediaStore.Audio.Media.IS_MUSIC, 1)
        })
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(second), ShadowMediaPlayer.MediaInfo(120_000, 0))
    }

    private fun top(title: String) = compose.onNodeWithText(title).fetchSemanticsNode().boundsInRoot.top

    /** L13: "Last added" lists the newest file first. */
    @Test
    fun lastAddedListsTheNewestSongFirst() {
        addMorningRun()
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            openHomeMenu("Last added")
            assertTrue(top("Morning Run") < top("Night Drive"))
        }
    }

    /** L13: a play list's custom sort drags a song below the next one and saves that order. */
    @Test
    fun customSortReordersThePlayList() {
        addMorningRun()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openLocalMusic()
            scenario.onActivity { activity ->
                val library = activity.getViewModel<LibraryViewModel>()
                library.createPlaylist("Road trip", library.songs.value)
            }
            settle()
            compose.onNode(hasText("Playlists") and hasAnyAncestor(hasScrollAction())).performScrollTo().performClick()
            settle()
            compose.onNodeWithText("Road trip").performClick()
            settle()
            compose.onNodeWithContentDescription("DetailPopup").performClick()
            compose.onNodeWithText("Custom sort").performClick()
            settle()
            compose.onAllNodesWithContentDescription("DragHandle").onFirst().performTouchInput {
                down(center)
                repeat(10) { moveBy(Offset(0f, 10.dp.toPx())) }
                up()
            }
            settle()
            assertTrue(top("Morning Run") < top("Night Drive"))
            compose.onNodeWithContentDescription("SaveSort").performClick()
            settle()
            scenario.onActivity { activity ->
                assertEquals(listOf(2L, 1L), activity.getViewModel<LibraryViewModel>().playLists.value.single().songIds)
            }
        }
    }


    /** L13: the remote tab adds a WebDAV server (a loopback stand-in), browses it and plays its audio file. */
    @Test
    fun remoteTabBrowsesAWebDavServerAndPlaysItsSong() {
        val share = File(app.cacheDir, "share").apply { File(this, "Mixes").mkdirs() }
        File(share, "Mixes/Harbor Lights.mp3").writeBytes(ByteArray(1024))
        StandInWebDavServer(share).start().use { server ->
            val url = "http://127.0.0.1:${server.port}"
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("$url/Mixes/Harbor%20Lights.mp3"), ShadowMediaPlayer.MediaInfo(1_000, 0))
            ShadowMediaMetadataRetriever.addMetadata("$url/Mixes/Harbor%20Lights.mp3", MediaMetadataRetriever.METADATA_KEY_ARTIST, "Dock Band")
            ActivityScenario.launch(MainActivity::class.java).use {
                addRemoteServer("WebDAV", url, "Home NAS")
                compose.onNodeWithText("Mixes").performClick()
                settle()
                compose.onNodeWithText("Harbor Lights.mp3").assertIsDisplayed().performClick()
                settle()
                assertEquals("Harbor Lights", MusicStateSource.playbackUiState.value.song.title)
                // L18: its tags are read and cached
                assertEquals("Dock Band", MusicStateSource.playbackUiState.value.song.artist)
                val cache = KoinJavaComponent.get<AppDatabase>(AppDatabase::class.java).metaDataCacheDao()
                assertEquals("Dock Band", runBlocking { cache.getByUrl("$url/Mixes/Harbor%20Lights.mp3") }?.artist)
            }
        }
    }

    /** Robolectric draws no dialog window, so a remeasure that Compose asks for there by invalidating
     *  stays pending (and the test never idles): the dialogs' compose roots are laid out here. */
    private fun layOutDialogs() {
        fun View.layOut(): Unit = if (this is ViewRootForTest) measureAndLayoutForTest() else (this as? ViewGroup)?.children?.forEach { it.layOut() } ?: Unit
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>).forEach { (it as View).layOut() }
    }

    /** Adds a server of [kind] from the remote tab's add button, then opens it. */
    private fun addRemoteServer(kind: String, address: String, alias: String) {
        openLocalMusic()
        compose.onNode(hasText("Remote") and hasAnyAncestor(hasScrollAction())).performScrollTo().performClick()
        settle()
        compose.onNodeWithContentDescription("Add").performClick()
        settle()
        // Once the add dialog opens, Compose doesn't report idle here until the clock has
        // moved on by hand: it is advanced by hand from now on
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText(kind).performClick()
        repeat(20) { compose.mainClock.advanceTimeBy(100); shadowOf(Looper.getMainLooper()).idle() }
        layOutDialogs()
        compose.onNode(hasSetTextAction() and hasText("Server address")).performTextInput(address)
        compose.onNode(hasSetTextAction() and hasText("Alias")).performTextInput(alias)
        compose.onNodeWithText("Add").performClick()
        settle()
        compose.onNodeWithText(alias).performClick()
        settle()
    }

    /** L13: the remote tab adds an SMB share and lists its song; a tap plays it. Needs the guest share "music" of
     *  /tmp/remix-smb/share that .ci/run serves with smbd on 127.0.0.1:4450. */
    @Test
    fun remoteTabBrowsesAnSmbShare() {
        val song = File("/tmp/remix-smb/share/Tide Pool.mp3").apply { writeBytes(ByteArray(1024)) }
        try {
            ActivityScenario.launch(MainActivity::class.java).use {
                addRemoteServer("SMB", "127.0.0.1:4450/music", "Den")
                repeat(20) { if (compose.onAllNodesWithText("Tide Pool.mp3").fetchSemanticsNodes().isEmpty()) settle() }
                settle() // the row that just appeared is laid out
                // The song streams through the loopback proxy, at a port of its own
                ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1_000, 0) }
                compose.onNodeWithText("Tide Pool.mp3").assertIsDisplayed().performClick()
                settle()
                assertEquals("Tide Pool", MusicStateSource.playbackUiState.value.song.title)
            }
        } finally {
            song.delete()
        }
    }
}
