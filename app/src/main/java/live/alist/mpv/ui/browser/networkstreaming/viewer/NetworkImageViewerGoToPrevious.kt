/*
 * Animates the pager one page back, wrapping from the first image to the last.
 */
package live.alist.mpv.ui.browser.networkstreaming.viewer

import androidx.compose.foundation.pager.PagerState
import live.alist.mpv.domain.network.NetworkFile

internal suspend fun goToPreviousPage(pagerState: PagerState, images: List<NetworkFile>) {
    // With 5 images, page 0 goes to lastIndex 4 and page 3 to page 2.
    pagerState.animateScrollToPage(
        if (pagerState.currentPage <= 0) images.lastIndex
        else pagerState.currentPage - 1
    )
}
