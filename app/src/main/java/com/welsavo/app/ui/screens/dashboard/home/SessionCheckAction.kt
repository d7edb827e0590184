/*
 * Checks the signed-in session against the server while online, refreshing the stored profile and
 * policy data or logging out. The current user is fetched once. On success, the profile image URL
 * is resolved and written to UI state, the active server record and the home snapshot, along with
 * the transcoding and admin flags. A disabled policy or a failure whose message contains 401, 403
 * or 404 marks the session for logout. After the result is handled, logout, snapshot clearing and
 * the UI callback run together.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.runtime.MutableState

import com.welsavo.data.model.PersistedHomeSnapshot
import com.welsavo.data.repository.AuthRepository
import com.welsavo.data.repository.MediaRepository

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal class SessionCheckAction(
    private val mediaRepository: MediaRepository,
    private val authRepository: AuthRepository,
    private val currentUsername: String?,
    private val currentServerName: String?,
    private val currentServerUrl: String?,
    private val onLogout: () -> Unit,
    private val isNetworkAvailable: MutableState<Boolean>,
    private val noCarouselProfileImageUrl: MutableState<String?>,
    private val persistedHomeSnapshot: MutableState<PersistedHomeSnapshot?>
) {
    suspend operator fun invoke() {
        if (!isNetworkAvailable.value) return

        // This flag is set inside the fold callbacks and acted on only after both branches have
        // finished.
        var shouldLogout = false
        val result = mediaRepository.getCurrentUser()
        // These cancellation checks after each suspend call stop a check whose effect was disposed
        // from writing any further state.
        coroutineContext.ensureActive()

        result.fold(
            onSuccess = {
                // Transcoding defaults to enabled for a known user without an explicit policy value
                val enableVideoCodecTranscoding =
                    it?.policy?.enableVideoPlaybackTranscoding ?: if (it != null) true else null
                val enableAudioCodecTranscoding =
                    it?.policy?.enableAudioPlaybackTranscoding ?: if (it != null) true else null
                val refreshedProfileImageUrl =
                    try {
                        // The image tag is read from the same successful result as it. A failed
                        // lookup gives null instead of ending the check, while cancellation is
                        // rethrown so the coroutine still stops.
                        mediaRepository.getUserProfileImageUrl(
                            userProfileImageTag = result.getOrNull()?.primaryImageTag
                        )
                    } catch (throwable: CancellationException) {
                        throw throwable
                    } catch (throwable: Exception) {
                        null
                    }
                coroutineContext.ensureActive()
                if (!refreshedProfileImageUrl.isNullOrBlank()) {
                    // A null or blank URL leaves the displayed profile image unchanged.
                    noCarouselProfileImageUrl.value = refreshedProfileImageUrl
                }
                val persistentProfileImageUrl =
                    refreshedProfileImageUrl ?: persistedHomeSnapshot.value?.profileImageUrl
                authRepository.updateActiveServerProfileImage(persistentProfileImageUrl)
                mediaRepository.persistHomeSnapshot(
                    username = currentUsername ?: persistedHomeSnapshot.value?.username,
                    serverName = currentServerName,
                    serverUrl = currentServerUrl,
                    profileImageUrl = refreshedProfileImageUrl,
                    isAdministrator = it?.policy?.isAdministrator,
                    enableVideoCodecTranscoding = enableVideoCodecTranscoding,
                    enableAudioCodecTranscoding = enableAudioCodecTranscoding
                )
                if (it?.policy?.isDisabled == true) {
                    // The snapshot was written above even for a disabled user; the logout steps
                    // below clear it again.
                    shouldLogout = true
                }
            },
            onFailure = { error ->
                val message = error.message.orEmpty()
                if (message.contains("401") ||
                    message.contains("403") ||
                    message.contains("404")
                ) {
                    // The match is on the message text alone, so a message such as "HTTP 404 Not
                    // Found" logs out, while errors without these codes, such as timeouts, keep
                    // the session.
                    shouldLogout = true
                }
            }
        )

        if (!shouldLogout) return
        // Order: end the session, drop the cached home data, then notify the UI. The session change
        // disposes this check's effect, so the steps run to the end; the navigation runs on the main thread.
        withContext(NonCancellable + Dispatchers.Main) {
            authRepository.logout()
            mediaRepository.clearPersistedHomeSnapshot()
            onLogout()
        }
    }
}
