/*
 * Shows a paged grid of album cards under a top bar with a back button and a sort and filter
 * sheet, with the background brush taken from the view model's config. Filter and sort choices go
 * to AlbumViewModel, which is handed a callback that refreshes the paging items so the grid
 * reloads with the new query. Tapping a card opens that album's detail route through the
 * navigator. The sheet reads its current sort, favorite flag and year choices from the view
 * model's sortBy state and the year set from the main view model.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import org.koin.androidx.compose.koinViewModel
import live.alist.mpv.musicml.common.enums.MusicTypeEnum
import live.alist.mpv.musicml.common.enums.SortTypeEnum
import live.alist.mpv.musicml.compositionLocal.LocalMainViewModel
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum
import live.alist.mpv.musicml.router.AlbumInfo
import live.alist.mpv.musicml.ui.components.MusicAlbumCardComponent
import live.alist.mpv.musicml.ui.components.SelectSortBottomSheetComponent
import live.alist.mpv.musicml.ui.components.SwipeRefreshVerticalGridListComponent
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.ext.brashColor
import live.alist.mpv.musicml.ui.xy.XyColumnScreen
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.viewmodel.AlbumViewModel

/**
 * The view model comes from Koin by default; a caller may pass its own instance instead.
 */
@Composable
fun AlbumScreen(
    model: AlbumViewModel = koinViewModel()
) {
    val navigator = LocalNavigator.current
    // Paged album rows collected for Compose; both the grid and every filter callback use this
    // same object, so calling refresh on it reloads the grid.
    val listState = model.listPage.collectAsLazyPagingItems()
    // Current query state (sort type, favorite flag, year list), read lazily by the sheet's
    // lambdas so they see the latest value when invoked.
    val queryData = model.sortBy.collectAsStateWithLifecycle()
    // The main view model supplies the years offered in the year picker.
    val mainViewModel= LocalMainViewModel.current
    // albumBrash must hold at least two entries, read as the start and end colors of the brush.
    XyColumnScreen(
        modifier = Modifier.brashColor(
            model.backgroundConfig.albumBrash[0],
            model.backgroundConfig.albumBrash[1]
        )
    ) {
        // The title slot is left empty; only the back button and the sort sheet are shown.
        TopAppBarComponent(
            modifier = Modifier.statusBarsPadding(),
            title = {
            },
            navigationIcon = {
                XyIconButton(
                    onClick = {
                        navigator.goBack()
                    }
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                        contentDescription = null
                    )
                }
            },
            actions = {
                SelectSortBottomSheetComponent(
                    ifSelectOneYear = {
                        model.dataSourceManager.dataSourceType?.ifAlbumSelectOneYear
                    },
                    ifSelectStartEndYear = {
                        model.dataSourceManager.dataSourceType?.ifAlbumSelectStartEndYear
                    },
                    ifSelectSortType = {
                        model.dataSourceManager.dataSourceType?.ifAlbumSort
                    },
                    ifSelectFavorite = {
                        model.dataSourceManager.dataSourceType?.ifAlbumFavoriteFilter
                    },
                    onSortTypeSelect = {
                        model.setSortedData(it){
                            // Passed as the completion callback so the reload runs after the view
                            // model has stored the new sort.
                            listState.refresh()
                        }
                    },
                    sortType = {
                        queryData.value.sortType
                    },
                    defaultSortType = {
                        model.defaultSortType
                    },
                    isFavorite = {
                        queryData.value.isFavorite==true
                    },
                    onSelectFavorite = {
                        model.setFavorite(it){
                            listState.refresh()
                        }
                    },
                    selectSortTypes = listOf(
                        SortTypeEnum.CREATE_TIME_ASC,
                        SortTypeEnum.CREATE_TIME_DESC,
                        SortTypeEnum.ALBUM_NAME_ASC,
                        SortTypeEnum.ALBUM_NAME_DESC,
                        SortTypeEnum.ARTIST_NAME_ASC,
                        SortTypeEnum.ARTIST_NAME_DESC,
                        SortTypeEnum.PREMIERE_DATE_ASC,
                        SortTypeEnum.PREMIERE_DATE_DESC,
                    ),
                    yearSet = {
                        mainViewModel.yearSet
                    },
                    selectYear = {
                        queryData.value.yearList?.get(0)
                    },
                    onSelectYear = { startYear ->
                        startYear?.let {
                            model.setFilterYear(listOf(it)){
                                listState.refresh()
                            }
                        }
                    },
                    selectYears = {
                        queryData.value.yearList
                    },
                    onSelectYears = { years ->
                        model.setFilterYear(years.filterNotNull()){
                            listState.refresh()
                        }
                    },
                    isSortChange = {
                        model.isSortChange
                    },
                    onSelectClear = {
                        model.clearFilterOrSort{
                            // Clearing also reloads the grid, so it shows the unfiltered,
                            // default-sorted list again.
                            listState.refresh()
                        }
                    }
                )
            },
        )
        SwipeRefreshVerticalGridListComponent(
            modifier =Modifier.fillMaxSize(),
            items=listState,
            itemsContent = { isShowIcon->
                items(
                    count=listState.itemCount,
                    key = listState.itemKey {
                        // Keys follow the album's itemId, so cards keep their state when pages
                        // load or items shift.
                        it.itemId
                    },
                    contentType = listState.itemContentType{
                        // Every cell uses the same album content type, so the grid can reuse
                        // compositions between any two cards.
                        MusicTypeEnum.ALBUM.code
                    },
                    itemContent = {  idx->
                        val musicAlbumInfo = remember(listState,idx){
                            {
                                listState[idx]
                            }
                        }
                        MusicAlbumCardComponent(
                            modifier = Modifier,
                            album =  musicAlbumInfo,
                            enabled =isShowIcon==false,
                            onRouter = remember(navigator){{
                                navigator.navigate(
                                    AlbumInfo(
                                        id = it,
                                        albumType = MusicDataTypeEnum.ALBUM
                                    )
                                )
                            } }
                        )
                    }
                )
            }
        )
    }
}
