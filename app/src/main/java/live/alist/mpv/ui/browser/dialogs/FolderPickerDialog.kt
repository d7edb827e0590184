/*
 * Browses folders on the device's storage, beginning at a given path. The path shown is held in
 * one state value: the up row, the volume rows and the subfolder rows each replace it, and the
 * subfolder list is re-read whenever it changes. The confirm button passes the current path to
 * onFolderSelected and closes the dialog. Storage volumes from StorageManager are listed above the
 * subfolders so that the user can jump to another volume.
 */
package live.alist.mpv.ui.browser.dialogs

import android.content.Context
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.SdStorage
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.io.File
import java.util.Locale
import live.alist.mpv.R

/**
 * Picks a destination folder: starts at [initialPath], lists its subfolders (a tap enters one, the
 * first row goes up, not above [rootPath]); the confirm button hands the folder shown to
 * [onFolderSelected].
 */
@Composable
fun FolderPickerDialog(
    isOpen: Boolean,
    initialPath: String,
    rootPath: String,
    confirmText: String,
    onDismiss: () -> Unit,
    onFolderSelected: (String) -> Unit,
) {
    if (!isOpen) return
    val context = LocalContext.current
    // The volumes are read once per opening. If StorageManager is not available, the list is empty
    // and only folders are shown.
    val volumes = remember { context.getSystemService(StorageManager::class.java)?.storageVolumes.orEmpty() }
    // Keyed on initialPath, so a caller that supplies a new initial path resets the dialog to it.
    val selectedPath = remember(initialPath) { mutableStateOf(initialPath) }
    val current = File(selectedPath.value)
    // Files and hidden folders are left out, and the rest are sorted case-insensitively.
    // Locale.ROOT keeps the order the same in every locale. An unreadable folder lists as empty.
    val subfolders = remember(selectedPath.value) {
        current.listFiles().orEmpty().filter { it.isDirectory && !it.isHidden }.sortedBy { it.name.lowercase(Locale.ROOT) }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.folder_picker_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The full absolute path is shown, so the user can see where confirm will put the
                // result.
                Text(current.absolutePath, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                LazyColumn(Modifier.heightIn(max = 360.dp)) {
                    // The up row is hidden at rootPath, compared by absolute path, and at a
                    // filesystem root, where parentFile is null.
                    if (current.absolutePath != File(rootPath).absolutePath && current.parentFile != null) {
                        item {
                            // The !! holds because the condition above has already checked that
                            // parentFile is not null.
                            PickerRow(Icons.Filled.ArrowUpward, "..") { selectedPath.value = current.parentFile!!.absolutePath }
                        }
                    }
                    // The storage volumes come first, so the folder can be on any of them.
                    val volumeContent = StorageVolumeItemContent(volumes, context, selectedPath)
                    items(volumes.size) { volumeContent(this, it) }
                    val folderContent = FolderItemContent(subfolders, selectedPath)
                    // Keying folder rows by absolute path keeps them stable when the list is
                    // re-read.
                    items(subfolders.size, key = { subfolders[it].absolutePath }) { folderContent(this, it) }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                onFolderSelected(selectedPath.value)
                onDismiss()
            }) { Text(confirmText) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.generic_cancel)) } },
    )
}

/** A subfolder row; [onSelect] enters it. */
@Composable
internal fun FolderItem(file: File, onSelect: () -> Unit) {
    PickerRow(Icons.Filled.Folder, file.name, onSelect)
}

/** A storage volume row, named as the system names it; [onSelect] opens the volume at [volPath]. */
@Composable
internal fun StorageVolumeItem(context: Context, volume: StorageVolume, volPath: String, onSelect: () -> Unit) {
    // When the system gives no description for the volume, the row shows its path instead.
    PickerRow(Icons.Filled.SdStorage, volume.getDescription(context) ?: volPath, onSelect)
}

/**
 * Shared row layout for the up, volume and folder rows. The whole row width is clickable, and the
 * icon is decorative, with a null content description.
 */
@Composable
private fun PickerRow(icon: androidx.compose.ui.graphics.vector.ImageVector, name: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Text(name)
    }
}
