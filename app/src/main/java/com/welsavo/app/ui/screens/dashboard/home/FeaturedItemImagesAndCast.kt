/*
 * Builds featured-item image URLs and casts the featured item with chosen audio and subtitle
 * streams. prefetchFeaturedImages gets three URLs from MediaRepository, stores them in a Compose
 * snapshot map keyed by item id on the main dispatcher, then queues background loads of two of
 * them in Coil. castFeaturedItem raises a progress flag, launches the cast through CastController,
 * records the chosen stream indices in UI state and preferences only on success, and always clears
 * the flag.
 */
package com.welsavo.app.ui.screens.dashboard.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import coil3.ImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.allowRgb565
import coil3.request.crossfade
import com.welsavo.app.cast.CastController
import com.welsavo.app.cast.CastPlaybackState
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import com.welsavo.player.preferences.PlayerPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Resolves the featured item's backdrop and logo URLs, caches them and warms the image loader.
internal suspend fun prefetchFeaturedImages(
    context: Context,
    mediaRepository: MediaRepository,
    itemId: String,
    item: BaseItemDto,
    imageLoader: ImageLoader,
    imageCacheByItemId: SnapshotStateMap<String, FeatureCardImages>,
    versionKey: String,
) {
    val backdropTag = imageTagFor(item, "Backdrop")
    val logoTag = imageTagFor(item, "Logo")
    // Both backdrop sizes use the same tag and a 16:9 ratio; 1600x900 is 2.5 times 640x360.
    val lowResBackdropUrl = mediaRepository.getImageUrlString(
        itemId = itemId,
        imageType = "Backdrop",
        width = 640,
        height = 360,
        quality = 100,
        imageTag = backdropTag,
    )
    val highResBackdropUrl = mediaRepository.getImageUrlString(
        itemId = itemId,
        imageType = "Backdrop",
        width = 1600,
        height = 900,
        quality = 100,
        imageTag = backdropTag,
    )
    val logoUrl = mediaRepository.getImageUrlString(
        itemId = itemId,
        imageType = "Logo",
        width = 720,
        height = 320,
        quality = 100,
        imageTag = logoTag,
    )
    // The map write runs on the main dispatcher, while the URL building above runs on the caller's
    // dispatcher. An existing entry for the same itemId is replaced, with its versionKey.
    withContext(Dispatchers.Main) {
        imageCacheByItemId[itemId] = FeatureCardImages(
            lowBackdropUrl = lowResBackdropUrl,
            backdropUrl = highResBackdropUrl,
            logoUrl = logoUrl,
            versionKey = versionKey,
        )
    }
    // Only the low resolution backdrop and the logo are preloaded.
    if (!lowResBackdropUrl.isNullOrBlank()) {
        // Memory and disk caching are enabled so a later load of the same URL can be served from
        // cache. Disabling RGB565 keeps full-colour bitmaps.
        val request = ImageRequest.Builder(context)
            .data(lowResBackdropUrl)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .crossfade(false)
            .allowHardware(true)
            .allowRgb565(false)
            .build()
        // enqueue does not wait, so this function can return before the image finishes loading.
        imageLoader.enqueue(request)
    }
    if (!logoUrl.isNullOrBlank()) {
        val request = ImageRequest.Builder(context)
            .data(logoUrl)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .networkCachePolicy(CachePolicy.ENABLED)
            .crossfade(false)
            .allowHardware(true)
            .allowRgb565(false)
            .build()
        imageLoader.enqueue(request)
    }
}

// Casts the item with the chosen streams and, on success, remembers them as the preferred ones.
internal suspend fun castFeaturedItem(
    context: Context,
    mediaRepository: MediaRepository,
    itemId: String,
    item: BaseItemDto?,
    audioStreamIndex: Int?,
    subtitleStreamIndex: Int?,
    preferences: PlayerPreferences,
    isCastLaunchInProgress: MutableState<Boolean>,
    castState: State<CastPlaybackState>,
    fallbackArtworkUrl: MutableState<String?>,
    selectedAudioStreamIndex: MutableState<Int?>,
    selectedSubtitleStreamIndex: MutableState<Int?>,
) {
    // The flag is set before the try block so that the finally block clears it even if castItem
    // throws or the coroutine is cancelled.
    isCastLaunchInProgress.value = true
    try {
        // When item is null, the title and subtitle come from the current cast state. Artwork
        // prefers the cast state's URL over the fallback. Passing positionMs resumes at the
        // current cast position.
        val result = CastController.castItem(
            context,
            mediaRepository,
            itemId,
            item?.name ?: castState.value.mediaTitle,
            item?.seriesName ?: castState.value.mediaSubtitle,
            item?.type,
            castState.value.artworkUrl ?: fallbackArtworkUrl.value,
            castState.value.positionMs,
            audioStreamIndex,
            subtitleStreamIndex,
        )
        // On failure, the previously selected indices and the stored preferences stay unchanged.
        if (result.isSuccess) {
            selectedAudioStreamIndex.value = audioStreamIndex
            selectedSubtitleStreamIndex.value = subtitleStreamIndex
            // Preferences are stored per itemId, and null indices are passed through as they are.
            preferences.setPreferredAudioStreamIndex(audioStreamIndex, itemId)
            preferences.setPreferredSubtitleStreamIndex(subtitleStreamIndex, itemId)
        }
    } finally {
        isCastLaunchInProgress.value = false
    }
}
