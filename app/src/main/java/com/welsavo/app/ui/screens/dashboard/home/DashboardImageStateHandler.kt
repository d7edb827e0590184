/*
 * Reacts to each AsyncImagePainter state by writing to MutableState flags the caller passes in and
 * also reads, so the handler keeps no state of its own. On success it marks the image loaded and
 * ready, and stores loadedUrl in ImagePreloader.lastRenderedImageUrlCache under a key built from
 * the same URL, size, density and cache settings. On error it either clears loadedUrl and
 * increments retryCount, or raises hasError, depending on retryOnError.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.runtime.MutableState
import coil3.compose.AsyncImagePainter
import coil3.compose.AsyncImagePainter.State

/**
 * Handles image loading states (success, error, loading) and updates local state
 * accordingly.
 */
class DashboardImageStateHandler(
    private val imageUrl: String?,
    private val cacheKey: String,
    private val width: Int,
    private val height: Int,
    private val density: Int,
    private val useCache: Boolean,
    private val extra: String,
    private val retryOnError: Boolean,
    private val hasError: MutableState<Boolean>,
    private val isLoadedState: MutableState<Boolean>,
    private val isImageReady: MutableState<Boolean>,
    private val loadedUrl: MutableState<String?>,
    private val retryCount: MutableState<Int>
) : (AsyncImagePainter.State) -> Unit {
    override operator fun invoke(state: AsyncImagePainter.State) {
        when (state) {
            is State.Success -> {
                hasError.value = false
                isLoadedState.value = true
                isImageReady.value = true
                val value = loadedUrl.value
                // Caching happens only when both the requested URL and the loaded URL are
                // non-blank, so this put never builds a key from a missing URL or stores a blank
                // value.
                if (!imageUrl.isNullOrBlank() && !value.isNullOrBlank()) {
                    ImagePreloader.lastRenderedImageUrlCache.put(
                        ImagePreloader.imageCacheKey(
                            imageUrl,
                            cacheKey,
                            width,
                            height,
                            density,
                            useCache,
                            extra
                        ),
                        value
                    )
                }
            }
            is State.Error -> {
                // With retry enabled hasError stays false, so the error flag becomes true only
                // when retryOnError is false.
                if (retryOnError) {
                    loadedUrl.value = null
                    retryCount.value = retryCount.value + 1
                    hasError.value = false
                    isLoadedState.value = false
                    isImageReady.value = false
                } else {
                    hasError.value = true
                    isLoadedState.value = false
                    isImageReady.value = false
                }
            }
            is State.Loading, is State.Empty -> {
                // Once isImageReady is true, a later Loading or Empty state leaves isLoadedState
                // untouched, so an image already shown is not reported as unloaded.
                if (!isImageReady.value) {
                    isLoadedState.value = false
                }
            }
        }
    }
}
