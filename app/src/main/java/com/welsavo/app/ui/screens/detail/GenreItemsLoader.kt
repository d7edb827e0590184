/*
 * Fetches items similar to a series through MediaRepository, keeps the ones with an id and a
 * non-blank name, and publishes them into the given list state while toggling a loading flag. A
 * keyed Cache entry shared with RefreshGenreItems decides whether to serve cached data or fetch.
 * Only a stale entry triggers the network call, which runs on the IO dispatcher.
 */
package com.welsavo.app.ui.screens.detail

import com.welsavo.app.ui.screens.dashboard.home.Cache
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadGenreItems(
    isLoadingSeasons: androidx.compose.runtime.MutableState<Boolean>,
    mediaRepository: MediaRepository,
    seriesId: String,
    seasons: androidx.compose.runtime.MutableState<List<BaseItemDto>>
) {
    val cacheKey = "genre_items_$seriesId"

    // Serve from cache when no refresh is due
    if (!RefreshGenreItems(seriesId)) {
        val cached = Cache.get<List<BaseItemDto>>(cacheKey)
        // A missing cache entry yields an empty list rather than leaving earlier content in place.
        seasons.value = cached ?: emptyList()
        isLoadingSeasons.value = false
        return
    }

    isLoadingSeasons.value = true
    try {
        val result = withContext(Dispatchers.IO) {
            mediaRepository.getSimilarItems(
                itemId = seriesId
            )
        }

        if (result.isSuccess) {
            val rawItems = result.getOrThrow()
            val items = rawItems.filter { it.id != null && !it.name.isNullOrBlank() }
            Cache.put(cacheKey, items)
            seasons.value = items
        } else {
            // A failed result clears the list, while a thrown exception leaves it as it was.
            seasons.value = emptyList()
        }
    } catch (_: Exception) {
    } finally {
        isLoadingSeasons.value = false
    }
}

/** A series' cached similar titles are fetched again once ten minutes old (the dashboard's genre window). */
private fun RefreshGenreItems(seriesId: String): Boolean = Cache.isStale(600000L, "genre_items_$seriesId")
