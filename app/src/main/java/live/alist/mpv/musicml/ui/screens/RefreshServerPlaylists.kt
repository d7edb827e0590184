package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableState
import live.alist.mpv.musicml.viewmodel.HomeViewModel

/**
 * Marks the playlist list as refreshing and reloads the playlists from the server.
 */
suspend fun refreshPlaylist(homeViewModel: HomeViewModel, ifRefreshingPlaylist: MutableState<Boolean>) {
    // This function never clears the flag, so it stays true until reset elsewhere.
    ifRefreshingPlaylist.value = true
    homeViewModel.getServerPlaylists()
}
