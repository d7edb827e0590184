package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

// 内部：监视选中值变化
internal suspend fun <T> observePickerSelection(
    state: LazyListState,
    items: Set<T>,
    selectedItem: T,
    onValueChangeEvent: State<(T) -> Unit>
) {
    // Skips the first idle emission so nothing fires on start; later, each scroll stop reports the
    // item nearest the top only if it differs from selectedItem.
    snapshotFlow { state.isScrollInProgress }
        .filter { !state.isScrollInProgress }
        .drop(1)
        .map {
            val first = state.layoutInfo.visibleItemsInfo.firstOrNull()
            val index = if (first != null && state.firstVisibleItemScrollOffset > first.size / 2) {
                state.firstVisibleItemIndex + 1
            } else {
                state.firstVisibleItemIndex
            }
            items.elementAt(index.coerceAtMost(items.size - 1))
        }
        .distinctUntilChanged()
        .filter { it != selectedItem }
        .collect { onValueChangeEvent.value(it) }
}
