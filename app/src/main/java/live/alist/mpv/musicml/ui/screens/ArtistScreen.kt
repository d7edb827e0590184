/*
 * Shows the artists from ArtistViewModel in an adaptive grid, under a top bar that goes back or
 * toggles a favorites-only filter, and wraps the grid in an IndexBar that jumps to a letter. The
 * artist list, the sort state and the background config are collected from the model as Compose
 * state. A change made through the model, such as the favorite filter, therefore re-emits and
 * recomposes the grid and the heart icon. Picking an index character asks the model for a position
 * and scrolls the shared grid state there. Tapping a card opens ArtistInfo for that artist.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.components.ArtistItemListContentType
import live.alist.mpv.musicml.ui.components.ArtistItemListKey
import live.alist.mpv.musicml.ui.components.ArtistItemListSpan
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.router.ArtistInfo
import live.alist.mpv.musicml.ui.components.IndexBar
import live.alist.mpv.musicml.ui.components.MusicArtistCardComponent
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.xy.XyColumnScreen
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.viewmodel.ArtistViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Artist grid with a favorites toggle and an alphabetic index bar for jumping.
 */
@Composable
fun ArtistScreen(
    model: ArtistViewModel = koinViewModel()
) {
    val artist by model.artistList.collectAsState()
    val sortBy by model.sortBy.collectAsState()
    val config by model.backgroundConfig.config.collectAsState()
    // Remembered so the scroll position survives recomposition; the same state is driven by the
    // index bar below.
    val gridState = rememberLazyGridState()

    // scrollToItem is a suspend function, so index jumps run in this scope, whose coroutines are
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // Read here because CompositionLocal values can only be read during composition, not inside
    // the click lambdas that use it.
    val navigator = LocalNavigator.current

    // artistBrash holds at least two colors; the gradient is drawn only when backgrounds are on.
    XyColumnScreen(
        modifier = if (config.ifEnabled) Modifier.background(Brush.verticalGradient(model.backgroundConfig.artistBrash)) else Modifier
    ) {
        TopAppBarComponent(
            modifier = Modifier
                .statusBarsPadding(),
            title = { Text(stringResource(R.string.artist)) },
            navigationIcon = {
                XyIconButton(
                    onClick = {
                        navigator.goBack()
                    }
                ) {
                    Icon(Icons.AutoMirrored.Outlined.ArrowBack, stringResource(R.string.back))
                }
            },
            actions = {
                XyIconButton(
                    onClick = {
                        // Toggle between all artists and favorite artists only; isFavorite is
                        // nullable, so both null and false count as "not filtered".
                        if (sortBy.isFavorite == true) {
                            // Clearing the filter to null, not false, matches the check above,
                            // which treats only true as filtered.
                            model.setFavoriteFilterData(null)
                        } else {
                            model.setFavoriteFilterData(true)
                        }
                    }
                ) {
                    // The filled heart marks an active filter; the content description names what
                    // the next tap will do.
                    Icon(
                        if (sortBy.isFavorite == true) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = if (sortBy.isFavorite == true) stringResource(
                            id = R.string.get_all_artists
                        ) else stringResource(
                            id = R.string.get_favorite_artists
                        ),
                        tint = Color.Red
                    )
                }
            }
        )

        IndexBar(
            modifier = Modifier.fillMaxSize(),
            list = model.selectArtistChars,
            onSelect = { c: Char ->
                // Scroll the grid to the first artist starting with the selected index character
                scope.launch {
                    // The tapped character is lowercased before the lookup, so 'B' is looked up as
                    // "b".
                    val index = model.selectIndexBySelectChat(c.toString().lowercase())
                    // The jump is instant, with no scroll animation.
                    gridState.scrollToItem(index)
                }
            }
        ) {
            // Adaptive fits as many columns as allow each one at least 120dp, so a 360dp-wide grid
            // gets three columns.
            LazyVerticalGrid(GridCells.Adaptive(120.dp), Modifier.fillMaxSize(), gridState) {
                // Items are addressed by position in the current list. The key is built from
                // artistId, and lazy grid keys must be unique within the list. Every item spans
                // one cell.
                items(
                    artist.size,
                    key = ArtistItemListKey({ it.artistId }, artist),
                    span = ArtistItemListSpan({ _, _ -> GridItemSpan(1) }, artist),
                    contentType = ArtistItemListContentType(ArtistItemDefaultKey, artist),
                ) { index ->
                    val xyArtist = artist[index]
                    // The route takes the id from the card's callback and the name from the
                    // captured artist, using an empty string when the name is null.
                    MusicArtistCardComponent(
                        modifier = Modifier.padding(8.dp),
                        artist = { xyArtist },
                        onRouter = { artistId ->
                            navigator.navigate(ArtistInfo(artistId, xyArtist.name ?: ""))
                        }
                    )
                }
            }
        }
    }
}
