/*
 * Builds the artist info screen's scrolling body as one LazyColumn whose items are a pinned top
 * bar, a spacer, a header and a pager. ArtistInfoScreenContent only creates the column and hands
 * every state it received to artistInfoLazyItems. That function splits them among the four item
 * builders, so some values reach more than one item: heightState, model, coroutineScope and
 * titleText, for example. The order in which items are registered sets their position in the list.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.viewmodel.ArtistInfoViewModel

// What of ArtistInfoScreen.4 is not in ArtistInfoScreen.kt: this list glue. Its callees
// artistInfoHeaderItem and artistInfoPagerItem exist in no piece; the header and pager it means are
// built in ArtistInfoScreen.kt from ArtistInfoScreen.2 and .5.
@Composable
private fun ColumnScope.ArtistInfoScreenContent(
    parentScrollConnection: NestedScrollConnection,
    listState: LazyListState,
    titleText: () -> String,
    colorState: State<Color>,
    navigator: Navigator,
    coroutineScope: CoroutineScope,
    model: ArtistInfoViewModel,
    onMenu: () -> Unit,
    heightState: State<*>,
    offsetState: State<*>,
    artistId: Long,
    imageState: State<*>,
    fraction: Float,
    alphaState: State<*>,
    titleAlphaState: State<*>,
    titleOffsetState: State<*>,
    barState: State<*>,
    pagerFraction: Float,
    pagerListState: LazyListState,
    pagerState: PagerState,
    pagerOffset: Float,
    albumListState: LazyListState,
    albumItems: LazyPagingItems<*>,
    songsState: State<*>,
    songsSelected: State<*>,
    songsFlag: State<*>,
    songItems: LazyPagingItems<*>,
    collapseFraction: Float,
    topInset: Float,
    maxOffset: Float,
    scrollFlag: MutableState<*>,
    scrollOffset: MutableState<*>,
    scrollConnection: NestedScrollConnection
) {
    // nestedScroll offers the column's scroll deltas to parentScrollConnection before and after
    // the column consumes them. listState is supplied by the caller, so the caller can read the
    // same scroll position the column uses.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(connection = parentScrollConnection),
        state = listState
    ) {
        // Named arguments let this call list values in a different order from the parameter list.
        // The separate scrollConnection is not applied to this column; it is only forwarded to the
        // pager item.
        artistInfoLazyItems(
            titleText = titleText,
            colorState = colorState,
            navigator = navigator,
            coroutineScope = coroutineScope,
            model = model,
            onMenu = onMenu,
            collapseFraction = collapseFraction,
            heightState = heightState,
            topInset = topInset,
            offsetState = offsetState,
            artistId = artistId,
            imageState = imageState,
            fraction = fraction,
            maxOffset = maxOffset,
            alphaState = alphaState,
            titleAlphaState = titleAlphaState,
            titleOffsetState = titleOffsetState,
            barState = barState,
            scrollFlag = scrollFlag,
            scrollOffset = scrollOffset,
            pagerFraction = pagerFraction,
            scrollConnection = scrollConnection,
            pagerListState = pagerListState,
            pagerState = pagerState,
            pagerOffset = pagerOffset,
            albumListState = albumListState,
            albumItems = albumItems,
            songsState = songsState,
            songsSelected = songsSelected,
            songsFlag = songsFlag,
            songItems = songItems
        )
    }
}

/**
 * Not composable: it runs inside the LazyColumn content lambda and only registers items.
 * Registration order gives the sticky header index 0, the spacer 1, the header 2 and the pager 3.
 */
private fun LazyListScope.artistInfoLazyItems(
    titleText: () -> String,
    colorState: State<Color>,
    navigator: Navigator,
    coroutineScope: CoroutineScope,
    model: ArtistInfoViewModel,
    onMenu: () -> Unit,
    collapseFraction: Float,
    heightState: State<*>,
    topInset: Float,
    offsetState: State<*>,
    artistId: Long,
    imageState: State<*>,
    fraction: Float,
    maxOffset: Float,
    alphaState: State<*>,
    titleAlphaState: State<*>,
    titleOffsetState: State<*>,
    barState: State<*>,
    scrollFlag: MutableState<*>,
    scrollOffset: MutableState<*>,
    pagerFraction: Float,
    scrollConnection: NestedScrollConnection,
    pagerListState: LazyListState,
    pagerState: PagerState,
    pagerOffset: Float,
    albumListState: LazyListState,
    albumItems: LazyPagingItems<*>,
    songsState: State<*>,
    songsSelected: State<*>,
    songsFlag: State<*>,
    songItems: LazyPagingItems<*>
) {
    // As a sticky header it stays pinned at the top while the later items scroll beneath it. It
    // receives the title, the color state, navigation and the menu callback, but none of the
    // offset or pager states.
    stickyHeader {
        artistInfoStickyHeader(
            titleText,
            colorState,
            navigator,
            coroutineScope,
            model,
            onMenu
        )
    }
    // collapseFraction is the only value this item receives.
    item {
        artistInfoSpacer(collapseFraction)
    }
    // Arguments are passed by position, and many of them share the type State<*>. Swapping two of
    // them would still compile, so this order must follow the callee's parameter order exactly.
    // The final this passes the LazyItemScope of this item to the callee.
    item {
        artistInfoHeaderItem(
            heightState,
            topInset,
            offsetState,
            artistId,
            imageState,
            fraction,
            maxOffset,
            alphaState,
            titleText,
            titleAlphaState,
            model,
            titleOffsetState,
            barState,
            scrollFlag,
            scrollOffset,
            this
        )
    }
    // The fixed key 2 ties this item's saved state to the key rather than to its index, so that
    // state is kept if the items before it change. It shares heightState with the header item, so
    // both read the same value. Like the header call, it relies on positional order among several
    // State<*> arguments.
    item(key = 2) {
        artistInfoPagerItem(
            heightState,
            pagerFraction,
            scrollConnection,
            pagerListState,
            pagerState,
            coroutineScope,
            pagerOffset,
            albumListState,
            albumItems,
            onMenu,
            model,
            songsState,
            songsSelected,
            songsFlag,
            songItems,
            navigator,
            this
        )
    }
}
