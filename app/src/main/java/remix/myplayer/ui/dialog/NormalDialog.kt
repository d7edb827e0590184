package remix.myplayer.ui.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * A dialog shown while [dialogState] is open: [title], a text [content] or [customContent], and
 * one button that runs [onPositive] and closes it. Closing it otherwise runs [onDismiss].
 */
@Composable
fun NormalDialog(
    dialogState: DialogState,
    title: Int,
    content: Int? = null,
    positiveButtonText: Int,
    onPositive: () -> Unit,
    titleAlignment: Alignment.Horizontal = Alignment.Start,
    onDismiss: () -> Unit = {},
    customContent: (@Composable () -> Unit)? = null,
) {
    if (!dialogState.isOpen) return
    AlertDialog(
        onDismissRequest = {
            dialogState.dismiss()
            onDismiss()
        },
        title = {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = titleAlignment) {
                Text(stringResource(title))
            }
        },
        text = customContent ?: content?.let { { Text(stringResource(it)) } },
        confirmButton = {
            TextButton(onClick = {
                onPositive()
                dialogState.dismiss()
            }) {
                Text(stringResource(positiveButtonText))
            }
        }
    )
}
