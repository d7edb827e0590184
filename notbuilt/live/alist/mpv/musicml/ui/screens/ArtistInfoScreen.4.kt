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
    // The parent connection gets the pre- and post-scroll events of this list, so an outer
    // container can consume scroll before or after the list does.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(connection = parentScrollConnection),
        state = listState
    ) {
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
 * Declares the list entries in display order: pinned top bar, spacer, artist header, then the
 * pager. The spacer's height sets where the header starts.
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
    // The sticky header stays pinned at the top while the spacer, header and pager scroll beneath
    // it, so it must stay the first entry.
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
    item {
        artistInfoSpacer(collapseFraction)
    }
    // Passes its own item scope so the header can use item-scoped modifiers.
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
    // The fixed key keeps the pager item's identity and saved state tied to the key, not to its
    // index. The other items use index-based keys.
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

@Composable
private fun artistInfoStickyHeader(
    titleText: () -> String,
    colorState: State<Color>,
    navigator: Navigator,
    coroutineScope: CoroutineScope,
    model: ArtistInfoViewModel,
    onMenu: () -> Unit
) {
    // All container colors are transparent so the artist image shows through the bar, even once
    // content has scrolled under it. Content is forced to white to stay readable over the image.
    TopAppBarComponent(
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            scrolledContainerColor = Color.Transparent,
            navigationIconContentColor = Color.White,
            titleContentColor = Color.White,
            actionIconContentColor = Color.White
        ),
        navigationIcon = {
            artistInfoBackButton(
                navigator = navigator
            )
        },
        title = {
            artistInfoTitle(
                titleText = titleText,
                colorState = colorState
            )
        },
        actions = {
            artistInfoActions(
                coroutineScope = coroutineScope,
                model = model,
                onMenu = onMenu
            )
        }
    )
}

@Composable
private fun artistInfoTitle(
    titleText: () -> String,
    colorState: State<Color>
) {
    // The status-bar padding plus the fixed expanded height centres the title in the bar area
    // below the status bar, matching the back and favorite buttons.
    Box(
        modifier = Modifier
            .padding(
                top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
            )
            .height(TopAppBarDefaults.TopAppBarExpandedHeight),
        contentAlignment = Alignment.Center
    ) {
        val text = titleText()
        // ColorProducer reads colorState during drawing, so a color change only redraws the text
        // and does not recompose this function.
        BasicText(
            text = text,
            modifier = Modifier.basicMarquee(
                iterations = Int.MAX_VALUE
            ),
            style = LocalTextStyle.current,
            color = ColorProducer { colorState.value }
        )
    }
}

@Composable
private fun artistInfoBackButton(
    navigator: Navigator
) {
    // Uses the same padding and height as the title so the back button lines up with it below the
    // status bar.
    Box(
        modifier = Modifier
            .padding(
                top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
            )
            .height(TopAppBarDefaults.TopAppBarExpandedHeight),
        contentAlignment = Alignment.Center
    ) {
        XyIconButton(
            onClick = { navigateBack(navigator) }
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null
            )
        }
    }
}

private fun navigateBack(
    navigator: Navigator
) {
    navigator.goBack()
}

@Composable
private fun RowScope.artistInfoActions(
    coroutineScope: CoroutineScope,
    model: ArtistInfoViewModel,
    onMenu: () -> Unit
) {
    Box(
        modifier = Modifier
            .padding(
                top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
            )
            .height(TopAppBarDefaults.TopAppBarExpandedHeight),
        contentAlignment = Alignment.Center
    ) {
        XyIconButton(
            onClick = { launchFavoriteToggle(coroutineScope, model, onMenu) }
        ) {
            favoriteIcon(model)
        }
    }
}

private fun launchFavoriteToggle(
    coroutineScope: CoroutineScope,
    model: ArtistInfoViewModel,
    onMenu: () -> Unit
) {
    // onMenu runs only after toggleFavorite returns. If toggleFavorite throws, onMenu is skipped.
    coroutineScope.launch {
        model.toggleFavorite()
        onMenu()
    }
}

@Composable
private fun favoriteIcon(
    model: ArtistInfoViewModel
) {
    val imageVector = if (model.ifFavorite) {
        Icons.Filled.Favorite
    } else {
        Icons.Filled.FavoriteBorder
    }
    // The description names the current state: "added" while the artist is a favorite, "removed"
    // otherwise.
    val contentDescription = if (model.ifFavorite) {
        stringResource(R.string.favorite_added)
    } else {
        stringResource(R.string.favorite_removed)
    }
    Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        tint = Color.Red
    )
}

// Leaves room for the visible part of the header image below the top bar and the status bar.
@Composable
private fun artistInfoSpacer(
    fraction: Float
) {
    // Worked example with a 300dp image, fraction 0.5, the 64dp expanded bar and a 24dp status
    // bar: 150 - 64 - 24 = 62dp of top padding. A larger fraction leaves less room.
    Spacer(
        modifier = Modifier.padding(
            top = (DefaultImageHeight * (1.0f - fraction) - TopAppBarDefaults.TopAppBarExpandedHeight) -
                WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
        )
    )
}
