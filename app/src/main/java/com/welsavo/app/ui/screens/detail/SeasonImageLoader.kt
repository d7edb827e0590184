/*
 * Builds the poster URLs a season view can try and writes them into Compose state held by the
 * caller. Each URL is the first value of a repository flow, and the series poster is requested
 * only when the season has a series id.
 */
package com.welsavo.app.ui.screens.detail

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import kotlinx.coroutines.flow.first

suspend fun loadSeasonImages(
    season: BaseItemDto,
    hasImageLoadError: MutableState<Boolean>,
    seasonImageIndex: MutableIntState,
    mediaRepository: MediaRepository,
    disableImageEnhancers: Boolean,
    seasonImageCandidates: MutableState<List<String>>
) {
    // The reset comes before any early return, so a new season never keeps a stale error flag or
    // image index.
    hasImageLoadError.value = false
    seasonImageIndex.intValue = 0

    // Without an id, only the reset above happens and the old candidate list stays in place.
    val seasonId = season.id ?: return

    val seasonPoster = mediaRepository.getImageUrl(
        seasonId,
        "Primary",
        200,
        300,
        100,
        !disableImageEnhancers,
        season.imageTagFor("Primary", seasonId)
    ).first()

    val seriesPoster = season.seriesId?.let { seriesId ->
        mediaRepository.getImageUrl(
            seriesId,
            "Primary",
            200,
            300,
            100,
            !disableImageEnhancers,
            season.imageTagFor("Primary", seriesId)
        ).first()
    }

    // Season poster first, series poster as fallback; duplicates are dropped
    seasonImageCandidates.value = listOf(seasonPoster, seriesPoster)
        .filterNotNull()
        .toSet()
        .toList()
}
