package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.common.enums.MusicTypeEnum
import live.alist.mpv.musicml.common.enums.TabListEnum
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.ui.components.LazyListComponent
import live.alist.mpv.musicml.ui.components.LazyVerticalGridComponent
import live.alist.mpv.musicml.ui.components.MusicItemComponent
import live.alist.mpv.musicml.ui.components.VerticalGridListComponent
import live.alist.mpv.musicml.ui.theme.XyTheme
import live.alist.mpv.musicml.viewmodel.ArtistInfoViewModel

/**
 * Tab row drawn on the screen background colour.
 */
@Composable
private fun ArtistInfoScreenPrimaryTabRowContent(
    pagerState: PagerState,
    coroutineScope: CoroutineScope
) {
    // The indicator follows pagerState.currentPage, so it also moves when the user swipes pages.
    // The empty divider removes the line under the tabs.
    PrimaryTabRow(
        selectedTabIndex = pagerState.currentPage,
        containerColor = MaterialTheme.colorScheme.background,
        divider = {},
        content = { ArtistInfoScreenTabs(pagerState, coroutineScope) }
    )
}

@Composable
private fun ArtistInfoScreenTabs(
    pagerState: PagerState,
    coroutineScope: CoroutineScope
) {
    // The tab index is the enum's position in entries, which must match the pager mapping in
    // ArtistInfoScreenPagerPage.
    TabListEnum.entries.forEachIndexed { index, tabListEnum ->
        val isSelected = pagerState.currentPage == index
        // The click lambda is remembered per scope, state and index, so it is rebuilt only when
        // one of those changes.
        Tab(
            selected = isSelected,
            onClick = remember(coroutineScope, pagerState, index) {
                { ArtistInfoScreenTabScrollLaunch(coroutineScope, pagerState, index) }
            },
            text = { ArtistInfoScreenTabLabel(tabListEnum) },
            modifier = Modifier.clip(RoundedCornerShape(XyTheme.dimens.corner))
        )
    }
}

private fun ArtistInfoScreenTabScrollLaunch(
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    index: Int
) {
    // animateScrollToPage suspends, so it runs in the caller's scope and stops if that scope is
    // cancelled.
    coroutineScope.launch {
        pagerState.animateScrollToPage(index)
    }
}

@Composable
private fun ArtistInfoScreenTabLabel(tabListEnum: TabListEnum) {
    // Long tab labels wrap to two lines at most, then end with an ellipsis.
    Text(
        text = stringResource(tabListEnum.message),
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * Horizontal pager with one page per TabListEnum entry.
 */
@Composable
private fun ArtistInfoScreenPagerContent(
    pagerState: PagerState,
    listHeight: Float,
    listState: LazyListState,
    lazyMusicItems: LazyPagingItems<XyMusic>,
    getCurrentPageData: () -> String,
    viewModel: ArtistInfoViewModel,
    selectedMusicIds: State<Boolean>,
    selectMode: State<List<String>>,
    isGridMode: State<Boolean>,
    coroutineScope: CoroutineScope,
    lazyAlbumItems: LazyPagingItems<XyMusic>,
    navController: Navigator
) {
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.background(MaterialTheme.colorScheme.background, RectangleShape),
        pageContent = { page ->
            ArtistInfoScreenPagerPage(
                listHeight, listState, lazyMusicItems, getCurrentPageData, viewModel, selectedMusicIds, selectMode,
                isGridMode, coroutineScope, lazyAlbumItems, navController, page
            )
        }
    )
}

/**
 * Draws the list or grid for one pager page.
 */
@Composable
private fun ArtistInfoScreenPagerPage(
    listHeight: Float,
    listState: LazyListState,
    lazyMusicItems: LazyPagingItems<XyMusic>,
    getCurrentPageData: () -> String,
    viewModel: ArtistInfoViewModel,
    selectedMusicIds: State<Boolean>,
    selectMode: State<List<String>>,
    isGridMode: State<Boolean>,
    coroutineScope: CoroutineScope,
    lazyAlbumItems: LazyPagingItems<XyMusic>,
    navController: Navigator,
    page: Int
) {
    // Page index maps straight to TabListEnum.entries order, the same order the tab row uses, so
    // tab N always shows page N. A pager page count above the entry count would throw here.
    when (TabListEnum.entries[page]) {
        TabListEnum.SONGS -> {
            LazyListComponent(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .height(listHeight.dp),
                lazyListState = listState,
                lazyItems = lazyMusicItems,
                content = remember(
                    getCurrentPageData,
                    viewModel,
                    lazyMusicItems,
                    selectedMusicIds,
                    selectMode,
                    isGridMode,
                    coroutineScope
                ) {
                    { lazyItems ->
                        ArtistInfoScreenPagerItems(
                            getCurrentPageData,
                            viewModel,
                            lazyMusicItems,
                            selectedMusicIds,
                            isGridMode,
                            coroutineScope,
                            selectMode,
                            this,
                            lazyItems
                        )
                    }
                }
            )
        }

        TabListEnum.ALBUM -> {
            VerticalGridListComponent(
                modifier = Modifier
                    .height(listHeight.dp),
                lazyItems = lazyAlbumItems,
                content = remember(
                    lazyAlbumItems, navController
                ) {
                    // The grid content is rebuilt only when the album items or the navigator
                    // change.
                    ArtistInfoScreenGridLambda(
                        lazyAlbumItems, navController
                    )
                }
            )
        }

        TabListEnum.ARTIST -> {
            LazyVerticalGridComponent(
                modifier = Modifier
                    .height(listHeight.dp),
                content = remember(viewModel, navController) {
                    // The grid content is rebuilt only when the view model or the navigator
                    // change.
                    ArtistInfoScreenGridLambda(viewModel, navController)
                }
            )
        }
    }
}

// Header row with the list operations, followed by one row per track.
private fun ArtistInfoScreenPagerItems(
    getCurrentPageData: () -> String,
    viewModel: ArtistInfoViewModel,
    lazyMusicItems: LazyPagingItems<XyMusic>,
    selectedMusicIds: State<Boolean>,
    selectMode: State<Boolean>,
    coroutineScope: CoroutineScope,
    isGridMode: State<List<String>>,
    lazyListScope: LazyListScope,
    lazyItems: LazyPagingItems<XyMusic>
) {
    // The operation header is the first list item. Track indices inside the items block still
    // start at 0 and count tracks only.
    lazyListScope.item {
        ArtistInfoScreenOperationHeader(
            getCurrentPageData,
            viewModel,
            lazyMusicItems,
            selectedMusicIds,
            this
        )
    }
    // Rows are keyed by itemId so each row keeps its state when pages load or refresh. Two tracks
    // with the same itemId would give duplicate keys, which the lazy list rejects.
    lazyListScope.items(
        count = lazyItems.itemCount,
        key = lazyItems.itemKey { ArtistInfoScreenMusicId(it) },
        contentType = lazyItems.itemContentType { ArtistInfoScreenMusicType(it) },
        itemContent = { index ->
            ArtistInfoScreenMusicItem(
                lazyItems,
                viewModel,
                selectMode,
                coroutineScope,
                getCurrentPageData,
                isGridMode,
                selectedMusicIds,
                this,
                index
            )
        }
    )
}

@Composable
private fun ArtistInfoScreenOperationHeader(
    getCurrentPageData: () -> String,
    viewModel: ArtistInfoViewModel,
    lazyMusicItems: LazyPagingItems<XyMusic>,
    selectedMusicIds: State<Boolean>,
    itemScope: LazyItemScope
) {
    // getCurrentPageData is read at composition time, so the header shows its value as of the
    // latest recomposition.
    ArtistMusicListOperation(
        getCurrentPageData(),
        viewModel.musicPlayContext,
        viewModel.selectControl,
        ArtistInfoScreenSelectMode(selectedMusicIds),
        remember(viewModel, lazyMusicItems) {
            { ArtistInfoScreenSelectAll(viewModel, lazyMusicItems) }
        },
        {}
    )
}

private fun ArtistInfoScreenSelectAll(
    viewModel: ArtistInfoViewModel,
    lazyMusicItems: LazyPagingItems<XyMusic>
) {
    // itemSnapshotList.items holds only pages already loaded and leaves out unloaded placeholders,
    // so select-all toggles just the tracks fetched so far.
    viewModel.selectControl.toggleSelectionAll(lazyMusicItems.itemSnapshotList.items.map { it.itemId })
}

private fun ArtistInfoScreenMusicId(music: XyMusic): String {
    return music.itemId
}

/**
 * Every track row reports the same content type, so compositions can be reused between any two
 * rows.
 */
private fun ArtistInfoScreenMusicType(music: XyMusic): MusicTypeEnum {
    return MusicTypeEnum.MUSIC
}

/**
 * One track row, drawn only once its data is loaded.
 */
@Composable
private fun ArtistInfoScreenMusicItem(
    lazyMusicItems: LazyPagingItems<XyMusic>,
    viewModel: ArtistInfoViewModel,
    selectedMusicIds: State<Boolean>,
    coroutineScope: CoroutineScope,
    getCurrentPageData: () -> String,
    selectMode: State<List<String>>,
    isGridMode: State<Boolean>,
    itemScope: LazyItemScope,
    index: Int
) {
    // Indexing the paging items also triggers loading nearby pages. A placeholder returns null,
    // and the row draws nothing until its data arrives.
    val music = lazyMusicItems[index]
    if (music == null) {
        return
    }
    MusicItemComponent(
        item = music,
        isSelect = ArtistInfoScreenSelectedIds(selectMode).contains(music.itemId),
        onClick = remember(selectedMusicIds, music) {
            ArtistInfoScreenMusicClickLambda(music, selectedMusicIds)
        },
        backgroundColor = Color.Transparent,
        onSelect = remember(coroutineScope, viewModel, getCurrentPageData, index) {
            ArtistInfoScreenMusicSelectLambda(
                coroutineScope, viewModel, getCurrentPageData, index
            )
        },
        isReplace = ArtistInfoScreenSelectMode(isGridMode),
        onPlay = remember(viewModel, music, lazyMusicItems) {
            ArtistInfoScreenMusicActionLambda(
                viewModel, music, lazyMusicItems
            )
        },
        onMore = remember(music) {
            ArtistInfoScreenMusicMoreLambda(music)
        },
        onDetail = remember(viewModel, music) {
            ArtistInfoScreenMusicDetailLambda(
                viewModel, music
            )
        },
        musicPlay = viewModel.musicController.musicInfo?.itemId == music.itemId
    )
}
