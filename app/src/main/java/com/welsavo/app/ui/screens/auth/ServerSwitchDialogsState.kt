/*
 * Holds Compose-observable state for two dialogs, a server picker and a per-server user picker.
 * Opening the user picker closes the server picker, and dismissing it clears the captured server
 * details and account list. A pending server removal is tracked separately.
 */
package com.welsavo.app.ui.screens.auth

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.welsavo.data.repository.AuthRepository.SavedServer

class ServerSwitchDialogsState {
    var showServerSwitchDialog by mutableStateOf(false)
    /**
     * Only openUsers and dismissUsers can change these, so the visibility flag and the captured
     * account list stay in step.
     */
    var showUserSwitchDialog by mutableStateOf(false)
        private set
    var userSwitchUsers by mutableStateOf<List<SavedServer>>(emptyList())
        private set
    var userSwitchServerName by mutableStateOf<String?>(null)
        private set
    var userSwitchServerUrl by mutableStateOf<String?>(null)
        private set
    var serverPendingRemoval by mutableStateOf<SavedServer?>(null)

    fun dismissServers() {
        showServerSwitchDialog = false
    }

    fun dismissUsers() {
        showUserSwitchDialog = false
        userSwitchUsers = emptyList()
        userSwitchServerName = null
        userSwitchServerUrl = null
    }

    // Hides the server dialog and shows the user picker for the given server's accounts
    fun openUsers(serverName: String?, users: List<SavedServer>) {
        showServerSwitchDialog = false
        userSwitchServerName = serverName
        // The URL is taken from the first account, so an empty list leaves it null.
        userSwitchServerUrl = users.firstOrNull()?.serverUrl
        userSwitchUsers = users
        showUserSwitchDialog = true
    }
}
