/*
 * A suspend function value that takes a coroutine scope and passes the color string list and Color
 * list fixed at construction to the background config's memory management brush update; each
 * invocation sends the same two lists again.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

class UpdateMemoryManagementBrash(private val interfaceSettingViewModel: InterfaceSettingViewModel,
                                  private val colorStrList: List<String>, private val colors: List<Color>) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke (scope: CoroutineScope) {
        interfaceSettingViewModel.backgroundConfig.updateMemoryManagementBrash(colorStrList, colors)
    }
}
