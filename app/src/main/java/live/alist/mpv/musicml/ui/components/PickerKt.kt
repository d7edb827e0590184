/*
 * Builds scroll-wheel pickers: MultiPicker places one Picker per set side by side and merges each
 * column's choice into a single list. Each Picker is a LazyColumn five rows tall, with two rows of
 * padding above and below, so the item scrolled to the top of the content sits in the middle row.
 * Three effects share one list state: one snaps to the nearest row when scrolling stops, one
 * passes that state to observePickerSelection, and one jumps to the selected item. Gradient bands
 * and dividers drawn over the list frame the middle row.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Each column gets equal width, and itemText also receives the column index; selected needs at
 * least as many entries as sets, and the defaults call first(), so every set must be non-empty.
 */
@Composable
fun <T> MultiPicker(
    sets: List<Set<T>>,
    itemText: (Int, T) -> String = { _, it -> it.toString() },
    style: TextStyle = MaterialTheme.typography.titleSmall,
    color: Color = Color.White,
    selected: List<T> = sets.map { it.first() },
    onSelect: (List<T>) -> Unit = {},
) {
    Row(Modifier.fillMaxWidth()) {
        for (i in sets.indices) {
            Box(Modifier.weight(1f)) {
                Picker(
                    set = sets[i],
                    itemText = { itemText(i, it) },
                    style = style,
                    color = color,
                    selected = selected[i] ?: sets[i].first(),
                    onSelect = {
                        onSelect(selected.toMutableList().apply { this[i] = it })
                    },
                )
            }
        }
    }
}

@Composable
fun <T> Picker(
    set: Set<T>, itemText: (T) -> String = { it.toString() }, style: TextStyle = MaterialTheme.typography.titleSmall, color: Color = Color.White, selected: T = set.first(), onSelect: (T) -> Unit = {}
) {
    val itemHeight = 48.dp
    // At density 2, a 48dp row is 96px, so the snap threshold is 48px.
    val itemHalfHeightToPx = with(LocalDensity.current) { itemHeight.toPx() } / 2
    val state = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Keeps the long-running observer effect calling the latest callback without restarting it.
    val currentOnSelect = rememberUpdatedState(onSelect)
    val scrolling = state.isScrollInProgress
    // Snap to the nearest item once scrolling stops.
    LaunchedEffect(scrolling, itemHalfHeightToPx) {
        if (!state.isScrollInProgress) {
            if (state.firstVisibleItemScrollOffset != 0) {
                // With an offset of 30px against a 48px threshold, the list settles back on the
                // top row; at 60px it moves to the next row.
                if (state.firstVisibleItemScrollOffset < itemHalfHeightToPx) {
                    state.animateScrollToItem(state.firstVisibleItemIndex)
                } else if (state.firstVisibleItemScrollOffset > itemHalfHeightToPx) {
                    state.animateScrollToItem(state.firstVisibleItemIndex + 1)
                }
            }
        }
    }
    LaunchedEffect(
        state, set, selected
    ) { observePickerSelection(state, set, selected, currentOnSelect) }
    LaunchedEffect(
        state, set, selected
    ) {
        val index = set.indexOf(selected)
        // An item missing from the set gives index -1, and the list does not move.
        if (index >= 0) state.scrollToItem(index)
    }
    Box(Modifier
        .fillMaxWidth()
        .height(itemHeight * 5)) {
        LazyColumn(Modifier.fillMaxSize(), state, contentPadding = PaddingValues(vertical = itemHeight * 2)) {
            // Items are keyed by position, not by value.
            items(set.size, key = { it }) { index ->
                Box(Modifier
                    .fillMaxWidth()
                    .height(itemHeight)
                    .clickable { scope.launch { scrollPickerToIndex(state, index) } }, contentAlignment = Alignment.Center) {
                    Text(itemText(set.elementAt(index)), style = style)
                }
            }
        }
        // Drawn after the list, so the fading bands cover the two rows above and below the middle
        // row.
        Column(Modifier.fillMaxSize()) {
            Box(Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(Brush.verticalGradient(listOf(color, color.copy(alpha = 0.2f)))))
            HorizontalDivider()
            Box(Modifier
                .height(itemHeight)
                .fillMaxWidth())
            HorizontalDivider()
            Box(Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(Brush.verticalGradient(listOf(color.copy(alpha = 0.2f), color))))
        }
    }
}
