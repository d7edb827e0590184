package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.router.ConnectionManagement
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.components.TopAppBarTitle
import live.alist.mpv.musicml.ui.theme.XyTheme
import live.alist.mpv.musicml.ui.xy.XyImage
import live.alist.mpv.musicml.ui.xy.XyRow
import live.alist.mpv.musicml.viewmodel.HomeViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The music client's home: the connection in use and the newest albums of its server.
 */
@Composable
fun HomeScreen(modifier: Modifier = Modifier) {
    val homeViewModel: HomeViewModel = koinViewModel()
    val navigator = LocalNavigator.current
    val connection by homeViewModel.connectionConfig.collectAsState(null)
    val newestAlbums by homeViewModel.newestAlbumList.collectAsState()
    val loading by homeViewModel.loading.collectAsState()
    Scaffold(
        modifier = modifier,
        containerColor = Color.Transparent,
        topBar = {
            TopAppBarComponent(
                title = { TopAppBarTitle(connection?.name ?: stringResource(R.string.home)) },
                actions = {
                    IconButton(onClick = homeViewModel::onManualRefresh) {
                        Icon(Icons.Default.Refresh, stringResource(R.string.refresh_login))
                    }
                    IconButton(onClick = { navigator.navigate(ConnectionManagement) }) {
                        Icon(Icons.Default.SwapHoriz, stringResource(R.string.open_add_or_switch_data_sources))
                    }
                }
            )
        }
    ) { paddingValues ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            if (loading) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
            item {
                XyRow { Text(stringResource(R.string.latest_albums), style = MaterialTheme.typography.titleMedium) }
            }
            item {
                if (newestAlbums.isEmpty() && !loading) {
                    XyRow { Text(stringResource(R.string.no_data)) }
                } else {
                    HomeAlbumRow(newestAlbums)
                }
            }
        }
    }
}

/** A row of album cards: cover, name and artists. */
@Composable
private fun HomeAlbumRow(albums: List<XyAlbum>) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = XyTheme.dimens.outerHorizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(XyTheme.dimens.innerHorizontalPadding)
    ) {
        items(albums, key = { it.itemId }) { album ->
            Card(modifier = Modifier.width(140.dp)) {
                Column {
                    Box(Modifier.fillMaxWidth().aspectRatio(1f)) {
                        XyImage(Modifier.fillMaxSize(), uri = album.pic, contentDescription = album.name)
                    }
                    Text(
                        album.name,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    Text(
                        album.artists.orEmpty(),
                        modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}
