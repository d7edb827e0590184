package com.welsavo.app.ui.screens.auth

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.welsavo.data.repository.AuthRepository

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
