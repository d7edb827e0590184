/*
 * Suspending pass-through that hands both colour lists, unchanged and in order, to the background
 * config's search brush update.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

/**
 * As a suspend function, it must be called from a coroutine.
 */
internal suspend fun updateSearchBrash(
    interfaceSettingViewModel: InterfaceSettingViewModel,
    colorStrList: List<String>,
    colors: List<Color>
) {
    interfaceSettingViewModel.backgroundConfig.updateSearchBrash(
        colorStrList,
        colors
    )
}
