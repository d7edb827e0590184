/*
 * Adds the entries of the shared list to a LazyListScope and chooses one of two setups by classId.
 * Branch 0 reads state.value once and hands that same list to the key, content-type and row
 * builders, and CastingDisplayItemContent renders each row. Any other classId sets only count and
 * key, and DashboardItemContent renders each row.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda7`
import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.welsavo.app.ui.screens.cast.CastingDisplayItemContent
import com.welsavo.app.ui.screens.detail.DetailScreenItemSelector
import com.welsavo.data.model.BaseItemDto
import com.welsavo.data.repository.MediaRepository
import remix.myplayer.ui.screen.EQScreenItemsContentType

class DashboardItemsBuilder(
    private val state: MutableState<List<BaseItemDto>>,
    private val repository: MediaRepository,
    private val isEnabled: Boolean,
    private val onClick: (BaseItemDto) -> Unit,
    private val classId: Int
) : (LazyListScope) -> Unit {
    override operator fun invoke(lazyListScope: androidx.compose.foundation.lazy.LazyListScope) {
    when (classId) {
        0 -> {
            // Count, key, content type and row content are all given this one list, so they agree
            // with each other even if state changes before the rows compose.
            val items = state.value
            lazyListScope.items(
                count = items.size,
                // Each row is keyed by the selector applied to its item
                key = `Latch$await$2$2`(DetailScreenItemSelector(5), items, 15),
                contentType = EQScreenItemsContentType(items, 9),
                itemContent = ComposableLambdaImpl(
                    802480018,
                    true,
                    CastingDisplayItemContent(items, repository, isEnabled, onClick, 2)
                )
            )
        }
        else -> {
            val continueWatchingForGrid = state.value
            // The count comes from the value read above, but the key and the row content receive
            // the state holder itself and read its value when they run. No contentType is given
            // here, so every row shares the default content type.
            lazyListScope.items(
                count = continueWatchingForGrid.size,
                key = `TooltipKt$$ExternalSyntheticLambda7`(state, 16),
                itemContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
                    1408036184,
                    true,
                    DashboardItemContent(repository, isEnabled, onClick, state)
                )
            )
        }
    }
}
}
