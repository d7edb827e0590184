package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import org.koin.androidx.compose.koinViewModel
import live.alist.mpv.R
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.router.GenreInfo
import live.alist.mpv.musicml.ui.components.MusicGenreCardComponent
import live.alist.mpv.musicml.ui.components.SwipeRefreshVerticalGridListComponent
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.ext.brashColor
import live.alist.mpv.musicml.ui.xy.XyColumnScreen
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.viewmodel.GenresViewModel

@Composable
fun GenresScreen(model: GenresViewModel = koinViewModel()) {
    val navigator = LocalNavigator.current;
    val genres = model.genresPage.collectAsLazyPagingItems();

    // genresBrash must hold at least two entries, or this indexing throws.
    val brash1 = model.backgroundConfig.genresBrash[0];
    val brash2 = model.backgroundConfig.genresBrash[1];

    XyColumnScreen(
        modifier = Modifier.brashColor(
            brashMoonColor = brash1,
            brashSunsetColor = brash2
        )
    ) {
        // The back-click timestamp starts at 0, so the first click always passes the 500 ms check.
        TopAppBarComponent(
            Modifier.statusBarsPadding(),
            title = {
                Text(text = stringResource(R.string.genres));
            },
            navigationIcon = {
                val lastBackTimestamp = remember { mutableLongStateOf(0) };
                XyIconButton(onClick = {
                    val currentTimestamp = System.currentTimeMillis();

                    // Ignore repeated back clicks within 500 ms
                    if (lastBackTimestamp.longValue + 500 <= currentTimestamp) {
                        navigator.goBack();

                        // The timestamp moves only when navigation happens, so clicks inside the
                        // window do not extend it: clicks at 1000, 1300 and 1600 ms go back at
                        // 1000 and 1600.
                        lastBackTimestamp.longValue = currentTimestamp;
                    }
                }) {
                    Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Back");
                }
            }
        )
        SwipeRefreshVerticalGridListComponent(
            modifier = Modifier.fillMaxSize(),
            pagingItems = genres,
        ) { isRefreshing ->
            items(
                count = genres.itemCount,
                key = genres.itemKey {
                    // Keys must be unique across all loaded pages, because the lazy grid rejects
                    // duplicate keys.
                    it.itemId;
                },
                contentType = genres.itemContentType {
                    // Each distinct genre name is its own content type, so composition reuse
                    // happens only between items with the same name.
                    it.name;
                }
            ) { index ->
                val genresItem = genres[index];

                // Reading an index also triggers paging loads, and a null item is a placeholder
                // that has not loaded yet, so nothing is drawn for it.
                if (genresItem != null)
                    MusicGenreCardComponent(
                        flow = {
                            genresItem;
                        },
                        enabled = !isRefreshing,
                    ) {
                        // Only the itemId is passed on, and clicks are ignored while a refresh is
                        // running.
                        navigator.navigate(
                            GenreInfo(
                                itemId = genresItem.itemId,
                            )
                        )
                    }
            }
        }
    }
}
