/*
 * Builds a screen-level lazy column by handing the modifier, list state, content padding, vertical
 * arrangement and horizontal alignment to LazyColumnNotComponent. It then appends one
 * ScreenLazyColumnListItem after whatever items the caller adds.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import live.alist.mpv.musicml.ui.xy.LazyColumnNotComponent

@Composable
fun ScreenLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    values: PaddingValues = PaddingValues(0.dp),
    vertical: Arrangement.Vertical = Arrangement.Top,
    horizontal: Alignment.Horizontal = Alignment.Start,
    content: LazyListScope.() -> Unit
) {
    // The caller's content runs before the extra item is added, so that item always comes last in
    // the list.
    LazyColumnNotComponent(
        modifier,
        state,
        values,
        vertical,
        horizontal){ content();item{ ScreenLazyColumnListItem() }}
}
