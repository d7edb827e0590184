/*
 * Wraps the value at index 1 of the artist brush list as a Compose Color.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

fun artistBrashColor1(viewModel: InterfaceSettingViewModel): Color =
    Color(viewModel.backgroundConfig.artistBrash[1].value)
