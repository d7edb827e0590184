/*
 * Supplies a Color from the first entry of the local music brush list, so that list must hold at
 * least one entry.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

class LocalMusicBrashFirst(private val interfaceSettingViewModel: InterfaceSettingViewModel):Function0<Color> {
    override fun invoke(): Color {
        return Color(interfaceSettingViewModel.backgroundConfig.localMusicBrash[0].value)
    }
}
