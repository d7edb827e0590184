/*
 * Wraps the value at index 1 of the artist-info brush list as a Compose Color.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

fun artistInfoBrashColor1(viewModel: InterfaceSettingViewModel): Color =
    Color(viewModel.backgroundConfig.artistInfoBrash[1].value)
