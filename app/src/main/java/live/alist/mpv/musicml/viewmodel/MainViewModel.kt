package live.alist.mpv.musicml.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.common.music.PlaybackProgressReporter
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.select.SelectControl
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.entity.data.music.MusicPlayContext
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * The music client's main view model: player events, login state and play history of the whole music UI.
 */
class MainViewModel(
    application: Application,
    private val db: DatabaseClient,
    private val musicController: MusicController,
    private val dataSourceManager: DataSourceManager,
    private val settingsManager: SettingsManager,
    private val backgroundConfig: BackgroundConfig,
    private val musicPlayContext: MusicPlayContext,
    private val playbackProgressReporter: PlaybackProgressReporter,
    private val selectControl: SelectControl,
) : AndroidViewModel(application)
