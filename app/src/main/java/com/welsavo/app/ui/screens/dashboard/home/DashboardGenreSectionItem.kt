/*
 * Wraps the movie or TV show genre sections in a Column that is padded at the top by topPadding,
 * so the result can serve as one lazy list item; showHeaders and both callbacks pass straight
 * through.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import com.welsavo.data.model.BaseItemDto

// Lazy list item for the genre tabs: kind 0 shows movie genres, any other kind TV show genres.
class DashboardGenreSectionItem(
  private val topPadding: androidx.compose.ui.unit.Dp,
  private val showHeaders: Boolean,
  private val onItemClick: (BaseItemDto) -> Unit,
  private val onGenreSelected: (String, String?, String?) -> Unit,
  private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // Both branches build the same top-arranged, start-aligned Column with the same
            // padding, so kind changes only which genre list fills it; for example, kind 1 and
            // kind -1 both give TV show genres.
            0 -> androidx.compose.foundation.layout.Column(
                modifier = androidx.compose.ui.Modifier.padding(top = topPadding),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = androidx.compose.ui.Alignment.Start,
            ) { MovieGenreSections(showHeaders, onItemClick, onGenreSelected) }
            else -> androidx.compose.foundation.layout.Column(
                modifier = androidx.compose.ui.Modifier.padding(top = topPadding),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = androidx.compose.ui.Alignment.Start,
            ) { TVShowGenreSections(showHeaders, onItemClick, onGenreSelected) }
        }
    }
}
