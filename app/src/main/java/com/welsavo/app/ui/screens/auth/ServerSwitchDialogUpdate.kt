/*
 * Builds the account-switching dialogs from a flat list of saved accounts by first grouping them
 * by server address. The server list, the user picker and the removal confirmation each show only
 * while the matching `dialogsState` value is set, and the first two also need the caller's show
 * flag. Choosing a multi-user group calls `openUsers` to open the picker, and the remove button
 * sets `serverPendingRemoval`, which opens the confirmation. Close and dismiss actions call
 * `dialogsState` before the caller's callback.
 */
package com.welsavo.app.ui.screens.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.welsavo.data.repository.AuthRepository
import live.alist.mpv.R

/**
 * Hosts the list content in an `AlertDialog` whose own confirm slot stays empty. Back and outside
 * taps close it only when `dismissable` is true and no switch is running. Turning off the platform
 * default width lets the 560dp cap and 24dp side padding set the width instead.
 */
@Composable
private fun ServerSwitchDialog(
    servers: List<ServerGroupUiModel>,
    activeServerId: String,
    canRemove: Boolean,
    switching: Boolean,
    dismissable: Boolean,
    spaceBetween: Boolean,
    onAddServer: () -> Unit,
    onDismiss: () -> Unit,
    onServerClick: (AuthRepository.SavedServer?) -> Unit,
    onServerAction: (ServerGroupUiModel, AuthRepository.SavedServer?) -> Unit,
    onRemoveServer: (AuthRepository.SavedServer) -> Unit
) {
    // The content draws its own buttons, so confirmButton is left empty.
    AlertDialog(
        modifier = Modifier.widthIn(max = 560.dp).padding(horizontal = 24.dp),
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = dismissable && !switching,
            dismissOnClickOutside = dismissable && !switching,
            usePlatformDefaultWidth = false,
        ),
        tonalElevation = 6.dp,
        text = {
            ServerSwitchDialogContent(
                servers = servers,
                activeServerId = activeServerId,
                canRemove = canRemove,
                switching = switching,
                spaceBetween = spaceBetween,
                onServerClick = onServerClick,
                onServerAction = onServerAction,
                onRemoveServer = onRemoveServer,
                onAddServer = onAddServer,
                onDismiss = onDismiss
            )
        },
        confirmButton = {}
    )
}

/**
 * The account dialogs: the saved servers (grouped by server address), the users of one server, and
 * the confirmation before a saved account is removed. [dialogsState] says which one is open.
 */
@Composable
fun ServerSwitchDialogsHost(
    dialogsState: ServerSwitchDialogsState,
    servers: List<AuthRepository.SavedServer>,
    currentServerId: String?,
    isLoggedIn: Boolean,
    onDismissRequest: () -> Unit,
    onServerSelected: (AuthRepository.SavedServer, () -> Unit) -> Unit,
    onUserSelected: (AuthRepository.SavedServer, () -> Unit) -> Unit,
    onServerRemove: (AuthRepository.SavedServer) -> Unit,
    onUserRemove: (AuthRepository.SavedServer) -> Unit,
    showServers: Boolean,
    showUsers: Boolean,
    showAddServer: Boolean,
    showAddUser: Boolean,
    onAddServer: () -> Unit,
    onAddUser: () -> Unit,
    switching: Boolean = false,
) {
    // Rebuilt only when `servers` or `currentServerId` change. `groupBy` keeps the order in which
    // addresses first appear, and keeps each group's users in list order. For example, with A
    // (url1), B (url2) and C (url1) and current id C, this gives url1 with {A, C} and active user
    // C, then url2 with {B} and no active user.
    val groups = remember(servers, currentServerId) {
        // `groupBy` never makes an empty group, so `first()` always has an entry, and the group
        // takes its first user's server name.
        servers.groupBy { it.serverUrl }.map { (serverUrl, users) ->
            ServerGroupUiModel(
                serverName = users.first().serverName,
                serverUrl = serverUrl,
                users = users,
                activeUser = users.firstOrNull { it.id == currentServerId }
            )
        }
    }
    // A null `currentServerId` becomes an empty id, so no group's check mark or active state
    // depends on it. `isLoggedIn` decides whether the list may be dismissed at all. The first-user
    // hint passed to `onServerAction` is ignored: the whole group's users go to the picker.
    if (showServers && dialogsState.showServerSwitchDialog) {
        ServerSwitchDialog(
            servers = groups,
            activeServerId = currentServerId.orEmpty(),
            canRemove = true,
            switching = switching,
            dismissable = isLoggedIn,
            spaceBetween = showAddServer,
            onAddServer = {
                dialogsState.dismissServers()
                onAddServer()
            },
            onDismiss = {
                dialogsState.dismissServers()
                onDismissRequest()
            },
            onServerClick = { server -> server?.let { ServerSwitchDismissAction(onServerSelected, dialogsState, 0)(it) } },
            onServerAction = { group, _ -> dialogsState.openUsers(group.serverName, group.users) },
            onRemoveServer = { dialogsState.serverPendingRemoval = it }
        )
    }
    if (showUsers && dialogsState.showUserSwitchDialog) {
        // The picker shows whatever user list `openUsers` stored in the state, not the freshly
        // grouped `groups`.
        val users = dialogsState.userSwitchUsers
        // Built once per composition and shared by every card.
        val onUserCardSelected = ServerSwitchDismissAction(onUserSelected, dialogsState, 1)
        AlertDialog(
            onDismissRequest = ServerSwitchDialogCloseAction(false, dialogsState, 0),
            title = { Text(dialogsState.userSwitchServerName?.ifBlank { null } ?: stringResource(R.string.settings_media_server)) },
            text = {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Keys by account id so each card keeps its state when the list changes.
                    // `WhoWatchingItemContent` returns a function that is then called with this
                    // item scope and the index. The remove action is hidden only on the current
                    // account's card.
                    items(users.size, key = { users[it].id }) { index ->
                        WhoWatchingItemContent(
                            items = users,
                            activeServerId = currentServerId,
                            isSwitching = switching,
                            showRemoveAction = users[index].id != currentServerId,
                            onUserSelected = onUserCardSelected,
                            onRequestRemoveUser = onUserRemove
                        )(this, index)
                    }
                }
            },
            confirmButton = {
                if (showAddUser) {
                    TextButton(onClick = {
                        // The picker's server is read by onAddUser before dismissUsers clears it.
                        onAddUser()
                        dialogsState.dismissUsers()
                    }) { Text(stringResource(R.string.settings_add_user)) }
                }
            },
            dismissButton = {
                // Back goes to the server list rather than closing everything.
                TextButton(onClick = ServerSwitchDialogCloseAction(true, dialogsState, 0)) { Text(stringResource(R.string.settings_switch_server)) }
            }
        )
    }
    // Shown whenever an entry is pending, whatever the show flags are. In this file the server
    // list's remove button is what sets it. The title uses the username, or the server name when
    // the username is blank. Confirming clears the entry before calling `onServerRemove`, so the
    // dialog leaves on the next composition.
    dialogsState.serverPendingRemoval?.let { pending ->
        AlertDialog(
            onDismissRequest = ServerSwitchDialogCloseAction(false, dialogsState, 1),
            title = { Text(stringResource(R.string.settings_remove_server_title, pending.username.ifBlank { pending.serverName })) },
            text = { Text(pending.serverUrl) },
            confirmButton = {
                TextButton(onClick = {
                    dialogsState.serverPendingRemoval = null
                    onServerRemove(pending)
                }) { Text(stringResource(R.string.settings_remove), color = MaterialTheme.colorScheme.error) }
            },
            dismissButton = {
                TextButton(onClick = ServerSwitchDialogCloseAction(false, dialogsState, 1)) { Text(stringResource(R.string.settings_cancel)) }
            }
        )
    }
}
