/*
 * Loads the current user, mapping a failed result or any non-cancellation exception to null, and
 * fetches favourite movies, series and episodes.
 */
package com.welsavo.app.ui.screens.dashboard.home

import com.welsavo.data.model.UserDto
import com.welsavo.data.repository.MediaRepository

import java.util.concurrent.CancellationException

internal suspend fun fetchUser(repository: MediaRepository): UserDto? {
    return try {
        repository.getCurrentUser().getOrNull()
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        null
    }
}

/**
 * The item types are passed as one comma-separated string.
 */
private suspend fun favoriteItems(repository: MediaRepository) =
    repository.getFavoriteItems("Movie,Series,Episode")
