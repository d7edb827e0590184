package remix.myplayer

import android.Manifest
import remix.myplayer.lyric.provider.LocalLyricsProvider
import android.media.AudioManager
import androidx.compose.ui.test.onRoot
import org.junit.Assert.assertNotEquals
import android.view.KeyEvent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import remix.myplayer.service.playback.MusicStateSource
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onAllNodesWithContentDescription
import org.robolectric.annotation.GraphicsMode
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import android.content.ComponentName
import android.net.Uri
import android.graphics.BitmapFactory
import android.graphics.Bitmap
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.test.assertIsDisplayed
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.performScrollTo
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent
import remix.myplayer.data.db.room.AppDatabase
import remix.myplayer.data.db.room.entity.PlayList
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.io.FileNotFoundException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.jaudiotagger.tag.FieldKey
import org.jaudiotagger.audio.AudioFileIO
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import java.time.Duration
import live.alist.mpv.MainActivity
import live.alist.mpv.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.util.DataSource
import remix.myplayer.helper.EQHelper
import remix.myplayer.lyric.LyricManager
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceRemote
import remix.myplayer.util.MusicUtil
import remix.myplayer.ui.activity.LockScreenActivity

/** The local music player's extras, from MainActivity's "Local music" tab. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MusicExtrasTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        app.getSharedPreferences("app_updates", Context.MODE_PRIVATE).edit()
            .putLong("last_update_check", System.currentTimeMillis()).commit()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.onBind(Intent())
        )
    }

    @After
    fun tearDown() {
        // The desktop lyric test ends with the floating lyric on and the app in the background: its window goes
        GlobalContext.getOrNull()?.get<LyricManager>()?.setDesktopLyricEnabled(null, false)
        stopKoin()
    }

    private fun settle() = repeat(10) {
        compose.mainClock.advanceTimeBy(100)
        compose.waitForIdle()
        Thread.sleep(30)
    }

    /** A song of the media store the player can play; returns its path. */
    private fun addSong(title: String = "Night Drive"): String {
        val path = File(Environment.getExternalStorageDirectory(), "Music/$title.mp3").apply {
            parentFile!!.mkdirs(); writeBytes(ByteArray(1024))
        }.absolutePath
        app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Audio.Media.TITLE, title)
            put(MediaStore.Audio.Media.ARTIST, "The Testers")
            put(MediaStore.Audio.Media.ALBUM, "Loopback")
            put(MediaStore.Audio.Media.ALBUM_ID, 3L)
            put(MediaStore.Audio.Media.DATA, path)
            put(MediaStore.Audio.Media.DURATION, 180_000L)
            put(MediaStore.Audio.Media.IS_MUSIC, 1)
        })
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(180_000, 0))
        return path
    }

    private fun addLyrics(songPath: String) = File(songPath.replace(".mp3", ".lrc"))
        .writeText("[offset:0]\n[00:00.00]Headlights on the road\n[00:00.00]Phares sur la route\n[02:10.50]Radio plays till dawn\n")

    /** Opens the library and plays [title], then opens the playing screen from the bar. */
    private fun playAndOpenPlayingScreen(title: String) {
        openLocalMusic()
        compose.onAllNodesWithText(title).onFirst().performClick()
        settle()
        compose.onAllNodesWithText(title).onLast().performClick()
        settle()
    }

    /** The row of the settings list showing [text], scrolled into view. */
    private fun settingsRow(text: String): SemanticsNodeInteraction {
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
        return compose.onNodeWithText(text)
    }

    private fun openLocalMusic() {
        settle()
        compose.onAllNodesWithText("Local music").onFirst().performClick()
        settle()
    }

    /** L12: Settings → Manual scan → a folder chosen in the folder dialog puts its new audio file into the library. */
    @Test
    fun manualScanAddsTheNewFileToTheLibrary() {
        File(Environment.getExternalStorageDirectory(), "Running/Morning Run.mp3")
            .apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1024)) }
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onNodeWithContentDescription("Setting").performClick()
            settle()
            compose.onNodeWithText("Manual scan").performClick()
            settle()
            compose.onNodeWithText("Running").performClick()
            settle()
            compose.onNodeWithText("Choose this folder").performClick()
            settle()
            compose.onNodeWithText("Scan finished").assertIsDisplayed()
            compose.onNodeWithContentDescription("Back").performClick()
            settle()
            compose.onAllNodesWithText("Morning Run").onFirst().assertIsDisplayed()
        }
    }

    /** L6: the playing screen's EQ action opens the equalizer, whose switch turns the effect on. */
    @Test
    fun equalizerSwitchTurnsTheEffectOn() {
        addSong()
        ActivityScenario.launch(MainActivity::class.java).use {
            playAndOpenPlayingScreen("Night Drive")
            compose.onNodeWithContentDescription("EQ").performClick()
            settle()
            compose.onNodeWithText("Disabled").assertIsDisplayed()
            compose.onNode(isToggleable()).performClick()
            settle()
            compose.onNodeWithText("Active").assertIsDisplayed()
            assertTrue(EQHelper.equalizer!!.enabled)
            EQHelper.enable = false
            EQHelper.release()
        }
    }

    /** L6: the saved equalizer reaches a playback started without opening the EQ screen. */
    @Test
    fun savedEqualizerIsAppliedWhenPlaybackStarts() {
        addSong()
        EQHelper.enable = true
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            settle()
            assertTrue(EQHelper.equalizer!!.enabled)
            EQHelper.enable = false
            EQHelper.release()
        }
    }

    /**
     * L8 and L10: the .lrc file beside the playing song is read; when the screen turns off the
     * service starts the lock-screen player, which shows its current line and the next; with the
     * Translation setting on, the line's translation takes the next line's place.
     */
    @Test
    fun lockScreenShowsTheLyricsOfTheLrcFile() {
        addLyrics(addSong())
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            settle()
            app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
            settle()
            val lockScreen = shadowOf(app).nextStartedActivity
            assertEquals(LockScreenActivity::class.java.name, lockScreen.component?.className)
            ActivityScenario.launch<LockScreenActivity>(lockScreen).use {
                settle()
                compose.waitUntilAtLeastOneExists(hasText("Headlights on the road"), 10_000)
                compose.onNodeWithText("Radio plays till dawn").assertIsDisplayed()
            }
            compose.onNodeWithContentDescription("Setting").performClick()
            settle()
            settingsRow("Translation").performClick()
            settle()
            app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
            settle()
            ActivityScenario.launch<LockScreenActivity>(shadowOf(app).nextStartedActivity).use {
                settle()
                compose.waitUntilAtLeastOneExists(hasText("Phares sur la route"), 10_000)
            }
        }
    }

    /** L9: Settings → Desktop lyric: with the app in the background the playing line floats over other apps. */
    @Test
    fun desktopLyricFloatsWhileTheAppIsInTheBackground() {
        addLyrics(addSong())
        ShadowSettings.setCanDrawOverlays(true)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openLocalMusic()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            settle()
            compose.onNodeWithContentDescription("Setting").performClick()
            settle()
            settingsRow("Desktop lyric").performClick()
            settle()
            scenario.moveToState(Lifecycle.State.CREATED)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            settle()
            compose.onNodeWithText("Headlights on the road").assertIsDisplayed()
            scenario.moveToState(Lifecycle.State.RESUMED)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            settle()
            compose.onNodeWithText("Headlights on the road").assertDoesNotExist()
        }
        ShadowSettings.setCanDrawOverlays(false)
    }

    /** Opens the settings and turns on each of [rows]. */
    private fun switchOnSettings(vararg rows: String) {
        compose.onNodeWithContentDescription("Setting").performClick()
        settle()
        for (row in rows) {
            settingsRow(row).performClick()
            settle()
        }
    }

    private fun lastNotification(): Notification =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.last()

    /** L9: Settings → Status bar lyric: the playing song's notification shows its current line. */
    @Test
    fun statusBarLyricShowsThePlayingLineInTheNotification() {
        addLyrics(addSong())
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            settle()
            assertEquals("The Testers - Loopback", lastNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
            switchOnSettings("Status bar lyric")
            assertEquals("Headlights on the road", lastNotification().tickerText.toString())
            assertEquals("Headlights on the road", lastNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        }
    }

    /**
     * L11: Settings → Classic notification and Keep screen on: the song then plays in the player's
     * own notification layout, and the playing screen keeps the screen on.
     */
    @Test
    fun classicNotificationAndKeepScreenOnTakeEffect() {
        addSong()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openLocalMusic()
            switchOnSettings("Classic notification", "Keep screen on")
            compose.onNodeWithContentDescription("Back").performClick()
            settle()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            settle()
            assertEquals(R.layout.notification, lastNotification().contentView.layoutId)
            compose.onAllNodesWithText("Night Drive").onLast().performClick()
            settle()
            scenario.onActivity { assertTrue(it.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0) }
        }
    }

    /** L16: the classic notification's next button moves playback to the next song of the queue. */
    @Test
    fun notificationNextButtonPlaysTheNextSong() {
        addSong("Late Train")
        addSong()
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            switchOnSettings("Classic notification")
            compose.onNodeWithContentDescription("Back").performClick()
            settle()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            settle()
            val shown = { lastNotification().contentView.apply(app, FrameLayout(app)) }
            val song = { shown().findViewById<TextView>(R.id.notify_song)!!.text.toString() }
            assertEquals("Night Drive", song())
            shadowOf(app).clearStartedServices()
            shown().findViewById<View>(R.id.notify_next)!!.performClick()
            // The system hands the button's intent to the running service
            MusicServiceRemote.service!!.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
            settle()
            assertEquals("Late Train", song())
        }
    }

    /** L16: a headset's pause key, through the manifest's media-button receiver, pauses the playing song. */
    @Test
    fun mediaButtonPausesPlayback() {
        addSong()
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            settle()
            assertTrue(MusicStateSource.playbackUiState.value.isPlaying)
            shadowOf(app).clearStartedServices()
            app.sendBroadcast(Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.packageName)
                .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE)))
            settle()
            // The system hands the receiver's intent to the running service
            val started = shadowOf(app).nextStartedService
            assertEquals(Intent.ACTION_MEDIA_BUTTON, started.action)
            MusicServiceRemote.service!!.onStartCommand(started, 0, 1)
            settle()
            assertFalse(MusicStateSource.playbackUiState.value.isPlaying)
        }
    }

    /** L16: the notification's close button takes it away; the fade-out's end leaves it away, and playing again shows it. */
    @Test
    fun closedNotificationStaysAwayUntilPlayingAgain() {
        addSong()
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            settle()
            val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            MusicServiceRemote.service!!.onStartCommand(MusicUtil.makeCmdIntent(MusicService.CLOSE_NOTIFY, false), 0, 1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(notifications.allNotifications.isEmpty())
            MusicServiceRemote.service!!.play()
            settle()
            assertEquals(1, notifications.allNotifications.size)
        }
    }

    /** L16: a song plays once prepared, though the player is read and Play pressed while it prepares (the shadow asserts valid states). */
    @Test
    fun songPreparingIsNotSkipped() {
        addSong()
        ShadowMediaPlayer.setCreateListener { _, player -> player.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.ASSERT }
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            MusicServiceRemote.service!!.play()
            settle()
            assertEquals(180_000, MusicServiceRemote.service!!.getDuration())
            assertTrue(MusicStateSource.playbackUiState.value.isPlaying)
        }
    }

    /** L16: a queued song whose file is gone is skipped, as a song the player can't play. */
    @Test
    fun songWhoseFileIsGoneIsSkipped() {
        ShadowMediaPlayer.addException(DataSource.toDataSource(addSong("Late Train")), FileNotFoundException())
        addSong()
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Late Train").onFirst().performClick()
            settle()
            assertEquals("Night Drive", MusicStateSource.playbackUiState.value.song.title)
            assertTrue(MusicStateSource.playbackUiState.value.isPlaying)
        }
    }

    /** L11: Settings → List loop: when the queue's last song ends, the queue plays again. */
    @Test
    fun listLoopPlaysTheQueueAgain() {
        addSong()
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            switchOnSettings("List loop")
            compose.onNodeWithContentDescription("Back").performClick()
            settle()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            settle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181))
            settle()
            assertTrue(MusicStateSource.playbackUiState.value.isPlaying)
        }
    }

    /** L11: Settings → Audio decoder → FFmpeg: the song plays through media3 (FFmpeg renderer first), not the system's player. */
    @Test
    fun ffmpegDecoderPlaysTheSongThroughMedia3() {
        // Two seconds of silence, 8 kHz mono 16-bit PCM
        val wav = ByteBuffer.allocate(44 + 32_000).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + 32_000)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8_000).putInt(16_000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(32_000).array()
        File(addSong()).writeBytes(wav)
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            switchOnSettings("Audio decoder")
            compose.onNodeWithText("FFmpeg").performClick()
            compose.onNodeWithContentDescription("Back").performClick()
            settle()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            val service = MusicServiceRemote.service!!
            // media3 read the file (it may have played it through by now)
            repeat(20) { if (service.getDuration() == 0) settle() }
            assertEquals(2_000, service.getDuration())
            assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(service.player).state)
        }
    }

    /** L11: playback takes the audio focus, and pauses when another app takes it; with "Ignore audio focus" it takes none. */
    @Test
    fun playbackPausesWhenAnotherAppTakesTheAudioFocus() {
        addSong()
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            settle()
            val audio = shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            audio.lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
            settle()
            assertFalse(MusicStateSource.playbackUiState.value.isPlaying)
            val taken = audio.lastAudioFocusRequest
            switchOnSettings("Ignore audio focus")
            MusicServiceRemote.service!!.play()
            settle()
            assertTrue(MusicStateSource.playbackUiState.value.isPlaying)
            assertSame(taken, audio.lastAudioFocusRequest)
        }
    }

    /** L11: Settings → Play from the breakpoint: a service started anew goes on with the song where it was paused. */
    @Test
    fun breakPointResumesWherePlayingStopped() {
        addSong()
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            switchOnSettings("Play from the breakpoint")
            compose.onNodeWithContentDescription("Back").performClick()
            settle()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            settle()
            MusicServiceRemote.service!!.seekTo(60_000)
            settle()
            MusicServiceRemote.service!!.pause()
            val service = Robolectric.buildService(MusicService::class.java).create().get()
            repeat(20) { if (service.playQueue.isEmpty()) settle() }
            service.play()
            settle()
            assertTrue(service.getProgress() >= 60_000)
        }
    }

    /** L11: Fade in / out (on by default): a song starts silent and its volume rises to full; switched off, it starts at full volume. */
    @Test
    fun fadeInRaisesTheVolumeAsPlayingStarts() {
        addSong()
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            settle()
            val player = shadowOf(MusicServiceRemote.service!!.player)
            assertTrue(player.leftVolume < 1f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(1f, player.leftVolume)
            switchOnSettings("Fade in / out")
            MusicServiceRemote.service!!.playNext()
            settle()
            assertEquals(1f, player.leftVolume)
        }
    }

    /** L11: Settings → Background → Cover: the song's cover shows behind the playing screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun coverBackgroundShowsBehindThePlayingScreen() {
        addSong()
        ActivityScenario.launch(MainActivity::class.java).use {
            playAndOpenPlayingScreen("Night Drive")
            // Beside the title, left of its padding
            val edge = { compose.onRoot().captureToImage().asAndroidBitmap().let { it.getPixel(4, it.height / 2) } }
            val themed = edge()
            compose.onNodeWithContentDescription("Back").performClick()
            settle()
            compose.onNodeWithContentDescription("Setting").performClick()
            settle()
            settingsRow("Background").performClick()
            settle()
            compose.onAllNodesWithText("Cover").onLast().performClick()
            settle()
            compose.onNodeWithContentDescription("Back").performClick()
            settle()
            compose.onAllNodesWithText("Night Drive").onLast().performClick()
            settle()
            assertNotEquals(themed, edge())
        }
    }

    /** L11: Settings → Cover style → Vinyl: the playing screen's cover is round, its corner left bare. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun vinylCoverStyleRoundsThePlayingCover() {
        addSong()
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onNodeWithContentDescription("Setting").performClick()
            settle()
            settingsRow("Cover style").performClick()
            settle()
            compose.onNodeWithText("Vinyl").performClick()
            settle()
            compose.onNodeWithContentDescription("Back").performClick()
            settle()
            playAndOpenPlayingScreen("Night Drive")
            // Near the cover's bottom-left corner (48dp from the start, 24dp above the title), inside its
            // square's rounded corners but outside a circle
            val title = compose.onAllNodesWithText("Night Drive").onFirst().fetchSemanticsNode().boundsInRoot
            val density = app.resources.displayMetrics.density
            val screen = compose.onRoot().captureToImage().asAndroidBitmap()
            assertNotEquals(0xFFE0E0E0.toInt(), screen.getPixel((60 * density).toInt(), (title.top - 36 * density).toInt()))
        }
    }

    /** L19: the audio permission granted while away (system settings) fills the library on return. */
    @Test
    fun grantingThePermissionFillsTheLibrary() {
        addSong("Late Train")
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            settle()
            scenario.moveToState(Lifecycle.State.CREATED)
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
            scenario.moveToState(Lifecycle.State.RESUMED)
            settle()
            compose.onAllNodesWithText("Local music").onFirst().performClick()
            settle()
            compose.waitUntilAtLeastOneExists(hasText("Late Train"), 10_000)
        }
    }

    /** L7: the playing screen's lyrics panel lists the lines of the song's .lrc file. */
    @Test
    fun playingScreenShowsTheLyricsPanel() {
        addLyrics(addSong())
        ActivityScenario.launch(MainActivity::class.java).use {
            playAndOpenPlayingScreen("Night Drive")
            compose.onNodeWithContentDescription("Lyrics").performClick()
            settle()
            compose.onAllNodesWithText("Headlights on the road").onFirst().assertIsDisplayed()
            compose.onAllNodesWithText("Radio plays till dawn").onFirst().assertIsDisplayed()
            // L8: the song's offset moved here stands when its lyrics are next looked up
            compose.onNodeWithContentDescription("Lyrics earlier").performClick()
            val manager = GlobalContext.get().get<LyricManager>()
            runBlocking { manager.updateLyrics(this, MusicStateSource.playbackUiState.value.song, LocalLyricsProvider) }
            assertEquals(500, manager.offset)
        }
    }

    /** L13: a song's menu opens the tag editor; the new title goes into the mp3's tag and the library. */
    @Test
    fun tagEditorWritesTheNewTitleIntoTheFileAndTheLibrary() {
        // Twenty silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz) with no tag yet
        val path = addSong()
        File(path).writeBytes(ByteArray(20 * 417).also { bytes ->
            for (frame in 0 until 20) byteArrayOf(-1, -5, -112, 100).copyInto(bytes, frame * 417)
        })
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Albums").onFirst().performClick()
            settle()
            compose.onAllNodesWithText("Loopback").onFirst().performClick()
            settle()
            compose.onNodeWithContentDescription("SongPopup").performClick()
            compose.onNodeWithText("Edit tags").performClick()
            settle()
            compose.onNode(hasSetTextAction() and hasText("Title")).performTextInput("Harbor Lights")
            compose.onNodeWithContentDescription("Save").performClick()
            settle()
            assertEquals("Harbor Lights", AudioFileIO.read(File(path)).tag.getFirst(FieldKey.TITLE))
            compose.waitUntilAtLeastOneExists(hasText("Harbor Lights"), 10_000)
        }
    }

    /** L14: the tag editor's cover crops a picked image to a square, which the saved tag holds. */
    @Test
    fun coverCropPutsTheCroppedImageIntoTheTag() {
        val path = addSong()
        File(path).writeBytes(ByteArray(20 * 417).also { bytes ->
            for (frame in 0 until 20) byteArrayOf(-1, -5, -112, 100).copyInto(bytes, frame * 417)
        })
        val picture = File(app.cacheDir, "holiday.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openLocalMusic()
            compose.onAllNodesWithText("Albums").onFirst().performClick()
            settle()
            compose.onAllNodesWithText("Loopback").onFirst().performClick()
            settle()
            compose.onNodeWithContentDescription("SongPopup").performClick()
            compose.onNodeWithText("Edit tags").performClick()
            settle()
            compose.onNodeWithContentDescription("Cover").performClick()
            settle()
            // The photo picker answers with the picture
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivityForResult
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            }
            settle()
            compose.onNodeWithContentDescription("Save").performClick()
            settle()
            compose.onNodeWithContentDescription("Save").performClick()
            settle()
            val artwork = AudioFileIO.read(File(path)).tag.firstArtwork
            val cover = BitmapFactory.decodeByteArray(artwork.binaryData, 0, artwork.binaryData.size)
            assertEquals(cover.width, cover.height)
        }
    }

    /** L14: the crop screen's Cancel, opened from the tag editor, goes back to the editor. */
    @Test
    fun coverCropCancelGoesBackToTheTagEditor() {
        addSong()
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Albums").onFirst().performClick()
            settle()
            compose.onAllNodesWithText("Loopback").onFirst().performClick()
            settle()
            compose.onNodeWithContentDescription("SongPopup").performClick()
            compose.onNodeWithText("Edit tags").performClick()
            settle()
            compose.onNodeWithContentDescription("Cover").performClick()
            settle()
            compose.onNodeWithContentDescription("Cancel").performClick()
            settle()
            compose.onNodeWithContentDescription("Cover").assertIsDisplayed()
        }
    }

    /** L7: Settings → Bottom → Volume only: the playing screen's bottom shows no next song. */
    @Test
    fun playingScreenBottomFollowsTheSetting() {
        addSong()
        addSong("Morning Run")
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onNodeWithContentDescription("Setting").performClick()
            settle()
            settingsRow("Bottom").performClick()
            settle()
            compose.onNodeWithText("Volume only").performClick()
            settle()
            compose.onNodeWithContentDescription("Back").performClick()
            settle()
            playAndOpenPlayingScreen("Night Drive")
            compose.onNodeWithText("Morning Run").assertDoesNotExist()
        }
    }

    /** L10: the lock screen of a song without a cover draws the placeholder behind its controls. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun lockScreenWithoutCoverShowsThePlaceholder() {
        addSong()
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Night Drive").onFirst().performClick()
            settle()
            app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
            settle()
            ActivityScenario.launch<LockScreenActivity>(shadowOf(app).nextStartedActivity).use {
                settle()
                val button = compose.onAllNodesWithContentDescription("LockScreenPlay").onFirst().captureToImage().asAndroidBitmap()
                assertEquals(0xFF424242.toInt(), button.getPixel(0, 0))
            }
        }
    }

    /** L11: Settings → Filter size leaves a song smaller than the chosen size out of the library. */
    @Test
    fun filterSizeLeavesASmallSongOut() {
        addSong("Short Jingle")
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Short Jingle").onFirst().assertIsDisplayed()
            compose.onNodeWithContentDescription("Setting").performClick()
            settle()
            compose.onNodeWithText("Filter size").performClick()
            settle()
            compose.onNodeWithText("500K").performClick()
            settle()
            compose.onNodeWithContentDescription("Back").performClick()
            settle()
            assertTrue(compose.onAllNodesWithText("Short Jingle").fetchSemanticsNodes().isEmpty())
        }
    }

    /** L11: Settings → Black list → Add → "Music" leaves its song out; Library → Albums unticked hides that tab. */
    @Test
    fun blackListedFolderAndUntickedTabLeaveTheLibrary() {
        addSong("Short Jingle")
        ActivityScenario.launch(MainActivity::class.java).use {
            openLocalMusic()
            compose.onAllNodesWithText("Short Jingle").onFirst().assertIsDisplayed()
            compose.onNodeWithContentDescription("Setting").performClick()
            settle()
            compose.onNodeWithText("Black list").performClick()
            compose.onNodeWithText("Add").performClick()
            settle()
            compose.onNode(hasText("Music") and hasAnyAncestor(isDialog())).performClick()
            settle()
            compose.onNodeWithText("Choose this folder").performClick()
            settingsRow("Choose the tabs of the library and their order").performClick()
            settle()
            compose.onNode(isToggleable() and hasText("Albums")).performClick()
            compose.onNodeWithText("Confirm").performClick()
            settle()
            compose.onNodeWithContentDescription("Back").performClick()
            settle()
            assertTrue(compose.onAllNodesWithText("Short Jingle").fetchSemanticsNodes().isEmpty())
            assertTrue(compose.onAllNodesWithText("Albums").fetchSemanticsNodes().isEmpty())
        }
    }

    /** L11: Settings → Export play list writes an M3U file of its songs; Import play list makes a play list of it. */
    @Test
    fun exportedPlayListImportsAsANewOne() {
        val path = addSong()
        runBlocking { KoinJavaComponent.get<AppDatabase>(AppDatabase::class.java).playListDao().insert(PlayList(name = "Road Trip", audioIds = "1")) }
        val file = File(app.cacheDir, "Summer.m3u")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // The document picker answers with the file
            val pick = { scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivityForResult
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            } }
            openLocalMusic()
            compose.onNodeWithContentDescription("Setting").performClick()
            settle()
            compose.onNodeWithText("Export play list").performClick()
            compose.onNodeWithText("Road Trip").performClick()
            settle()
            pick()
            settle()
            assertTrue(file.readLines().contains(path))
            compose.onNodeWithText("Import play list").performClick()
            settle()
            pick()
            settle()
            compose.onNodeWithContentDescription("Back").performClick()
            settle()
            compose.onNode(hasText("Playlists") and hasAnyAncestor(hasScrollAction())).performScrollTo().performClick()
            settle()
            compose.waitUntilAtLeastOneExists(hasText("Summer · 1 song"), 10_000)
        }
    }
}
