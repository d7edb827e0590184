/*
 * Keeps dashboard state in step with the session key: it clears shared caches when the key changes
 * and loads the next episode and session item from MediaRepository. previousSessionKey is shared
 * with loadSessionItem, which also stores error messages in it.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.runtime.MutableState
import com.welsavo.app.ui.screens.detail.nextEpisodeId
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.model.PersistedHomeSnapshot
import com.welsavo.data.repository.MediaRepository

internal suspend fun resetForSession(
    previousSessionKey: MutableState<String?>,
    dashboardSessionKey: String,
    persistedHomeSnapshot: MutableState<PersistedHomeSnapshot?>,
    mediaRepository: MediaRepository
) {
    // The Cache is cleared only when one known key is replaced by a different one; the first call,
    // made while the state is still null, keeps it.
    if (previousSessionKey.value != null && previousSessionKey.value != dashboardSessionKey) {
        Cache.cache.clear()
    }
    previousSessionKey.value = dashboardSessionKey

    persistedHomeSnapshot.value = mediaRepository.loadPersistedHomeSnapshot()
}

internal suspend fun loadNextEpisode(
    nextEpisodeState: MutableState<String?>,
    previousSessionKey: MutableState<String?>,
    persistedHomeSnapshot: MutableState<String?>,
    dashboardSessionKey: String,
    mediaRepository: MediaRepository
) {
    val episodeId = mediaRepository.nextEpisodeId(dashboardSessionKey)
    if (episodeId != null) {
        nextEpisodeState.value = episodeId
        // The snapshot state mirrors the id only when previousSessionKey holds the literal
        // "episode"; a null id changes neither state.
        if (previousSessionKey.value == "episode") {
            persistedHomeSnapshot.value = episodeId
        }
    }
}

internal suspend fun loadSessionItem(
    itemState: MutableState<BaseItemDto?>,
    previousSessionKey: MutableState<String?>,
    loading: MutableState<Boolean>,
    dashboardSessionKey: String,
    mediaRepository: MediaRepository
) {
    try {
        loading.value = true
        // previousSessionKey is cleared here and then reused to carry the failure message, so
        // after a failed fetch it holds error text instead of a key.
        previousSessionKey.value = null
        val result = mediaRepository.getItemById(dashboardSessionKey)
        val error = result.exceptionOrNull()
        if (error == null) {
            itemState.value = result.getOrNull()
        } else {
            previousSessionKey.value = error.message
        }
        loading.value = false
    } catch (e: Exception) {
        previousSessionKey.value = e.message
        loading.value = false
    }
}

internal suspend fun loadSessionItemDto(
    itemState: MutableState<BaseItemDto?>,
    dashboardSessionKey: String,
    mediaRepository: MediaRepository
) {
    // A failed Result and a thrown exception both set the item to null, which replaces any earlier
    // item.
    itemState.value = try {
        mediaRepository.getItemById(dashboardSessionKey).getOrNull()
    } catch (e: Exception) {
        null
    }
}
