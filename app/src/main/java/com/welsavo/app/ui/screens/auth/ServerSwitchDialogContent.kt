/*
 * Draws the body of a server-switching dialog: a title, a scrollable list of saved servers grouped
 * by server, and a bottom row with Close and an optional Add button. Each group row picks its
 * click action from its user count. Several users go to onServerAction, and a single user goes
 * straight to onServerClick. The caller owns all state and passes it in. While switching is true,
 * row clicks and Close are disabled, and the group that has an active user shows a spinner in
 * place of its trailing icon.
 */
package com.welsavo.app.ui.screens.auth

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welsavo.data.repository.AuthRepository

import live.alist.mpv.R

/**
 * activeServerId is compared only against the first user's id of single-user groups to decide the
 * check mark. spaceBetween both adds the Add button and changes the bottom row's arrangement.
 */
@Composable
internal fun ServerSwitchDialogContent(
    servers: List<ServerGroupUiModel>,
    activeServerId: String,
    canRemove: Boolean,
    switching: Boolean,
    spaceBetween: Boolean,
    onServerClick: (AuthRepository.SavedServer?) -> Unit,
    onServerAction: (ServerGroupUiModel, AuthRepository.SavedServer?) -> Unit,
    onRemoveServer: (AuthRepository.SavedServer) -> Unit,
    onAddServer: () -> Unit,
    onDismiss: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.settings_switch_server),
            style = MaterialTheme.typography.headlineSmall,
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(24.dp))

        // With no groups, only a message replaces the list, and the bottom buttons below still
        // render, so the user can still add a server or close.
        if (servers.isEmpty()) {
            Text(
                text = stringResource(R.string.settings_no_saved_servers),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        } else {
            // heightIn caps the list at 340dp. Shorter lists take their natural height, and longer
            // ones scroll inside that cap instead of stretching the dialog.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 340.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                servers.forEachIndexed { index, serverGroup ->
                    val users = serverGroup.users
                    // activeUser drives the highlight colour and the spinner. It is separate from
                    // the activeServerId check used for the check mark further down.
                    val selectedUser = serverGroup.activeUser
                    val hasMultipleUsers = users.size > 1
                    // The first user is the target for single-user groups, and it is also handed
                    // to onServerAction for multi-user groups.
                    val quickServer = users.firstOrNull()
                    // With switching false, a group with 1 user or with 2 or more users is
                    // clickable, and a group with 0 users is not. With switching true, no row is
                    // clickable.
                    val isClickable = !switching && (hasMultipleUsers || quickServer != null)

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                enabled = isClickable,
                                onClick = {
                                    if (hasMultipleUsers) {
                                        onServerAction(serverGroup, quickServer)
                                    } else {
                                        onServerClick(quickServer)
                                    }
                                }
                            )
                            .padding(vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            // ifBlank also catches whitespace-only names, so such groups get the
                            // generic media-server label.
                            val headerTitle = serverGroup.serverName.ifBlank {
                                stringResource(R.string.settings_media_server)
                            }
                            val primaryColor = if (selectedUser != null) {
                                MaterialTheme.colorScheme.primary
                            } else {
                                MaterialTheme.colorScheme.onSurface
                            }

                            Text(
                                text = headerTitle,
                                style = MaterialTheme.typography.titleMedium,
                                color = primaryColor
                            )
                            Text(
                                text = serverGroup.serverUrl,
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.8f)
                            )
                            if (hasMultipleUsers) {
                                // The count is passed twice: the first picks the plural form and
                                // the second fills the format argument. For example, 3 users
                                // selects the plural text with 3 inserted.
                                Text(
                                    text = androidx.compose.ui.res.pluralStringResource(
                                        R.plurals.settings_saved_users_count,
                                        users.size,
                                        users.size
                                    ),
                                    style = MaterialTheme.typography.bodySmall,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.65f)
                                )
                            }
                        }

                        // The trailing slot is chosen in priority order: spinner, then chevron for
                        // multi-user groups, then the check for the active single-user entry, then
                        // delete plus chevron. A single-user group whose id equals activeServerId
                        // shows the check and never the delete button.
                        if (switching && selectedUser != null) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(18.dp),
                                strokeWidth = 2.dp,
                                color = MaterialTheme.colorScheme.primary
                            )
                        } else if (hasMultipleUsers) {
                            Icon(
                                imageVector = Icons.Default.ChevronRight,
                                contentDescription = stringResource(R.string.settings_change_user),
                                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.48f)
                            )
                        } else if (quickServer != null && quickServer.id == activeServerId) {
                            Icon(
                                imageVector = Icons.Default.CheckCircle,
                                contentDescription = stringResource(R.string.settings_active_server),
                                modifier = Modifier.size(18.dp),
                                tint = MaterialTheme.colorScheme.primary
                            )
                        } else {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Removal needs both the caller's canRemove permission and a user
                                // to remove. The button has its own click target, separate from
                                // the row's click.
                                if (canRemove && quickServer != null) {
                                    IconButton(
                                        onClick = { onRemoveServer(quickServer) },
                                        enabled = !switching
                                    ) {
                                        Icon(
                                            imageVector = Icons.Default.Delete,
                                            contentDescription = stringResource(R.string.settings_remove),
                                            tint = MaterialTheme.colorScheme.error
                                        )
                                    }
                                }
                                // This chevron is decorative, so it has no content description;
                                // the row's text already names the server.
                                Icon(
                                    imageVector = Icons.Default.ChevronRight,
                                    contentDescription = null,
                                    tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.48f)
                                )
                            }
                        }
                    }

                    // Dividers go only between rows. For example, 3 groups get 2 dividers and
                    // nothing follows the last one.
                    if (index < servers.size - 1) {
                        HorizontalDivider(
                            color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f)
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // When spaceBetween is true, Add sits at the start and Close at the end. When it is false,
        // only Close is shown, aligned to the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (spaceBetween) Arrangement.SpaceBetween else Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (spaceBetween) {
                TextButton(onClick = onAddServer) { Text(stringResource(R.string.settings_add_server)) }
            }
            // Close is disabled while a switch is in progress, so this button cannot dismiss the
            // dialog in the middle of a switch.
            TextButton(
                onClick = onDismiss,
                enabled = !switching
            ) { Text(stringResource(R.string.settings_close)) }
        }
    }
}
