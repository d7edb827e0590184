package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

/**
 * Suspends, so callers must run it from a coroutine, not directly from composition.
 */
suspend fun updateGlobalBrash(
    viewModel: InterfaceSettingViewModel,
    isGlobalBrush: Boolean
) {
    viewModel.backgroundConfig.updateIfGlobalBrash(
        isGlobalBrush
    )
}
