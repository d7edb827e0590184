/*
 * Suspending wrapper that forwards to the playlist view model's refresh call.
 */
package live.alist.mpv.ui.browser.playlist

internal suspend fun refreshPlaylists(viewModel: PlaylistViewModel) {
    viewModel.refresh()
}
