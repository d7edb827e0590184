/*
 * Turns a submit tap into either a credential login or a Quick Connect start. It writes validation
 * errors straight into the view model's UI state and launches the network work in viewModelScope.
 * Both paths read the host field at tap time and pass it to performLogin or
 * startQuickConnectPolling.
 */
package com.welsavo.app.ui.screens.auth

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import live.alist.mpv.R

// type 0 runs the username/password login, any other value starts Quick Connect.
class LoginSubmitAction(
    private val viewModel: AuthScreenViewModel,
    private val onLoginSuccess: () -> Unit,
    private val host: MutableState<String>,
    private val type: Int
) : () -> Unit {
    override operator fun invoke() {
        when (type) {
            0 -> {
                // Host and state are read before launching, so performLogin works on the values
                // present at tap time even if the fields change while it runs.
                val h = host.value
                val observedState = viewModel._uiState
                val state = observedState.value
                if (state.username.isBlank()) {
                    observedState.value = state.copy(errorMessage = viewModel.string(R.string.auth_error_enter_username))
                } else {
                    // isLoading is set before the coroutine starts, so progress shows at once,
                    // while the snapshot passed below keeps its pre-copy values.
                    observedState.value = state.copy(isLoading = true, errorMessage = null)
                    viewModel.viewModelScope.launch {
                        performLogin(
                            viewModel = viewModel,
                            host = h,
                            state = state,
                            onLoginSuccess = onLoginSuccess,
                        )
                    }
                }
            }
            else -> {
                val h = host.value
                // Does nothing unless Quick Connect is shown and not already loading, so repeated
                // taps don't start a second flow.
                if (viewModel._uiState.value.showQuickConnect && !viewModel._uiState.value.isQuickConnectLoading) {
                    // An input of only spaces trims to empty and gets the missing-URL error
                    // instead of a poll.
                    val trimmedUrl = h.trim()
                    if (trimmedUrl.isBlank()) {
                        viewModel._uiState.value = viewModel._uiState.value.copy(
                            errorMessage = viewModel.string(R.string.auth_error_missing_server_url_quick_connect)
                        )
                    } else {
                        // The old poll is cancelled before its reference is replaced, so at most
                        // one tracked polling job runs.
                        viewModel.quickConnectPollingJob?.cancel()
                        viewModel.quickConnectPollingJob = viewModel.viewModelScope.launch {
                            startQuickConnectPolling(
                                viewModel = viewModel,
                                serverUrl = trimmedUrl,
                                onLoginSuccess = onLoginSuccess,
                            )
                        }
                    }
                }
            }
        }
    }
}
