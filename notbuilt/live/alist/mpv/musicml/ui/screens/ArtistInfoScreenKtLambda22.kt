/*
 * Captures the artist screen's list state, pager, header states, paged items, navigation and view
 * model. When called with a LazyListScope, it forwards all of them to artistInfoContent.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.viewmodel.ArtistInfoViewModel

class ArtistInfoScreenKtLambda22(
    topOffset: Float,
    listState: LazyListState,
    pagerState: PagerState,
    headerAlpha: State<*>,
    headerTitle: State<*>,
    headerVisible: State<*>,
    albumItems: LazyPagingItems<*>,
    genreItems: LazyPagingItems<*>,
    onBack: () -> Unit,
    scope: CoroutineScope,
    navigator: Navigator,
    model: ArtistInfoViewModel
) : (Any?) -> Any? {
    /**
     * The call order differs from the constructor order: pagerState and scope come first, the
     * header states follow model, and p1 goes last. Passing anything but a LazyListScope throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? =
        artistInfoContent(
            pagerState,
            this.scope,
            topOffset,
            listState,
            albumItems,
            onBack,
            model,
            headerAlpha,
            headerTitle,
            headerVisible,
            genreItems,
            navigator,
            p1 as LazyListScope
        )

    /**
     * Each field is a read-only copy of the matching constructor parameter, set when the object is
     * built, so every invoke reuses the same captured values.
     */
    private val topOffset: Float = topOffset

    private val listState: LazyListState = listState

    private val pagerState: PagerState = pagerState

    private val headerAlpha: State<*> = headerAlpha

    private val headerTitle: State<*> = headerTitle

    private val headerVisible: State<*> = headerVisible

    private val albumItems: LazyPagingItems<*> = albumItems

    private val genreItems: LazyPagingItems<*> = genreItems

    private val onBack: () -> Unit = onBack

    private val scope: CoroutineScope = scope

    private val navigator: Navigator = navigator

    private val model: ArtistInfoViewModel = model
}
