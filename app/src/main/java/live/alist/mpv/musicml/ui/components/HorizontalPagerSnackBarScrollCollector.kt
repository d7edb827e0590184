/*
 * On each emitted Int, snaps the pager back to its base page. The emitted value only serves as a
 * trigger.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

import kotlinx.coroutines.flow.FlowCollector

internal class HorizontalPagerSnackBarScrollCollector<T>(
    private val horPagerState: PagerState,
    private val basePage: State<Int>,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val currentBasePage = basePage.value
        val horPagerStateCurrentPage = horPagerState.currentPage
        // When the pager already shows the base page, no scroll is made.
        if (currentBasePage != horPagerStateCurrentPage) {
            horPagerState.scrollToPage(basePage.value)
        }
    }
}
