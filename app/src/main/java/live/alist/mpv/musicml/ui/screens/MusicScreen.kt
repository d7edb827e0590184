package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Shuffle
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.components.TopAppBarTitle
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.ui.xy.XyImage
import live.alist.mpv.musicml.viewmodel.MusicViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * All songs of the connection, read a page at a time as the list is scrolled to its end; a click
 * plays from that song, the shuffle button plays the library shuffled.
 */
@Composable
fun MusicScreen(musicViewModel: MusicViewModel = koinViewModel()) {
    val navigator = LocalNavigator.current
    val musicList by musicViewModel.musicList.collectAsState()
    val loading by musicViewModel.loading.collectAsState()
    Scaffold(
        containerColor = Color.Transparent,
        topBar = {
            TopAppBarComponent(
                title = { TopAppBarTitle(stringResource(R.string.music)) },
                navigationIcon = {
                    XyIconButton(onClick = { navigator.goBack() }) {
                        Icon(Icons.AutoMirrored.Outlined.ArrowBack, stringResource(R.string.return_home))
                    }
                },
                actions = {
                    XyIconButton(onClick = { randomPlayMusic(musicViewModel) }) {
                        Icon(Icons.Outlined.Shuffle, stringResource(R.string.random_play))
                    }
                }
            )
        }
    ) { paddingValues ->
        LazyColumn(Modifier.fillMaxSize().padding(paddingValues)) {
            itemsIndexed(musicList, key = { _, music -> music.itemId }) { index, music ->
                if (index == musicList.lastIndex) LaunchedEffect(musicList.size) { musicViewModel.loadMore() }
                ListItem(
                    modifier = Modifier.clickable { musicViewModel.play(music.itemId) },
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
                )
            }
            if (loading) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
        }
    }
}
