/*
 * Opens a folder browser from a settings row and, when a folder is confirmed, runs MediaScanner on
 * it in a coroutine. The browsed path lives in this composable's state: the dialog reports each
 * folder the user steps into, the row stores it, and the dialog is redrawn at the new place.
 */
package remix.myplayer.ui.screen.setting.logic.common

import android.os.Environment
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import java.io.File
import kotlinx.coroutines.launch
import live.alist.mpv.R
import me.zhanghai.compose.preference.Preference
import remix.myplayer.misc.MediaScanner
import remix.myplayer.ui.dialog.FolderDialog
import remix.myplayer.ui.dialog.rememberDialogState

/** The "manual scan" row: scans the audio files of the folder chosen in [FolderDialog] into the media store. */
@Composable
fun ManualScanLogic() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val dialogState = rememberDialogState()
    // Browsing starts at the root of external storage, and because the state is remembered,
    // reopening the dialog resumes at the last folder visited.
    var path by remember { mutableStateOf(Environment.getExternalStorageDirectory().absolutePath) }
    Preference(
        title = { Text(stringResource(R.string.manual_scan)) },
        summary = { Text(stringResource(R.string.scan_tip)) },
        onClick = { dialogState.show() }
    )
    FolderDialog(dialogState, path, onClickPath = { path = it }) { chosen ->
        dialogState.dismiss()
        // The scan runs in the composition's coroutine scope, which is cancelled when this row
        // leaves composition, so a long scan can stop midway if the screen is closed.
        scope.launch { MediaScanner(context).scan(File(chosen)) }
    }
}
