package com.welsavo.app.ui.screens.cast

import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository

/** The artwork sent with a cast item: its own poster, else its series' poster. */
suspend fun activeCastArtworkUrl(mediaRepository: MediaRepository, targetItem: BaseItemDto?, activeItemId: String): String? {
    val primaryTag = targetItem?.imageTags?.get("Primary")
    if (primaryTag != null) {
        return mediaRepository.getImageUrlString(activeItemId, "Primary", 800, 1200, 90, true, primaryTag)
    }
    return targetItem?.seriesId?.let { mediaRepository.getImageUrlString(it, "Primary", 800, 1200, 90) }
}
