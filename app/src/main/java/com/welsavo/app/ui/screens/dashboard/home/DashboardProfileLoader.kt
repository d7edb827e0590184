/*
 * Loads dashboard data straight into Compose state holders passed in by the caller: a profile
 * image URL, movie and TV genre lists, and the persisted home snapshot. The genre loaders read the
 * shared Cache under fixed keys and call MediaRepository only when Cache.isStale reports the entry
 * stale.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.runtime.MutableState
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.model.PersistedHomeSnapshot
import com.welsavo.data.repository.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

internal suspend fun loadProfileImageUrl(
    featureCarouselEnabled: MutableState<Boolean>,
    noCarouselProfileImageUrl: MutableState<String?>,
    mediaRepository: MediaRepository
) {
    // Nothing is loaded while the carousel is enabled, and an existing non-blank URL is kept, so
    // the user is fetched only while the URL state is empty.
    if (featureCarouselEnabled.value) {
        return
    }

    val currentUrl = noCarouselProfileImageUrl.value
    if (!currentUrl.isNullOrBlank()) {
        return
    }

    val user = withContext(Dispatchers.IO) {
        fetchUser(mediaRepository)
    }
    // This check runs after each IO step, so a coroutine cancelled mid-load throws here instead of
    // writing a late URL into the state.
    coroutineContext.ensureActive()
    val profileUrl = withContext(Dispatchers.IO) {
        buildProfileUrl(mediaRepository, user)
    }
    coroutineContext.ensureActive()
    noCarouselProfileImageUrl.value = profileUrl
}

internal suspend fun loadMovieGenres(
    genres: MutableState<List<BaseItemDto>>,
    isLoading: MutableState<Boolean>,
    mediaRepository: MediaRepository
) {
    val genre = mediaRepository.getFilteredGenres(includeItemTypes = "Movie")
    // The genre state is updated on the main dispatcher, and only scanMovieGenres receives
    // isLoading, so clearing it on success is left to that call.
    withContext(Dispatchers.Main) {
        scanMovieGenres(genre, genres, isLoading)
    }
}

internal suspend fun loadCachedMovieGenres(
    isLoading: MutableState<Boolean>,
    genres: MutableState<List<BaseItemDto>>,
    mediaRepository: MediaRepository
) {
    val cacheKey = "movie_genres"
    val cacheTTL = 600000L

    // A stale entry raises isLoading before the repository fetch; if the fetch throws, only
    // isLoading is reset and genres keep their previous value.
    if (Cache.isStale(cacheTTL, cacheKey)) {
        isLoading.value = true
        try {
            withContext(Dispatchers.IO) {
                loadMovieGenres(genres, isLoading, mediaRepository)
            }
        } catch (e: Exception) {
            isLoading.value = false
        }
    } else {
        @Suppress("UNCHECKED_CAST")
        genres.value =
            Cache.get(cacheKey) as List<BaseItemDto>? ?: emptyList()
        isLoading.value = false
    }
}

internal suspend fun loadTvGenres(
    isLoading: MutableState<Boolean>,
    genres: MutableState<List<BaseItemDto>>,
    mediaRepository: MediaRepository
) {
    val cacheKey = "tv_genres"
    val cacheTTL = 600000L

    if (Cache.isStale(cacheTTL, cacheKey)) {
        isLoading.value = true
        try {
            val result = mediaRepository.getFilteredGenres(includeItemTypes = "Series")
            // Only a successful Result is cached and published, while a failed Result leaves
            // genres unchanged and just clears the loading flag below.
            result.onSuccess { genre ->
                Cache.put(cacheKey, genre)
                genres.value = genre
            }
            isLoading.value = false
        } catch (e: Exception) {
            isLoading.value = false
        }
    } else {
        @Suppress("UNCHECKED_CAST")
        genres.value =
            Cache.get(cacheKey) as List<BaseItemDto>? ?: emptyList()
        isLoading.value = false
    }
}

internal suspend fun loadPersistedSnapshot(
    persistedHomeSnapshot: MutableState<PersistedHomeSnapshot?>,
    mediaRepository: MediaRepository
) {
    persistedHomeSnapshot.value = mediaRepository.loadPersistedHomeSnapshot()
}
