package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * The saved connections.
 */
class ConnectionManagementViewModel(
    private val dataSourceManager: DataSourceManager,
    private val db: DatabaseClient,
    private val settingsManager: SettingsManager,
    private val backgroundConfig: BackgroundConfig,
    private val musicController: MusicController,
) : ViewModel()
