/*
 * A no-argument callback that closes one of the server-switch dialogs, with mode choosing which
 * dialog and the boolean flag choosing the follow-up.
 */
package com.welsavo.app.ui.screens.auth

internal class ServerSwitchDialogCloseAction(
    val it: Boolean,
    private val uiState: ServerSwitchDialogsState,
    private val mode: Int
) : Function0<Unit> {
    /**
     * Any mode other than 0 takes the removal branch.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                if (it) {
                    uiState.dismissUsers()
                    // The server switch dialog reopens only when the flag is true, after the user
                    // list is dismissed.
                    uiState.showServerSwitchDialog = true
                } else {
                    uiState.dismissUsers()
                }
            }
            else -> {
                if (!it) {
                    uiState.serverPendingRemoval = null
                }
            }
        }
    }
}
