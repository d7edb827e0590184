package remix.myplayer.ui.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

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

/**
 * The full dialog: [title], then [items] (a tap runs [onItemClick] with the index and the item) or
 * [content], and the buttons whose texts are given. With [autoDismiss] a tap on an item or a button
 * closes it first; back or a tap outside runs [onDismissRequest].
 */
@Composable
fun NormalDialog(
    dialogState: DialogState,
    title: String?,
    titleAlignment: Alignment.Horizontal = Alignment.Start,
    items: List<String>? = null,
    onItemClick: (Int, String) -> Unit = { _, _ -> },
    autoDismiss: Boolean = true,
    confirmText: String? = null,
    onConfirm: (() -> Unit)? = null,
    negativeText: String? = null,
    onNegative: (() -> Unit)? = null,
    onDismissRequest: () -> Unit = { dialogState.dismiss() },
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    if (!dialogState.isOpen) return
    fun button(text: String?, action: (() -> Unit)?, classId: Int): (@Composable () -> Unit)? = text?.let {
        {
            TextButton(onClick = { NormalDialogButtonAction(autoDismiss, dialogState, action, classId)() }) { Text(it) }
        }
    }
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = title?.let { { Column(Modifier.fillMaxWidth(), horizontalAlignment = titleAlignment) { Text(it) } } },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                items?.forEachIndexed { index, item ->
                    Text(item, Modifier.fillMaxWidth().clickable {
                        @Suppress("UNCHECKED_CAST")
                        NormalDialogItemAction(autoDismiss, dialogState, index, items, onItemClick as (Any?, Any?) -> Any?)()
                    }.padding(vertical = 12.dp))
                }
                content?.invoke(this)
            }
        },
        confirmButton = button(confirmText, onConfirm, 0) ?: {},
        dismissButton = button(negativeText, onNegative, 1),
    )
}

/** A dialog of [content] with one [confirmText] button running [onConfirm]; [onDismiss] runs when it is closed otherwise. */
@Composable
fun NormalDialog(
    dialogState: DialogState,
    title: Int,
    confirmText: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit,
) = NormalDialog(dialogState, title, positiveButtonText = confirmText, onPositive = onConfirm, onDismiss = onDismiss, customContent = content)

/** The column of fields of a dialog. */
@Composable
fun NormalDialogContent(content: @Composable ColumnScope.() -> Unit) = Column(content = content)
