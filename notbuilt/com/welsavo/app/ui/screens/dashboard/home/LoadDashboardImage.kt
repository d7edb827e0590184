/*
 * Resolves an image URL for one dashboard item into the caller's Compose state. It first reuses a
 * non-blank URL already held, then tries the ImagePreloader cache, then asks MediaRepository. When
 * a new URL is found, it records the chosen image type through ImagePreloader. When there is no
 * item id, the fetch throws, or only a blank URL comes back, it either advances
 * currentImageTypeIndex so the caller can retry with the next type, or sets hasError once
 * hasMoreFallbacks is false.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.runtime.MutableState
import com.welsavo.data.repository.MediaRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadDashboardImage(
    actualItemId: String?,
    currentImageType: String,
    width: Int,
    height: Int,
    quality: Int,
    hasImageEnhancers: Boolean,
    selectedImageTagValue: String?,
    itemId: String?,
    seriesId: String?,
    itemType: String?,
    imageType: String?,
    fallbackImageType: String?,
    hasMoreFallbacks: Boolean,
    hasError: MutableState<Boolean>,
    imageUrl: MutableState<String?>,
    isImageLoaded: MutableState<Boolean>,
    mediaRepository: MediaRepository,
    currentImageTypeIndex: MutableState<Int>
) {
    // With no id nothing can be fetched, so the fallback chain moves on or ends. imageUrl is
    // cleared only in the final error case.
    if (actualItemId == null) {
        if (hasMoreFallbacks) {
            currentImageTypeIndex.value = currentImageTypeIndex.value + 1
        } else {
            imageUrl.value = null
            hasError.value = true
        }
        return
    }

    // A previous error is cleared before this attempt, and a URL that is already set counts as
    // loaded and skips every lookup.
    hasError.value = false
    val currentImageUrl = imageUrl.value
    if (!currentImageUrl.isNullOrBlank()) {
        isImageLoaded.value = true
        return
    }
    isImageLoaded.value = false

    try {
        val cachedUrl = ImagePreloader.getCachedImageUrl(
            itemId = actualItemId,
            imageType = currentImageType,
            width = width,
            height = height,
            quality = quality,
            applyImageEnhancers = hasImageEnhancers,
            imageTagValue = selectedImageTagValue
        )
        if (!cachedUrl.isNullOrBlank()) {
            imageUrl.value = cachedUrl
            ImagePreloader.setPreferredImageType(
                itemId,
                seriesId,
                itemType,
                imageType,
                fallbackImageType,
                currentImageType
            )
            return
        }

        // The repository call runs on the IO dispatcher. The cache key below is built from the
        // same arguments as the lookup above, so a later call with equal arguments finds it in the
        // cache.
        val url = withContext(Dispatchers.IO) {
            mediaRepository.getImageUrl(
                actualItemId,
                currentImageType,
                width,
                height,
                quality,
                hasImageEnhancers,
                selectedImageTagValue
            )
        }

        if (!url.isNullOrBlank()) {
            imageUrl.value = url
            val cacheKey = ImagePreloader.imageCacheKey(
                itemId = actualItemId,
                imageType = currentImageType,
                width = width,
                height = height,
                quality = quality,
                applyImageEnhancers = hasImageEnhancers,
                imageTagValue = selectedImageTagValue
            )
            ImagePreloader.imageUrlCache[cacheKey] = url
            ImagePreloader.setPreferredImageType(
                itemId,
                seriesId,
                itemType,
                imageType,
                fallbackImageType,
                currentImageType
            )
            return
        }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not swallowed by the generic Exception catch
        // below.
        throw e
    } catch (_: Exception) {
        // Continue to fallback
    }

    // Reached after a blank repository result or a caught exception. For example, index 0 becomes
    // 1, so the caller tries its next image type.
    if (hasMoreFallbacks) {
        currentImageTypeIndex.value = currentImageTypeIndex.value + 1
    } else {
        hasError.value = true
    }
}
