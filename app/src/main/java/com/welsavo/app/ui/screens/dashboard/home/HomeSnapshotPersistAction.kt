/*
 * Copies the data held by one home query into the repository's persisted home snapshot, then warms
 * caches for the stored items. Sections 0 and 1 store the list as continue-watching or next-up
 * items and preload images for up to four of them. Any other section converts its library sections
 * into HomeLibrarySectionData and passes each distinct item to the download restore. Every branch
 * returns early when offline or when the query holds no data.
 */
package com.welsavo.app.ui.screens.dashboard.home

import android.content.Context

import androidx.compose.runtime.MutableState

import com.welsavo.app.download.restoreDownloads
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.model.HomeLibrarySectionData
import com.welsavo.data.repository.MediaRepository

/**
 * section picks what the shared query holds: 0 continue watching, 1 next up, anything else library
 * sections.
 */
internal class HomeSnapshotPersistAction(
    private val continueWatchingQuery: QueryState<*>,
    private val mediaRepository: MediaRepository,
    private val context: Context,
    private val isNetworkAvailable: MutableState<Boolean>,
    private val section: Int
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        when (section) {
            0 -> {
                if (!isNetworkAvailable.value) return
                val items = continueWatchingQuery.data as List<BaseItemDto>? ?: return
                mediaRepository.persistHomeSnapshot(continueWatchingItems = items)
                // An empty list is still persisted, so a cleared row replaces the earlier
                // snapshot; only the image preload is skipped.
                if (items.isEmpty()) return
                // Preload images for at most the first four items
                ImagePreloader.continueWatchingImages(
                    items,
                    mediaRepository,
                    context,
                    items.size.coerceAtMost(4),
                    4
                )
            }
            1 -> {
                if (!isNetworkAvailable.value) return
                val items = continueWatchingQuery.data as List<BaseItemDto>? ?: return
                mediaRepository.persistHomeSnapshot(nextUpItems = items)
                if (items.isEmpty()) return
                ImagePreloader.continueWatchingImages(
                    items,
                    mediaRepository,
                    context,
                    items.size.coerceAtMost(4),
                    4
                )
            }
            else -> {
                if (!isNetworkAvailable.value) return
                val sections = continueWatchingQuery.data as List<HomeLibrarySectionUi>?
                    ?: return
                // Unlike sections 0 and 1, an empty library list is not persisted, so the
                // previously stored library sections remain.
                if (sections.isEmpty()) return
                // Each section's library is rebuilt as a BaseItemDto of type "CollectionFolder"
                // from the section's name, id and collection type, stored next to the section's
                // items.
                mediaRepository.persistHomeSnapshot(
                    librarySections = sections.map { section ->
                        HomeLibrarySectionData(
                            library = BaseItemDto(
                                name = section.libraryName,
                                id = section.libraryId,
                                type = "CollectionFolder",
                                collectionType = section.collectionType
                            ),
                            items = section.items
                        )
                    }
                )
                // Items shared by several libraries are kept once by id: sections with ids [a, b]
                // and [b, c] give [a, b, c].
                val subsequentItems = sections.flatMap { section -> section.items }
                    .distinctBy { item -> item.id }
                restoreDownloads(subsequentItems)
            }
        }
    }

    /**
     * Returns on an empty list; otherwise preloadCount equals the list size, so the preload is
     * asked for every item passed in.
     */
    private suspend fun restoreDownloads(subsequentItems: List<BaseItemDto>) {
        if (subsequentItems.isEmpty()) return
        context.restoreDownloads(
            items = subsequentItems,
            mediaRepository = mediaRepository,
            preloadCount = subsequentItems.size
        )
    }
}
