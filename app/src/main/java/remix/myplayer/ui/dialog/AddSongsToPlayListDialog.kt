/*
 * Shows a picker listing the existing playlists by name, plus a text-input dialog for creating a
 * new playlist; both add the pending songs held in the setting view model's
 * addSongToPlayListState. That state also controls both dialogs' visibility and the input text,
 * and is collected with the lifecycle alongside the library's playlist list. Picking a name
 * launches addToPlaylist; the negative button opens the input dialog, whose confirm creates the
 * playlist and then adds the songs.
 */
package remix.myplayer.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import live.alist.mpv.R
import remix.myplayer.viewmodel.getLibraryViewModel
import remix.myplayer.viewmodel.getSettingViewModel

@Composable
fun AddSongsToPlayListDialog() {
  // This scope is cancelled when the dialog leaves composition, which also cancels any add or
  // create still running.
  val scope = rememberCoroutineScope()
  val libraryViewModel = getLibraryViewModel()
  val settingViewModel = getSettingViewModel()

  val playLists by
      libraryViewModel.playLists.collectAsStateWithLifecycle()

  val addSongToPlayListState by
      settingViewModel.addSongToPlayListState.collectAsStateWithLifecycle()

  NormalDialog(
      dialogState = addSongToPlayListState.rootDialogState,
      title = stringResource(R.string.add_to_playlist),
      items = playLists.map { it.name },
      onNegative = { addSongToPlayListState.inputDialogState.show() },
      onItemClick = { _, playListName ->
        scope.launch {
          // The songs are read from the latest state when this runs, not from the state at
          // composition.
          libraryViewModel.addToPlaylist(addSongToPlayListState.songs, playListName)
        }
      },
      negativeText = stringResource(R.string.create_playlist))

  InputDialog(
      state = addSongToPlayListState.inputDialogState,
      text = addSongToPlayListState.inputText,
      title = stringResource(R.string.new_playlist),
      placeHolder = stringResource(R.string.input_playlist_name),
      confirmText = stringResource(R.string.create),
      cancelText = stringResource(R.string.cancel),
      onDismissCallback = settingViewModel::dismissCreatePlayListDialog,
      onValueChange = remember(settingViewModel) { SettingChangeHandler(0, settingViewModel) },
      onConfirmCallback = { playListName ->
        scope.launch {
          // The songs are added inside the callback, so they go to the id it is given for the new
          // playlist rather than to a name lookup.
          libraryViewModel.createPlaylist(playListName) { id ->
            libraryViewModel.addMusicToPlaylist(id, addSongToPlayListState.songs)
          }
        }
      })
}
