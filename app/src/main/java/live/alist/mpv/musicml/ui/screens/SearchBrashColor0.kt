/*
 * Yields the search brush colour at index 0 as a zero-argument function.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

internal class SearchBrashColor0(
    val interfaceSettingViewModel: InterfaceSettingViewModel
) : () -> Color {
    /**
     * Read fresh on each call, so config changes are picked up.
     */
    override operator fun invoke(): Color = interfaceSettingViewModel.backgroundConfig.searchBrash[0]
}
