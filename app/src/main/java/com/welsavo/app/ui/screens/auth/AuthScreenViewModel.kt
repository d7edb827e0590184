/*
 * Holds the sign-in screen's state as one StateFlow of AuthUiState, which moves from the server
 * connection step to the login step; every event replaces the whole state with a copy. A collector
 * started in init copies the repository's saved accounts and active account id into that same
 * state. Server checks run in viewModelScope and end by asking whether Quick Connect is supported.
 * The top-level performLogin and startQuickConnectPolling write to the view model's _uiState
 * directly. The running poll is kept in quickConnectPollingJob, so that going back and clearing
 * the view model can cancel it.
 */
package com.welsavo.app.ui.screens.auth

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.welsavo.data.repository.AuthRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import live.alist.mpv.R

/**
 * Each default describes the starting screen: the server step, empty fields and nothing loading. A
 * null errorMessage means no error is shown.
 */
data class AuthUiState(
    val step: AuthStep = AuthStep.SERVER_CONNECTION,
    val serverName: String = "",
    val username: String = "",
    val password: String = "",
    val showPassword: Boolean = false,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isQuickConnectSupported: Boolean = false,
    val showQuickConnect: Boolean = false,
    val isQuickConnectLoading: Boolean = false,
    val quickConnectCode: String? = null,
    val savedServers: List<AuthRepository.SavedServer> = emptyList(),
    val activeServerId: String? = null,
    val isSwitching: Boolean = false
)

class AuthScreenViewModel(
    application: Application,
    val authRepository: AuthRepository
) : AndroidViewModel(application) {
    /**
     * This flow is public and mutable because performLogin, startQuickConnectPolling and
     * LoginSubmitAction write to it. Each write copies the current value, so any field that is not
     * named keeps its value.
     */
    val _uiState = MutableStateFlow(AuthUiState())
    val uiState: StateFlow<AuthUiState> = _uiState.asStateFlow()

    /**
     * LoginSubmitAction sets this when it launches a poll. It is cancelled on going back and when
     * the view model is cleared.
     */
    var quickConnectPollingJob: Job? = null

    init {
        // Runs for the life of viewModelScope. Each session emission overwrites only the two
        // account fields, so the step and the typed text survive.
        viewModelScope.launch {
            authRepository.activeSession.collect { session ->
                _uiState.value = _uiState.value.copy(
                    savedServers = session.savedServers,
                    activeServerId = session.activeServerId
                )
            }
        }
    }

    /**
     * Formats a string resource with args through the application context, so error texts can be
     * built here without a UI context.
     */
    fun string(@StringRes id: Int, vararg args: Any): String =
        getApplication<Application>().getString(id, *args)

    fun onUsernameChange(value: String) {
        // Any edit clears the error that is showing.
        _uiState.value = _uiState.value.copy(username = value, errorMessage = null)
    }

    fun onPasswordChange(value: String) {
        _uiState.value = _uiState.value.copy(password = value, errorMessage = null)
    }

    fun togglePasswordVisibility() {
        _uiState.value = _uiState.value.copy(showPassword = !_uiState.value.showPassword)
    }

    fun showQuickConnect() {
        _uiState.value = _uiState.value.copy(showQuickConnect = true)
    }

    /** Goes straight to the sign-in step for a server given by the caller (add a user). */
    fun presetServer(serverUrl: String, serverName: String?) {
        // The step changes before the network call, so the sign-in form appears at once with the
        // caller's name, or with empty text.
        _uiState.value = _uiState.value.copy(step = AuthStep.LOGIN, serverName = serverName.orEmpty())
        viewModelScope.launch {
            // The caller's name wins over the server's: if serverName is null and the server
            // reports "Home", "Home" is shown. On failure the state is left unchanged and the step
            // stays LOGIN.
            authRepository.saveServerUrl(serverUrl).onSuccess { info ->
                _uiState.value = _uiState.value.copy(serverName = serverName ?: info.serverName.orEmpty())
            }
            // This runs whether saveServerUrl succeeded or failed.
            refreshQuickConnectUiState(serverUrl)
        }
    }

    /** Checks the typed server and moves on to sign-in when it answers. */
    fun connectToServer(serverUrl: String) {
        val url = serverUrl.trim()
        if (url.isBlank()) {
            _uiState.value = _uiState.value.copy(errorMessage = string(R.string.auth_error_enter_server_url))
            return
        }
        // Both fold branches below set isLoading back to false.
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            // If the call fails, the step stays on server connection, and the message shows the
            // exception text, or the URL when that text is null.
            authRepository.saveServerUrl(url).fold(
                onSuccess = { info ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        step = AuthStep.LOGIN,
                        serverName = info.serverName.orEmpty()
                    )
                    refreshQuickConnectUiState(url)
                },
                onFailure = { e ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = string(R.string.auth_error_connection_failed, e.message ?: url)
                    )
                }
            )
        }
    }

    fun backToServerSelection() {
        // Cancelling first stops the poll from writing a code or loading flags after going back.
        // The username, password and serverName are kept.
        quickConnectPollingJob?.cancel()
        _uiState.value = _uiState.value.copy(
            step = AuthStep.SERVER_CONNECTION,
            errorMessage = null,
            showQuickConnect = false,
            isQuickConnectLoading = false,
            quickConnectCode = null
        )
    }

    /** Makes a saved account active ("who's watching"). */
    fun selectSavedServer(server: AuthRepository.SavedServer, onSelected: () -> Unit) {
        // A second tap while a switch is still running is ignored.
        if (_uiState.value.isSwitching) return
        _uiState.value = _uiState.value.copy(isSwitching = true)
        viewModelScope.launch {
            // isSwitching is reset and onSelected runs only after switchToServer returns.
            authRepository.switchToServer(server)
            _uiState.value = _uiState.value.copy(isSwitching = false)
            onSelected()
        }
    }

    internal suspend fun refreshQuickConnectUiState(serverUrl: String) {
        // The repository is asked again on each call. This function runs after presetServer's save
        // and after connectToServer's successful save.
        val isQuickConnectSupported = authRepository.isQuickConnectSupported(serverUrl)
        // When Quick Connect is unsupported, any loading state and code are dropped. When it is
        // supported, they are kept.
        _uiState.value = _uiState.value.copy(
            isQuickConnectSupported = isQuickConnectSupported,
            isQuickConnectLoading = if (isQuickConnectSupported) _uiState.value.isQuickConnectLoading else false,
            quickConnectCode = if (isQuickConnectSupported) _uiState.value.quickConnectCode else null
        )
    }

    override fun onCleared() {
        // Cancels an active Quick Connect poll when the view model is cleared.
        quickConnectPollingJob?.cancel()
    }
}

/** Signs in with the state's username and password; [state] is the state read when the action ran. */
internal suspend fun performLogin(
    viewModel: AuthScreenViewModel,
    host: String,
    state: AuthUiState,
    onLoginSuccess: () -> Unit,
) {
    // The host and username are trimmed, but the password is sent exactly as typed. On success the
    // password is removed from the state before onLoginSuccess runs; on failure it is kept so the
    // user can retry.
    viewModel.authRepository.login(host.trim(), state.username.trim(), state.password).fold(
        onSuccess = {
            viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = false, password = "")
            onLoginSuccess()
        },
        onFailure = { e ->
            viewModel._uiState.value = viewModel._uiState.value.copy(
                isLoading = false,
                errorMessage = viewModel.string(R.string.auth_error_login_failed, e.message.orEmpty())
            )
        }
    )
}

/** Asks the server for a quick-connect code, then polls until the code is approved elsewhere. */
internal suspend fun startQuickConnectPolling(
    viewModel: AuthScreenViewModel,
    serverUrl: String,
    onLoginSuccess: () -> Unit,
) {
    val repository = viewModel.authRepository
    // Resets before the request: loading is on, any old code is dropped and the error is cleared.
    viewModel._uiState.value = viewModel._uiState.value.copy(
        isQuickConnectLoading = true,
        quickConnectCode = null,
        errorMessage = null
    )
    try {
        // getOrThrow turns a failed Result into an exception, which the generic catch below
        // handles.
        val initiated = repository.initiateQuickConnect(serverUrl).getOrThrow()
        // Only the code is put into the state; the secret stays local and is used for each check.
        viewModel._uiState.value = viewModel._uiState.value.copy(quickConnectCode = initiated.code)
        // There is no attempt limit. The loop ends only on approval, on an exception or when the
        // job is cancelled.
        while (true) {
            // The wait comes before each check, so the first check happens 2 s after the code is
            // shown.
            delay(QUICK_CONNECT_POLL_INTERVAL_MS)
            val state = repository.getQuickConnectState(serverUrl, initiated.secret).getOrThrow()
            if (state.authenticated) {
                // Exchanges the approved secret for a session; if this fails, the generic catch
                // handles it.
                repository.authenticateWithQuickConnect(serverUrl, initiated.secret).getOrThrow()
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    isQuickConnectLoading = false,
                    quickConnectCode = null,
                    showQuickConnect = false
                )
                onLoginSuccess()
                return
            }
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        // Cancellation from going back, from clearing the view model or from a new poll is
        // rethrown. Without this, the generic catch would take it as a failure and show an error.
        throw e
    } catch (e: Exception) {
        // Any other failure stops polling, clears the code and the spinner, and shows the
        // login-failed message.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            isQuickConnectLoading = false,
            quickConnectCode = null,
            errorMessage = viewModel.string(R.string.auth_error_login_failed, e.message.orEmpty())
        )
    }
}

/**
 * There are 2000 ms between state checks.
 */
private const val QUICK_CONNECT_POLL_INTERVAL_MS = 2000L
