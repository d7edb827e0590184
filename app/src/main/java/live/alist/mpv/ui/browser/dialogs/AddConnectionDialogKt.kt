/*
 * Shows a modal form for entering a network connection and hands the finished connection to the
 * caller. Every field lives in remembered Compose state that exists only while the dialog is
 * shown. The protocol menu, the HTTPS checkbox and the anonymous checkbox rewrite or disable other
 * fields as they change. On confirm, the current field values are normalised into one
 * NetworkConnection and passed to onConfirm. Cancel, back and outside taps all go through the same
 * dismiss callback.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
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
 * Visibility is driven entirely by show. Confirming only calls onConfirm and never onDismiss, so
 * hiding the dialog after a successful add is left to the caller, which must set show to false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddConnectionSheet(
    show: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (NetworkConnection) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning before any remember call drops all remembered field state while hidden, so each
    // time the dialog is shown again every field starts from its initial value.
    if (!show) return

    // Free text for the display name; it may stay empty because confirm substitutes a generated
    // name for a blank one.
    var connectionName by remember { mutableStateOf("") }
    // Drives the dropdown label, the port default, the fallback port on confirm and whether the
    // HTTPS row is shown.
    var selectedProtocol by remember { mutableStateOf(NetworkProtocol.SMB) }
    var host by remember { mutableStateOf("") }
    // The port starts at the SMB default because SMB is the initial protocol; later protocol
    // changes reset it in the dropdown handler.
    var port by remember { mutableStateOf(selectedProtocol.defaultPort.toString()) }
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // Starts at the root; if the user clears it, confirm still sends "/" because of the ifBlank
    // fallback.
    var remotePath by remember { mutableStateOf("/") }
    // When true, confirm sends empty username and password, the credential fields are disabled,
    // and the add button no longer needs a username.
    var anoymous by remember { mutableStateOf(false) }
    // Can only be toggled while WEBDAV is selected, but it is passed into every connection, so a
    // value ticked under WEBDAV travels with the connection even after switching to another
    // protocol.
    var useHttps by remember { mutableStateOf(false) }
    var unusedFlag by remember { mutableStateOf(false) }
    // Expanded state of the protocol menu, shared by the anchor field's trailing icon and the menu
    // itself.
    var showProtocolDropdown by remember { mutableStateOf(false) }

    // Keyed on onDismiss so the same lambda is reused across recompositions until the callback
    // changes.
    val handleDismiss = remember(onDismiss) { { onDismiss() } }
    // Keyed only on onConfirm, but the lambda reads the delegated state at click time, so it
    // always builds the connection from the latest field values.
    val handleConfirm = remember(onConfirm) {
        {
            // A blank name becomes "<displayName> - <host>", so a blank name with host "nas" gives
            // the protocol's display name, " - ", then "nas".
            val connection = NetworkConnection(
                name = connectionName.ifBlank { "${selectedProtocol.displayName} - $host" },
                protocol = selectedProtocol,
                host = host,
                port = port.toIntOrNull() ?: selectedProtocol.defaultPort,
                username = if (anoymous) "" else username,
                password = if (anoymous) "" else password,
                path = remotePath.ifBlank { "/" },
                isAnonymous = anoymous,
                useHttps = useHttps
            )
            // The connection is already normalised here. A port of "" or "8o" fails toIntOrNull
            // and becomes selectedProtocol.defaultPort, while "8080" is kept as 8080. Credentials
            // are blanked when anoymous is set, and host is passed exactly as typed, including any
            // surrounding spaces.
            onConfirm(connection)
        }
    }

    // The width is clamped between 400 and 600 dp. A back press or outside tap calls
    // handleDismiss, the same path as the cancel button.
    AlertDialog(
        modifier = modifier.widthIn(min = 400.dp, max = 600.dp),
        onDismissRequest = handleDismiss,
        title = { Text("添加网络连接") },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The name field and the protocol picker each get half the row through equal 0.5
                // weights.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Not single-character validated; any text, including only spaces, is treated
                    // as blank on confirm and replaced.
                    OutlinedTextField(
                        value = connectionName,
                        onValueChange = { connectionName = it },
                        modifier = Modifier.weight(0.5f, true),
                        label = { Text(stringResource(R.string.network_connection_name_label)) },
                        singleLine = true
                    )

                    // onExpandedChange flips showProtocolDropdown when the anchor is tapped, so a
                    // second tap closes the menu.
                    ExposedDropdownMenuBox(
                        expanded = showProtocolDropdown,
                        onExpandedChange = { showProtocolDropdown = it },
                        modifier = Modifier.weight(0.5f, true)
                    ) {
                        // Read-only so the protocol can only change through the menu; the anchor
                        // type lets tapping the field open the menu without bringing up the
                        // keyboard.
                        OutlinedTextField(
                            value = selectedProtocol.displayName,
                            onValueChange = {},
                            readOnly = true,
                            modifier = Modifier
                                .fillMaxWidth()
                                .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable),
                            label = { Text("协议") },
                            trailingIcon = {
                                ExposedDropdownMenuDefaults.TrailingIcon(expanded = showProtocolDropdown)
                            }
                        )
                        // Picking an item always overwrites the port, discarding any custom value.
                        // For example, choosing WEBDAV with useHttps already ticked sets "443";
                        // choosing any other protocol, or WEBDAV without HTTPS, sets that
                        // protocol's defaultPort. Outside taps only close the menu.
                        ExposedDropdownMenu(
                            expanded = showProtocolDropdown,
                            onDismissRequest = { showProtocolDropdown = false }
                        ) {
                            // Menu items follow the declaration order of NetworkProtocol.
                            NetworkProtocol.entries.forEach { protocol ->
                                DropdownMenuItem(
                                    text = { Text(text = protocol.displayName) },
                                    onClick = {
                                        selectedProtocol = protocol
                                        port = if (protocol == NetworkProtocol.WEBDAV && useHttps) "443" else protocol.defaultPort.toString()
                                        showProtocolDropdown = false
                                    }
                                )
                            }
                        }
                    }
                }

                // The add button stays disabled until this is non-blank.
                OutlinedTextField(
                    value = host,
                    onValueChange = { host = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.network_connection_host_label)) },
                    placeholder = { Text(stringResource(R.string.network_connection_host_placeholder)) },
                    singleLine = true
                )

                // Port and path share the row in a 3 to 7 ratio.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The number keyboard is only a hint, so non-numeric text can still be
                    // entered; confirm then falls back to the protocol's default port.
                    OutlinedTextField(
                        value = port,
                        onValueChange = { port = it },
                        modifier = Modifier.weight(0.3f, true),
                        label = { Text(stringResource(R.string.network_connection_port_label)) },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        ),
                        singleLine = true
                    )
                    // No leading-slash rule is enforced; the text is sent as typed unless blank.
                    OutlinedTextField(
                        value = remotePath,
                        onValueChange = { remotePath = it },
                        modifier = Modifier.weight(0.7f, true),
                        label = { Text(stringResource(R.string.network_connection_remote_path_label)) },
                        placeholder = { Text(stringResource(R.string.network_connection_remote_path_placeholder)) },
                        singleLine = true
                    )
                }

                // The whole row is one line with the checkbox, an 8 dp gap and its label.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the box itself is clickable; tapping the label text does not toggle it.
                    Checkbox(
                        checked = anoymous,
                        onCheckedChange = { anoymous = it }
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(stringResource(R.string.network_connection_anonymous_checkbox))
                }

                // The HTTPS option is only shown for WEBDAV; its state is kept when switching to
                // another protocol and back.
                if (selectedProtocol == NetworkProtocol.WEBDAV) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only the exact strings "80" and "443" are swapped. Ticking with port
                        // "80" gives "443" and unticking with "443" gives "80", but a custom port
                        // such as "8080" is left untouched either way.
                        Checkbox(
                            checked = useHttps,
                            onCheckedChange = { checked ->
                                useHttps = checked
                                // Swap between the standard HTTP and HTTPS ports if the port is still a default one
                                if (checked && port == "80") {
                                    port = "443"
                                } else if (!checked && port == "443") {
                                    port = "80"
                                }
                            }
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(stringResource(R.string.network_connection_use_https_checkbox))
                    }
                }

                // Username and password split the row equally with 0.5 weights each.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Disabled fields keep their text, so unticking anonymous restores what was
                    // typed; confirm ignores them while anonymous is set.
                    OutlinedTextField(
                        value = username,
                        onValueChange = { username = it },
                        modifier = Modifier.weight(0.5f, true),
                        enabled = !anoymous,
                        label = { Text(stringResource(R.string.network_connection_username_label)) },
                        singleLine = true
                    )
                    // Characters are masked on screen and a password keyboard is requested; the
                    // stored value is the plain text that confirm passes on.
                    OutlinedTextField(
                        value = password,
                        onValueChange = { password = it },
                        modifier = Modifier.weight(0.5f, true),
                        enabled = !anoymous,
                        label = { Text(stringResource(R.string.network_connection_password_label)) },
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password
                        ),
                        singleLine = true
                    )
                }
            }
        },
        confirmButton = {
            Button(
                onClick = handleConfirm,
                enabled = host.isNotBlank() && (anoymous || username.isNotBlank())
            ) {
                // The button wrapping this label is enabled only when host is non-blank and either
                // anoymous is ticked or username is non-blank. A password is never required, so a
                // named user with an empty password can still be added.
                Text("添加")
            }
        },
        dismissButton = {
            TextButton(onClick = handleDismiss) {
                // Cancel uses the same handleDismiss as outside taps, so onDismiss is called and
                // no connection is built.
                Text("取消")
            }
        },
        shape = MaterialTheme.shapes.extraLarge,
        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        tonalElevation = 6.dp
    )
}
