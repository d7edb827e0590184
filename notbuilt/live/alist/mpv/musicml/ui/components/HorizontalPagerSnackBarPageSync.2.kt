package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

/**
 * 将 intState 的页码同步到分页器
 */
class HorizontalPagerSnackBarPageSync(
    private val intState: State<Int>,
    private val horPagerState: PagerState,
    private val basePageState: State<Int>,
) {
    suspend fun run() {
        // snapshotFlow emits the current page index first, then again only when intState.value
        // changes.
        snapshotFlow {
            intState.value
        }.collect {
            // scrollToPage jumps straight to the page without animation.
            horPagerState.scrollToPage(it)
        }
    }
}
