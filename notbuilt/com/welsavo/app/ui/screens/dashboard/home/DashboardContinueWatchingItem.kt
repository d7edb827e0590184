/*
 * Renders the continue-watching section as a single lazy-list item and picks one of two layouts by
 * classId. Both branches wrap ContinueWatchingSection in a Column shifted up 12 dp and pass it the
 * same list, click callback and error. Branch 0 omits the title and onError arguments, while any
 * other classId passes the next-up string resources explicitly. The lazyItemScope, composer and i
 * parameters are not read.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welsavo.data.model.BaseItemDto
import live.alist.mpv.R

class DashboardContinueWatchingItem(
    private val list: List<BaseItemDto>,
    private val state: QueryState,
    private val onClick: (BaseItemDto) -> Unit,
    private val classId: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    override operator fun invoke(lazyItemScope: LazyItemScope, composer: Composer, i: Int) {
    when (classId) {
        0 -> {
            // offset moves the column up 12 dp when it is drawn without changing its measured
            // size, so the items below it keep their positions.
            val modifier = Modifier.padding(top = 0.dp).offset(y = (-12).dp)
            val items = list
            // Loading is reported only while the list is empty, so a refresh that already has
            // items keeps showing them; for example, isLoading true with 3 items passes false.
            val isLoading = state.isLoading
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ContinueWatchingSection(
                    nextUpItems = items,
                    isLoading = isLoading && items.isEmpty(),
                    nextUpError = if (state.isError) state.error else null,
                    onItemClick = onClick
                )
            }
        }
        else -> {
            val modifier = Modifier.padding(top = 0.dp).offset(y = (-12).dp)
            val dashboardNextUp = R.string.dashboard_next_up
            val dashboardFailedNextUp = R.string.dashboard_failed_next_up
            val continueWatchingItems = list
            val isLoading = state.isLoading
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // state.error is passed only when state.isError is true and null otherwise, so the
                // section shows an error only while the query is in its error state.
                ContinueWatchingSection(
                    title = dashboardNextUp,
                    onError = dashboardFailedNextUp,
                    nextUpItems = continueWatchingItems,
                    isLoading = isLoading && continueWatchingItems.isEmpty(),
                    nextUpError = if (state.isError) state.error else null,
                    onItemClick = onClick
                )
            }
        }
    }
}
}
