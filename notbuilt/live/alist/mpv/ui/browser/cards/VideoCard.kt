package live.alist.mpv.ui.browser.cards

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.withContext
import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.domain.thumbnail.ThumbnailRepository

private const val VIDEO_THUMBNAIL_MAX_RETRIES = 2

private suspend fun awaitThumbnailReady(
    thumbnailRepository: ThumbnailRepository,
    missedThumbnailKey: String,
    video: Video,
    thumbnailWidthPx: Int,
    thumbnailHeightPx: Int,
    thumbnail: MutableState<Bitmap?>,
) {
    // Never completes by itself. It re-reads the cache on every matching key until the caller is
    // cancelled, and a null read keeps the current bitmap.
    thumbnailRepository.thumbnailReadyKeys
        .filter { it == missedThumbnailKey }
        .collect {
            val bitmap = thumbnailRepository.getCachedThumbnail(video, thumbnailWidthPx, thumbnailHeightPx)
            if (bitmap != null) {
                thumbnail.value = bitmap
            }
        }
}

private suspend fun loadThumbnailWithRetry(
    showThumbnails: Boolean,
    allowThumbnailGeneration: Boolean,
    thumbnailRepository: ThumbnailRepository,
    video: Video,
    thumbnailWidthPx: Int,
    thumbnailHeightPx: Int,
    thumbnail: MutableState<Bitmap?>,
) {
    // Skip when a bitmap is already set or thumbnails are hidden.
    if (thumbnail.value != null || !showThumbnails) return

    delay(100L)

    var attempt = 0
    // Up to three attempts in total: the first plus VIDEO_THUMBNAIL_MAX_RETRIES retries.
    while (thumbnail.value == null && attempt <= VIDEO_THUMBNAIL_MAX_RETRIES) {
        // Generate at high priority when allowed, otherwise only read the cache.
        val generated = withContext(Dispatchers.IO) {
            if (allowThumbnailGeneration) {
                thumbnailRepository.getThumbnail(
                    video,
                    thumbnailWidthPx,
                    thumbnailHeightPx,
                    ThumbnailRepository.ThumbnailPriority.HIGH,
                )
            } else {
                thumbnailRepository.getCachedThumbnail(video, thumbnailWidthPx, thumbnailHeightPx)
            }
        }
        thumbnail.value = generated
        if (thumbnail.value != null) break

        attempt++
        if (attempt <= VIDEO_THUMBNAIL_MAX_RETRIES) {
            // Linear backoff of 1 s after the first miss and 2 s after the second. No wait follows
            // the last attempt.
            delay(1_000L * attempt)
        }
    }
}
