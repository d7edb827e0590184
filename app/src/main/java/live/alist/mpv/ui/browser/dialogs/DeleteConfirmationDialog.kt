/*
 * Puts the delete confirmation dialog's top-level functions in a JVM class named
 * DeleteConfirmationDialogs. The dialog shows a caller-supplied title and message; Delete runs
 * onConfirm and then onDismiss, while Cancel and a tap outside run only onDismiss.
 */
@file:JvmName("DeleteConfirmationDialogs")

package live.alist.mpv.ui.browser.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Asks before deleting: [title] and [message], Delete runs [onConfirm] and closes, Cancel closes.
 */
@Composable
fun DeleteConfirmationDialog(
    isOpen: Boolean,
    title: String,
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // When the dialog is closed, nothing is composed.
    if (!isOpen) return
    // onConfirm runs before onDismiss, so the action starts before the caller hides the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirm()
                    onDismiss()
                },
                content = DeleteConfirmationDialogKt.confirmButton,
            )
        },
        dismissButton = { TextButton(onClick = onDismiss, content = DeleteConfirmationDialogKt.dismissButton) },
    )
}
