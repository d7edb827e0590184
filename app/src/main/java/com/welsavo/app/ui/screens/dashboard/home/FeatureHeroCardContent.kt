/*
 * Bundles every argument for one hero card into an object. Invoking that object inside a
 * composition renders FeatureHeroCard with those values, passing dto as comicItem and images as
 * imagesState.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welsavo.data.model.BaseItemDto

internal class FeatureHeroCardContent(
    private val dto: BaseItemDto,
    private val index: Int,
    private val rowState: LazyListState,
    private val pageFraction: Float,
    private val images: FeatureCardImages?,
    private val onClick: () -> Unit,
    private val peekSpacing: Float,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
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
