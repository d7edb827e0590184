/*
 * Runs the thumbnail cache clear and turns any thrown Throwable into a failed Result instead of
 * letting it propagate.
 */
package live.alist.mpv.ui.preferences

import live.alist.mpv.domain.thumbnail.ThumbnailRepository

internal fun clearThumbnailCacheResult(thumbnailRepository: ThumbnailRepository): Result<Unit> {
    return try {
        thumbnailRepository.clearThumbnailCache()
        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
