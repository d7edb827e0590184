package live.alist.mpv.musicml.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.AudioFadeController
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.download.DownLoadManager
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * The music settings.
 */
class SettingsViewModel(
    val settingsManager: SettingsManager,
    private val dataSourceManager: DataSourceManager,
    private val db: DatabaseClient,
    val backgroundConfig: BackgroundConfig,
    private val downLoadManager: DownLoadManager,
    private val musicController: MusicController,
    private val audioFadeController: AudioFadeController,
) : ViewModel() {
    /** Turns reporting the play progress to the server on or off. */
    suspend fun setSyncPlayProgressEnabled(enabled: Boolean) = settingsManager.setIfEnableSyncPlayProgress(enabled)

    /** Saves [count] as the number of songs downloaded at once and applies it to the downloads. */
    suspend fun setMaxConcurrentDownloads(count: Int, context: Context) {
        settingsManager.setMaxConcurrentDownloads(count)
        downLoadManager.setMaxConcurrentDownloads(count)
    }
}
