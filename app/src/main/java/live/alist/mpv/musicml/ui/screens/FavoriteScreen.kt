/*
 * Shows the favourite songs as a scrolling list under a top bar, with a vertical gradient
 * background when the background config enables it. The song list and the config both come from
 * FavoriteViewModel as observed state, so the screen redraws whenever either changes. Tapping a
 * row passes that song's itemId to the view model's play, and the back button asks the navigator
 * to go back.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.xy.XyColumnScreen
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.ui.xy.XyImage
import live.alist.mpv.musicml.viewmodel.FavoriteViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The favourite songs; a click plays them from that song.
 */
@Composable
fun FavoriteScreen(
    favoriteViewModel: FavoriteViewModel = koinViewModel()
) {
    // collectAsState subscribes to the view model's flow and recomposes the list on every new
    // emission.
    val items by favoriteViewModel.favoriteMusicList.collectAsState()
    val config by favoriteViewModel.backgroundConfig.config.collectAsState()
    // The navigator comes from the composition local and is handed to the back button, which needs
    // it to go back.
    val navigator = LocalNavigator.current
    XyColumnScreen(
        modifier = if (config.ifEnabled) Modifier.background(Brush.verticalGradient(favoriteViewModel.backgroundConfig.favoriteBrash)) else Modifier
    ) {
        TopAppBarComponent(
            modifier = Modifier.statusBarsPadding(),
            title = { Text(text = stringResource(R.string.my_favorites)) },
            navigationIcon = { backButton(navigator) }
        )
        LazyColumn(Modifier.fillMaxSize()) {
            // Rows are keyed by itemId, so row state follows each song when the list changes;
            // Compose requires these keys to be unique, so a repeated itemId would throw. Artist
            // names are joined with the default ", " separator.
            items(items, key = { it.itemId }) { music ->
                ListItem(
                    modifier = Modifier.clickable { favoriteViewModel.play(music.itemId) },
                    colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                    leadingContent = { XyImage(Modifier.size(48.dp), uri = music.pic, contentDescription = music.name) },
                    headlineContent = { Text(music.name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                    supportingContent = { Text(music.artists.joinToString(), maxLines = 1, overflow = TextOverflow.Ellipsis) },
                )
            }
        }
    }
}

/**
 * Drops back taps that come within 500 ms of the last accepted one. Since clickLast starts at 0,
 * the first tap always passes: with a tap accepted at 1000, a tap at 1300 fails (1300 - 500 = 800
 * < 1000), and a tap at 1500 passes.
 */
@Composable
private fun backButton(navigator: Navigator) {
    // remember keeps the timestamp across recompositions, but it resets to 0 if the button leaves
    // the composition.
    val clickLast = remember { mutableLongStateOf(0L) }
    XyIconButton(
        onClick = {
            val k = System.currentTimeMillis()
            if (k - 500L >= clickLast.longValue) {
                navigator.goBack()
                // Only accepted taps update the timestamp, so rejected taps do not extend the 500
                // ms window.
                clickLast.longValue = k
            }
        },
        content = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.back)
            )
        }
    )
}
