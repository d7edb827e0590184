/*
 * A suspend function value that takes a coroutine scope and hands the color strings and Color
 * values fixed at construction to the background config's bottom player brush update; every
 * invocation repeats the same update with the same lists.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

class UpdateBottomPlayerBrash(private val interfaceSettingViewModel: InterfaceSettingViewModel,
                              private val colorStrList: List<String>, private val colors: List<Color>) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke (scope: CoroutineScope) {
        interfaceSettingViewModel.backgroundConfig.updateBottomPlayerBrash(colorStrList, colors)
    }
}
