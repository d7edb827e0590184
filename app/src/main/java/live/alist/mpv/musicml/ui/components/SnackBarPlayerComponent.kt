package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.musicml.compositionLocal.LocalMainViewModel
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.extension.playProgress
import live.alist.mpv.musicml.ui.ext.brashColor
import live.alist.mpv.musicml.ui.theme.XyTheme
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.ui.xy.XyImage
import live.alist.mpv.musicml.ui.xy.XySmallSlider
import live.alist.mpv.musicml.viewmodel.SnackBarPlayerViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The mini player bar under the music screens while the queue holds a song: the queue in a pager
 * (cover, title, artists; a swipe plays the previous / next song), play / pause and the progress.
 */
@Composable
fun SnackBarPlayerComponent(
    modifier: Modifier = Modifier,
    model: SnackBarPlayerViewModel = koinViewModel(),
) {
    val controller = model.musicController
    val mainViewModel = LocalMainViewModel.current
    val basePage = controller.curOriginIndexFlow.collectAsState()
    val musicList = remember { derivedStateOf { controller.originMusicList } }
    val music = musicList.value.getOrNull(basePage.value) ?: return
    val playing by controller.playWhenReadyFlow.collectAsState()
    val progress by playProgress(music.runTimeTicks, controller.progressStateFlow)
    val scope = rememberCoroutineScope()
    val lastClickTime = remember { mutableLongStateOf(0L) }
    val brash = koinInject<BackgroundConfig>().bottomPlayerBrash
    val pagerState = rememberPagerState(basePage.value) { musicList.value.size }
    val scrolling = remember { derivedStateOf { pagerState.isScrollInProgress } }
    LaunchedEffect(pagerState) { HorizontalPagerSnackBarPageSync(musicList, pagerState, basePage)(this) }
    LaunchedEffect(pagerState) {
        snapshotFlow { basePage.value }.collect(HorizontalPagerSnackBarScrollCollector<Int>(pagerState, basePage))
    }
    LaunchedEffect(pagerState) {
        HorizontalPagerSnackBarLoadMore(
            scrolling, pagerState, controller, controller::seekToPrevious, { controller.seekToNext() }, mainViewModel, basePage
        ).run()
    }
    Column(
        modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceContainer).brashColor(brash[0], brash[1])
            .navigationBarsPadding()
    ) {
        XySmallSlider(
            progress = progress,
            onProgressChanged = { controller.seekTo((it * music.runTimeTicks).toLong()) },
            height = 2.dp,
            thumbRadius = 0.dp,
        )
        Row(Modifier.height(XyTheme.dimens.snackBarPlayerHeight), verticalAlignment = Alignment.CenterVertically) {
            HorizontalPager(pagerState, Modifier.weight(1f)) { page ->
                val item = musicList.value[page]
                // A tap opens the full player, only while a song is loaded
                val openPlayer = DebounceClickModifier(true, null, Role.Button, 500L, scope) {
                    if (controller.musicInfo != null) mainViewModel.putSheetState(true)
                }
                Row(openPlayer(Modifier.fillMaxWidth()), verticalAlignment = Alignment.CenterVertically) {
                    XyImage(Modifier.padding(horizontal = 8.dp).size(48.dp), picUrl = item.pic, name = item.name)
                    Column {
                        Text(item.name, Modifier.basicMarquee(iterations = mainViewModel.iterations), maxLines = 1)
                        Text(item.artists.joinToString(), style = MaterialTheme.typography.bodySmall, maxLines = 1)
                    }
                }
            }
            XyIconButton({ if (playing) controller.pause() else controller.resume() }) {
                Icon(
                    if (playing) Icons.Default.Pause else Icons.Default.PlayArrow,
                    stringResource(if (playing) R.string.pause else R.string.play)
                )
            }
            XyIconButton(DebounceSeekToNextAction(500L, lastClickTime, scope, controller::seekToNext)) {
                Icon(Icons.Default.SkipNext, stringResource(R.string.next_song))
            }
        }
    }
}
