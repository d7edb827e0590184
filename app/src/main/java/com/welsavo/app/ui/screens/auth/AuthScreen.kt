/*
 * Draws the sign-in flow as one screen whose content is picked from AuthScreenViewModel's uiState.
 * A saved-accounts row takes priority when the caller asks for it; otherwise uiState.step chooses
 * between the server-address form and the login form. The address being typed lives in local state
 * until Connect hands it to the view model. Username, password and quick-connect progress live in
 * the view model and come back through uiState. onAuthenticated is passed on to the view model and
 * to the submit actions, which report completion through it.
 */
package com.welsavo.app.ui.screens.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import org.koin.androidx.compose.koinViewModel

/**
 * Sign-in. With [showSavedUsers] the saved accounts are offered first ("who's watching"); otherwise,
 * or when none is saved, the server address is asked for, then username and password or a
 * quick-connect code. A preset [serverUrl] skips the server step (adding a user to that server).
 */
@Composable
fun AuthScreen(
    serverUrl: String? = null,
    serverName: String? = null,
    allowBackToServerSelection: Boolean = false,
    showSavedUsers: Boolean = false,
    onSwitchServer: (() -> Unit)? = null,
    onAuthenticated: () -> Unit,
) {
    // Inside a NavHost destination the view model is scoped to that back-stack entry, so each
    // route that shows AuthScreen has its own instance.
    val viewModel: AuthScreenViewModel = koinViewModel()
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on serverUrl: the field starts with the preset or "", keeps typed text across
    // recompositions and resets when a different serverUrl arrives.
    val host = remember(serverUrl) { mutableStateOf(serverUrl.orEmpty()) }

    // Runs again only when serverUrl changes; a null serverUrl leaves the view model as it is.
    LaunchedEffect(serverUrl) {
        if (serverUrl != null) viewModel.presetServer(serverUrl, serverName)
    }

    // Both actions hold the same host state object, so they read the address as it is at click
    // time. They are rebuilt only when a key changes, for example when the caller passes a new
    // onAuthenticated lambda.
    val onLogin = remember(viewModel, onAuthenticated, host) { LoginSubmitAction(viewModel, onAuthenticated, host, 0) }
    val onQuickConnect = remember(viewModel, onAuthenticated, host) { LoginSubmitAction(viewModel, onAuthenticated, host, 1) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Saved accounts take over the whole screen, and return@Column at the end of this block
        // skips the step content.
        if (showSavedUsers && uiState.savedServers.isNotEmpty()) {
            Text(
                text = stringResource(R.string.auth_whos_watching),
                style = MaterialTheme.typography.headlineSmall,
                color = MaterialTheme.colorScheme.onBackground
            )
            Spacer(modifier = Modifier.height(24.dp))
            val servers = uiState.savedServers
            // Removal is switched off here by passing no remove action and a no-op handler;
            // picking an account goes to selectSavedServer along with onAuthenticated.
            val itemContent = WhoWatchingItemContent(
                items = servers,
                activeServerId = uiState.activeServerId,
                isSwitching = uiState.isSwitching,
                showRemoveAction = false,
                onUserSelected = { viewModel.selectSavedServer(it, onAuthenticated) },
                onRequestRemoveUser = {}
            )
            LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Keys are the saved servers' ids, so they must be unique within the row.
                items(servers.size, key = { servers[it].id }) { index -> itemContent(this, index) }
            }
            // The switch-server link appears only when the caller supplied a handler for it.
            if (onSwitchServer != null) {
                Spacer(modifier = Modifier.height(24.dp))
                TextButton(onClick = onSwitchServer) {
                    Text(stringResource(R.string.settings_switch_server))
                }
            }
            return@Column
        }

        when (uiState.step) {
            AuthStep.SERVER_CONNECTION -> {
                Text(
                    text = stringResource(R.string.auth_connect_to_server),
                    style = MaterialTheme.typography.headlineSmall,
                    color = MaterialTheme.colorScheme.onBackground
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Edits change only the local host state; the view model receives the address when
                // Connect is pressed.
                OutlinedTextField(
                    value = host.value,
                    onValueChange = { host.value = it },
                    label = { Text(stringResource(R.string.auth_server_url)) },
                    singleLine = true,
                    enabled = !uiState.isLoading,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
                    modifier = Modifier.fillMaxWidth().widthIn(max = 480.dp)
                )
                uiState.errorMessage?.let { ErrorText(it) }
                Spacer(modifier = Modifier.height(16.dp))
                // Disabled while loading, so this button sends one connect request at a time, and
                // a spinner replaces the label meanwhile.
                Button(
                    onClick = { viewModel.connectToServer(host.value) },
                    enabled = !uiState.isLoading,
                    modifier = Modifier.fillMaxWidth().widthIn(max = 480.dp)
                ) {
                    if (!uiState.isLoading) {
                        Text(stringResource(R.string.auth_connect_to_server))
                    } else {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = MaterialTheme.colorScheme.onPrimary,
                            strokeWidth = 2.dp
                        )
                    }
                }
                if (showSavedUsers && onSwitchServer != null && uiState.savedServers.isNotEmpty()) {
                    TextButton(onClick = onSwitchServer) {
                        Text(stringResource(R.string.settings_switch_server))
                    }
                }
            }

            AuthStep.LOGIN -> {
                // Passes the current state values and the view-model handlers, then calls the
                // returned content right away within this composition.
                AuthScreenLoginContentLambda(
                    Modifier.fillMaxWidth().widthIn(max = 480.dp),
                    host.value,
                    uiState.username,
                    uiState.password,
                    uiState.serverName,
                    uiState.showPassword,
                    uiState.errorMessage,
                    uiState.isLoading,
                    uiState.isQuickConnectLoading,
                    uiState.quickConnectCode,
                    viewModel::onUsernameChange,
                    viewModel::onPasswordChange,
                    viewModel::togglePasswordVisibility,
                    onLogin
                )()
                if (uiState.isQuickConnectSupported) {
                    Spacer(modifier = Modifier.height(12.dp))
                    // showQuickConnect is called before onQuickConnect, so the view model has
                    // switched state before the submit action runs.
                    OutlinedButton(
                        onClick = {
                            viewModel.showQuickConnect()
                            onQuickConnect()
                        },
                        modifier = Modifier.fillMaxWidth().widthIn(max = 480.dp)
                    ) {
                        val code = uiState.quickConnectCode
                        // The spinner shows only while waiting and before a code arrives.
                        if (uiState.isQuickConnectLoading && code == null) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(16.dp),
                                color = MaterialTheme.colorScheme.primary,
                                strokeWidth = 2.dp
                            )
                        } else {
                            // Label precedence: a received code is shown first, then the
                            // generating message, then the plain quick-connect label.
                            val text = when {
                                code != null -> stringResource(R.string.auth_quick_connect_code, code)
                                uiState.isQuickConnectLoading -> stringResource(R.string.auth_generating_code)
                                else -> stringResource(R.string.auth_quick_connect)
                            }
                            Text(text, color = MaterialTheme.colorScheme.onSurface)
                        }
                    }
                }
                // Shown when the caller allows going back or when no server was preset. From the
                // "auth" route both defaults hold, so it shows there.
                if (allowBackToServerSelection || serverUrl == null) {
                    TextButton(onClick = viewModel::backToServerSelection) {
                        Text(stringResource(R.string.auth_change_server))
                    }
                }
            }
        }
    }
}

/** Username and password form of the sign-in step. */
@Composable
fun LoginContent(
    modifier: Modifier,
    serverUrl: String,
    username: String,
    password: String,
    serverName: String,
    showPassword: Boolean,
    error: String?,
    isLoading: Boolean,
    isQuickConnectLoading: Boolean,
    quickConnectCode: String?,
    onUsernameChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onTogglePasswordVisibility: () -> Unit,
    onLogin: () -> Unit,
) {
    // While a quick-connect code is pending the form is locked, so only one sign-in runs.
    val enabled = !isLoading && !isQuickConnectLoading && quickConnectCode == null
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The heading is the server name, or the URL when the name is blank.
        Text(
            text = serverName.ifBlank { serverUrl },
            style = MaterialTheme.typography.headlineSmall,
            color = MaterialTheme.colorScheme.onBackground
        )
        // The URL is repeated below only when a name is present, so it never shows twice.
        if (serverName.isNotBlank()) {
            Text(
                text = serverUrl,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // Keystrokes go straight to the caller, and the field shows whatever username comes back.
        OutlinedTextField(
            value = username,
            onValueChange = onUsernameChange,
            label = { Text(stringResource(R.string.auth_username)) },
            singleLine = true,
            enabled = enabled,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Masked unless showPassword is set. The trailing icon shows the action it will take:
        // VisibilityOff while the text is visible.
        OutlinedTextField(
            value = password,
            onValueChange = onPasswordChange,
            label = { Text(stringResource(R.string.auth_password)) },
            singleLine = true,
            enabled = enabled,
            visualTransformation = if (showPassword) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            trailingIcon = {
                IconButton(onClick = onTogglePasswordVisibility) {
                    Icon(
                        imageVector = if (showPassword) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                        contentDescription = stringResource(
                            if (showPassword) R.string.auth_hide_password else R.string.auth_show_password
                        )
                    )
                }
            },
            modifier = Modifier.fillMaxWidth()
        )
        error?.let { ErrorText(it) }
        Spacer(modifier = Modifier.height(16.dp))
        // Uses the same enabled flag as the fields, so sign-in is blocked while a login or quick
        // connect runs or a code is pending.
        Button(onClick = onLogin, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
            // The label gives way to the spinner only for isLoading; a pending quick connect just
            // disables the button.
            if (!isLoading) {
                Text(stringResource(R.string.auth_sign_in))
            } else {
                // A 20dp spinner in onPrimary keeps the button's size and contrast while the
                // label is hidden.
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    strokeWidth = 2.dp
                )
            }
        }
    }
}

/**
 * Shared error line for both steps, drawn in the theme's error color; the 8dp top padding
 * separates it from the field above.
 */
@Composable
private fun ErrorText(message: String) {
    Text(
        text = message,
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodySmall,
        modifier = Modifier.padding(top = 8.dp)
    )
}
