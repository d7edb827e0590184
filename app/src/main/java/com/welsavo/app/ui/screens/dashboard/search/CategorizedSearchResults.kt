package com.welsavo.app.ui.screens.dashboard.search

import com.welsavo.data.model.BaseItemDto

/** Search hits grouped by kind: movies, shows and episodes, in that order. */
data class CategorizedSearchResults(
    val movieResults: List<BaseItemDto>,
    val showResults: List<BaseItemDto>,
    val episodeResults: List<BaseItemDto>,
)
