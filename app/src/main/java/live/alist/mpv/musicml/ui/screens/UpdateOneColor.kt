/*
 * Saves the given flag as the background configuration's one-color setting. It suspends, so it
 * must be called from a coroutine.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

internal suspend fun updateOneColor(viewModel: InterfaceSettingViewModel, value: Boolean) {
    viewModel.backgroundConfig.updateIfChangeOneColor(value)
}
