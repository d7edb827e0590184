/*
 * Turns a plain two-argument callback into a background update: each call launches a coroutine in
 * the given scope that runs PlayerBackgroundUpdateCoroutine.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

class PlayerBackgroundSetter(private val coroutineScope: CoroutineScope,private val interfaceSettingViewModel: InterfaceSettingViewModel):Function2<String,Color,Unit>{
    override fun invoke(colorStr: String, color: Color) {
        setPlayerBackground(colorStr,color)
    }

    private fun setPlayerBackground(colorStr: String, color: Color){
        // The caller returns before the update finishes, and cancelling the scope cancels any
        // update still pending.
        coroutineScope.launch {
            PlayerBackgroundUpdateCoroutine(interfaceSettingViewModel, colorStr, color)()
        }
    }
}
