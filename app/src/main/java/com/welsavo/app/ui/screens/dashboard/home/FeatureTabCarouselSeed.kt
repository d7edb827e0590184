/*
 * Scrolls the featured row to its infinite start index once. This happens only after loading has
 * finished and only when there are at least two items, and the result is recorded in
 * hasSeededCarousel.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.welsavo.data.model.BaseItemDto

internal suspend fun seedFeaturedCarousel(
    isLoading: Boolean,
    resolvedFeaturedItems: State<List<BaseItemDto>>,
    hasSeededCarousel: MutableState<Boolean>,
    featuredRowState: LazyListState,
    infiniteStartIndex: Int,
) {
    if (isLoading || resolvedFeaturedItems.value.size <= 1 || hasSeededCarousel.value) return

    runCatching {
        // Seed the carousel once at the infinite start index.
        featuredRowState.scrollToItem(infiniteStartIndex)
    }.onSuccess {
        hasSeededCarousel.value = true
    }.onFailure {
        // The flag is also set on failure, so a failed scroll is never attempted again.
        hasSeededCarousel.value = true
    }
}
