package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.enums.ThemeTypeEnum

/**
 * The interface settings (theme and screen gradients).
 */
class InterfaceSettingViewModel(
    val backgroundConfig: BackgroundConfig,
    val settingsManager: SettingsManager,
) : ViewModel() {
    /** Saves the theme the music client is drawn in. */
    suspend fun setThemeTypeData(themeType: ThemeTypeEnum) = settingsManager.setThemeType(themeType)
}
