/*
 * Looks up a profile image URL from the user's primary image tag, yielding null on any failure
 * except cancellation.
 */
package com.welsavo.app.ui.screens.dashboard.home

import com.welsavo.data.model.UserDto
import com.welsavo.data.repository.MediaRepository

import java.util.concurrent.CancellationException

internal suspend fun buildProfileUrl(repository: MediaRepository, user: UserDto?): String? {
    return try {
        repository.getUserProfileImageUrl(user?.primaryImageTag)
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        null
    }
}
