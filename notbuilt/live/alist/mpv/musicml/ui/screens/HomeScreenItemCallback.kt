/*
 * Adapts a three-argument function object to one of two item renderers: homeScreenItem for a lazy
 * list item scope, or homeScreenRowItem for a row scope. Both receive the same captured title,
 * subtitle, list state, coroutine scope, view model and three Boolean flags. The Composer and
 * change flags come from the second and third arguments.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.viewmodel.HomeViewModel

/**
 * Kind 0 selects the lazy-item renderer; every other value selects the row renderer.
 */
class HomeScreenItemCallback(
    private val title: String,
    private val subtitle: String,
    private val listState: State<*>,
    private val scope: CoroutineScope,
    private val model: HomeViewModel,
    private val activeLetterIndex: MutableState<Boolean>,
    private val scrollingFromFastScroll: MutableState<Boolean>,
    private val jumpingBySearch: MutableState<Boolean>,
    private val kind: Int,
) : (Any, Any, Any) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        // The Composer and flags are cast once, before the branch, so a wrong type fails whatever
        // the kind is.
        val composer = p2 as Composer
        val changed = p3 as Int
        return when (kind) {
            // listState is cast to State<HomeListState> without checking its value type; because
            // the type argument is erased, a mismatch only fails when a value is later read.
            0 -> homeScreenItem(
                title = title,
                subtitle = subtitle,
                listState = listState as State<HomeListState>,
                scope = scope,
                model = model,
                activeLetterIndex = activeLetterIndex,
                scrollingFromFastScroll = scrollingFromFastScroll,
                jumpingBySearch = jumpingBySearch,
                p1 as LazyItemScope,
                composer,
                changed,
            )
            else -> homeScreenRowItem(
                title = title,
                subtitle = subtitle,
                listState = listState as State<HomeListState>,
                scope = scope,
                model = model,
                activeLetterIndex = activeLetterIndex,
                scrollingFromFastScroll = scrollingFromFastScroll,
                jumpingBySearch = jumpingBySearch,
                p1 as RowScope,
                composer,
                changed,
            )
        }
    }
}
