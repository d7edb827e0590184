package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import live.alist.mpv.musicml.common.UiConstants

/**
 * A grid of paged [items] that a pull down reloads; [itemsContent] adds the cells and is told
 * whether the grid is still refreshing. A bar shows while more items load.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T : Any> SwipeRefreshVerticalGridListComponent(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<T>,
    itemsContent: LazyGridScope.(isShowIcon: Boolean) -> Unit,
) {
    val refreshing = items.loadState.refresh is LoadState.Loading
    PullToRefreshBox(isRefreshing = refreshing, onRefresh = { items.refresh() }, modifier = modifier) {
        LazyVerticalGrid(GridCells.Adaptive(UiConstants.musicCardImageSize), Modifier.fillMaxSize()) {
            itemsContent(refreshing)
            if (items.loadState.append is LoadState.Loading) {
                item(span = { GridItemSpan(maxLineSpan) }) { LinearProgressIndicator() }
            }
        }
    }
}
