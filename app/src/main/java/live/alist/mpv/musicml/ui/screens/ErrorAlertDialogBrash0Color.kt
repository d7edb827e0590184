/*
 * Returns a Compose Color built from the value at index 0 of the config's error alert dialog brush
 * entries.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

internal fun ErrorAlertDialogBrash0Color(interfaceSettingViewModel: InterfaceSettingViewModel): Color {
    return Color(interfaceSettingViewModel.backgroundConfig.errorAlertDialogBrash[0].value)
}
