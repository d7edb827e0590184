/*
 * Refreshes a card's thumbnail state from the repository's cached copy each time a key is emitted;
 * the key's value itself is ignored.
 */
package live.alist.mpv.ui.browser.cards

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.domain.thumbnail.ThumbnailRepository

internal class ThumbnailMemoryCollector(
    private val thumbnailRepository: ThumbnailRepository,
    private val video: Video,
    private val thumbWidthPx: Int,
    private val thumbHeightPx: Int,
    private val thumbnailState: MutableState<Bitmap?>
) : FlowCollector<String> {
    /**
     * The key is not checked here because ThumbnailReadyWatcher filters first, and a null cache
     * result overwrites and clears any bitmap already in the state.
     */
    override suspend fun emit(key: String): Unit {
        thumbnailState.value = thumbnailRepository.getCachedThumbnail(video, thumbWidthPx, thumbHeightPx)
    }
}
