/*
 * Builds a Compose Color from the second global brush entry on each invocation; fewer than two
 * entries throws.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

internal class GlobalBrashColor1(private val viewModel: InterfaceSettingViewModel) : Function0<Color> {
  override operator fun invoke(): Color = Color(viewModel.backgroundConfig.globalBrash[1].value)
}
