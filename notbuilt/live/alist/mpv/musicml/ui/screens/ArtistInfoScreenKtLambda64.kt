/*
 * Provides one four-argument grid item callback. The arguments are cast to LazyGridItemScope, Int,
 * Composer and Int and passed with items and navigator to artistGridItem when classId is 0, and to
 * genresGridItem otherwise.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.paging.compose.LazyPagingItems
import live.alist.mpv.musicml.router.Navigator

class ArtistInfoScreenKtLambda64(
    private val items: LazyPagingItems<*>,
    private val navigator: Navigator,
    private val classId: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (classId) {
        0 -> artistGridItem(items, navigator, p1 as LazyGridItemScope, p2 as Int, p3 as Composer, p4 as Int)
        else -> genresGridItem(items, navigator, p1 as LazyGridItemScope, p2 as Int, p3 as Composer, p4 as Int)
    }
}
