/*
 * Holds the arguments for one library section and, when invoked from composable code, passes them
 * unchanged to BurstLibrarySection, so the section can be built now and drawn later.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.runtime.Composable
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository

class BurstLibrarySectionContent(
  private val section: HomeLibrarySectionUi,
  private val repository: MediaRepository,
  private val showAll: Boolean,
  private val onItemClick: (BaseItemDto) -> Unit,
  private val onGenreSelected: (String, String?, String?) -> Unit,
) {
    @Composable
    operator fun invoke() = BurstLibrarySection(section, repository, showAll, onItemClick, onGenreSelected)
}
