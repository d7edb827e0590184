/*
 * Resolves logo URLs for a season and its series into an ordered candidate list, with the season's
 * logo first, and publishes loading and failure state around the work. Each getImageUrl flow
 * contributes only its first emission. Any exception empties the list. The candidate index is
 * reset to 0 on both paths.
 */
package com.welsavo.app.ui.screens.detail

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import kotlinx.coroutines.flow.first

internal suspend fun loadSeasonLogo(
    mediaRepository: MediaRepository,
    seasonId: String,
    seriesId: String,
    seasonLogoLoading: MutableState<Boolean>,
    seasonLogoLoadFailed: MutableState<Boolean>,
    seasonItem: State<BaseItemDto?>,
    seriesItem: State<BaseItemDto?>,
    seasonLogoCandidates: MutableState<List<String>>,
    seasonLogoCandidateIndex: MutableIntState
) {
    seasonLogoLoading.value = true
    // Cleared up front so an earlier failure does not carry over into this attempt.
    seasonLogoLoadFailed.value = false
    try {
        val preferredSeasonTag = seasonItem.value?.let { season ->
            season.imageTagFor("Logo", requestedItemId = seasonId)
        }
        val seasonLogo = mediaRepository.getImageUrl(
            itemId = seasonId,
            imageType = "Logo",
            maxWidth = 1200,
            quality = 95,
            preferredTag = preferredSeasonTag
        ).first()

        // The series logo tag may also be known from the season item; otherwise use the series item
        val preferredSeriesTag = seasonItem.value?.imageTagFor(
            "Logo",
            requestedItemId = seriesId
        ) ?: seriesItem.value?.imageTagFor(
            "Logo",
            requestedItemId = seriesId
        )
        val seriesLogo = mediaRepository.getImageUrl(
            itemId = seriesId,
            imageType = "Logo",
            maxWidth = 1200,
            quality = 95,
            preferredTag = preferredSeriesTag
        ).first()
        // Null URLs are dropped and duplicates removed, so identical season and series URLs give
        // one entry and two nulls give an empty list.
        seasonLogoCandidates.value = listOfNotNull(
            seasonLogo,
            seriesLogo
        ).distinct()
        seasonLogoCandidateIndex.intValue = 0
    } catch (_: Exception) {
        seasonLogoCandidates.value = emptyList()
        seasonLogoCandidateIndex.intValue = 0
    } finally {
        // finally runs on every exit path, so the loading flag is always reset.
        seasonLogoLoading.value = false
    }
}
