/*
 * Renders home dashboard lazy-list rows, with a scale-in effect on library cards. BurstLibraryItem
 * checks whether its row has scrolled above the first visible index. It sets a remembered
 * visibility flag from a LaunchedEffect and animates the card's scale between 0.88 and 1 through a
 * graphics layer. BurstLibrarySectionItem draws one library section and spaces it from the next.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository

@Composable
internal fun LazyItemScope.BurstLibraryItem(
    index: Int,
    items: List<BaseItemDto>,
    listState: LazyListState,
    section: HomeLibrarySectionUi,
    mediaRepository: MediaRepository,
    disablePosterEnhancers: Boolean,
    onNavigateToDetail: (BaseItemDto) -> Unit,
) {
    val item = items[index]
    // The click lambda is rebuilt only when the item's id or name changes, so other recompositions
    // reuse the same instance.
    val onClick = remember(item.id, item.name) {
        { onNavigateToDetail(item) }
    }
    val isScrollingUp by remember(listState, index) {
        // True once this row's index is before the first visible index, e.g. index 3 while the
        // list starts at 5.
        derivedStateOf { index < listState.firstVisibleItemIndex }
    }
    // Items without an id get a section-scoped key such as libraryId_4, which keys the visibility
    // state below.
    val itemIdentity = item.id
        ?: "${section.libraryId}_$index"
    // Starts false so a newly composed card begins at 0.88 and grows to full size once the effect
    // sets it true.
    val cardVisible = remember(itemIdentity) {
        mutableStateOf(false)
    }
    LaunchedEffect(isScrollingUp, itemIdentity) {
        cardVisible.value = !isScrollingUp
    }
    val scale by animateFloatAsState(
        targetValue = if (cardVisible.value) 1f else 0.88f,
        animationSpec = tween(
            durationMillis = 240,
            easing = FastOutSlowInEasing,
        ),
        label = "burst_library_item_entrance",
    )

    LibraryItemCard(
        item = item,
        mediaRepository = mediaRepository,
        disablePosterEnhancers = disablePosterEnhancers,
        onClick = onClick,
        modifier = Modifier.graphicsLayer {
            scaleX = scale
            scaleY = scale
        },
    )
}

@Composable
internal fun LazyItemScope.BurstLibrarySectionItem(
    index: Int,
    libraries: List<HomeLibrarySectionUi>,
    section: HomeLibrarySectionUi,
    mediaRepository: MediaRepository,
    disablePosterEnhancers: Boolean,
    onNavigateToDetail: (BaseItemDto) -> Unit,
    onViewAllLibrary: (String, String, String?) -> Unit,
) {
    BurstLibrarySection(
        section,
        mediaRepository,
        disablePosterEnhancers,
        onNavigateToDetail,
        onViewAllLibrary,
    )
    // Adds a gap after every section except the last; with three sections, indices 0 and 1 get
    // one.
    if (index < libraries.size - 1) {
        Spacer(modifier = Modifier.height(6.dp))
    }
}
