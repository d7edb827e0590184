/*
 * Holds fixed image request parameters and resolves them to an image URL string through
 * MediaRepository.
 */
package com.welsavo.app.ui.screens.dashboard.home

import com.welsavo.data.repository.MediaRepository

internal class ImageUrlQuery(
    private val mediaRepository: MediaRepository,
    private val actualItemId: String,
    private val currentImageType: String,
    private val width: Int,
    private val height: Int,
    private val quality: Int,
    private val hasImageEnhancers: Boolean,
    private val selectedImageTag: String?,
) {
    /**
     * Passes every constructor value through unchanged and returns the repository's nullable
     * string as is, so callers must handle null.
     */
    suspend fun load(): String? {
        return mediaRepository.getImageUrlString(
            itemId = actualItemId,
            imageType = currentImageType,
            width = width,
            height = height,
            quality = quality,
            enableImageEnhancers = hasImageEnhancers,
            imageTag = selectedImageTag,
        )
    }
}
