/*
 * Passes both color lists unchanged to the background config's artist brush update and suspends
 * until that call returns.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

suspend fun updateArtistBrash(
    viewModel: InterfaceSettingViewModel,
    colorStrList: List<String>,
    colors: List<Color>
) {
    viewModel.backgroundConfig.updateArtistBrash(
        colorStrList,
        colors
    )
}
