/*
 * Shows the daily recommended songs as a full-screen column with a two-colour background, a top
 * bar with a back button and a pull-to-refresh song list. Favorite ids come from a view model flow
 * collected only while the lifecycle is active, and they decide which rows are highlighted. A pull
 * asks the view model to regenerate the list, and the isRefreshing flag drives the indicator from
 * the start to the end of that work. Row taps and more-actions each start a coroutine in the
 * screen's scope, which hands the song to the view model or opens its menu through show.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.common.enums.MusicTypeEnum
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.ui.components.MusicItemComponent
import live.alist.mpv.musicml.ui.components.ScreenLazyColumn
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.components.TopAppBarTitle
import live.alist.mpv.musicml.ui.components.show
import live.alist.mpv.musicml.ui.ext.brashColor
import live.alist.mpv.musicml.ui.xy.XyColumnScreen
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.viewmodel.DailyRecommendViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The view model comes from Koin by default, and a caller can pass its own instance instead.
 */
@Composable
fun DailyRecommendScreen(
    model: DailyRecommendViewModel = koinViewModel()
) {
    // Jobs launched here are cancelled when this screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Taken from the composition local so the back button can call goBack without holding a
    // navigator itself.
    val xyNavi = LocalNavigator.current
    // Starting from an empty list means nothing shows as favorite or downloaded until the first
    // emission.
    val favoriteIds by model.favoriteSet.collectAsStateWithLifecycle(initialValue = listOf())
    val downloadIds by model.downloadMusicIdsFlow.collectAsStateWithLifecycle(initialValue = listOf())

    // Remembered so the pull gesture's progress survives recomposition, and passed to
    // PullToRefreshBox below.
    val pullRefreshState = rememberPullToRefreshState()
    // Remembered flag that only the refresh coroutine sets and clears, so recompositions do not
    // reset the indicator mid-refresh.
    var isRefreshing by remember { mutableStateOf(false) }
    // The background reads the first two entries of dailyRecommendBrash by index, so a config with
    // fewer than two entries throws here.
    XyColumnScreen(
        Modifier
            .brashColor(
                model.backgroundConfig.dailyRecommendBrash[0],
                model.backgroundConfig.dailyRecommendBrash[1]
            )
    ) {
        // The status bar padding keeps the title and back button clear of the system status bar.
        TopAppBarComponent(
            modifier = Modifier
                .statusBarsPadding(),
            title = { TopAppBarTitle(stringResource(R.string.daily_recommendations)) },
            navigationIcon = {

                val mLastClickTime = remember { mutableLongStateOf(0) }
                XyIconButton(
                    onClick = {
                        // Ignore repeated clicks within 500 ms
                        val currentTime = System.currentTimeMillis()
                        val timeInterval = currentTime - mLastClickTime.longValue
                        if (timeInterval < 500) {
                            // Leaves the handler without touching mLastClickTime, so a burst of
                            // fast clicks cannot stretch the 500 ms window.
                            return@XyIconButton
                        } else {
                            xyNavi.goBack()
                            // Only accepted clicks restart the window. With clicks at 1000, 1300
                            // and 1600 ms, the 1300 click is ignored and the 1600 click navigates.
                            // The first click always passes because the stored time starts at 0.
                            mLastClickTime.longValue = currentTime
                        }
                    }
                ) {
                    // No content description is given, so screen readers get no label for this
                    // button.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            }
        )

        // The whole list sits inside the box, so a pull anywhere on the list starts a refresh.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = {
                coroutineScope.launch {
                    // Set inside the coroutine so the indicator shows for as long as the
                    // regeneration runs.
                    isRefreshing = true
                    // The launching coroutine suspends here until the view model has rebuilt
                    // recommendedMusicList.
                    model.generateRecommendedMusicList()
                }.invokeOnCompletion {
                    // A completion handler runs whether the job finishes, throws or is cancelled,
                    // so the indicator is cleared even when regeneration fails or the screen
                    // leaves.
                    isRefreshing = false
                }
            },
            state = pullRefreshState
        ) {
            // A row shows as playing only when the controller's current musicInfo has the same
            // itemId. When musicInfo is null, the comparison is false.
            ScreenLazyColumn {
                // Each itemId must be unique in the list, because a repeated key makes the lazy
                // list throw.
                items(
                    model.recommendedMusicList,
                    key = { it.music.itemId },
                    contentType = {
                        MusicTypeEnum.MUSIC
                    }
                ) { musicExtend ->
                    MusicItemComponent(
                        music = musicExtend.music,
                        selected = false,
                        highlighted = favoriteIds.contains(musicExtend.music.itemId),
                        background = Color.Transparent,
                        isPlaying = {
                            model.musicController
                                .musicInfo?.itemId == musicExtend.music.itemId
                        },
                        onMusicPlay = {
                            coroutineScope.launch {
                                // The song list is passed to the view model, and the launch ties
                                // this work to the screen's scope, so leaving the screen cancels
                                // it.
                                model.musicList(it)
                            }
                        },
                        onMore = {
                            coroutineScope.launch {
                                // Looks the song up for its menu; if it returns null, no menu
                                // is shown.
                                val item = model
                                    .getMusicInfo(musicExtend.music.itemId) ?: return@launch
                                // Runs only after the lookup succeeds.
                                show(item)
                            }
                        },
                    )
                }
            }
        }
    }
}
