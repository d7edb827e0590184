/*
 * Loads the home screen's library sections and the user's library list from MediaRepository,
 * rethrowing any repository failure through getOrThrow.
 */
package com.welsavo.app.ui.screens.dashboard.home

import com.welsavo.data.repository.MediaRepository
import com.welsavo.data.model.BaseItemDto

internal class HomeLibraryBurstQuery(
    private val mediaRepository: MediaRepository
) {
    suspend fun loadHomeLibrarySections(): List<HomeLibrarySectionUi> {
        return mediaRepository.getHomeLibrarySections(14).getOrThrow()
            .mapNotNull { section ->
                val libraryId = section.library.id ?: return@mapNotNull null
                HomeLibrarySectionUi(
                    libraryId = libraryId,
                    libraryName = section.library.name ?: "Library",
                    collectionType = section.library.collectionType,
                    items = section.items
                )
            }
    }

    suspend fun loadMyMediaLibraries(): List<BaseItemDto> {
        // Keeps items that are folders or have an id or a name, removes repeats by id (or by name
        // when id is null), and sorts nameless items first because they compare as an empty
        // string.
        return mediaRepository.getUserViews().getOrThrow().items
            .orEmpty()
            .filter { item ->
                item.isFolder == true ||
                    item.id != null ||
                    item.name != null
            }
            .distinctBy { item ->
                item.id ?: item.name
            }
            .sortedWith(baseItemSortNameComparator)
    }
}
