/*
 * Warms Coil's shared image cache with poster-sized primary images for movie, series and episode
 * search results. preload filters, deduplicates and caps the results, then passes each one to a
 * local helper. The helper builds the image URL through MediaRepository and enqueues a cached
 * request on the singleton loader. A process-wide id set stops any item from being prefetched
 * twice, even across separate searches.
 */
package com.welsavo.app.ui.screens.dashboard.search

import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.allowRgb565
import coil3.request.crossfade
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import kotlinx.coroutines.delay
import java.util.concurrent.ConcurrentHashMap

/**
 * Enqueues Coil requests for the primary images of search results.
 * [ImageLoader.enqueue] does not attach an ImageView; the returned job is not awaited.
 */
internal object SearchBurstImagePrefetcher {

    /**
     * Concurrent set so that overlapping preload calls can share it safely.
     */
    private val prefetchedPrimary = ConcurrentHashMap.newKeySet<String>()

    /**
     * Enqueues the first small batch right away and the remainder after a short delay.
     */
    suspend fun preload(
        items: List<BaseItemDto>,
        mediaRepository: MediaRepository,
        context: Context,
        allowTranscoding: Boolean,
    ) {
        suspend fun enqueuePrimary(
            allowTranscoding: Boolean,
            mediaRepository: MediaRepository,
            imageLoader: ImageLoader,
            context: Context,
            item: BaseItemDto,
        ) {
            val id = item.id ?: return
            // add returns false for an id already seen, so repeats stop here before any URL is
            // built.
            if (!prefetchedPrimary.add(id)) return
            // Episodes always request images with enhancers off, while other types follow the
            // caller's flag.
            val tt =
                if (item.type.equals("Episode", ignoreCase = true)) false else allowTranscoding
            val url =
                mediaRepository.getImageUrlString(
                    itemId = id,
                    imageType = "Primary",
                    width = 300,
                    height = 450,
                    quality = 100,
                    enableImageEnhancers = tt,
                )
            // Items for which the repository gives no usable URL are skipped without enqueuing
            // anything.
            if (url.isNullOrBlank()) return
            val request =
                ImageRequest.Builder(context)
                    .data(url)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .networkCachePolicy(CachePolicy.ENABLED)
                    .crossfade(0)
                    .allowHardware(true)
                    .allowRgb565(false)
                    .build()
            imageLoader.enqueue(request)
        }

        if (items.isEmpty()) return
        val loader = SingletonImageLoader.get(context)
        // Filtering and distinctBy run before the cap of 36, so the cap counts distinct media
        // items rather than raw results.
        val unique =
            items.asSequence()
                .filter { it.type.equals("Movie", ignoreCase = true) || it.type.equals("Series", ignoreCase = true) || it.type.equals("Episode", ignoreCase = true) }
                .distinctBy { it.id }
                .toList()
                .take(36)
        val immediate = unique.take(10)
        for (item in immediate) {
            enqueuePrimary(allowTranscoding, mediaRepository, loader, context, item)
        }
        // With 25 eligible items, 10 are enqueued now and 15 after 200 ms; with 10 or fewer,
        // nothing waits.
        if (unique.size <= 10) return
        delay(200)
        for (item in unique.drop(10)) {
            enqueuePrimary(allowTranscoding, mediaRepository, loader, context, item)
        }
    }
}
