package com.welsavo.app.ui.screens.detail

import com.welsavo.data.model.BaseItemDto

/**
 * Click handler for a season entry; only fires when the season has an id.
 */
private fun seasonClickAction(
    season: BaseItemDto,
    seriesId: String,
    onSeasonClick: (String, String, String?) -> Unit
): () -> Unit = {
    val seasonId = season.id
    if (seasonId != null) {
        // The season name may be null.
        onSeasonClick(seriesId, seasonId, season.name)
    }
}
