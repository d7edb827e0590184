/*
 * Renders one saved network connection as a card. It shows the name and address, edit and delete
 * buttons, an auto-connect checkbox, and action buttons chosen by the connecting and connected
 * flags. The card holds no state of its own: the checkbox and buttons report through the
 * callbacks, and the caller passes back the updated connection and flags.
 */
package live.alist.mpv.ui.browser.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.domain.network.NetworkConnection

/**
 * A saved network share: name, protocol and address, edit and delete, the auto-connect flag, and
 * connect / disconnect / browse.
 */
@Composable
fun NetworkConnectionCard(
    connection: NetworkConnection,
    isConnected: Boolean,
    isConnecting: Boolean,
    onConnect: () -> Unit,
    onDisconnect: () -> Unit,
    onBrowse: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onAutoConnectChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val singletons = `ComposableSingletons$NetworkConnectionCardKt`
    Card(modifier = modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(connection.name, style = MaterialTheme.typography.titleMedium)
                    // The protocol's displayName, then host:port with path appended without a
                    // separator; for example, host "nas", port 445 and path "/videos" give
                    // "nas:445/videos".
                    Text(
                        "${connection.protocol.displayName} · ${connection.host}:${connection.port}${connection.path}",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                IconButton(onClick = onEdit, content = singletons.`lambda$_1588736136`)
                IconButton(onClick = onDelete, content = singletons.`lambda$_1834722207`)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The box shows connection.autoConnect and does not toggle by itself; a tap calls
                // onAutoConnectChange with the new value, and the change shows once the caller
                // supplies the updated connection.
                Checkbox(checked = connection.autoConnect, onCheckedChange = onAutoConnectChange)
                Text(stringResource(R.string.network_connection_auto_connect))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // isConnecting is checked first, so while a connect is in progress only a disabled
                // button with no action shows, even if isConnected is also true.
                when {
                    isConnecting -> OutlinedButton(onClick = {}, enabled = false, content = singletons.`lambda$1409566136`)
                    // When connected, the card offers disconnect and browse side by side.
                    isConnected -> {
                        OutlinedButton(onClick = onDisconnect, content = singletons.`lambda$_353053772`)
                        Button(onClick = onBrowse, content = singletons.`lambda$1852054475`)
                    }
                    else -> Button(onClick = onConnect, content = singletons.`lambda$_986059761`)
                }
            }
        }
    }
}
