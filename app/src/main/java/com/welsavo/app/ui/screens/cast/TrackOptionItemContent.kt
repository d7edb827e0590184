/*
 * Composes one entry of a lazy list by index, with kind choosing what to draw: 0 renders a
 * CastTrackOption as a filter chip, and any other value renders a BaseItemDto as a
 * LibraryItemCard. items, selected and onTrackSelected are loosely typed and cast per kind. For
 * kind 0, selected must be an Int? stream index and the callback must take Int?. Other kinds need
 * a MediaRepository in selected and a callback taking BaseItemDto. A mismatch throws
 * ClassCastException during composition.
 */
package com.welsavo.app.ui.screens.cast

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.welsavo.app.ui.screens.dashboard.home.LibraryItemCard
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository

class TrackOptionItemContent(
    val items: List<Any>,
    val selected: Any?,
    val onTrackSelected: Function1<*, Unit>,
    val enabled: Boolean,
    val kind: Int = 0
) {
    /**
     * Puts the repository into selected and onResultClick into onTrackSelected, which is where the
     * card kinds read them.
     */
    constructor(
        items: List<Any>,
        repository: MediaRepository,
        enabled: Boolean,
        onResultClick: (BaseItemDto) -> Unit,
        kind: Int
    ) : this(items, repository, onResultClick, enabled, kind)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, itemIndex: Int) {
        when (kind) {
            0 -> {
                val option = items[itemIndex] as CastTrackOption
                // Selection is matched by stream index rather than list position, so reordering
                // options keeps the right chip selected.
                val isSelected = option.streamIndex == selected as Int?
                FilterChip(
                    selected = isSelected,
                    onClick = remember(isSelected, onTrackSelected, option) {
                        // The handler is reused until the selection, callback or option changes.
                        TrackOptionSelectAction(isSelected, onTrackSelected as (Int?) -> Unit, option)
                    },
                    label = { TrackOptionLabel(option = option) },
                    enabled = enabled,
                    colors = FilterChipDefaults.filterChipColors(
                        containerColor = Color(0xFF1A2129),
                        labelColor = Color.White.copy(alpha = 0.88f),
                        disabledContainerColor = Color(0xFF131922),
                        disabledLabelColor = Color.White.copy(alpha = 0.45f),
                        selectedContainerColor = Color(0xFF234A3D),
                        selectedLabelColor = Color(0xFFE7FFF6)
                    )
                )
            }

            1 -> {
                val item = items[itemIndex] as BaseItemDto
                LibraryItemCard(
                    item = item,
                    mediaRepository = selected as MediaRepository,
                    onClick = remember(onTrackSelected, item.id, item.name) {
                        { (onTrackSelected as (BaseItemDto) -> Unit)(item) }
                    }
                )
            }

            else -> {
                val item = items[itemIndex] as BaseItemDto
                val repository = selected as MediaRepository
                LibraryItemCard(
                    item = item,
                    mediaRepository = repository,
                    onClick = remember(onTrackSelected, item) {
                        { (onTrackSelected as (BaseItemDto) -> Unit)(item) }
                    }
                )
            }
        }
    }
}
