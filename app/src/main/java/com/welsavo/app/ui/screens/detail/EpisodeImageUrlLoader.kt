/*
 * Both loaders store the URL from resolveEpisodePrimaryOrSeriesBackdrop into the given Compose
 * state; they differ only in their three numeric arguments.
 */
package com.welsavo.app.ui.screens.detail

import androidx.compose.runtime.MutableState
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository

internal suspend fun loadEpisodeLogoUrl(
    episode: BaseItemDto,
    mediaRepository: MediaRepository,
    episodeLogoUrl: MutableState<String?>
) {
    // 1280 by 720 is 16:9, like 400 by 225 below.
    episodeLogoUrl.value = resolveEpisodePrimaryOrSeriesBackdrop(
        episode,
        mediaRepository,
        1280,
        720,
        95
    )
}

internal suspend fun loadEpisodeImageUrl(
    episode: BaseItemDto,
    mediaRepository: MediaRepository,
    episodeImageUrl: MutableState<String?>
) {
    // Smaller 16:9 pair, and 100 rather than 95 as the last argument.
    episodeImageUrl.value = resolveEpisodePrimaryOrSeriesBackdrop(
        episode,
        mediaRepository,
        400,
        225,
        100
    )
}
