/*
 * Exposes a LazyListState as a no-argument function that answers one of several read queries about
 * scrolling and layout, chosen by a fixed integer selector. The state is read on each call, so the
 * result tracks the list as it changes.
 */
package com.welsavo.app.ui.screens.auth

import androidx.compose.foundation.lazy.LazyListState
import live.alist.mpv.musicml.ui.screens.artistInfoListLayoutValue
import live.alist.mpv.musicml.ui.screens.artistInfoListScrollValue
import live.alist.mpv.presentation.components.pullrefresh.pullRefreshListScrollValue
import live.alist.mpv.ui.browser.filesystem.fileSystemListScrollValue

class LazyListStateQuery(
    private val state: LazyListState,
    private val classId: Int,
) : () -> Any? {
    override fun invoke(
    ): Any? {
        // Results mix Boolean, Int, Float and whatever the external helpers return, hence Any?;
        // the caller must cast to the type its selector yields.
        return when (this.classId) {
            0x00000000 -> this.state.canScrollBackward
            0x00000001 -> this.state.layoutInfo.totalItemsCount
            0x00000002 -> this.state.canScrollForward
            // The scroll offset only counts while the first item is at the top
            0x00000003 -> when {
                // For example, index 0 at offset 120 gives 120f, while index 2 gives 0f whatever
                // its offset.
                this.state.firstVisibleItemIndex == 0x00000000 -> this.state.firstVisibleItemScrollOffset.toFloat()
                else -> 0f
            }
            // For example, 8 visible items starting at index 12 gives 20.
            0x00000004 -> this.state.layoutInfo.visibleItemsInfo.size + this.state.firstVisibleItemIndex
            0x00000005 -> artistInfoListScrollValue(this.state)
            0x00000006 -> artistInfoListLayoutValue(this.state)
            0x00000007 -> pullRefreshListScrollValue(this.state)
            else -> fileSystemListScrollValue(this.state)
        }
    }
}
