package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.common.enums.MusicTypeEnum
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.router.ArtistInfo
import live.alist.mpv.musicml.ui.components.IndexBar
import live.alist.mpv.musicml.ui.components.SwipeRefreshVerticalGridListComponent
import live.alist.mpv.musicml.ui.components.MusicArtistCardComponent
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.ext.brashColor
import live.alist.mpv.musicml.ui.xy.XyColumnScreen
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.viewmodel.ArtistViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Artist grid with a favorites toggle, an alphabetic index bar for jumping, and swipe to refresh;
 * tapping an artist opens its info screen.
 */
@Composable
fun ArtistScreen(
    model: ArtistViewModel = koinViewModel()
) {
    val artist = model.artistList.collectAsLazyPagingItems()
    val gridState = rememberLazyGridState()

    val scope = rememberCoroutineScope()


    val navigator = LocalNavigator.current

    // artistBrash must hold at least two colors, or indexing throws.
    XyColumnScreen(
        modifier = Modifier.brashColor(
            model.backgroundConfig.artistBrash[0],
            model.backgroundConfig.artistBrash[1],
        )
    ) {
        TopAppBarComponent(
            modifier = Modifier
                .statusBarsPadding(),
            title = {},
            navigationIcon = {
                XyIconButton(
                    onClick = {
                        navigator.goBack()
                    }
                ) {}
            },
            actionIcon = {
                XyIconButton(
                    onClick = {
                        // Toggle between all artists and favorite artists only
                        scope.launch {
                            val isF = model.sortBy.value.isFavorite
                            // isFavorite is nullable, so both null and false count as "not
                            // filtered" and the click turns the favorite filter on.
                            if (isF == true){
                                model.setFavoriteFilterData(null)
                            }else{
                                model.setFavoriteFilterData(true)
                            }
                            delay(500)
                        }.invokeOnCompletion {  }
                    },
                    icon = {
                        Icon(
                           if (model.ifFavorite==true) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                            contentDescription = if (model.ifFavorite==true) stringResource(
                                id = R.string.get_all_artists
                            ) else stringResource(
                                id = R.string.get_favorite_artists
                            ),
                            tint = Color.Red
                        )
                    }
                )
            }
        )

        IndexBar(
            modifier = Modifier.fillMaxSize(),
            sortData = model.selectArtistChars,
            onClick = { c: Char ->
                // Scroll the grid to the first artist starting with the selected index character
                scope.launch {
                    // The index character is lowercased before lookup; scrollToItem suspends,
                    // which is why this runs in the coroutine scope.
                    val index = model.selectIndexBySelectChat(c.toString().lowercase())
                    gridState.scrollToItem(index)
                }
            }
        ) {
            SwipeRefreshVerticalGridListComponent(
                Modifier,
                gridState,
                artist
            ) { isSwipe ->
                val itemCount = artist.itemCount
                items(
                    count = itemCount,
                    key = artist.itemKey { (xyArtist) -> xyArtist.artistId },
                    contentType = artist.itemContentType { MusicTypeEnum.ARTIST.code }
                ) { item ->
                    val itemData = artist[item]
                    // A paging slot is null while its page is still unloaded (placeholders), so
                    // nothing is drawn there until the item arrives.
                    itemData?.let {
                        // Destructuring takes only the first component, the artist itself.
                        val (xyArtist) = it
                        // The options menu is hidden while a swipe refresh is in progress.
                        MusicArtistCardComponent(
                            modifier = Modifier,
                            data = { xyArtist },
                            showOptionsMenu = !isSwipe,
                            click = { artistId ->
                                navigator.navigate(ArtistInfo(artistId, xyArtist.name ?: ""))
                            }
                        )
                    }
                }
            }
        }
    }
}
