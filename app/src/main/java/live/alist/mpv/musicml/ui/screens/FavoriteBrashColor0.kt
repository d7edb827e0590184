/*
 * Wraps the value at index 0 of the favorite brush list as a Compose Color.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

fun favoriteBrashColor0(viewModel: InterfaceSettingViewModel): Color =
    Color(viewModel.backgroundConfig.favoriteBrash[0].value)
