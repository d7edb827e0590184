/*
 * Shows the state of a running copy or move from a nullable progress snapshot. The caller shows
 * the dialog by passing a progress value and hides it by passing null. The buttons follow the
 * snapshot: Cancel is offered while the operation is not complete, and Done once it is complete.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.utils.media.CopyPasteOps

/**
 * Shows a copy or move under way ([progress]); Cancel stops it, Done closes once it is complete.
 */
@Composable
fun CopyPasteDialog(
    progress: CopyPasteOps.FileOperationProgress?,
    isMove: Boolean,
    onCancel: () -> Unit,
    onDone: () -> Unit,
) {
    // A null progress means no operation is running, so nothing is drawn.
    if (progress == null) return
    val singletons = `ComposableSingletons$CopyPasteDialogKt`
    // The empty dismiss handler means that tapping outside the dialog or pressing back does
    // nothing; only Cancel or Done can close it.
    AlertDialog(
        onDismissRequest = {},
        title = { Text(stringResource(if (isMove) R.string.copy_paste_moving else R.string.copy_paste_copying)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // An error takes precedence over completion. Because Cancel depends only on
                // isComplete, a failed operation that is not marked complete still offers Cancel.
                // Otherwise the text shows the index, the total and the current file name, for
                // example "3/10  clip.mkv".
                when {
                    progress.error != null -> Text(stringResource(R.string.copy_paste_failed, progress.error))
                    progress.isComplete -> Text(stringResource(R.string.copy_paste_done, progress.totalFiles))
                    else -> Text("${progress.currentIndex}/${progress.totalFiles}  ${progress.currentFile}")
                }
                // The progress is passed as a lambda, so the bar reads the current value when it
                // is drawn.
                LinearProgressIndicator(progress = { progress.progress }, modifier = Modifier.fillMaxWidth())
            }
        },
        confirmButton = {
            if (progress.isComplete) TextButton(onClick = onDone, content = singletons.`lambda$786144668`)
        },
        dismissButton = {
            if (!progress.isComplete) TextButton(onClick = onCancel, content = singletons.`lambda$611289414`)
        },
    )
}
