package live.alist.mpv.ui.player

import android.app.Application
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `is`.xyz.mpv.MPVLib
import java.io.File
import live.alist.mpv.di.databaseModule
import live.alist.mpv.di.playerModule
import live.alist.mpv.di.preferencesModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/** P1: PlayerActivity plays a file from an intent; pause, seek, speed; the position is resumed. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PlayerActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        startKoin {
            androidContext(app)
            modules(preferencesModule, databaseModule, playerModule)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idleUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun playsFileFromIntentAndResumesPosition() {
        val file = File(app.cacheDir, "holiday.mp4").apply { writeBytes(ByteArray(64)) }
        ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource(file.path),
            MediaMetadataRetriever.METADATA_KEY_DURATION,
            "120000",
        )
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(file), app, PlayerActivity::class.java)

        val first = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        idleUntil { first.get().title == "holiday.mp4" }
        assertEquals("holiday.mp4", first.get().title)
        assertEquals(120, MPVLib.getPropertyInt("duration"))

        MPVLib.setPropertyBoolean("pause", true)
        MPVLib.command("seek", "45", "absolute")
        MPVLib.setPropertyFloat("speed", 1.5f)
        assertEquals(45, MPVLib.getPropertyInt("time-pos"))
        first.pause().stop().destroy()

        val second = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        idleUntil { MPVLib.getPropertyInt("time-pos") == 45 }
        assertEquals(45, MPVLib.getPropertyInt("time-pos"))
        assertEquals(1.5, MPVLib.getPropertyDouble("speed")!!, 0.001)
        second.pause().stop().destroy()
    }
}
