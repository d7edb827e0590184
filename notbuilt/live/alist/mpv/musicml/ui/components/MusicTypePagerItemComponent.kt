package live.alist.mpv.musicml.ui.components

import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.Pager
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import live.alist.mpv.musicml.viewmodel.MusicTypePagerItemViewModel

/**
 * 音乐分类列表（分页列表组件）
 *
 * 一个泛型 Composable，根据首次组合时记录的索引（selectedIndex）决定是否加载并展示分页音乐列表。
 * 分页数据流由 ViewModel 根据 `pagerSource` 提供，并通过 `SwipeRefreshListComponent` 显示带有下拉刷新功能的列表。
 *
 * @param T 数据项的泛型类型。
 *
 * @param pagerSource 提供分页 `Pager` 的函数。
 *
 * @param selectedIndex 当前选中的索引，同时作为默认 ViewModel 的 key。
 *   - 该值在首次组合时被记住，用于决定是否展示列表。
 *
 * @param model 分页项 ViewModel，负责提供分页数据流。默认按 selectedIndex 作为 key 获取。
 *
 * @param pageIndexes 决定是否显示分页组件的索引列表。
 *   - 当记录的索引在该列表中时，组件会从 model 中拿到分页数据流并显示列表。
 *
 * @param itemContent 列表项内容。
 *
 * @param cacheEnabled 传给 ViewModel 获取分页数据流，默认为 false。
 */
@Composable
fun <T: Any> MusicTypePagerItemComponent(
    pagerSource: () -> Pager<Int, T>,
    selectedIndex: Int,
    model: MusicTypePagerItemViewModel<T> = viewModel<MusicTypePagerItemViewModel<T>>(key = selectedIndex.toString()),
    pageIndexes: () -> List<Int>,
    itemContent: LazyListScope.(items: LazyPagingItems<T>) -> Unit,
    cacheEnabled: Boolean = false
) {
    // remember has no keys, so only the selectedIndex from the first composition is kept; later
    // values do not change pagerState.
    val pagerState = remember {
        Log.i("=====", "数据有变化吗"+selectedIndex)
        mutableIntStateOf(selectedIndex)
    }

    // pageIndexes is re-read on every recomposition and the remembered index is checked against
    // it; if the index is absent, nothing is shown.
    if (pageIndexes().contains(pagerState.intValue)){
        // A null flow from the model leaves this area empty.
        val pageData: LazyPagingItems<T>? = model.getPagerFlow(pagerSource, cacheEnabled)?.collectAsLazyPagingItems()
        pageData?.let {
            // The wrapper lambda is remembered per itemContent and pageData, so the list gets the
            // same instance until one of them changes.
            SwipeRefreshListComponent(
                items = it,
                itemContent = remember(itemContent,pageData) { { _ -> itemContent(it) } }
            )
        }
    }
}
