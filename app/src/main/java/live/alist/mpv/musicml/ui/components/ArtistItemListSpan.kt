/*
 * Adapts a span rule written for artists into one a lazy grid can call by index, by looking up the
 * artist at that index in list.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import live.alist.mpv.musicml.localdata.data.artist.XyArtist

class ArtistItemListSpan(
    private val function: Function2<LazyGridItemSpanScope, XyArtist, GridItemSpan>,
    private val list: List<XyArtist>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * An index outside list throws before function runs.
     */
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan = function.invoke(scope, list[index])
}
