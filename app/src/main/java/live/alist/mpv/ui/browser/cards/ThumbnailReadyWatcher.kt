/*
 * Watches the repository's ready-key stream for this card's key and, on each match, reloads the
 * cached bitmap into the shared Compose state through ThumbnailMemoryCollector.
 */
package live.alist.mpv.ui.browser.cards

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter

import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.domain.thumbnail.ThumbnailRepository

internal class ThumbnailReadyWatcher(
    private val thumbnailRepository: ThumbnailRepository,
    private val thumbnailKey: String,
    private val video: Video,
    private val thumbWidthPx: Int,
    private val thumbHeightPx: Int,
    private val thumbnailState: MutableState<Bitmap?>
) {
    /**
     * Collecting a SharedFlow never completes, so this suspends until its coroutine is cancelled,
     * and the caller stops watching by cancelling it.
     */
    public suspend fun watch(): Unit {
        val thumbnailReadyKeys: SharedFlow<String> = thumbnailRepository.thumbnailReadyKeys
        // Reload from memory whenever this card's thumbnail key is reported ready
        thumbnailReadyKeys.filter { it == thumbnailKey }
            .collect(ThumbnailMemoryCollector(thumbnailRepository, video, thumbWidthPx, thumbHeightPx, thumbnailState))
    }
}
