package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.sharp.QueueMusic
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Lyrics
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.compositionLocal.LocalMainViewModel
import live.alist.mpv.musicml.ui.components.lrc.LrcViewNewCompose
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.ui.xy.XyImage
import live.alist.mpv.musicml.viewmodel.MusicPlayerViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import live.alist.mpv.musicml.config.BackgroundConfig
import androidx.compose.material3.BottomSheetDefaults

/**
 * The full-screen player, opened from the mini player bar: the queue's covers in a pager (a swipe
 * plays the previous / next song) or the lyrics, title and artists, the progress bar with seeking,
 * previous / play-pause / next, and the queue. Closing (the arrow, back or a drag down) hides the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicPlayerComponent(
    viewModel: MusicPlayerViewModel = koinViewModel(),
) {
    val mainViewModel = LocalMainViewModel.current
    val controller = viewModel.musicController
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val hideSheet: () -> Unit = {
        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { mainViewModel.putSheetState(false) }
    }
    val backgroundConfig = koinInject<BackgroundConfig>()
    val background by backgroundConfig.config.collectAsState()
    ModalBottomSheet(
        onDismissRequest = { mainViewModel.putSheetState(false) },
        sheetState = sheetState,
        containerColor = if (background.ifEnabled) backgroundConfig.playerBackground else BottomSheetDefaults.ContainerColor,
        dragHandle = null,
    ) {
        val basePage = controller.curOriginIndexFlow.collectAsState()
        val musicList = remember { derivedStateOf { controller.originMusicList } }
        val music = musicList.value.getOrNull(basePage.value)
        val playing by controller.playWhenReadyFlow.collectAsState()
        val position by controller.progressStateFlow.collectAsState(0L)
        var ifShowQueue by remember { mutableStateOf(false) }
        var ifShowLrc by remember { mutableStateOf(false) }
        Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                XyIconButton(hideSheet) {
                    Icon(Icons.Default.KeyboardArrowDown, stringResource(R.string.close_player_screen))
                }
                Spacer(Modifier.weight(1f))
                val current = music
                if (current != null) XyIconButton({
                    viewModel.viewModelScope.launch {
                        setFavoriteMusic(viewModel.dataSourceManager, current, { listOfNotNull(current.itemId.takeIf { current.ifFavoriteStatus }) }, controller)
                    }
                }) {
                    Icon(
                        if (current.ifFavoriteStatus) Icons.Rounded.Favorite else Icons.Rounded.FavoriteBorder,
                        stringResource(if (current.ifFavoriteStatus) R.string.unfavorite else R.string.favorite),
                    )
                }
                XyIconButton({ ifShowLrc = !ifShowLrc; ifShowQueue = false }) {
                    Icon(Icons.Default.Lyrics, stringResource(R.string.lrc))
                }
                XyIconButton({ ifShowQueue = !ifShowQueue }) {
                    Icon(Icons.AutoMirrored.Sharp.QueueMusic, stringResource(R.string.music_list))
                }
            }
            if (music == null) return@Column
            if (ifShowQueue) {
                val listState = rememberLazyListState(basePage.value.coerceAtLeast(0))
                LazyColumn(Modifier.weight(1f), state = listState) {
                    itemsIndexed(musicList.value) { index, item ->
                        ListItem(
                            headlineContent = {
                                Text(
                                    item.name,
                                    color = if (index == basePage.value) MaterialTheme.colorScheme.primary
                                    else MaterialTheme.colorScheme.onSurface,
                                    maxLines = 1,
                                )
                            },
                            supportingContent = { Text(item.artists.joinToString(), maxLines = 1) },
                            modifier = Modifier.clickable { controller.player?.seekToDefaultPosition(index) },
                        )
                    }
                }
            } else if (ifShowLrc) {
                LrcViewNewCompose(Modifier.weight(1f), musicPlayerViewModel = viewModel)
            } else {
                val pagerState = rememberPagerState(basePage.value) { musicList.value.size }
                val scrolling = remember { derivedStateOf { pagerState.isScrollInProgress } }
                LaunchedEffect(pagerState) { HorizontalPagerSnackBarPageSync(musicList, pagerState, basePage)(this) }
                LaunchedEffect(pagerState) {
                    snapshotFlow { basePage.value }.collect(HorizontalPagerSnackBarScrollCollector<Int>(pagerState, basePage))
                }
                LaunchedEffect(pagerState) {
                    HorizontalPagerSnackBarLoadMore(
                        scrolling, pagerState, controller, controller::seekToPrevious, { controller.seekToNext() },
                        mainViewModel, basePage
                    ).run()
                }
                HorizontalPager(pagerState, Modifier.weight(1f)) { page ->
                    val item = musicList.value[page]
                    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center) {
                        XyImage(
                            Modifier.fillMaxWidth().aspectRatio(1f).padding(16.dp),
                            picUrl = item.pic,
                            name = item.name,
                        )
                    }
                }
            }
            Text(
                music.name,
                Modifier.fillMaxWidth().basicMarquee(),
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
            Text(
                music.artists.joinToString(),
                Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
            MusicProgressBar(
                position = position,
                progress = controller.progressStateFlow,
                duration = music.runTimeTicks,
                scale = 1f,
                onValueChange = { controller.seekTo((it * music.runTimeTicks).toLong()) },
            )
            Row(
                Modifier.fillMaxWidth().padding(bottom = 32.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    Icons.Default.SkipPrevious,
                    stringResource(R.string.previous),
                    DebounceClickModifier(true, null, Role.Button, 500L, coroutineScope, controller::seekToPrevious)(
                        Modifier.size(40.dp)
                    ),
                )
                XyIconButton({ if (playing) controller.pause() else controller.resume() }) {
                    Icon(
                        if (playing) Icons.Default.Pause else Icons.Default.PlayArrow,
                        stringResource(if (playing) R.string.pause else R.string.play),
                        Modifier.size(48.dp),
                    )
                }
                Icon(
                    Icons.Default.SkipNext,
                    stringResource(R.string.next_song),
                    MusicPlayerClickableModifier(true, null, Role.Button, 500L, coroutineScope, controller::seekToNext)(
                        Modifier.size(40.dp), currentComposer, 0
                    ),
                )
            }
        }
    }
}
