/*
 * Supplies a Color built from the first entry of the album brush list, which must not be empty.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

class AlbumBrashFirst(private val interfaceSettingViewModel: InterfaceSettingViewModel):Function0<Color> {
    override fun invoke(): Color {
        return Color(interfaceSettingViewModel.backgroundConfig.albumBrash[0].value)
    }
}
