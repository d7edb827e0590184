/*
 * Draws one genre, given as dto, as a progressive section that receives the repository, header
 * flag and callbacks as they are; kind only picks the TV show or movie variant.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.runtime.Composable

import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository

// kinds 0 and 1 show a TV show genre section, any other kind a movie genre section.
class ProgressiveGenreSectionContent(
  private val dto: BaseItemDto,
  private val repository: MediaRepository,
  private val showHeaders: Boolean,
  private val onItemClick: (BaseItemDto) -> Unit,
  private val onGenreSelected: (String, String?, String?) -> Unit,
  private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // Kind 1 shares the TV branch with 0, so only values such as 2 or -1 give movies.
            0, 1 -> ProgressiveTVShowGenreSection(dto, repository, showHeaders, onItemClick, onGenreSelected)
            else -> ProgressiveMovieGenreSection(dto, repository, showHeaders, onItemClick, onGenreSelected)
        }
    }
}
