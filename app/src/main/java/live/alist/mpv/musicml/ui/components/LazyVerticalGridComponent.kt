/*
 * Grid wrappers: LazyVerticalGridComponent fits as many columns of at least 120 dp as the width
 * allows and appends one full-width bottom item after the caller's cells.
 * VerticalGridListComponent forwards its modifier and content to it.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import live.alist.mpv.musicml.ui.theme.XyTheme

/**
 * A grid of cards, as many columns as fit; [content] adds the cells.
 */
@Composable
fun LazyVerticalGridComponent(
    modifier: Modifier = Modifier,
    content: LazyGridScope.() -> Unit,
) {
    // With Adaptive(120.dp) and 400 dp of width, 3 columns fit (3×120=360, while 4×120=480 is too
    // wide). Each column is then widened to share the space.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(120.dp),
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = XyTheme.dimens.outerHorizontalPadding),
    ) {
        content()
        // The span is maxLineSpan, so this trailing item fills a whole row for any column count.
        // It always comes after all of the caller's cells.
        item(span = { GridItemSpan(maxLineSpan) }, content = ComposableSingletonsLazyVerticalGridComponent.bottomSpacerItem)
    }
}

/**
 * A grid of the paged [lazyItems]; [content] adds their cells.
 */
@Composable
fun <T : Any> VerticalGridListComponent(
    modifier: Modifier = Modifier,
    lazyItems: LazyPagingItems<T>,
    content: LazyGridScope.() -> Unit,
) {
    LazyVerticalGridComponent(modifier = modifier, content = content)
}
