/*
 * Captures every argument of one ServerSwitchDialogsHost call so that invoking it with a composer
 * repeats that exact call. Visibility checks are suppressed so the file can reach
 * updateChangedFlags from the Compose runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.welsavo.app.ui.screens.auth

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.welsavo.data.repository.AuthRepository.SavedServer

/**
 * Fields are forwarded by position in invoke, so their order must match ServerSwitchDialogsHost,
 * with the three change masks last.
 */
class ServerSwitchDialogsHostContent(
    private val dialogsState: ServerSwitchDialogsState,
    private val servers: List<SavedServer>,
    private val currentServerId: String?,
    private val currentUserId: String?,
    private val currentUserName: String?,
    private val isLoggedIn: Boolean,
    private val onDismissRequest: () -> Unit,
    private val onServerSelected: (SavedServer, () -> Unit) -> Unit,
    private val onUserSelected: (SavedServer, () -> Unit) -> Unit,
    private val onServerRemove: (SavedServer) -> Unit,
    private val onUserRemove: (SavedServer) -> Unit,
    private val onServerEdit: (SavedServer, () -> Unit) -> Unit,
    private val showServers: Boolean,
    private val showUsers: Boolean,
    private val showAddServer: Boolean,
    private val showAddUser: Boolean,
    private val onAddServer: () -> Unit,
    private val onAddUser: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
) : (Composer?, Int) -> Unit {
    /**
     * The changed argument goes unused; the call sets the lowest bit of the stored mask, refreshes
     * the first two masks and passes changed2 as stored.
     */
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Re-runs the host with the captured arguments and refreshed change flags
        ServerSwitchDialogsHost(
            this.dialogsState, this.servers, this.currentServerId, this.currentUserId, this.currentUserName,
            this.isLoggedIn, this.onDismissRequest, this.onServerSelected, this.onUserSelected, this.onServerRemove,
            this.onUserRemove, this.onServerEdit, this.showServers, this.showUsers, this.showAddServer,
            this.showAddUser, this.onAddServer, this.onAddUser, composer,
            updateChangedFlags(this.changed or 0x1), updateChangedFlags(this.changed1), this.changed2,
        )
    }
}
