/*
 * Warms Coil's caches for home-screen images by resolving an image URL through MediaRepository,
 * storing it in imageUrlCache under a key from imageCacheKey, and enqueuing a Coil request with
 * memory, disk and network caching enabled. The set preloadedUrls holds a request id per preload,
 * so an item is preloaded once per kind while its id stays in the set, and an exception removes
 * the id so a later call can retry. A 64-permit semaphore is shared by preloadCriticalItem,
 * preloadCriticalImage and preloadMyMediaLandscapeItem. Landscape preloads try Thumb, then
 * Backdrop, then Primary at 640x360 and record the chosen type through setPreferredImageType.
 * continueWatchingImages fans preloadCriticalItem out over a slice of a list.
 */
package com.welsavo.app.ui.screens.dashboard.home

import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.allowRgb565
import coil3.request.crossfade
import coil3.size.Precision
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

object ImagePreloader {
    /**
     * Request ids already claimed. A false result from add means another call got there first, so
     * the caller skips. Ids carry a different prefix per preload kind, so one item can be
     * preloaded once under each kind.
     */
    private val preloadedUrls = ConcurrentHashMap.newKeySet<String>()
    /**
     * Resolved URLs keyed by imageCacheKey. Every successful preload writes here, and
     * getCachedImageUrl reads it, so a later landscape preload with the same id, type and size
     * skips the repository call.
     */
    internal val imageUrlCache = ConcurrentHashMap<String, String>()
    /**
     * Maps a key from imageTypePreferenceKey to the image type name chosen by a landscape preload.
     */
    private val preferredImageTypeCache = ConcurrentHashMap<String, String>()
    internal val lastRenderedImageUrlCache = ConcurrentHashMap<String, String>()
    /**
     * Caps concurrent preloads at 64. A permit covers the URL lookup and the enqueue, but not the
     * download, because Coil's enqueue returns without waiting for the image.
     */
    private val prefetchSemaphore = Semaphore(64)

    /**
     * Takes a permit around preloadContinueWatchingItem, which takes none itself, so calling that
     * private method directly would not be counted against the cap.
     */
    suspend fun preloadCriticalItem(
            item: BaseItemDto,
            mediaRepository: MediaRepository,
            imageLoader: ImageLoader,
            context: Context
    ) {
        prefetchSemaphore.withPermit {
            preloadContinueWatchingItem(item, mediaRepository, imageLoader, context)
        }
    }

    /**
     * Preloads the 240x360 Primary image for one item id. The URL is cached with enhancers=true
     * and a null tag, so getCachedImageUrl called with the same arguments finds it.
     */
    suspend fun preloadCriticalImage(
            itemId: String,
            mediaRepository: MediaRepository,
            imageLoader: ImageLoader,
            context: Context
    ) {
        prefetchSemaphore.withPermit {
            val requestId = "preload_$itemId"
            if (preloadedUrls.add(requestId)) {
                try {
                    val url =
                            mediaRepository.getImageUrlString(
                                    itemId = itemId,
                                    imageType = "Primary",
                                    width = 240,
                                    height = 360,
                                    quality = 100
                            )
                    // A null or blank URL ends the call quietly but leaves the id in
                    // preloadedUrls, so this item is not attempted again.
                    if (!url.isNullOrBlank()) {
                        imageUrlCache[
                                imageCacheKey(
                                        itemId = itemId,
                                        imageType = "Primary",
                                        maxWidth = 240,
                                        maxHeight = 360,
                                        quality = 100,
                                        enhancers = true,
                                        tag = null
                                )
                        ] = url

                        val request =
                                ImageRequest.Builder(context)
                                        .data(url)
                                        .memoryCachePolicy(CachePolicy.ENABLED)
                                        .diskCachePolicy(CachePolicy.ENABLED)
                                        .networkCachePolicy(CachePolicy.ENABLED)
                                        .precision(Precision.INEXACT)
                                        .allowHardware(true)
                                        .allowRgb565(false)
                                        .crossfade(0)
                                        .build()

                        imageLoader.enqueue(request)
                    }
                } catch (_: Exception) {
                    // Forget the key so a later call can try again.
                    preloadedUrls.remove(requestId)
                }
            }
        }
    }

    /**
     * Picks the first type, in the order Thumb, Backdrop, Primary, that yields a 640x360 URL for
     * any candidate id. For each candidate it checks the cache before asking the repository.
     */
    private suspend fun preloadContinueWatchingItem(
            item: BaseItemDto,
            mediaRepository: MediaRepository,
            imageLoader: ImageLoader,
            context: Context
    ) {
        // An item without an id is skipped and leaves no entry in preloadedUrls.
        val itemId = item.id ?: return
        val type = item.type
        val seriesId = item.seriesId
        // A non-episode tries its own id before its series id, and a null seriesId leaves only the
        // item id.
        val imageIds = listOf(itemId, seriesId).filterNotNull().distinct()
        // Example: item e1 in series s1 gives cw_preload_e1_s1, and with no series it gives
        // cw_preload_e1_ with a trailing underscore.
        val preloadRequestId = "cw_preload_${itemId}_${seriesId.orEmpty()}"
        if (!preloadedUrls.add(preloadRequestId)) {
            return
        }

        try {
            var selectedType: String? = null
            var selectedUrl: String? = null

            // For an episode e1 in series s1 the lookups run s1 Thumb, e1 Thumb, s1 Backdrop, e1
            // Backdrop, s1 Primary, e1 Primary. The labelled break leaves both loops at the first
            // hit.
            outer@ for (candidateType in listOf("Thumb", "Backdrop", "Primary")) {
                // Episodes look at the series images first.
                val candidateIds =
                        if (type == "Episode" &&
                                        candidateType in setOf("Thumb", "Backdrop", "Primary")
                        ) {
                            listOf(item.seriesId, itemId).filterNotNull().distinct()
                        } else {
                            imageIds
                        }

                for (candidateId in candidateIds) {
                    val cached =
                            getCachedImageUrl(
                                    itemId = candidateId,
                                    imageType = candidateType,
                                    maxWidth = 640,
                                    maxHeight = 360,
                                    quality = 100,
                                    enhancers = true,
                                    tag = null
                            )
                    if (!cached.isNullOrBlank()) {
                        selectedType = candidateType
                        selectedUrl = cached
                        break@outer
                    }

                    val url =
                            mediaRepository.getImageUrlString(
                                    itemId = candidateId,
                                    imageType = candidateType,
                                    width = 640,
                                    height = 360,
                                    quality = 100
                            )
                    // A blank URL moves on to the next id and then the next type. If nothing
                    // yields a URL, nothing is enqueued, no exception is raised, and the request
                    // id stays claimed.
                    if (!url.isNullOrBlank()) {
                        imageUrlCache[
                                imageCacheKey(
                                        itemId = candidateId,
                                        imageType = candidateType,
                                        maxWidth = 640,
                                        maxHeight = 360,
                                        quality = 100,
                                        enhancers = true,
                                        tag = null
                                )
                        ] = url
                        selectedType = candidateType
                        selectedUrl = url
                        break@outer
                    }
                }
            }

            if (!selectedType.isNullOrBlank() && !selectedUrl.isNullOrBlank()) {
                // Records the chosen type name, not a URL, under a key that includes the literals
                // Thumb and Backdrop. The parameter named url receives selectedType.
                setPreferredImageType(item.id, item.seriesId, type, "Thumb", "Backdrop", selectedType)

                val request =
                        ImageRequest.Builder(context)
                                .data(selectedUrl)
                                .memoryCachePolicy(CachePolicy.ENABLED)
                                .diskCachePolicy(CachePolicy.ENABLED)
                                .networkCachePolicy(CachePolicy.ENABLED)
                                .precision(Precision.INEXACT)
                                .allowHardware(true)
                                .allowRgb565(false)
                                .crossfade(0)
                                .build()

                imageLoader.enqueue(request)
            }
        } catch (_: Exception) {
            // Releases the id after any exception from the repository or the request build, so a
            // later call can retry.
            preloadedUrls.remove(preloadRequestId)
        }
    }

    /**
     * Landscape preload keyed only by itemId. Unlike the continue-watching path it never looks at
     * the series id, and it holds a permit for the whole search.
     */
    internal suspend fun preloadMyMediaLandscapeItem(
            itemId: String,
            mediaRepository: MediaRepository,
            item: BaseItemDto,
            imageLoader: ImageLoader,
            context: Context
    ) {
        prefetchSemaphore.withPermit {
            val requestId = "my_media_landscape_preload_$itemId"
            // This return leaves both the withPermit lambda and the function, and withPermit still
            // releases the permit.
            if (!preloadedUrls.add(requestId)) {
                return
            }

            try {
                var selectedType: String? = null
                var selectedUrl: String? = null
                for (candidateType in listOf("Thumb", "Backdrop", "Primary")) {
                    // selectedType is set before the lookup, so after a loop with no hit it still
                    // holds Primary. Only a non-blank selectedUrl marks success.
                    selectedType = candidateType
                    selectedUrl =
                            getCachedImageUrl(
                                    itemId = itemId,
                                    imageType = candidateType,
                                    maxWidth = 640,
                                    maxHeight = 360,
                                    quality = 100,
                                    enhancers = true,
                                    tag = null
                            )

                    if (selectedUrl.isNullOrBlank()) {
                        selectedUrl =
                                mediaRepository.getImageUrlString(
                                        itemId = itemId,
                                        imageType = candidateType,
                                        width = 640,
                                        height = 360,
                                        quality = 100
                                )
                        if (!selectedUrl.isNullOrBlank()) {
                            imageUrlCache[
                                    imageCacheKey(
                                            itemId = itemId,
                                            imageType = candidateType,
                                            maxWidth = 640,
                                            maxHeight = 360,
                                            quality = 100,
                                            enhancers = true,
                                            tag = null
                                    )
                            ] = selectedUrl
                        }
                    }

                    // Stops at the first type that has a URL. For example, no Thumb but an
                    // available Backdrop selects Backdrop.
                    if (!selectedUrl.isNullOrBlank()) {
                        break
                    }
                }

                if (!selectedType.isNullOrBlank() && !selectedUrl.isNullOrBlank()) {
                    // The preference key is built from item.id, which may differ from the itemId
                    // argument used for the lookups and the request id.
                    setPreferredImageType(
                            itemId = item.id,
                            seriesId = item.seriesId,
                            type = item.type,
                            firstType = "Thumb",
                            secondType = "Backdrop",
                            url = selectedType
                    )

                    val request =
                            ImageRequest.Builder(context)
                                    .data(selectedUrl)
                                    .memoryCachePolicy(CachePolicy.ENABLED)
                                    .diskCachePolicy(CachePolicy.ENABLED)
                                    .networkCachePolicy(CachePolicy.ENABLED)
                                    .precision(Precision.INEXACT)
                                    .allowHardware(true)
                                    .allowRgb565(false)
                                    .crossfade(0)
                                    .build()

                    imageLoader.enqueue(request)
                }
            } catch (_: Exception) {
                // Rebuilds the same string as requestId, so the id is released for a retry.
                preloadedUrls.remove("my_media_landscape_preload_$itemId")
            }
        }
    }

    /**
     * Preloads indices from startIndex up to but not including min(endIndex, items.size). For
     * example, start 2 and end 10 on 5 items covers indices 2 to 4. An empty or inverted range
     * does nothing, and a negative startIndex throws on items[i]. coroutineScope returns only once
     * every started child has completed.
     */
    suspend fun continueWatchingImages(
            items: List<BaseItemDto>,
            mediaRepository: MediaRepository,
            context: Context,
            startIndex: Int,
            endIndex: Int
    ) {
        coroutineScope {
            // Uses the app-wide Coil loader instead of one passed in by the caller.
            val imageLoader = SingletonImageLoader.get(context)

            for (i in startIndex until minOf(endIndex, items.size)) {
                val item = items[i]
                // Each item gets its own IO coroutine. The semaphore, not this loop, limits how
                // many run the preload at once.
                async(Dispatchers.IO) {
                    preloadCriticalItem(item, mediaRepository, imageLoader, context)
                }
            }
        }
    }

    /**
     * Joins every parameter with a pipe. For example, ("e1", "Thumb", 640, 360, 100, true, null)
     * gives e1|Thumb|640|360|100|enhancers=true|tag= . A null tag and an empty tag give the same
     * key.
     */
    internal fun imageCacheKey(
            itemId: String,
            imageType: String,
            maxWidth: Int,
            maxHeight: Int,
            quality: Int,
            enhancers: Boolean,
            tag: String?
    ): String {
        val safeTag = tag.orEmpty()
        return "$itemId|$imageType|$maxWidth|$maxHeight|$quality|enhancers=$enhancers|tag=$safeTag"
    }

    /**
     * Returns null unless a URL was stored for exactly these arguments, so any difference in size,
     * quality, enhancers or tag is a miss.
     */
    internal fun getCachedImageUrl(
            itemId: String,
            imageType: String,
            maxWidth: Int,
            maxHeight: Int,
            quality: Int,
            enhancers: Boolean,
            tag: String?
    ): String? {
        return imageUrlCache[
                imageCacheKey(
                        itemId = itemId,
                        imageType = imageType,
                        maxWidth = maxWidth,
                        maxHeight = maxHeight,
                        quality = quality,
                        enhancers = enhancers,
                        tag = tag
                )]
    }

    /**
     * Null parts become empty strings, so a null id and an empty id share one key.
     */
    private fun imageTypePreferenceKey(
            itemId: String?,
            seriesId: String?,
            type: String?,
            firstType: String,
            secondType: String?
    ): String {
        return "${itemId.orEmpty()}|${seriesId.orEmpty()}|${type.orEmpty()}|$firstType|${secondType.orEmpty()}"
    }

    /**
     * Overwrites any earlier entry for the same key, so the last preload to reach this call
     * decides the stored type.
     */
    internal fun setPreferredImageType(
            itemId: String?,
            seriesId: String?,
            type: String?,
            firstType: String,
            secondType: String,
            url: String
    ) {
        preferredImageTypeCache[imageTypePreferenceKey(itemId, seriesId, type, firstType, secondType)] =
                url
    }
}
