/*
 * Yields the cache-limit brush colour at index 0 as a zero-argument function.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

internal class CacheLimitBrashColor0(
    val interfaceSettingViewModel: InterfaceSettingViewModel
) : () -> Color {
    /**
     * Read fresh on each call, never cached here.
     */
    override fun invoke(): Color = interfaceSettingViewModel.backgroundConfig.cacheLimitBrash[0]
}
