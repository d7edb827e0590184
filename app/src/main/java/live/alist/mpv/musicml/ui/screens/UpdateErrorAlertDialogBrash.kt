/*
 * Passes the color strings and Color list unchanged to the background config's error alert dialog
 * brush update; being suspend, it needs a coroutine caller.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

internal suspend fun updateErrorAlertDialogBrash(interfaceSettingViewModel: InterfaceSettingViewModel, colorStrList: List<String>, colors: List<Color>) {
    interfaceSettingViewModel.backgroundConfig.updateErrorAlertDialogBrash(
        colorStrList,
        colors
    )
}
