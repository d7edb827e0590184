// The class EditConnectionDialogKt (its composable slots) takes this file's default facade name.
@file:JvmName("EditConnectionSheetKt")

package live.alist.mpv.ui.browser.dialogs

import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenu
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.domain.network.NetworkProtocol

/**
 * Shows a dialog for editing one NetworkConnection: each field is edited as local state seeded
 * from connection, and Save hands onSave a copy of connection with those edits. Nothing here sets
 * visible to false. Neither Save nor Cancel hides the dialog, so the caller must do it through
 * onSave or onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditConnectionSheet(
    connection: NetworkConnection,
    visible: Boolean,
    onDismiss: () -> Unit,
    onSave: (NetworkConnection) -> Unit,
    modifier: Modifier = Modifier
) {
    // The early return comes before every remember call. While hidden, the dialog's state leaves
    // the composition, so reopening it seeds every field again from connection and drops any
    // earlier unsaved edits.
    if (!visible) return

    // Every edit field is keyed on connection.id. A connection with a different id resets all
    // fields. A new instance with the same id keeps what the user has typed, even if its other
    // values changed. Name and path are held as State objects and read through value; the rest use
    // property delegates.
    val editName = remember(connection.id) { mutableStateOf(connection.name) }
    var editProtocol by remember(connection.id) { mutableStateOf(connection.protocol) }
    var editHost by remember(connection.id) { mutableStateOf(connection.host) }
    // The port is kept as text so the field can hold partial or invalid input while typing. It is
    // parsed only in saveAction.
    var editPort by remember(connection.id) { mutableStateOf(connection.port.toString()) }
    var editUserName by remember(connection.id) { mutableStateOf(connection.username) }
    var editPassword by remember(connection.id) { mutableStateOf(connection.password) }
    val editPath = remember(connection.id) { mutableStateOf(connection.path) }
    // The anonymous flag starts from the saved connection. Toggling it never clears the username
    // or password state, so unticking it brings back the earlier values.
    var editAnonymous by remember(connection.id) { mutableStateOf(connection.isAnonymous) }
    var editUseHttps by remember(connection.id) { mutableStateOf(connection.useHttps) }

    var protocolMenuExpanded by remember { mutableStateOf(false) }
    // This flag opens and closes the protocol dropdown below. It is not keyed on connection.id.
    var portMenuExpanded by remember { mutableStateOf(false) }

    // This lambda is rebuilt on each recomposition, so it reads the current field values when
    // clicked. For example, port text "abc" with a protocol whose defaultPort is 21 saves 21. A
    // ticked anonymous box saves empty credentials. A path of "  " saves "/". Fields outside the
    // copy arguments, including id, carry over from connection.
    val saveAction = {
        // An unparsable port falls back to the protocol's default port
        val port = editPort.toIntOrNull() ?: editProtocol.defaultPort
        val username = if (editAnonymous) "" else editUserName
        val password = if (editAnonymous) "" else editPassword
        onSave(
            connection.copy(
                name = editName.value,
                protocol = editProtocol,
                host = editHost,
                port = port,
                username = username,
                password = password,
                path = editPath.value.ifBlank { "/" },
                isAnonymous = editAnonymous,
                useHttps = editUseHttps
            )
        )
    }

    // Remembered on onDismiss, so the same lambda serves both Cancel and the dialog's own dismiss
    // request (back press or tapping outside). Either way, edits are dropped without calling
    // onSave.
    val dismissAction = remember(onDismiss) { { onDismiss() } }

    // The confirm button needs a non-blank host. When anonymous is unticked, it also needs a
    // non-blank username. For example, host "nas" with username "" stays disabled until anonymous
    // is ticked. The password may be empty. The content column scrolls, so every field stays
    // reachable on short screens.
    AlertDialog(
        onDismissRequest = dismissAction,
        confirmButton = {
            Button(
                onClick = saveAction,
                enabled = editHost.isNotBlank() && (editAnonymous || editUserName.isNotBlank())
            ) {
                Text(stringResource(R.string.network_connection_save))
            }
        },
        modifier = modifier.widthIn(min = 400.dp, max = 600.dp),
        dismissButton = {
            TextButton(onClick = dismissAction) {
                Text(stringResource(R.string.network_connection_cancel))
            }
        },
        icon = null,
        title = {
            Text(
                text = stringResource(R.string.network_connection_title)
            )
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Row for Name and Protocol Menu
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The name and protocol fields split the row 60/40 by weight.
                    OutlinedTextField(
                        value = editName.value,
                        onValueChange = { editName.value = it },
                        modifier = Modifier.weight(0.6f, fill = true),
                        label = { Text(text = stringResource(R.string.network_connection_name)) },
                        singleLine = true,
                    )

                    // The dropdown box flips portMenuExpanded when its anchor is tapped. The same
                    // flag drives both the menu and the trailing arrow icon.
                    ExposedDropdownMenuBox(
                        expanded = portMenuExpanded,
                        onExpandedChange = { portMenuExpanded = it },
                        modifier = Modifier.weight(0.4f, fill = true)
                    ) {
                        // This field is read-only and only displays the protocol's displayName, so
                        // its onValueChange does nothing. The PrimaryNotEditable anchor makes a
                        // tap on the field open the menu instead of starting text input.
                        OutlinedTextField(
                            value = editProtocol.displayName,
                            onValueChange = {},
                            readOnly = true,
                            label = { Text(text = stringResource(R.string.network_connection_protocol)) },
                            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = portMenuExpanded) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable)
                        )
                        // Items follow the order of NetworkProtocol.entries. Dismissing the menu
                        // without picking an item closes it and leaves the protocol and port
                        // unchanged.
                        ExposedDropdownMenu(
                            expanded = portMenuExpanded,
                            onDismissRequest = { portMenuExpanded = false }
                        ) {
                            // Picking a protocol, even the current one, overwrites the port with
                            // that protocol's default (443 for WebDAV with HTTPS ticked) and
                            // discards any custom port. The HTTPS flag is not touched.
                            NetworkProtocol.entries.forEach { protocolOption ->
                                DropdownMenuItem(
                                    text = { Text(protocolOption.displayName) },
                                    onClick = {
                                        editProtocol = protocolOption
                                        editPort = if (protocolOption == NetworkProtocol.WEBDAV && editUseHttps) "443" else protocolOption.defaultPort.toString()
                                        portMenuExpanded = false
                                    }
                                )
                            }
                        }
                    }
                }

                // Host
                OutlinedTextField(
                    value = editHost,
                    onValueChange = { editHost = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = stringResource(R.string.network_connection_host)) },
                    placeholder = { Text(text = stringResource(R.string.network_connection_host_hint)) },
                    singleLine = true,
                )

                // Row for Port and Path
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The number keyboard is only a hint, so any text can still be entered. Text
                    // that does not parse as an Int falls back to the protocol default at save.
                    OutlinedTextField(
                        value = editPort,
                        onValueChange = { editPort = it },
                        modifier = Modifier.weight(0.3f, fill = true),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        label = { Text(text = stringResource(R.string.network_connection_port)) },
                        singleLine = true,
                    )

                    // The placeholder is a visual hint only. If the path is left blank, saveAction
                    // stores "/".
                    OutlinedTextField(
                        value = editPath.value,
                        onValueChange = { editPath.value = it },
                        modifier = Modifier.weight(0.7f, fill = true),
                        label = { Text(text = stringResource(R.string.network_connection_path)) },
                        placeholder = { Text(text = stringResource(R.string.network_connection_path_hint)) },
                        singleLine = true,
                    )
                }

                // Only the checkbox toggles the anonymous flag; the label next to it has no click
                // handler.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Checkbox(
                        checked = editAnonymous,
                        onCheckedChange = { editAnonymous = it },
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(stringResource(R.string.network_connection_anonymous_checkbox))
                }

                // The HTTPS row appears only while WebDAV is chosen. editUseHttps is still kept,
                // and passed to onSave, after switching to another protocol.
                if (editProtocol == NetworkProtocol.WEBDAV) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Ticking HTTPS swaps the port only when it is exactly "80" or "443". For
                        // example, "80" becomes "443" when ticked and goes back to "80" when
                        // unticked. A custom port such as "8080" stays as it is.
                        Checkbox(
                            checked = editUseHttps,
                            onCheckedChange = { editUseHttps = it; if (it && editPort == "80") editPort = "443" else if (!it && editPort == "443") editPort = "80" },
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(stringResource(R.string.network_connection_use_https_checkbox))
                    }
                }

                // Row for Username and Password
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Disabled while anonymous is ticked. The typed value stays in state, but
                    // saveAction replaces it with an empty string.
                    OutlinedTextField(
                        value = editUserName,
                        onValueChange = { editUserName = it },
                        modifier = Modifier.weight(0.5f, fill = true),
                        enabled = !editAnonymous,
                        label = { Text(text = stringResource(R.string.network_connection_username)) },
                        singleLine = true,
                    )

                    // Masked on screen and shown with a password keyboard. Like the username, it
                    // is kept while disabled but saved as empty when anonymous is ticked.
                    OutlinedTextField(
                        value = editPassword,
                        onValueChange = { editPassword = it },
                        modifier = Modifier.weight(0.5f, fill = true),
                        enabled = !editAnonymous,
                        label = { Text(text = stringResource(R.string.network_connection_password)) },
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        singleLine = true,
                    )
                }
            }
        },
        shape = MaterialTheme.shapes.extraLarge,
        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        tonalElevation = 6.dp
    )
}
