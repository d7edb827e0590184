/*
 * Draws one saved account as a tappable column: a circular badge, the username, a server label
 * and, when asked for, a remove button. Tapping anywhere on the column reports the account through
 * onUserSelected. Both the column and the remove button are disabled while a switch is running.
 */
package com.welsavo.app.ui.screens.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.welsavo.data.repository.AuthRepository.SavedServer
import live.alist.mpv.R

/** One saved account on the "who's watching" row: avatar (or initial), user and server name. */
@Composable
fun WhoWatchingUserCard(
    server: SavedServer,
    activeServerId: String?,
    isSwitching: Boolean,
    showRemoveAction: Boolean,
    onUserSelected: (SavedServer) -> Unit,
    onRequestRemoveUser: (SavedServer) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The active account gets primary colours on its badge; every other card uses surfaceVariant.
    val isActive = server.id == activeServerId
    Column(
        modifier = modifier
            .clickable(enabled = !isSwitching) { onUserSelected(server) }
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(CircleShape)
                .background(
                    if (isActive) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
                ),
            contentAlignment = Alignment.Center
        ) {
            // The initial is drawn first, and the image, when there is one, is drawn over it in
            // the same Box. An empty username gives an empty initial.
            Text(
                text = server.username.take(1).uppercase(),
                style = MaterialTheme.typography.headlineMedium,
                color = if (isActive) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant
            )
            // A null or blank URL skips the image, which leaves only the initial.
            if (!server.profileImageUrl.isNullOrBlank()) {
                AsyncImage(
                    model = server.profileImageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(80.dp)
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = server.username,
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center
        )
        // A blank server name falls back to the server URL, so the label is never blank while the
        // URL is not.
        Text(
            text = server.serverName.ifBlank { server.serverUrl },
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center
        )
        // The button only asks for removal through onRequestRemoveUser; the caller decides what
        // happens next.
        if (showRemoveAction) {
            TextButton(onClick = { onRequestRemoveUser(server) }, enabled = !isSwitching) {
                Text(stringResource(R.string.settings_remove), color = MaterialTheme.colorScheme.error)
            }
        }
    }
}
