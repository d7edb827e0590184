/*
 * Produces a per-item measurement of a lazy list on demand, choosing the computation by kind. Kind
 * 0 is computed here; kinds 1 and 2 and any other value call the imported checks.
 */
package com.welsavo.app.ui.screens.dashboard.home

import androidx.compose.foundation.lazy.LazyListState
import live.alist.mpv.musicml.extension.stateCheckFirst
import live.alist.mpv.musicml.extension.stateCheckSecond
import live.alist.mpv.musicml.extension.stateCheckThird

internal class FeatureTabLazyListCheck(private val state: LazyListState, private val index: Int, private val kind: Int) : () -> Any {
    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                // Offset of the item relative to its size; 1f when it is not visible.
                val localItem = state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: return 1f
                // For example, an offset of -150 with a size of 300 gives -0.5. A zero size
                // returns 1f instead of dividing.
                return if (localItem.size != 0) localItem.offset.toFloat() / localItem.size else 1f
            }
            1 -> return stateCheckFirst(state, index)
            2 -> return stateCheckSecond(state, index)
            else -> return stateCheckThird(state, index)
        }
    }
}
