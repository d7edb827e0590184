package live.alist.mpv.musicml.common.music

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.config.setting.SettingsManager

/**
 * The music player: one media3 ExoPlayer for the whole app, made by [initController].
 */
class MusicController(
    private val application: Context,
    private val downloadCacheController: DownloadCacheController,
    private val audioFadeController: AudioFadeController,
    private val settingsManager: SettingsManager,
    private val dataSourceManager: DataSourceManager,
) {
    /** The player; null until [initController] ran. */
    var player: ExoPlayer? = null
        private set

    /**
     * Makes the player (on the calling thread, which becomes its application thread) and calls
     * [onReady] once it is there. Audio focus is handled by the player as the settings say.
     */
    fun initController(onReady: () -> Unit) {
        if (player == null) {
            val attributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .build()
            player = ExoPlayer.Builder(application)
                .setAudioAttributes(attributes, settingsManager.get().ifHandleAudioFocus)
                .setHandleAudioBecomingNoisy(true)
                .build()
        }
        onReady()
    }
}
