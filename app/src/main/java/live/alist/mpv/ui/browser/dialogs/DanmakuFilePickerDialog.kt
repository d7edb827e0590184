/*
 * Lists the XML files in the app's danmaku folder for the user to choose one. Names that share
 * more words with the title come first, and ties are ordered by name. A tap on a row passes the
 * file to onFileSelected through the row content, and the confirm button calls onPick. The list is
 * built when the dialog opens and again only when the title changes.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.io.File
import live.alist.mpv.R

/**
 * Picks a danmaku file (XML) from the app's danmaku folder, those whose name shares a word with
 * [animeTitle] first; [onPick] opens the system's file picker instead.
 */
@Composable
fun DanmakuFilePickerDialog(
    showDialog: Boolean,
    onDismiss: () -> Unit,
    onFileSelected: (String) -> Unit,
    onPick: () -> Unit,
    animeTitle: String,
) {
    if (!showDialog) return
    val context = LocalContext.current
    // getExternalFilesDir returns null when external storage is unavailable; the dialog then falls
    // back to a danmaku folder in internal storage. The folder is resolved once per opening.
    val folder = remember { context.getExternalFilesDir("danmaku") ?: File(context.filesDir, "danmaku") }
    val files = remember(animeTitle) {
        // The last extension is dropped, the title is lowercased, and it is split on runs of
        // characters that are not letters or digits. For example, "My Show - 01.mkv" becomes {my,
        // show, 01}.
        val words = animeTitle.substringBeforeLast('.').lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }.toSet()
        // listFiles() returns null for a missing or unreadable folder, which gives an empty list.
        // Each file scores one point per name token found in the title's words, so
        // "my_show_01.xml" scores 3 against the example above.
        folder.listFiles().orEmpty()
            .filter { it.isFile && it.extension.equals("xml", ignoreCase = true) }
            .sortedWith(compareByDescending<File> { file -> file.nameWithoutExtension.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).count { it in words } }.thenBy { it.name })
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.danmaku_file_picker_title)) },
        text = {
            if (files.isEmpty()) {
                // The empty message includes the folder path, telling the user where to put files.
                Text(stringResource(R.string.danmaku_file_picker_empty, folder.path))
            } else {
                LazyColumn(Modifier.heightIn(max = 360.dp)) {
                    // The row content is built once for the whole list and then invoked with each
                    // index in turn.
                    val fileContent = FileItemContent(files, onFileSelected)
                    items(files.size) { fileContent(this, it) }
                }
            }
        },
        confirmButton = { TextButton(onClick = onPick) { Text(stringResource(R.string.danmaku_file_picker_browse)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}

/** A danmaku file row; [onClick] picks it. */
@Composable
internal fun FileItem(file: File, onClick: () -> Unit) {
    Text(
        file.name,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
    )
}
