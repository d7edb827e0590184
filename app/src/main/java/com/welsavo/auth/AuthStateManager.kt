package com.welsavo.auth

import com.welsavo.data.repository.AuthRepository
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/** Tells whether a usable session exists when the client starts. */
class AuthStateManager(private val authRepository: AuthRepository) {
    /**
     * True when an account is active and its server does not reject the token. A server that
     * can't be reached keeps the session, so the client still opens offline.
     */
    suspend fun checkAuthenticationState(): Boolean {
        val api = authRepository.activeApi() ?: return false
        return runCatching { api.getCurrentUser(); true }.getOrElse { e ->
            if (e is CancellationException) throw e
            if (e is HttpException && e.code() == 401) {
                authRepository.logout()
                false
            } else {
                true
            }
        }
    }
}
