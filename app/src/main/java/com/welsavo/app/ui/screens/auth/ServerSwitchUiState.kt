/*
 * Combines the switching and removal flags, and isBusy is true while either one is set.
 */
package com.welsavo.app.ui.screens.auth

data class ServerSwitchUiState(
    val isSwitching: Boolean,
    val isRemoving: Boolean
) {
    val isBusy: Boolean
        get() = isSwitching || isRemoving
}
