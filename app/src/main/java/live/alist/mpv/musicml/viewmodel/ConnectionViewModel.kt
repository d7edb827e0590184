package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.config.setting.SettingsManager

/**
 * Adding and logging in to a media server.
 */
class ConnectionViewModel(
    private val dataSourceManager: DataSourceManager,
    private val settingsManager: SettingsManager,
) : ViewModel()
