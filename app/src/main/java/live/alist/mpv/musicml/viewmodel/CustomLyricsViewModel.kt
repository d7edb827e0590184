package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.setting.SettingsManager

/**
 * The custom lyrics and cover API settings.
 */
class CustomLyricsViewModel(
    private val backgroundConfig: BackgroundConfig,
    private val settingsManager: SettingsManager,
) : ViewModel()
