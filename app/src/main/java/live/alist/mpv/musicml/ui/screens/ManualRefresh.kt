package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.viewmodel.HomeViewModel

/**
 * Triggers a manual refresh of the home screen data.
 */
fun manualRefresh(homeViewModel: HomeViewModel) {
    // The view model owns the refresh; nothing here tracks its progress.
    homeViewModel.onManualRefresh()
}
