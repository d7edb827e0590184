/*
 * Animates the pager one page forward, wrapping from the last image back to the first.
 */
package live.alist.mpv.ui.browser.networkstreaming.viewer

import androidx.compose.foundation.pager.PagerState
import live.alist.mpv.domain.network.NetworkFile

internal suspend fun goToNextPage(pagerState: PagerState, images: List<NetworkFile>) {
    // With 5 images, page 4 goes to page 0 and page 2 to page 3.
    pagerState.animateScrollToPage(
        if (pagerState.currentPage >= images.lastIndex) 0
        else pagerState.currentPage + 1
    )
}
