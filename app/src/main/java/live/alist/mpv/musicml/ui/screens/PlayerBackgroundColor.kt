/*
 * Supplies the current player background as a Color, reading the background config's
 * playerBackground value again on every call.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

class PlayerBackgroundColor(private val interfaceSettingViewModel: InterfaceSettingViewModel):Function0<Color>{
    override fun invoke(): Color {
        return Color(interfaceSettingViewModel.backgroundConfig.playerBackground.value)
    }
}
