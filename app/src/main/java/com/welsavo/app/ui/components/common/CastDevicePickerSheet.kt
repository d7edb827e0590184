/*
 * Draws the cast controls: a top-bar icon that mirrors the connection, and a bottom sheet that
 * lists receivers. Both are stateless. They read flags from CastPlaybackState and CastRouteEntry
 * and report taps through callbacks. Connecting, disconnecting and hiding the sheet are left to
 * the caller.
 */
package com.welsavo.app.ui.components.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cast
import androidx.compose.material.icons.filled.CastConnected
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welsavo.app.cast.CastPlaybackState
import com.welsavo.app.cast.CastRouteEntry

/** The cast icon of a top bar; it shows whether a receiver is connected. */
@Composable
fun CastActionButton(state: CastPlaybackState, onClick: () -> Unit) {
    // The click goes straight to the caller; the button opens nothing by itself.
    IconButton(onClick = onClick) {
        // Only the icon changes with the connection; the content description stays "Cast" in both
        // states.
        Icon(
            if (state.isConnected) Icons.Filled.CastConnected else Icons.Filled.Cast,
            contentDescription = "Cast",
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

/** Lists the receivers to cast to; a tap on one connects it. While connected it offers to disconnect. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CastDevicePickerSheet(
    routes: List<CastRouteEntry>,
    state: CastPlaybackState,
    onRouteSelected: (CastRouteEntry) -> Unit,
    onDisconnect: () -> Unit,
    onDismiss: () -> Unit,
) {
    // A swipe down or a tap outside calls onDismiss, and the caller decides when the sheet leaves
    // composition.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
            Text("Cast to", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 16.dp))
            Spacer(Modifier.height(8.dp))
            // On an empty list only this message shows and the loop below draws no rows; a
            // connected session still gets the Disconnect button.
            if (routes.isEmpty()) {
                Text("No devices found", modifier = Modifier.padding(16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // The second line takes the first case that holds: selected gives "Connected",
            // connecting gives "Connecting…", otherwise the description, or an empty string when
            // it is null. A row is tappable only when it is enabled and not selected, so tapping
            // the current receiver does nothing, while an enabled route that is still connecting
            // can be tapped again.
            routes.forEach { route ->
                ListItem(
                    headlineContent = { Text(route.name) },
                    supportingContent = {
                        Text(if (route.isSelected) "Connected" else if (route.isConnecting) "Connecting…" else route.description.orEmpty())
                    },
                    leadingContent = { Icon(if (route.isSelected) Icons.Filled.CastConnected else Icons.Filled.Cast, contentDescription = null) },
                    modifier = Modifier.clickable(enabled = route.isEnabled && !route.isSelected) { onRouteSelected(route) }
                )
            }
            // Disconnect follows state.isConnected rather than the route flags, so it shows even
            // when no listed route is marked selected.
            if (state.isConnected) {
                TextButton(onClick = onDisconnect, modifier = Modifier.padding(horizontal = 8.dp)) { Text("Disconnect") }
            }
        }
    }
}
