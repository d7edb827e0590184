package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import live.alist.mpv.musicml.common.enums.MusicTypeEnum
import live.alist.mpv.musicml.compositionLocal.localNavigator
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.ui.components.MusicItemComponent
import live.alist.mpv.musicml.ui.components.SwipeRefreshListComponent
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.components.show
import live.alist.mpv.musicml.ui.ext.brashColor
import live.alist.mpv.musicml.ui.xy.XyColumnScreen
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.viewmodel.FavoriteViewModel

import org.koin.compose.viewmodel.koinViewModel

@Composable
fun FavoriteScreen(
    favoriteViewModel: FavoriteViewModel = koinViewModel()
) {
    // Collected here once so the list and every row share one paging instance.
    val flow = favoriteViewModel.favoriteMusicList.collectAsLazyPagingItems()
    val scope = rememberCoroutineScope()
    val navigator = localNavigator.current
    // Passed on as State, not the list, so each row reads the latest value itself.
    val favoriteIds = favoriteViewModel.favoriteSet.collectAsStateWithLifecycle(emptyList())
    val downloadIds = favoriteViewModel.downloadMusicIdsFlow.collectAsStateWithLifecycle(emptyList())
    XyColumnScreen(
        modifier = Modifier.brashColor(
            favoriteViewModel.backgroundConfig.favoriteBrash[0],
            favoriteViewModel.backgroundConfig.favoriteBrash[0]
        )
    ) {
        favoriteColumnContent(flow, downloadIds, favoriteViewModel, favoriteIds, scope, navigator, this)
    }
}

@Composable
private fun favoriteColumnContent(
    items: LazyPagingItems<XyMusic>,
    downloadIds: State<List<String>>,
    model: FavoriteViewModel,
    favoriteIds: State<List<String>>,
    scope1: CoroutineScope,
    navigator: Navigator,
    scope: ColumnScope
) {
    TopAppBarComponent(
        modifier = Modifier.statusBarsPadding(),
        title = { Text(text = "喜欢") },
        navigationIcon = { backButton(navigator) }
    )
    SwipeRefreshListComponent(
        flow = items
    ) { lazyItems ->
        musicListContent(model, favoriteIds, scope1, downloadIds, lazyItems)
    }
}

private fun LazyListScope.musicListContent(
    model: FavoriteViewModel,
    favoriteIds: State<List<String>>,
    scope: CoroutineScope,
    downloadIds: State<List<String>>,
    items: LazyPagingItems<XyMusic>
) {
    val i = items.itemCount
    // Rows are keyed by itemId, so itemIds must be unique: the lazy list rejects duplicate keys.
    items(
        count = i,
        key = items.itemKey { it.itemId },
        contentType = items.itemContentType { MusicTypeEnum.MUSIC }
    ) { index: Int -> musicItem(items, model, favoriteIds, scope, downloadIds, this, index) }
}

@Composable
private fun backButton(navigator: Navigator) {
    // Starts at 0 so the first tap always goes through; remembered so the time survives
    // recomposition.
    val clickLast = remember { mutableLongStateOf(0L) }
    XyIconButton(
        onClick = {
            // Ignore repeated taps within 500 ms
            val k = System.currentTimeMillis()
            if (k - 500L >= clickLast.longValue) {
                navigator.goBack()
                // Updated only when a tap is accepted, so ignored taps do not extend the window:
                // taps at 1000, 1400 and 1500 ms go back at 1000 and 1500.
                clickLast.longValue = k
            }
        },
        content = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null
            )
        }
    )
}

@Composable
private fun musicItem(
    items: LazyPagingItems<XyMusic>,
    model: FavoriteViewModel,
    favorite: State<List<String>>,
    scope: CoroutineScope,
    downloadState: State<List<String>>,
    scope1: LazyItemScope,
    i: Int
) {
    // Reading an index asks paging to load around it; while that slot is still a placeholder it
    // returns null and the row draws nothing.
    items[i]?.let { music ->
        MusicItemComponent(
            music = music,
            inDownload = downloadState.value.contains(music.itemId),
            isPlaying = model.musicController.musicInfo?.itemId == music.itemId,
            border = Color.Transparent,
            checked = remember(favorite, music) {
                { isFavorite(music, favorite) }
            },
            onClick = remember(model, i) {
                { parameter: OnMusicPlayParameter -> onPlay(model, i, parameter) }
            },
            onMore = remember(
                scope,
                model,
                music
            ) { { showMusicMenu(scope, model, music) } }
        )
    }
}

/**
 * Reads the State when called, so the checked mark follows favorite changes without rebuilding the
 * lambda.
 */
private fun isFavorite(music: XyMusic, favorite: State<List<String>>): Boolean {
    return favorite.value.contains(music.itemId)
}

private fun showMusicMenu(
    scope: CoroutineScope,
    model: FavoriteViewModel,
    music: XyMusic
) {
    // Runs on the screen's composition scope, so it is cancelled when the screen leaves; a null
    // lookup shows no menu.
    scope.launch {
        model.getMusicInfo(music.itemId)?.let { it: XyMusic ->
            show(it)
        }
    }
}

private fun onPlay(model: FavoriteViewModel, i: Int, parameter: OnMusicPlayParameter) {
    model.musicPlayContext.favorite(parameter, i)
}
