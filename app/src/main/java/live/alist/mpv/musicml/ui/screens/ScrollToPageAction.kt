/*
 * Animates the pager to a fixed page index, suspending until the animation finishes or is
 * cancelled.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

private class ScrollToPageAction(
    private val index: Int,
    private val horPagerState: PagerState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        horPagerState.animateScrollToPage(index)
    }
}
