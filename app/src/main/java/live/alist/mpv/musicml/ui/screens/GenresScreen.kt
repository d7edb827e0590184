/*
 * Shows the genres as a grid of cards, each opening that genre's detail route. The view model,
 * which Koin supplies by default, exposes the genre list and the background settings as state
 * flows that this screen collects. Whenever either flow emits, the screen recomposes. The settings
 * decide whether a vertical gradient from genresBrash is drawn behind the whole column.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.router.GenreInfo
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.xy.XyColumnScreen
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.viewmodel.GenresViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun GenresScreen(model: GenresViewModel = koinViewModel()) {
    val navigator = LocalNavigator.current
    // Each new list emitted by genresPage recomposes the grid below with the updated items.
    val genres by model.genresPage.collectAsState()
    val config by model.backgroundConfig.config.collectAsState()

    // When ifEnabled is false, this screen adds no background modifier.
    XyColumnScreen(
        modifier = if (config.ifEnabled) Modifier.background(Brush.verticalGradient(model.backgroundConfig.genresBrash)) else Modifier
    ) {
        // The back-click timestamp starts at 0, so the first click always passes the 500 ms check.
        TopAppBarComponent(
            Modifier.statusBarsPadding(),
            title = {
                Text(text = stringResource(R.string.genres))
            },
            navigationIcon = {
                val lastBackTimestamp = remember { mutableLongStateOf(0) }
                XyIconButton(onClick = {
                    val currentTimestamp = System.currentTimeMillis()
                    // Ignore repeated back clicks within 500 ms
                    if (lastBackTimestamp.longValue + 500 <= currentTimestamp) {
                        navigator.goBack()
                        // The time is stored only when navigation happens, so ignored clicks do
                        // not extend the window. For example, clicks at 1000, 1300 and 1600 ms:
                        // 1000 passes (0 + 500 <= 1000), 1300 is ignored (1500 > 1300), and 1600
                        // passes (1500 <= 1600).
                        lastBackTimestamp.longValue = currentTimestamp
                    }
                }) {
                    // The second argument is the icon's accessibility description.
                    Icon(Icons.AutoMirrored.Rounded.ArrowBack, stringResource(R.string.back))
                }
            }
        )
        // Adaptive cells fit as many columns of at least 140 dp as the width allows and share the
        // width equally. For example, 400 dp gives two columns of 200 dp.
        LazyVerticalGrid(GridCells.Adaptive(140.dp), Modifier.fillMaxSize()) {
            // Keys must be unique, because the lazy grid rejects duplicate keys.
            items(genres, key = { it.itemId }, contentType = { it.name }) { genresItem ->
                Card(onClick = { navigator.navigate(GenreInfo(genresItem.itemId)) }, modifier = Modifier.padding(8.dp)) {
                    Text(genresItem.name, Modifier.padding(16.dp))
                }
            }
        }
    }
}
