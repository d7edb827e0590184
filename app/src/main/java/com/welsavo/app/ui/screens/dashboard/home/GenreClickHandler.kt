package com.welsavo.app.ui.screens.dashboard.home

import com.welsavo.data.model.BaseItemDto

// kind 0 opens the TV show genre, any other kind the movie genre.
class GenreClickHandler(
  private val kind: Int,
  private val dto: BaseItemDto,
  private val label: String,
  private val onGenreSelected: (String, String?, String?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The id and label pass through unchanged. Only the leading type string depends on kind.
        when (kind) {
            0 -> onGenreSelected("TVSHOWS_GENRE", dto.id, label)
            else -> onGenreSelected("MOVIES_GENRE", dto.id, label)
        }
    }
}
