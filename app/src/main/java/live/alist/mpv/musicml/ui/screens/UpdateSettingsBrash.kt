/*
 * Holds color strings and colors, then hands both lists to backgroundConfig.updateSettingsBrash as
 * a suspend block typed like a coroutine body taking a CoroutineScope.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

internal class UpdateSettingsBrash(private val viewModel: InterfaceSettingViewModel, private val
    colorStrList: List<String>, private val colors: List<Color>) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    viewModel.backgroundConfig.updateSettingsBrash(colorStrList, colors)
  }
}
