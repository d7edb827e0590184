/*
 * Supplies the default player background Color on each call by passing the default config's
 * playerBackground through stringToColor and wrapping the resulting value.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

class DefaultPlayerBackgroundColor(private val interfaceSettingViewModel: InterfaceSettingViewModel): Function0<Color> {
    override fun invoke(): Color {
        return Color(interfaceSettingViewModel.backgroundConfig.stringToColor(interfaceSettingViewModel.backgroundConfig.defaultBackgroundConfig.playerBackground).value)
    }
}
