package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

internal suspend fun updateGlobalBrash(
    interfaceSettingViewModel: InterfaceSettingViewModel,
    colorStrList: List<String>,
    colors: List<Color>
) {
    // Hands both lists straight to backgroundConfig, which owns any validation and storage.
    interfaceSettingViewModel.backgroundConfig.updateGlobalBrash(colorStrList, colors)
}
