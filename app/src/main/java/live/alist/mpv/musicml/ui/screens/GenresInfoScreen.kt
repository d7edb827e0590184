/*
 * Shows one genre's albums as a grid of square cover cards under a top bar whose back button
 * returns through the shared navigator. The album list and the background settings come from the
 * GenresInfoViewModel as Compose state, so the grid and the gradient redraw whenever either one
 * emits. Koin keys the view model by genreId, so each genre gets its own instance. Tapping a card
 * opens that album's detail screen.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum
import live.alist.mpv.musicml.router.AlbumInfo
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.xy.XyColumnScreen
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.ui.xy.XyImage
import live.alist.mpv.musicml.viewmodel.GenresInfoViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The albums of the genre [genreId]; a click opens the album.
 */
@Composable
fun GenresInfoScreen(
    genreId: String,
    model: GenresInfoViewModel = koinViewModel(key = genreId) { parametersOf(genreId) }
) {
    val navigator = LocalNavigator.current
    val albums by model.albumList.collectAsState()
    // The gradient is drawn only while config.ifEnabled is true; otherwise the modifier adds no
    // background at all.
    val config by model.backgroundConfig.config.collectAsState()
    XyColumnScreen(
        modifier = if (config.ifEnabled) Modifier.background(Brush.verticalGradient(model.backgroundConfig.genresInfoBrash)) else Modifier
    ) {
        TopAppBarComponent(
            Modifier.statusBarsPadding(),
            title = { Text(text = model.genresName) },
            navigationIcon = {
                XyIconButton(onClick = { navigator.goBack() }) {
                    Icon(Icons.AutoMirrored.Rounded.ArrowBack, stringResource(R.string.back_to_genres_list))
                }
            }
        )
        // Adaptive(140.dp) fits as many columns as allow each one to be at least 140dp wide and
        // shares out the rest of the space. For example, a width of 360dp gives 2 columns of
        // 180dp, because 3 × 140 = 420 is too wide.
        LazyVerticalGrid(GridCells.Adaptive(140.dp), Modifier.fillMaxSize()) {
            // Keying by itemId keeps each card's state with its album when the list changes. Two
            // albums with the same itemId would make the grid throw.
            items(albums, key = { it.itemId }) { album ->
                Card(onClick = { navigator.navigate(AlbumInfo(album.itemId, MusicDataTypeEnum.ALBUM)) }, modifier = Modifier.padding(8.dp)) {
                    // aspectRatio(1f) makes the cover as tall as the card is wide, so every cover
                    // is square.
                    Box(Modifier.fillMaxWidth().aspectRatio(1f)) {
                        XyImage(Modifier.fillMaxSize(), uri = album.pic, contentDescription = album.name)
                    }
                    // Long names are cut to one line with an ellipsis, so all cards in a row stay
                    // the same height.
                    Text(album.name, Modifier.padding(8.dp), maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }
}
