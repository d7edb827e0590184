/*
 * Draws one entry of a lazy list of saved servers as a user card. The list, active server id,
 * switching flag, remove-action flag and both callbacks are fixed at construction and passed to
 * every card unchanged; each call differs only by index.
 */
package com.welsavo.app.ui.screens.auth

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class WhoWatchingItemContent(
    private val items: List<com.welsavo.data.repository.AuthRepository.SavedServer>,
    private val activeServerId: String?,
    private val isSwitching: Boolean,
    private val showRemoveAction: Boolean,
    private val onUserSelected: (com.welsavo.data.repository.AuthRepository.SavedServer) -> Unit,
    private val onRequestRemoveUser: (com.welsavo.data.repository.AuthRepository.SavedServer) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws instead of drawing nothing.
        val server = items[index]
        // Every card gets the same 104 dp width, whichever server it shows.
        WhoWatchingUserCard(
            server = server,
            activeServerId = activeServerId,
            isSwitching = isSwitching,
            showRemoveAction = showRemoveAction,
            onUserSelected = onUserSelected,
            onRequestRemoveUser = onRequestRemoveUser,
            modifier = Modifier.width(104.dp)
        )
    }
}
