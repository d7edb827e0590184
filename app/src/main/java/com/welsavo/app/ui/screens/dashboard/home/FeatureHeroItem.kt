/*
 * Renders one position of the featured hero row. It reads the current list from the State and
 * wraps the position around that list so that any index maps to an item. It then looks up the
 * item's cached card images by id and passes everything to FeatureHeroCard at the full width of
 * the lazy parent.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import com.welsavo.data.model.BaseItemDto

internal class FeatureHeroItem(
    private val items: State<List<BaseItemDto>>,
    private val rowState: LazyListState,
    private val pageFraction: Float,
    private val onItemClick: (BaseItemDto) -> Unit,
    private val peekSpacing: Float,
    private val imagesMap: SnapshotStateMap<String, FeatureCardImages>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val actualList = items.value
        // This wraps the position so that, for example, index 12 with 5 items selects item 2. The
        // list must not be empty, or the modulo throws.
        val dto = actualList[index % actualList.size]
        val id = dto.id
        // Items without an id get no cached images.
        val images = if (id != null) imagesMap[id] else null
        // Per-item cache so onClick is only re-created when (onItemClick, dto) change.
        val onClick = remember(onItemClick, dto) {
            { onItemClick(dto) }
        }
        val modifier = scope.run { Modifier.fillParentMaxWidth() }
        FeatureHeroCard(
            comicItem = dto,
            index = index,
            rowState = rowState,
            pageFraction = pageFraction,
            imagesState = images,
            onClick = onClick,
            peekSpacing = peekSpacing,
            modifier = modifier,
        )
    }
}
