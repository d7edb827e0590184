/*
 * Fetches a series' seasons and stores them sorted in the list state, raising the loading flag for
 * the duration. On a failed result or an exception, the list keeps its previous value.
 */
package com.welsavo.app.ui.screens.detail

import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository

internal suspend fun loadSeasons(
    isLoadingSeasons: androidx.compose.runtime.MutableState<Boolean>,
    mediaRepository: MediaRepository,
    seriesId: String,
    seasons: androidx.compose.runtime.MutableState<List<BaseItemDto>>
) {
    isLoadingSeasons.value = true
    try {
        val result = mediaRepository.getSeasons(seriesId)
        if (result.isSuccess) {
            seasons.value = result.getOrThrow()
                .sortedWith(
                    compareBy<BaseItemDto> { season ->
                        when {
                            season.indexNumber != null -> season.indexNumber
                            season.name?.any { it.isDigit() } == true -> {
                                // Without an index number, every digit in the name is joined and
                                // parsed: "Season 3" gives 3, "Season 10 Part 2" gives 102, and a
                                // digit run too long for Int gives Int.MAX_VALUE. Ties are then
                                // ordered by name.
                                season.name.orEmpty().filter { it.isDigit() }.toIntOrNull() ?: Int.MAX_VALUE
                            }
                            else -> Int.MAX_VALUE
                        }
                    }
                        .thenBy { season -> season.name ?: "" }
                )
        }
    } catch (_: Exception) {
    } finally {
        isLoadingSeasons.value = false
    }
}
