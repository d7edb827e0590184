package live.alist.mpv.musicml.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.setting.SettingsManager

/**
 * The custom API settings: the address answering one song's LRC and its Authorization value,
 * and the custom cover API, edited on the screen and saved by [save].
 */
class CustomLyricsViewModel(
    private val backgroundConfig: BackgroundConfig,
    private val settingsManager: SettingsManager,
) : ViewModel() {
    var lrcApi by mutableStateOf(settingsManager.get().customLrcSingleApi)
    var lrcApiAuth by mutableStateOf(settingsManager.get().customLrcApiAuth)

    var coverApi by mutableStateOf(settingsManager.get().customCoverApi)

    suspend fun save() {
        settingsManager.setCustomLrcApi(lrcApi.trim(), lrcApiAuth.trim())
        settingsManager.setCustomCoverApi(coverApi.trim())
    }
}
