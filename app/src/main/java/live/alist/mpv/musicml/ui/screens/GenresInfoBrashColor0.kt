/*
 * Builds a Compose Color from the first genres info brush entry on each invocation; an empty list
 * throws.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

internal class GenresInfoBrashColor0(private val viewModel: InterfaceSettingViewModel) : Function0<Color> {
  override operator fun invoke(): Color = Color(viewModel.backgroundConfig.genresInfoBrash[0].value)
}
