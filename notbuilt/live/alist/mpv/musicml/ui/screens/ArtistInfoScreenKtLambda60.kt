/*
 * Binds a pager index to a no-argument callback. It calls scrollPagerToPage for classId 0 and
 * animateToPage otherwise, both with the captured scope and pagerState.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.ui.components.animateToPage

class ArtistInfoScreenKtLambda60(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
    private val classId: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (classId) {
        0 -> scrollPagerToPage(scope, pagerState, index)
        else -> animateToPage(scope, pagerState, index)
    }
}
