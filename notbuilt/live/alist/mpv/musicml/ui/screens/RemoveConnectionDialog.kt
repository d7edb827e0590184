/*
 * Shows a cancelable warning dialog about removing one connection. Confirming launches a coroutine
 * that removes the connection through the view model and then hides the bottom sheet. When that
 * coroutine completes, the sheet object is dismissed. Cancelling the dialog leaves the connection
 * and the sheet untouched.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig
import live.alist.mpv.musicml.ui.components.AlertDialogObject
import live.alist.mpv.musicml.ui.components.BottomSheetObject
import live.alist.mpv.musicml.ui.components.dismiss
import live.alist.mpv.musicml.ui.components.show
import live.alist.mpv.musicml.viewmodel.ConnectionManagementViewModel

class RemoveConnectionDialog(
    private val warning: String,
    private val coroutineScope: CoroutineScope,
    private val connectionManagementViewModel: ConnectionManagementViewModel,
    private val connectionConfig: ConnectionConfig,
    private val sheetState: SheetState,
    private val sheetObject: BottomSheetObject
) {
    /**
     * Each call builds a new dialog object titled with the warning text and shows it.
     */
    fun show() {
        // On confirmation the connection is removed first, then the sheet is hidden and dismissed.
        AlertDialogObject(
            title = warning,
            icon = {
                Icon(Icons.Filled.Warning, contentDescription = null)
            },
            cancelable = true,
            onConfirmation = {
                coroutineScope.launch {
                    // The sheet starts hiding only after removeConnection returns; if it throws,
                    // the hide is skipped.
                    connectionManagementViewModel.removeConnection(connectionConfig.id)
                    sheetState.hide()
                }.invokeOnCompletion {
                    // This runs even when removal fails or the scope is cancelled, so the sheet
                    // object is dismissed either way.
                    sheetObject.dismiss()
                }
            },
        ).show()
    }
}
