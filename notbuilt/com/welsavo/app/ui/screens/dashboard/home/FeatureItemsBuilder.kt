/*
 * Adds the featured hero row to a lazy list as a single block of Int.MAX_VALUE positions. Each
 * position is rendered by a new FeatureHeroItem that shares this builder's list, row state and
 * image map, so the row can scroll without reaching an end.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.welsavo.data.model.BaseItemDto
import remix.myplayer.ui.nav.appNavKey

internal class FeatureItemsBuilder(
    private val items: State<List<BaseItemDto>>,
    private val rowState: LazyListState,
    private val pageFraction: Float,
    private val onItemClick: (BaseItemDto) -> Unit,
    private val peekSpacing: Float,
    private val imagesMap: SnapshotStateMap<String, FeatureCardImages>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = Int.MAX_VALUE,
            key = appNavKey(items, 3),
        ) { index -> FeatureHeroItem(items, rowState, pageFraction, onItemClick, peekSpacing, imagesMap)(this, index = index) }
    }
}
