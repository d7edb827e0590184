/*
 * Animates the picker list to the given index, suspending until the scroll finishes.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.lazy.LazyListState

// 内部：滚动到指定索引（带动画）
internal suspend fun scrollPickerToIndex(state: LazyListState, index: Int) {
    state.animateScrollToItem(index)
}
