/*
 * Puts a page back to an unzoomed state, with scale 1, zero offset and isZooming false, and
 * records 1 in zoomStates. It does this only while that page is the pager's current one.
 */
package live.alist.mpv.ui.browser.networkstreaming.viewer

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

/** Resets the zoom state for [page] when it is the pager's current page. */
private suspend fun CoroutineScope.resetZoomWhenSettled(
	pagerState: PagerState,
	page: Int,
	zoomStates: SnapshotStateMap<Int, Float>,
	scale: MutableState<Float>,
	offset: MutableState<Offset>,
	isZooming: MutableState<Boolean>
) {
	// A call for any other page leaves every state unchanged.
	if (pagerState.currentPage == page) {
		scale.value = 1f
		offset.value = Offset.Zero
		zoomStates[page] = 1f
		isZooming.value = false
	}
}
