/*
 * Restores the view model's background configuration to its defaults. It suspends, so it must be
 * called from a coroutine.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

internal suspend fun resetBackgroundConfig(viewModel: InterfaceSettingViewModel) {
    viewModel.backgroundConfig.reset()
}
