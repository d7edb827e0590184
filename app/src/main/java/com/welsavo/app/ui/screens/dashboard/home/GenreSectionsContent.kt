/*
 * Picks the movie or TV show genre sections by kind and calls them directly, with no wrapping
 * layout or padding, passing showHeaders and both callbacks through.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.runtime.Composable
import com.welsavo.data.model.BaseItemDto

// kind 0 shows movie genres, any other kind TV show genres.
class GenreSectionsContent(
  private val showHeaders: Boolean,
  private val onItemClick: (BaseItemDto) -> Unit,
  private val onGenreSelected: (String, String?, String?) -> Unit,
  private val kind: Int,
) {
    @Composable
    operator fun invoke() = when (kind) {
        0 -> MovieGenreSections(showHeaders, onItemClick, onGenreSelected)
        else -> TVShowGenreSections(showHeaders, onItemClick, onGenreSelected)
    }
}
