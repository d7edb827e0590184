/*
 * Suspends while the given pager animates its scroll to page index.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPage(horPagerState: PagerState, index: Int) {
    horPagerState.animateScrollToPage(index)
}
