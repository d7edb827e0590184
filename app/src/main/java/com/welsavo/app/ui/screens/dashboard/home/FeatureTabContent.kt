/*
 * Captures the full configuration of a featured tab, including its items, loading flag, texts,
 * page fraction and callbacks. When invoked inside a composition, it renders FeatureTab with
 * exactly those values.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welsavo.data.model.BaseItemDto

/**
 * The long-click handler and the three numbered action callbacks are nullable and are passed on as
 * null when absent. Item click, see-all, retry and refresh are always required.
 */
internal class FeatureTabContent(
    private val modifier: Modifier,
    private val items: List<BaseItemDto>,
    private val isLoading: Boolean,
    private val title: String,
    private val subtitle: String,
    private val pageFraction: Float,
    private val onItemClick: (BaseItemDto) -> Unit,
    private val onSeeAll: () -> Unit,
    private val onRetry: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onItemLongClick: ((BaseItemDto) -> Unit)?,
    private val onFirstAction: (() -> Unit)?,
    private val onSecondAction: (() -> Unit)?,
    private val onThirdAction: (() -> Unit)?,
) {
    @Composable
    operator fun invoke() {
        // Each field maps one-to-one onto the parameter with the same name.
        FeatureTab(
            modifier = modifier,
            items = items,
            isLoading = isLoading,
            title = title,
            subtitle = subtitle,
            pageFraction = pageFraction,
            onItemClick = onItemClick,
            onSeeAll = onSeeAll,
            onRetry = onRetry,
            onRefresh = onRefresh,
            onItemLongClick = onItemLongClick,
            onFirstAction = onFirstAction,
            onSecondAction = onSecondAction,
            onThirdAction = onThirdAction,
        )
    }
}
