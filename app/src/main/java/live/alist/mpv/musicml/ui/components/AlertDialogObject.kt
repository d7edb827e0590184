package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.ui.ext.brashColor
import org.koin.compose.koinInject
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import live.alist.mpv.R

/**
 * A dialog of the music client, shown over every screen by [show] (one at a time) and drawn by
 * [AlertDialogHost]: a title, optional content, a confirm button and, with [ifShowNoButton], a
 * cancel button.
 */
data class AlertDialogObject(
    val title: String,
    val content: (@Composable () -> Unit)? = null,
    val ifShowNoButton: Boolean = false,
    val onDismissRequest: () -> Unit = {},
    val confirmButtonOnPressed: () -> Unit = {},
    val confirmText: Int = R.string.confirm,
) {
    /** A dialog with a cancel button running [dismissAction] and a confirm button [confirmText] running [confirmAction]. */
    constructor(
        title: String,
        content: (@Composable () -> Unit)?,
        dismissAction: () -> Unit,
        confirmAction: () -> Unit,
        confirmText: Int,
    ) : this(title, content, true, dismissAction, confirmAction, confirmText)
}

private var currentAlertDialog by mutableStateOf<AlertDialogObject?>(null)

/** Shows [alertDialogObject] in place of the dialog shown before, if any. */
fun show(alertDialogObject: AlertDialogObject) {
    currentAlertDialog = alertDialogObject
}

/** Shows this dialog in place of the one shown before, if any. */
@JvmName("showThis")
fun AlertDialogObject.show() = show(this)

/** Closes this dialog if it is the one shown. */
fun AlertDialogObject.dismiss() {
    if (currentAlertDialog === this) currentAlertDialog = null
}

/** Draws the dialog given to [show], if any; the music client's MainScreen holds it. */
@Composable
fun AlertDialogHost() {
    val dialog = currentAlertDialog ?: return
    val backgroundConfig = koinInject<BackgroundConfig>()
    val background by backgroundConfig.config.collectAsState()
    AlertDialog(
        modifier = Modifier.clip(AlertDialogDefaults.shape).brashColor(backgroundConfig.alertDialogBrash[0], backgroundConfig.alertDialogBrash[1]),
        containerColor = if (background.ifEnabled) Color.Transparent else AlertDialogDefaults.containerColor,
        onDismissRequest = {
            currentAlertDialog = null
            dialog.onDismissRequest()
        },
        title = { Text(dialog.title) },
        text = dialog.content,
        confirmButton = {
            TextButton(onClick = {
                currentAlertDialog = null
                dialog.confirmButtonOnPressed()
            }) { Text(stringResource(dialog.confirmText)) }
        },
        dismissButton = if (dialog.ifShowNoButton) {
            {
                TextButton(onClick = {
                    currentAlertDialog = null
                    dialog.onDismissRequest()
                }) { Text(stringResource(R.string.cancel)) }
            }
        } else null,
    )
}
