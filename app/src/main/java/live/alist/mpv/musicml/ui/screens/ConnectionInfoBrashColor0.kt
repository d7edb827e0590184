/*
 * Yields the connection-info brush colour at index 0 as a zero-argument function.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

internal class ConnectionInfoBrashColor0(
    val interfaceSettingViewModel: InterfaceSettingViewModel
) : () -> Color {
    /**
     * The config is read on every call, so later edits show through.
     */
    override operator fun invoke(): Color = interfaceSettingViewModel.backgroundConfig.connectionInfoBrash[0]
}
