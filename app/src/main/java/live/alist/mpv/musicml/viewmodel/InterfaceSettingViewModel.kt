package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.setting.SettingsManager

/**
 * The interface settings (theme and screen gradients).
 */
class InterfaceSettingViewModel(
    private val backgroundConfig: BackgroundConfig,
    private val settingsManager: SettingsManager,
) : ViewModel()
