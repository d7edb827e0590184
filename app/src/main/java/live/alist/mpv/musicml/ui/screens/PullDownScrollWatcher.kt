/*
 * Clears the pull-down offset once the parent, music and album lists have all stopped scrolling.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

internal class PullDownScrollWatcher(
    private val parentState: LazyListState,
    private val musicListState: LazyListState,
    private val albumListState: LazyListState,
    private val pullDownOffsetPx: MutableFloatState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // snapshotFlow re-runs this block whenever a scroll flag it read changes, and emits only
        // when the combined result differs. When it turns false, a positive offset such as 48f is
        // reset to 0f. Collection suspends until it is cancelled.
        snapshotFlow {
            isAnyScrollInProgress(parentState, musicListState, albumListState)
        }.collect(PullDownResetCollector<Any?>(pullDownOffsetPx))
    }

    private fun isAnyScrollInProgress(
        parentState: LazyListState,
        musicListState: LazyListState,
        albumListState: LazyListState
    ) = parentState.isScrollInProgress ||
        musicListState.isScrollInProgress ||
        albumListState.isScrollInProgress
}
