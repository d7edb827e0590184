/*
 * Yields the connection-manager brush colour at index 1 as a zero-argument function.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

internal class ConnectionManagerBrashColor1(
    val interfaceSettingViewModel: InterfaceSettingViewModel
) : () -> Color {
    /**
     * The config is read on every call, and the list needs at least two entries.
     */
    override operator fun invoke(): Color = interfaceSettingViewModel.backgroundConfig.connectionManagerBrash[1]
}
