/*
 * Switches the app to a new server URL for a screen, publishing progress through uiState and
 * reporting the outcome through caller callbacks. The save and validation happen in the auth
 * repository on viewModelScope. The isSwitching flag is set around that call.
 */
package com.welsavo.app.ui.screens.auth

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.welsavo.data.repository.AuthRepository
import com.welsavo.data.repository.AuthRepositoryProvider
import com.welsavo.data.repository.MediaRepository
import com.welsavo.data.repository.MediaRepositoryProvider

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ServerSwitchViewModel(application: Application) :
    AndroidViewModel(application) {
    private val authRepository: AuthRepository = AuthRepositoryProvider.getInstance(application)
    private val mediaRepository: MediaRepository =
        MediaRepositoryProvider.getInstance(application)
    /**
     * Both flags start false, so the first switch request is not turned away.
     */
    private val _uiState = MutableStateFlow(ServerSwitchUiState(isSwitching = false, isRemoving = false))
    val uiState: StateFlow<ServerSwitchUiState> = _uiState.asStateFlow()

    fun switchServer(
        newServerUrl: String,
        currentServerUrl: String?,
        onSuccess: () -> Unit,
        onFailure: ((Throwable) -> Unit)?
    ) {
        // A blank URL or a busy state is ignored silently, and neither callback runs.
        if (newServerUrl.isBlank() || _uiState.value.isBusy) return

        // Already connected to the requested server: nothing to switch.
        if (currentServerUrl == newServerUrl) {
            onSuccess()
            return
        }

        viewModelScope.launch {
            // This is raised before the save, so the state shows a switch in progress while the
            // repository call runs.
            _uiState.value = _uiState.value.copy(isSwitching = true)
            val validationResult = authRepository.saveServerUrl(newServerUrl)
            // Either way the switch has ended, so a later switch is accepted; onFailure may be null.
            _uiState.value = _uiState.value.copy(isSwitching = false)
            // The callbacks run only after the flag is cleared. A failed save passes its exception
            // to onFailure, or is dropped when onFailure is null.
            validationResult.fold(
                onSuccess = {
                    onSuccess()
                },
                onFailure = { e ->
                    onFailure?.invoke(e)
                }
            )
        }
    }
}
