/*
 * A thin wrapper over LazyColumn for paged data. The content lambda receives the LazyPagingItems
 * and adds its own rows. A LazyListState can be passed in so the caller keeps or controls the
 * scroll position across recompositions.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

/**
 * A column of paged items: [content] adds the rows of [lazyItems].
 */
@Composable
fun <T : Any> LazyListComponent(
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    lazyItems: LazyPagingItems<T>,
    content: LazyListScope.(LazyPagingItems<T>) -> Unit,
) {
    LazyColumn(modifier = modifier, state = lazyListState) {
        content(lazyItems)
    }
}
