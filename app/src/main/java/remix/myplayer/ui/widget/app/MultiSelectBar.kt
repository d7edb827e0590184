/*
 * Replaces the top app bar during multi-selection and shows how many models are selected. The add
 * action closes selection mode first, then loads the songs behind the selected models from the
 * library view model. Their ids then go to the settings view model's add-to-playlist dialog.
 */
package remix.myplayer.ui.widget.app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import live.alist.mpv.R
import remix.myplayer.viewmodel.MultiSelectState
import remix.myplayer.viewmodel.getLibraryViewModel
import remix.myplayer.viewmodel.getMainViewModel
import remix.myplayer.viewmodel.getSettingViewModel

/** The app bar while models are selected: how many, close, add their songs to a play list. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MultiSelectBar(state: MultiSelectState) {
    val mainViewModel = getMainViewModel()
    val libraryViewModel = getLibraryViewModel()
    val settingViewModel = getSettingViewModel()
    val scope = rememberCoroutineScope()
    TopAppBar(
        navigationIcon = {
            IconButton(onClick = mainViewModel::closeMultiSelect) { Icon(Icons.Default.Close, "Close") }
        },
        title = { Text(state.selectedModels.size.toString()) },
        actions = {
            IconButton(onClick = {
                scope.launch {
                    // Selection mode is closed before the songs load. The models still come from
                    // the state this bar was given.
                    mainViewModel.closeMultiSelect()
                    val songs = libraryViewModel.loadSongsByModels(state.selectedModels)
                    // An empty selection opens no dialog.
                    if (songs.isNotEmpty()) settingViewModel.showAddSongToPlayListDialog("", songs.map { it.id })
                }
            }) {
                Icon(Icons.AutoMirrored.Filled.PlaylistAdd, stringResource(R.string.add_to_playlist))
            }
        }
    )
}
