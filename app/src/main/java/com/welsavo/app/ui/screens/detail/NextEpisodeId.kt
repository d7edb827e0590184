package com.welsavo.app.ui.screens.detail

import com.welsavo.data.repository.MediaRepository

/** The id of the episode after [episodeId] in its series, or null for the last one or an item outside a series. */
suspend fun MediaRepository.nextEpisodeId(episodeId: String): String? {
    val seriesId = getItemById(episodeId).getOrNull()?.seriesId ?: return null
    val episodes = getEpisodes(seriesId).getOrNull().orEmpty()
    val index = episodes.indexOfFirst { it.id == episodeId }
    return if (index < 0) null else episodes.getOrNull(index + 1)?.id
}
