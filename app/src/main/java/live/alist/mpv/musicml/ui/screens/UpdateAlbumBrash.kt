/*
 * Passes both color lists unchanged to the background config's album brush update and suspends
 * until that call returns.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

suspend fun updateAlbumBrash(
    viewModel: InterfaceSettingViewModel,
    colorStrList: List<String>,
    colors: List<Color>
) {
    viewModel.backgroundConfig.updateAlbumBrash(
        colorStrList,
        colors
    )
}
