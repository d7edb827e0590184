/*
 * Wraps the value at index 0 of the artist brush list as a Compose Color.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

fun artistBrashColor0(viewModel: InterfaceSettingViewModel): Color =
    Color(viewModel.backgroundConfig.artistBrash[0].value)
