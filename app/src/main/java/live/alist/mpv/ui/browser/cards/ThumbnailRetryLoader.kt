/*
 * Tries up to three times to fill a card's empty thumbnail state from the repository, doing the
 * work off the calling thread. High-priority generation is requested only when allowed; otherwise
 * only the cache is read. Other writers such as ThumbnailReadyWatcher share thumbnailState, so the
 * state is rechecked between tries.
 */
package live.alist.mpv.ui.browser.cards

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.domain.thumbnail.ThumbnailRepository

internal class ThumbnailRetryLoader(
    private val showThumbnails: Boolean,
    private val thumbnailState: MutableState<Bitmap?>,
    private val allowThumbnailGeneration: Boolean,
    private val thumbnailRepository: ThumbnailRepository,
    private val video: Video,
    private val thumbWidthPx: Int,
    private val thumbHeightPx: Int
) {
    public suspend fun load(): Unit {
        // Nothing happens if a bitmap is already present or thumbnails are hidden.
        if (thumbnailState.value == null) {
            if (showThumbnails) {
                delay(100)
                var attempts: Int = 0
                // Retry with a growing delay until a thumbnail is available or attempts run out
                while (thumbnailState.value == null && attempts <= 2) {
                    // Repository calls run on the IO dispatcher so they do not block the caller's
                    // thread.
                    val thumbnail: Bitmap? = withContext(Dispatchers.IO) {
                        if (allowThumbnailGeneration) {
                            thumbnailRepository.getThumbnail(video, thumbWidthPx, thumbHeightPx, ThumbnailRepository.ThumbnailPriority.HIGH)
                        } else {
                            thumbnailRepository.getCachedThumbnail(video, thumbWidthPx, thumbHeightPx)
                        }
                    }
                    // Only a non-null result is stored, so the loop condition reads the state again and
                    // stops if another writer filled it.
                    if (thumbnail != null) {
                        thumbnailState.value = thumbnail
                    }
                    if (thumbnailState.value == null) {
                        attempts = (attempts + 1)
                        // This gives three tries in all. The first failure sets attempts to 1 and
                        // waits 1000 ms, the second sets it to 2 and waits 2000 ms, and the third
                        // sets it to 3 with no wait, which ends the loop.
                        if (attempts <= 2) {
                            delay(((1000 * attempts).toLong()))
                        }
                    }
                }
            }
        }
    }
}
