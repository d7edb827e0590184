/*
 * Passes the color strings and Color list unchanged to the background config's select library
 * brush update; being suspend, it needs a coroutine caller.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

internal suspend fun updateSelectLibraryBrash(interfaceSettingViewModel: InterfaceSettingViewModel, colorStrList: List<String>, colors: List<Color>) {
    interfaceSettingViewModel.backgroundConfig.updateSelectLibraryBrash(
        colorStrList,
        colors
    )
}
