/*
 * Shows a dialog for naming a new playlist, with the typed name kept in the library view model's
 * create-playlist state flow. Typing writes the name into that flow, and both dismissing and
 * confirming reset it to empty. On confirm the view model creates the playlist and reports back an
 * id. Only a positive id leads on to the song-choosing screen.
 */
package remix.myplayer.ui.dialog

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.update
import live.alist.mpv.R
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.viewmodel.getLibraryViewModel

@Composable
fun CreatePlayListDialog() {
    val viewModel = getLibraryViewModel()
    val state by viewModel.createPlaylistState.collectAsStateWithLifecycle()
    val navController = LocalNavController.current
    InputDialog(
        dialogState = state.dialogState,
        input = state.name,
        title = stringResource(id = R.string.new_playlist),
        desc = null,
        btnText = stringResource(id = R.string.create),
        btnColor =null,
        onDismissRequest = remember(viewModel) {
            {
                // Resetting the name here means the next time the dialog opens it starts blank.
                viewModel._createPlaylistState.update { it.copy(name = "") }
            }
        },
        onValueChange = remember(viewModel) {
            { name ->
                viewModel._createPlaylistState.update { it.copy(name = name) }
            }
        },
        onConfirm = remember(viewModel,navController) {
            { name ->
                viewModel._createPlaylistState.update { it.copy(name = "") }
                // The name used here is the lambda's argument, captured before the reset above, so
                // clearing the state does not empty it.
                viewModel.createPlaylist(name) { id ->
                    // a positive id means the playlist was created; go on to pick its songs
                    if (id > 0L) {
                        // Encoding keeps the name inside one route segment, so "Rock/Pop" is sent
                        // as "Rock%2FPop".
                        navController.navigate("song_choose/$id/${Uri.encode(name)}")
                    }
                }
            }
        }
    )
}
