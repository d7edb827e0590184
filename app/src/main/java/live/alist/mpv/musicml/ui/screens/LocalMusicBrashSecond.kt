/*
 * Supplies a Color from the second entry of the local music brush list, so that list needs at
 * least two entries.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

class LocalMusicBrashSecond(private val interfaceSettingViewModel: InterfaceSettingViewModel):Function0<Color> {
    override fun invoke(): Color {
        return  Color(interfaceSettingViewModel.backgroundConfig.localMusicBrash[1].value)
    }
}
