/*
 * Yields the second search brush colour as a zero-argument function.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

internal class SearchBrashColor1(
    val interfaceSettingViewModel: InterfaceSettingViewModel
) : () -> Color {
    /**
     * Index 1 must exist, so the brush list needs at least two entries.
     */
    override operator fun invoke(): Color = interfaceSettingViewModel.backgroundConfig.searchBrash[1]
}
