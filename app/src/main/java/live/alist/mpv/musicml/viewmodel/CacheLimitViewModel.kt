package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.setting.SettingsManager

/**
 * The cache limit setting.
 */
class CacheLimitViewModel(
    private val settingsManager: SettingsManager,
    private val backgroundConfig: BackgroundConfig,
) : ViewModel()
