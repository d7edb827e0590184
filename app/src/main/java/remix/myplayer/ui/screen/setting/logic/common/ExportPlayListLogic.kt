/*
 * Lets the user pick one of the library's play lists in a dialog, then asks the system for a new
 * document and writes that list's songs into it as an extended M3U file. The dialog's click first
 * stores the chosen list in state and only then starts the create-document request. The launcher's
 * callback reads that state back, loads the songs through the library view model and writes them
 * on the IO dispatcher. MessageNotifier then reports whether the write went through.
 */
package remix.myplayer.ui.screen.setting.logic.common

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.alist.mpv.R
import me.zhanghai.compose.preference.Preference
import remix.myplayer.data.db.room.entity.PlayList
import remix.myplayer.ui.dialog.NormalDialog
import remix.myplayer.ui.dialog.rememberDialogState
import remix.myplayer.ui.nav.MessageNotifier
import remix.myplayer.viewmodel.getLibraryViewModel

/**
 * The "export play list" row: the play list chosen in the dialog is written, as an M3U file of its
 * songs' paths, to the file the user creates.
 */
@Composable
fun ExportPlayListLogic() {
    val context = LocalContext.current
    val libraryViewModel = getLibraryViewModel()
    val playLists by libraryViewModel.playLists.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val dialogState = rememberDialogState()
    // Holds the list picked in the dialog across the trip to the system file picker; it is set
    // before launcher.launch, and the callback copies it to a local so the check and the load use
    // one value.
    var chosen by remember { mutableStateOf<PlayList?>(null) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("audio/x-mpegurl")) { uri ->
        val playList = chosen
        // A cancelled picker gives a null uri, and nothing is chosen if the dialog was never used;
        // in either case no file is written and no message is shown.
        if (uri == null || playList == null) return@rememberLauncherForActivityResult
        scope.launch {
            val songs = libraryViewModel.loadSongsByModels(listOf(playList))
            val written = withContext(Dispatchers.IO) {
                runCatching {
                    // A null output stream hits !! and throws inside runCatching, so it ends as a
                    // failed export rather than a crash; use closes the writer, and with it the
                    // stream, even when a write throws.
                    context.contentResolver.openOutputStream(uri)!!.bufferedWriter().use { writer ->
                        writer.write("#EXTM3U\n")
                        // Each song adds two lines: an EXTINF header carrying duration / 1000 and
                        // the label artist - title, then the song's data path, which is what the
                        // import row matches against; e.g. duration 215000 gives
                        // #EXTINF:215,Artist - Title.
                        songs.forEach { writer.write("#EXTINF:${it.duration / 1000},${it.artist} - ${it.title}\n${it.data}\n") }
                    }
                }.isSuccess
            }
            MessageNotifier.show(if (written) R.string.playlist_export_success else R.string.playlist_export_failed)
        }
    }
    Preference(
        title = { Text(stringResource(R.string.playlist_export)) },
        summary = { Text(stringResource(R.string.playlist_export_tip)) },
        onClick = { dialogState.show() }
    )
    // The dialog's items are the names in playLists order, so the clicked index maps straight back
    // to playLists; the suggested file name is that name plus .m3u.
    NormalDialog(
        dialogState = dialogState,
        title = stringResource(R.string.playlist_export),
        items = playLists.map { it.name },
        onItemClick = { index, name ->
            chosen = playLists[index]
            launcher.launch("$name.m3u")
        }
    )
}
