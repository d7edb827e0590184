/*
 * Searches songs, albums and artists through the view model. The text field feeds onQueryChange,
 * and both the keyboard's search action and the search icon call search(). The list switches on
 * searchData. While it is null, the list shows the search history: an entry searches again, and
 * delete clears all of it. Once searchData is set, the list shows three sections, each with a
 * heading and a "no data" row when it is empty. Opening an album or artist goes through small
 * helper objects built from the navigator. A loading bar sits at the top in either view.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.ui.ext.brashColor
import org.koin.compose.koinInject
import live.alist.mpv.musicml.config.BackgroundConfig
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.ui.components.SearchRecordComponent
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.ui.xy.XyImage
import live.alist.mpv.musicml.ui.xy.XyRow
import live.alist.mpv.musicml.viewmodel.SearchViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Search: a search box, the queries searched before (a click searches again) until a search is
 * made, then the songs, albums and artists found (a song's more button opens its menu; an album or
 * artist opens its page).
 */
@Composable
fun SearchScreen(searchViewModel: SearchViewModel = koinViewModel()) {
    val navigator = LocalNavigator.current
    val query by searchViewModel.searchQuery.collectAsState()
    val searchData by searchViewModel.searchData.collectAsState()
    val loading by searchViewModel.loading.collectAsState()
    // The history is a plain flow with no current value, so it starts as an empty list until its
    // first emission.
    val historyList by searchViewModel.searchHistoryList.collectAsState(emptyList())
    // Remembered per navigator, so one helper serves every album row across recompositions.
    val openAlbum = remember(navigator) { SearchResultAlbumNavigation(navigator) }
    // Only the first two entries of searchBrash are used, so the list must hold at least two.
    val backgroundConfig = koinInject<BackgroundConfig>()
    Scaffold(
        modifier = Modifier.brashColor(backgroundConfig.searchBrash[0], backgroundConfig.searchBrash[1]),
        containerColor = Color.Transparent,
        topBar = {
            TopAppBarComponent(
                title = {
                    OutlinedTextField(
                        value = query,
                        onValueChange = searchViewModel::onQueryChange,
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                        placeholder = { Text(stringResource(R.string.search_music_album_artist)) },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = { searchViewModel.search() }),
                    )
                },
                navigationIcon = {
                    XyIconButton(onClick = { navigator.goBack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
                    }
                },
                actions = {
                    XyIconButton(onClick = { searchViewModel.search() }) {
                        Icon(Icons.Default.Search, stringResource(R.string.search_box_icon))
                    }
                }
            )
        }
    ) { paddingValues ->
        LazyColumn(Modifier.fillMaxSize().padding(paddingValues)) {
            // Shown at the top in both views, above the history or the results.
            if (loading) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
            // Copying the delegated state to a local lets Kotlin smart-cast it to non-null in the
            // else branch.
            val data = searchData
            if (data == null) {
                item {
                    XyRow {
                        // key(historyList) recreates the history component whenever the list
                        // changes, so none of its remembered state outlives the old list.
                        key(historyList) {
                            SearchRecordComponent(
                                list = historyList,
                                tabName = stringResource(R.string.search_history),
                                onClick = { searchViewModel.search(it) },
                                onDelete = { searchViewModel.clearHistory() },
                            )
                        }
                    }
                }
                // This text is added under the history row, not in place of it.
                if (historyList.isEmpty()) item { XyRow { Text(stringResource(R.string.no_search_history)) } }
            } else {
                item { XyRow { Text(stringResource(R.string.music), style = MaterialTheme.typography.titleMedium) } }
                // A null section is treated as empty, so it gets the "no data" row.
                val musics = data.musics.orEmpty()
                if (musics.isEmpty()) item { XyRow { Text(stringResource(R.string.no_data)) } }
                // Keys carry the kind as a prefix because all three sections share one LazyColumn.
                // Song 42 and album 42 become "music-42" and "album-42" and do not clash. Within a
                // kind, ids must be unique.
                items(musics, key = { "music-" + it.itemId }) { music ->
                    ListItem(
                        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                        leadingContent = { XyImage(Modifier.size(48.dp), uri = music.pic, contentDescription = music.name) },
                        headlineContent = { Text(music.name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                        supportingContent = {
                            Text(
                                listOfNotNull(music.artists.joinToString(), music.albumName).joinToString(" · "),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        },
                        trailingContent = {
                            val onMenu = remember(music) { SearchResultMenuToggle(music) }
                            XyIconButton(onClick = { onMenu(true) }) {
                                // The menu toggle is remembered per song and is asked to open. The
                                // description joins the song's name with a suffix string, so
                                // screen readers say whose menu it is.
                                Icon(Icons.Default.MoreVert, music.name + stringResource(R.string.other_operations_button_suffix))
                            }
                        },
                    )
                }
                item { XyRow { Text(stringResource(R.string.album), style = MaterialTheme.typography.titleMedium) } }
                val albums = data.albums.orEmpty()
                if (albums.isEmpty()) item { XyRow { Text(stringResource(R.string.no_data)) } }
                // A click passes the album's itemId to the shared navigation helper. The subtitle
                // is the album's artists text, or empty when it is null.
                items(albums, key = { "album-" + it.itemId }) { album ->
                    ListItem(
                        modifier = Modifier.clickable { openAlbum(album.itemId) },
                        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                        leadingContent = { XyImage(Modifier.size(48.dp), uri = album.pic, contentDescription = album.name) },
                        headlineContent = { Text(album.name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                        supportingContent = { Text(album.artists.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis) },
                    )
                }
                item { XyRow { Text(stringResource(R.string.artist), style = MaterialTheme.typography.titleMedium) } }
                val artists = data.artists.orEmpty()
                if (artists.isEmpty()) item { XyRow { Text(stringResource(R.string.no_data)) } }
                items(artists, key = { "artist-" + it.artistId }) {
                    // The provider is remembered per artist and called on every read; the click
                    // passes the artistId it returns to a helper remembered per navigator and
                    // artist.
                    val artist = remember(it) { SearchResultArtistProvider(it) }
                    val openArtist = remember(navigator, it) { SearchResultArtistNavigation(navigator, it) }
                    ListItem(
                        modifier = Modifier.clickable { openArtist(artist().artistId) },
                        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                        leadingContent = { XyImage(Modifier.size(48.dp), uri = artist().pic, contentDescription = artist().name) },
                        headlineContent = { Text(artist().name.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis) },
                    )
                }
            }
        }
    }
}
