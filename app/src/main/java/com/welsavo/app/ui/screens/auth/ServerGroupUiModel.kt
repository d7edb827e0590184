/*
 * Holds one server's name and URL with its saved accounts and an optional active account.
 */
package com.welsavo.app.ui.screens.auth

import com.welsavo.data.repository.AuthRepository.SavedServer

data class ServerGroupUiModel(
    val serverName: String,
    val serverUrl: String,
    val users: List<SavedServer>,
    val activeUser: SavedServer?
)
