/*
 * Returns the second bottom sheet brush entry as a Color, reading it on every call; the list must
 * hold at least two entries or indexing throws.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

class BottomSheetBrash1Color(private val interfaceSettingViewModel: InterfaceSettingViewModel):() -> Color {
    override fun invoke(): Color {
        return Color(interfaceSettingViewModel.backgroundConfig.bottomSheetBrash[1].value)
    }
}
