/*
 * Holds one snapshot of login-form values and callbacks and renders LoginContent with them when
 * invoked, so the composable can be passed around as an object. Changed text, errors or loading
 * flags need a new instance.
 */
package com.welsavo.app.ui.screens.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class AuthScreenLoginContentLambda(
    private val modifier: Modifier,
    private val serverUrl: String,
    private val username: String,
    private val password: String,
    private val savedServerHistory: String,
    private val showPassword: Boolean,
    private val error: String?,
    private val isLoading: Boolean,
    private val isQuickConnectLoading: Boolean,
    private val localUsersText: String?,
    private val onServerUrlChanged: (String) -> Unit,
    private val onUsernameChanged: (String) -> Unit,
    private val toggle: () -> Unit,
    private val callback: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments go by position, so this order must match LoginContent's parameters; swapping
        // two same-typed strings would compile but misroute them.
        LoginContent(
            modifier,
            serverUrl,
            username,
            password,
            savedServerHistory,
            showPassword,
            error,
            isLoading,
            isQuickConnectLoading,
            localUsersText,
            onServerUrlChanged,
            onUsernameChanged,
            toggle,
            callback,
        )
    }
}
