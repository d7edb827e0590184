/*
 * Two suspending overloads that forward to the background config: one sets whether the global
 * brush is used, and the other replaces its colors.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

/**
 * Only the flag is forwarded, and the stored colors are left as they are.
 */
suspend fun updateGlobalBrash(
    viewModel: InterfaceSettingViewModel,
    isGlobalBrush: Boolean
) {
    viewModel.backgroundConfig.updateIfGlobalBrash(
        isGlobalBrush
    )
}

/**
 * Internal, so it can only be called from within this module.
 */
internal suspend fun updateGlobalBrash(
    interfaceSettingViewModel: InterfaceSettingViewModel,
    colorStrList: List<String>,
    colors: List<Color>
) {
    interfaceSettingViewModel.backgroundConfig.updateGlobalBrash(colorStrList, colors)
}
