/*
 * Lists the saved WebDAV servers and SMB shares from two view models, navigates with the tapped
 * entity itself as the destination, and hosts the add dialogs. RemoteFAButton only asks a view
 * model to show a dialog, and this screen composes it. The SMB form's fields write through
 * SmbViewModel setters into addSmbState, and confirming calls saveSmb.
 */
package remix.myplayer.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.alist.mpv.R
import remix.myplayer.data.db.room.entity.Smb
import remix.myplayer.data.db.room.entity.WebDav
import remix.myplayer.ui.dialog.AddWebDavDialog
import remix.myplayer.ui.dialog.NormalDialog
import remix.myplayer.ui.dialog.NormalDialogContent
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.widget.common.EditField
import remix.myplayer.viewmodel.LocalSmbViewModel
import remix.myplayer.viewmodel.LocalWebDavViewModel
import remix.myplayer.viewmodel.SmbViewModel
import remix.myplayer.viewmodel.WebDavViewModel

/** The remote tab: the saved WebDAV servers and SMB shares (alias over address); a tap browses one. */
@Composable
fun RemoteScreen() {
    val webDavViewModel = LocalWebDavViewModel.current
    val smbViewModel = LocalSmbViewModel.current
    val navController = LocalNavController.current
    // The empty list stands in until the flow emits. Collection pauses while the lifecycle is
    // below STARTED.
    val webDavs by webDavViewModel.webDavs.collectAsStateWithLifecycle(emptyList())
    val smbs by smbViewModel.smbs.collectAsStateWithLifecycle(emptyList())
    LazyColumn {
        // Keys are prefixed by kind, so a WebDAV server and an SMB share with the same id don't
        // clash in one LazyColumn: id 3 gives "webdav_3" and "smb_3". The entity object itself is
        // passed as the route, so its type must be a destination in the nav graph.
        items(webDavs, key = { "webdav_${it.id}" }) { WebDavItem(it) { webDav -> navController.navigate(webDav) } }
        items(smbs, key = { "smb_${it.id}" }) { SmbItem(it) { smb -> navController.navigate(smb) } }
    }
    // The dialogs are composed here rather than in RemoteFAButton, so the button only changes view
    // model state.
    Dialogs(webDavViewModel, smbViewModel)
}

@Composable
fun WebDavItem(webDav: WebDav, onClick: (WebDav) -> Unit) = RemoteItem(webDav.alias, webDav.server) { onClick(webDav) }

@Composable
fun SmbItem(smb: Smb, onClick: (Smb) -> Unit) = RemoteItem(smb.alias, smb.server) { onClick(smb) }

@Composable
private fun RemoteItem(alias: String, server: String, onClick: () -> Unit) {
    // clickable comes before padding, so the padded margin is part of the touch target.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(alias, style = MaterialTheme.typography.bodyLarge)
        Text(server, style = MaterialTheme.typography.bodySmall)
    }
}

/** The add dialogs of both kinds of server. */
@Composable
fun Dialogs(webDavViewModel: WebDavViewModel, smbViewModel: SmbViewModel) {
    AddWebDavDialog(webDavViewModel::saveWebDav)
    // The add-SMB form state; each edit goes to a setter, and the fields recompose from the new
    // state.
    val state by smbViewModel.addSmbState.collectAsStateWithLifecycle()
    NormalDialog(
        dialogState = state.dialogState,
        title = R.string.smb,
        confirmText = R.string.add,
        onConfirm = smbViewModel::saveSmb,
    ) {
        NormalDialogContent {
            // Alias and server are marked as errors while empty; account and password never are.
            EditField(state.alias, R.string.alias, isError = state.alias.isEmpty()) { smbViewModel.setName(it) }
            EditField(state.account, R.string.account) { smbViewModel.setUsername(it) }
            // Masked on screen and given the password keyboard.
            EditField(
                state.pwd, R.string.pwd, keyboardType = KeyboardType.Password,
                visualTransformation = PasswordVisualTransformation()
            ) { smbViewModel.setPassword(it) }
            // The server field uses the URI keyboard.
            EditField(
                state.server, R.string.webdav_hint_server, isError = state.server.isEmpty(), isLast = true,
                keyboardType = KeyboardType.Uri
            ) { smbViewModel.setUrl(it) }
        }
    }
}

/** The remote tab's button: adds a WebDAV server or an SMB share. */
@Composable
fun RemoteFAButton() {
    val webDavViewModel = LocalWebDavViewModel.current
    val smbViewModel = LocalSmbViewModel.current
    // Whether the kind menu is open, local to this button.
    var expanded by remember { mutableStateOf(false) }
    // The Box anchors the DropdownMenu to the button.
    Box {
        FloatingActionButton(onClick = { expanded = true }) {
            Icon(Icons.Default.Add, stringResource(R.string.add))
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Each item closes the menu before asking its view model to show the dialog.
            DropdownMenuItem(text = { Text(stringResource(R.string.webdav)) }, onClick = {
                expanded = false
                webDavViewModel.showAddWebDavDialog()
            })
            DropdownMenuItem(text = { Text(stringResource(R.string.smb)) }, onClick = {
                expanded = false
                smbViewModel.showAddSmbDialog()
            })
        }
    }
}
