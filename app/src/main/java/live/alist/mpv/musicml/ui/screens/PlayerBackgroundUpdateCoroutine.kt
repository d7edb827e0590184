/*
 * Captures a colour string and a Color, then on invoke passes both to the background config's
 * updatePlayerBackground; invoke suspends, so run it within a coroutine.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

class PlayerBackgroundUpdateCoroutine(private val interfaceSettingViewModel: InterfaceSettingViewModel,private val colorStr:String, private val color:Color) {
    suspend operator fun invoke(){
        interfaceSettingViewModel.backgroundConfig.updatePlayerBackground(colorStr,color)
    }
}
