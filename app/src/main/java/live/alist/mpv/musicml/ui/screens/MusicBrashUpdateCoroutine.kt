/*
 * Captures a list of colour strings and a list of Colors, then on invoke passes both to the
 * background config's updateMusicBrash; invoke suspends, so run it within a coroutine.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

class MusicBrashUpdateCoroutine(private val interfaceSettingViewModel: InterfaceSettingViewModel, private val colorStrList:List<String>, private val colors:List<Color>) {
    suspend operator fun invoke(){
        interfaceSettingViewModel.backgroundConfig.updateMusicBrash(colorStrList,colors)
    }
}
