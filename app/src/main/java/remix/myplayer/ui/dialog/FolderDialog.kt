/*
 * Shows a dialog that lists the subdirectories of a path in natural order, with a "..." entry at
 * the top for going up. A FolderState is built from currentPath on every composition, and the
 * dialog never changes its own folder. Clicks report a target path through onClickPath, so the
 * caller moves by passing a new currentPath. Confirming hands the current path to onDialogDismiss.
 */
package remix.myplayer.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import android.os.Environment
import java.io.File
import live.alist.mpv.R

@Composable
fun FolderDialog(
    dialogState: DialogState,
    currentPath: String,
    onClickPath: (String) -> Unit,
    onDialogDismiss: (String) -> Unit
) {
    val state = FolderState(File(currentPath))

    val currentFolder = state.currentFolder
    // listFiles() returns null for an unreadable path or a non-directory, which falls back to an
    // empty list.
    val folders = currentFolder.listFiles()?.filter {
        it.isDirectory
    }?.sortedWith(naturalOrder()) ?: listOf()
    // Going up from the primary external storage leads to the storage root instead of its parent
    val parentFolder = currentFolder.parentFile?.let {
        if (it.absolutePath == state.primaryExternalStorageParent?.absolutePath) state.storageRoot else it
    }
    // There is no "..." entry at storageRoot or at the filesystem root.
    val showBackPath =
        parentFolder != null && currentFolder.absolutePath != state.storageRoot.absolutePath

    NormalDialog(
        dialogState = dialogState,
        autoDismiss = false,
        title = currentFolder.absolutePath,
        items = ArrayList(folders.map { it.name }).apply {
            if (showBackPath) {
                add(0, "...")
            }
        },
        onItemClick = { index, _ ->
            val folder = if (showBackPath && index == 0) {
                state.currentFolder.parentFile?.let {
                    if (it.absolutePath == state.primaryExternalStorageParent?.absolutePath) state.storageRoot else it
                }
            } else {
                // With "..." shown, every index is one past its folder, so index 3 picks
                // folders[2].
                folders[index - if (showBackPath) 1 else 0]
            }
            if (folder != null) {
                onClickPath(folder.absolutePath)
            }
        },
        confirmText = stringResource(id = R.string.choose_folder),
        onConfirm = {
            onDialogDismiss(state.currentFolder.absolutePath)
        },
        onDismissRequest = {
            dialogState.dismiss()
        }
    )
}

/** The folder [FolderDialog] shows, and the storage it keeps to. */
class FolderState(file: File) {
    val currentFolder: File = file
    val primaryExternalStorageParent: File? = Environment.getExternalStorageDirectory().parentFile
    /**
     * For external storage at /a/b/c, the root is /a; with no such grandparent, it is "/".
     */
    val storageRoot: File = primaryExternalStorageParent?.parentFile ?: File("/")
}
