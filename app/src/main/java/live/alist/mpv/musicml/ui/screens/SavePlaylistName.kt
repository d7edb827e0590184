package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableState
import live.alist.mpv.musicml.viewmodel.HomeViewModel

/**
 * Saves a new playlist under the name currently held in [playlistName].
 */
suspend fun savePlaylistName(homeViewModel: HomeViewModel, playlistName: MutableState<String>) {
    // Read once, so edits made while the save runs don't change the saved name.
    val name = playlistName.value
    homeViewModel.savePlaylist(name)
}
