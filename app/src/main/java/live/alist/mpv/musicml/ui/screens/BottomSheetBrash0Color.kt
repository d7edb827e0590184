/*
 * Returns the first bottom sheet brush entry from the background config as a Color, reading it on
 * every call; an empty list throws.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

class BottomSheetBrash0Color(private val interfaceSettingViewModel: InterfaceSettingViewModel):() -> Color {
    override fun invoke(): Color {
        return Color(interfaceSettingViewModel.backgroundConfig.bottomSheetBrash[0].value)
    }
}
