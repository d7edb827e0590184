/*
 * Shows the downloaded tracks from LocalViewModel as a scrolling list under a titled top bar with
 * a back button. The view model's download list and favorite flows are collected as
 * lifecycle-aware state, so rows and favorite highlights recompose when either emits. Tapping a
 * track passes that item and the whole download list to the view model for sequential playback.
 * The more action launches show on a coroutine scope remembered by the screen.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.common.enums.MusicTypeEnum
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.localdata.enums.PlayerTypeEnum
import live.alist.mpv.musicml.ui.components.MusicItemComponent
import androidx.compose.foundation.lazy.LazyColumn
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.components.show
import live.alist.mpv.musicml.ui.ext.brashColor
import live.alist.mpv.musicml.ui.xy.XyColumnScreen
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.viewmodel.LocalViewModel
import org.koin.androidx.compose.koinViewModel
import androidx.compose.foundation.lazy.itemsIndexed

@Composable
fun LocalScreen(
    model: LocalViewModel = koinViewModel(),
) {
    val navigator = LocalNavigator.current
    // This scope belongs to the composition, so any coroutine launched from a row's more action is
    // cancelled once the screen leaves composition.
    val scope = rememberCoroutineScope()

    val downloadMusicList = model.musicDownloadInfo.collectAsStateWithLifecycle()
    // The initial value is an empty list, so no row is highlighted until the flow first emits.
    val favoriteSet = model.favoriteSet.collectAsStateWithLifecycle(listOf())

    // localMusicBrash is indexed at 0 and 1, so it must hold at least two entries or this throws.
    XyColumnScreen(
        modifier = Modifier.brashColor(
            model.backgroundConfig.localMusicBrash[0],
            model.backgroundConfig.localMusicBrash[1]
        )
    ) {
        TopAppBarComponent(
            modifier = Modifier.statusBarsPadding(),
            title = {
                Text(text = "本地曲库")
            },
            navigationIcon = {
                val lastClickTime = remember { mutableLongStateOf(0L) }

                XyIconButton(
                    onClick = {
                        // Ignore clicks within 500 ms of the last accepted one
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - 500L >= lastClickTime.longValue) {
                            navigator.goBack()
                            // The timestamp moves only on an accepted click, and it starts at 0,
                            // so the first tap always passes. For example, with a click accepted
                            // at 1000 ms, a tap at 1400 is ignored and one at 1500 goes through.
                            lastClickTime.longValue = currentTimeMillis
                        }
                    },
                    content = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowLeft,
                            contentDescription = null
                        )
                    }
                )
            }
        )
        LazyColumn {
            // Rows are keyed by item id, and LazyColumn throws on duplicate keys, so ids must be
            // unique. Entries whose music is null return early and draw no row.
            itemsIndexed(
                items = downloadMusicList.value,
                key = { _, it ->
                    it.id
                },
                contentType = { _, _ ->
                    MusicTypeEnum.MUSIC
                }
            ) { index, item ->
                val music = item.music ?: return@itemsIndexed
                // isPlaying is a lambda, so the playing id is read whenever the component calls
                // it, not fixed at composition.
                MusicItemComponent(
                    music = music,
                    selected = false,
                    highlighted = music.itemId in favoriteSet.value,
                    isPlaying = { music.itemId == model.musicController.musicInfo?.itemId },
                    background = Color.Transparent,
                    onMusicPlay = {
                        model.musicList(it, downloadMusicList.value, PlayerTypeEnum.SEQUENTIAL_PLAYBACK)
                    },
                    onMore = {
                        scope.launch {
                            show(music)
                        }
                    },
                )
            }
        }
    }
}
