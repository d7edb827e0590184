package com.welsavo.app.ui.screens.auth

import com.welsavo.data.repository.AuthRepository.SavedServer

/**
 * Maps a server to a callback call, passing along which dialog's dismiss action the callback
 * receives.
 */
class ServerSwitchDismissAction(
    private val function: (SavedServer, () -> Unit) -> Unit,
    private val state: ServerSwitchDialogsState,
    private val dialog: Int,
) : (SavedServer) -> Unit {
    override fun invoke(
        server: SavedServer,
    ) {
        // A dialog of 0 passes the server-list dismiss; any other value passes the user-list
        // dismiss.
        when (this.dialog) {
            0 -> this.function.invoke(server, this.state::dismissServers)
            else -> this.function.invoke(server, this.state::dismissUsers)
        }
    }
}
