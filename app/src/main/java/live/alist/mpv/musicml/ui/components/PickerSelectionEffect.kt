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
    // top visible item only if it differs from selectedItem.
    snapshotFlow { state.isScrollInProgress }
        .filter { !state.isScrollInProgress }
        .drop(1)
        .map { items.elementAt(state.firstVisibleItemIndex) }
        .distinctUntilChanged()
        .filter { it != selectedItem }
        .collect { onValueChangeEvent.value(it) }
}
