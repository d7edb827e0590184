/*
 * Picks one of three list-building functions by kind and gives it the captured items, the
 * navigator and the LazyListScope received as the single argument.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import live.alist.mpv.musicml.router.Navigator

class HomeScreenListCallback(
    private val items: List<*>,
    private val navigator: Navigator,
    private val kind: Int,
) : (Any) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        return when (kind) {
            // The items list is cast without checking its elements: kind 0 expects HomeListItem,
            // while any other kind expects SearchResultItem, and kinds above 1 use
            // searchScreenListB.
            0 -> homeScreenList(items as List<HomeListItem>, navigator, p1 as LazyListScope)
            1 -> searchScreenListA(items as List<SearchResultItem>, navigator, p1 as LazyListScope)
            else -> searchScreenListB(items as List<SearchResultItem>, navigator, p1 as LazyListScope)
        }
    }
}
