/*
 * A Compose dialog that edits a file name. The field starts with the current name minus its last
 * extension. OK passes the trimmed text to onRename, and Cancel and outside dismissal both call
 * onDismiss; the dialog never closes itself.
 */
package com.cyveDex.ui.component.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R

/** Asks for a new file name (without extension); the old name is filled in. */
@Composable
fun RenameVideoDialog(currentName: String, onDismiss: () -> Unit, onRename: (String) -> Unit) {
    // substringBeforeLast cuts only the last extension ("a.b.mp4" becomes "a.b") and returns the
    // whole name when it has no dot. remember has no key, so a later currentName is not picked up.
    var text by remember { mutableStateOf(currentName.substringBeforeLast('.')) }
    // OK is disabled while the text is blank, and its onClick checks again, so onRename never gets
    // blank text.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.video_rename)) },
        text = { OutlinedTextField(value = text, onValueChange = { text = it }, singleLine = true) },
        confirmButton = {
            TextButton(onClick = { if (text.isNotBlank()) onRename(text.trim()) }, enabled = text.isNotBlank()) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}
