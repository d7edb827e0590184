/*
 * Builds a Compose Color from the second favorite brush entry when invoked, so later setting
 * changes are seen.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

internal class FavoriteBrashColor1(private val viewModel: InterfaceSettingViewModel) : Function0<Color> {
  override operator fun invoke(): Color = Color(viewModel.backgroundConfig.favoriteBrash[1].value)
}
