/*
 * Returns a Compose Color built from the value at index 1 of the config's error alert dialog brush
 * entries.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

internal fun ErrorAlertDialogBrash1Color(interfaceSettingViewModel: InterfaceSettingViewModel): Color {
    return Color(interfaceSettingViewModel.backgroundConfig.errorAlertDialogBrash[1].value)
}
