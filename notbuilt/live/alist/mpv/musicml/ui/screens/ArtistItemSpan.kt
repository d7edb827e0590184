/*
 * Adapts a span lambda that has a span-scope receiver to a two-argument function, passing the
 * grid's scope as the receiver and looking up the item by index.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class ArtistItemSpan(
    private val span: LazyGridItemSpanScope.(GridContent) -> GridItemSpan,
    private val items: List<GridContent>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, i: Int): GridItemSpan =
        span.invoke(scope, items[i])
}
