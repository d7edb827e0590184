package live.alist.mpv.musicml.ui.screens

import android.util.Log
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.rounded.CheckBox
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.PlayCircle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.common.enums.MusicTypeEnum
import live.alist.mpv.musicml.common.enums.TabListEnum
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.config.image.rememberArtistBackdropCoverUrls
import live.alist.mpv.musicml.config.image.rememberArtistCoverUrls
import live.alist.mpv.musicml.config.select.SelectControl
import live.alist.mpv.musicml.entity.data.music.MusicPlayContext
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.localdata.data.artist.XyArtist
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum
import live.alist.mpv.musicml.router.AlbumInfo
import live.alist.mpv.musicml.router.ArtistInfo
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.ui.components.LazyListComponent
import live.alist.mpv.musicml.ui.components.LazyVerticalGridComponent
import live.alist.mpv.musicml.ui.components.MusicAlbumCardComponent
import live.alist.mpv.musicml.ui.components.MusicArtistCardComponent
import live.alist.mpv.musicml.ui.components.MusicItemComponent
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.components.VerticalGridListComponent
import live.alist.mpv.musicml.ui.components.XySelectAllComponent
import live.alist.mpv.musicml.ui.components.show
import live.alist.mpv.musicml.ui.theme.XyTheme
import live.alist.mpv.musicml.ui.xy.XyColumnScreen
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.ui.xy.XyImage
import live.alist.mpv.musicml.ui.xy.XyRow
import live.alist.mpv.musicml.viewmodel.ArtistInfoViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Height in dp of the backdrop image, and the base for most header sizes. 30% of it (96 dp) is the
 * part the header overlaps. 80% (256 dp) is the pull-down resistance distance. 12% (38.4 dp) is
 * the dead zone before a pull stretches anything. 10%, 34% and 8% are how far the image, the text
 * column and the description rise at full collapse.
 */
private val DefaultImageHeight = 320F

/**
 * The view model is keyed by the artist id, so each artist gets its own instance, built from the
 * id and name the providers return when it is created. The default onBack reads LocalNavigator
 * while composing and goes back through it. onMore is wired only to the top bar's overflow button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArtistInfoScreen(
    artistIdProvider: () -> String,
    artistNameProvider: () -> String,
    onBack: () -> Unit = LocalNavigator.current.let { navigator -> { navigator.goBack() } },
    onMore: () -> Unit = {},
    model: ArtistInfoViewModel = koinViewModel(
        key = artistIdProvider(),
        parameters = { artistInfoViewModelParameters(artistIdProvider, artistNameProvider) }
    )
) {

    // Page 0 shows the music list, page 1 the album list and page 2 the similar artists.
    val pagerState = rememberPagerState(pageCount = { artistInfoPageCount() })
    val musicList = model.musicList.collectAsLazyPagingItems()
    val albumList = model.albumList.collectAsLazyPagingItems()
    val favoriteSet by model.favoriteSet.collectAsStateWithLifecycle(emptyList())
    val downloadMusicIdsFlow by model.downloadMusicIdsFlow.collectAsStateWithLifecycle(emptyList())
    val selectUiState by model.selectControl.uiState.collectAsStateWithLifecycle()
    // Derived from the select UI state, so readers recompose only when the select-mode flag
    // changes, not on every selection update.
    val ifOpenSelect = remember { derivedStateOf { selectUiState.ifOpenSelect } }
    // The ids checked in select mode; each song row looks for its own itemId in this list.
    val selectMusicIds = remember { derivedStateOf { selectUiState.selectMusicIdList } }
    // True while the full-description bottom sheet is open. A click on a truncated description
    // sets it, and dismissing the sheet clears it.
    val ifOpenDescribe = remember { mutableStateOf(false) }
    // Set from the description's text layout whenever three lines cannot hold the text; only then
    // does the description accept clicks.
    val hasOverflow = remember { mutableStateOf(false) }
    // A state fixed at 0, passed to ArtistInfoHeader both as its vertical offset and as its
    // gradient fraction. As a result the header is never shifted, and its bottom fades to the full
    // background colour.
    val noOffset = remember { mutableFloatStateOf(0f) }
    // A state fixed at 1, used as the header's layer alpha.
    val fullAlpha = remember { mutableFloatStateOf(1f) }

    val coroutineScope = rememberCoroutineScope()
    val navigator = LocalNavigator.current
    // State of the songs page's list inside the pager. The pull-down needs this list at its top,
    // and the inner connection scrolls it directly.
    val musicLazyListState = rememberLazyListState()
    // State of the albums list; it is only handed to the pull-down watcher.
    val albumLazyListState = rememberLazyListState()
    // State of the outer list that holds the header, the tabs and the pager. Its layout gives the
    // header position that drives the collapse.
    val songListState = rememberLazyListState()
    val density = LocalDensity.current
    val theme = XyTheme
    // Height of the gradient item (key 1) that fades from transparent to the background colour
    // between the image area and the header.
    val outerGradientHeight = theme.dimens.itemHeight * 0.6f

    // The page background colour. The gradients, the image tint and the top bar all use it, so the
    // header blends into the page.
    val secondaryColor = MaterialTheme.colorScheme.background
    val imageMaxHeight = DefaultImageHeight.dp
    // Pull-down resistance distance: 80% of the image height, for example 768 px at a density of
    // 3.
    val imageCollapseDistance = with(density) { (imageMaxHeight * 0.8f).toPx() }
    // Image height in pixels, for example 960 px at a density of 3. The stretch is divided by it
    // to get the image scale.
    val defaultImageHeight = with(density) { imageMaxHeight.toPx() }
    // Dead zone of the pull-down. The first 12% of the image height (115.2 px at density 3) of
    // stretch moves neither the image nor the list.
    val headerTextShift = with(density) { (imageMaxHeight * 0.12f).toPx() }
    // The part of the image the header item overlaps. The image-area item (key 0) is shorter than
    // the image by this much: 224 dp instead of 320.
    val imageHeaderOverlapHeight = imageMaxHeight * 0.3f
    val imageHeaderOverlapHeightPx = with(density) { imageHeaderOverlapHeight.toPx() }
    // Pixel height the header column needs: a 30 sp name, a corner-sized spacer, three 15 sp
    // description lines and two more corners. For example, with density 3, font scale 1 and a 10
    // dp corner, that is 90 + 30 + 135 + 60 = 315 px.
    val titleHeight = with(density) {
        30.sp.toPx() + theme.dimens.corner.toPx() + 15.sp.toPx() * 3f + (theme.dimens.corner * 2).toPx()
    }
    // The header is as tall as the larger of the overlap and the text height. With the example
    // above that is max(288, 315) = 315 px.
    val gradientHeightPx = maxOf(imageHeaderOverlapHeightPx, titleHeight)
    val gradientHeight = with(density) { gradientHeightPx.toDp() }
    // How far the header outgrows the overlap, never negative: 315 − 288 = 27 px in the example.
    // It is subtracted, together with the bar height, when the header's position is turned into
    // the collapse offset.
    val imageHeaderOverlapHeightFixedPx = (gradientHeightPx - imageHeaderOverlapHeightPx).coerceAtLeast(0f)
    // Pixels from the top of the screen to the bottom of the top bar: the status bar plus the
    // expanded app bar. For example, (24 + 64) dp = 264 px at density 3.
    val statusBarHeightFixed = with(density) {
        (WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + TopAppBarDefaults.TopAppBarExpandedHeight).toPx()
    }
    // Scroll distance over which the header collapses: image height minus the bar, 960 − 264 = 696
    // px in the example. It is held at 1 or more so that the progress division below never divides
    // by zero.
    val collapseDistance = (defaultImageHeight - statusBarHeightFixed).coerceAtLeast(1f)
    // Current stretch in pixels, 0 when not pulled. Both scroll connections and the pull-down
    // watcher write it. The image scale, the list shift and the collapse target read it.
    val pullDownOffsetState = remember { mutableFloatStateOf(0f) }
    var pullDownOffset by pullDownOffsetState
    // True when the outer list cannot scroll back any further, that is, when its content starts at
    // the top.
    val isAtTopState = remember {
        derivedStateOf {
            !songListState.canScrollBackward
        }
    }

    // The same test for the songs page's list. A pull stretches the header only when both lists
    // are at their top.
    val isMusicListTopState = remember {
        derivedStateOf {
            !musicLazyListState.canScrollBackward
        }
    }
    // Pixels the header item still has to travel before the page counts as collapsed. A value of 0
    // or less means collapsed; collapseDistance or more means fully expanded. It is recomputed
    // from the outer list's layout and remembered against the sizes it uses.
    val collapseScrollOffset = remember(statusBarHeightFixed, imageHeaderOverlapHeightFixedPx, collapseDistance) {
        derivedStateOf {
            // The item with key 2 is the header block whose position drives the collapse
            val headerOffset = songListState.layoutInfo.visibleItemsInfo
                .firstOrNull { item -> item.key == 2 }
                ?.offset
                ?.toFloat()
            // Example: with the header's top at 400 px, 400 − 264 − 27 = 109 px are left to
            // travel.
            val dynamicRealTimeCollapseScrollOffset = headerOffset?.let { offset ->
                offset - statusBarHeightFixed - imageHeaderOverlapHeightFixedPx
            }

            // When the header item is not laid out, an index past 2 means it has scrolled off the
            // top, giving 0 (collapsed). Otherwise it lies below the viewport, giving just over
            // collapseDistance (expanded).
            dynamicRealTimeCollapseScrollOffset
                ?: if (songListState.firstVisibleItemIndex > 2) 0f else collapseDistance + 1f

        }
    }
    // Collapse progress from 0 (expanded) to 1 (collapsed), computed as 1 − offset / distance and
    // clamped. With 109 px left and a 696 px distance, that is 1 − 0.157 ≈ 0.84.
    val topBarProgress = remember(collapseScrollOffset, collapseDistance) {
        derivedStateOf { (1f - collapseScrollOffset.value / collapseDistance).coerceIn(0f, 1f) }
    }
    // Target of the collapse animation. It is 1 once the header has scrolled off the top, and 0
    // while the outer list is at its top and being stretched. Otherwise it follows topBarProgress.
    val collectAsStateCollapseProgress = remember(topBarProgress) {
        derivedStateOf {
            when {
                songListState.firstVisibleItemIndex > 2 -> 1f
                isAtTopState.value && pullDownOffset > 0f -> 0f
                else -> topBarProgress.value
            }
        }
    }
    var isPullDown by remember {
        mutableStateOf(false)
    }
    var isHeaderWithinThresholdGlobal by remember { mutableStateOf(false) }
    // Animated collapse progress (a 180 ms tween). Most header shifts and alphas below are derived
    // from it, and the backdrop tint reads this State directly.
    val collapseProgressState = animateFloatAsState(
        targetValue = collectAsStateCollapseProgress.value,
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_collapse_progress"
    )
    val collapseProgress by collapseProgressState

    // Stretch as shown on screen. It follows the finger without delay (snap) while non-zero, and
    // springs back once the stretch is reset to 0.
    val pullDownOffsetAnimated by animateFloatAsState(
        targetValue = pullDownOffset,
        animationSpec = if (pullDownOffset == 0f) {
            spring(dampingRatio = 0.75f, stiffness = Spring.StiffnessHigh)
        } else {
            snap()
        },
        label = "artist_pull_down_offset"
    )
    // Stretch beyond the dead zone. For example, a 300 px pull at density 3 gives 300 − 115.2 =
    // 184.8 px, while pulls under 115.2 px give 0.
    val pullDownImageOffset = (pullDownOffsetAnimated - headerTextShift)
        .coerceAtLeast(0f)
    // The same value, used to push the whole outer list down along with the image.
    val pullDownListOffset = (pullDownOffsetAnimated - headerTextShift)
        .coerceAtLeast(0f)
    // The list shift is eased over 180 ms, like the image scale.
    val animatedListTranslationY by animateFloatAsState(
        targetValue = pullDownListOffset,
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_list_pull_down_translation"
    )

    // Image scale grows with the stretch relative to the image height: 1 + 184.8 / 960 ≈ 1.19 for
    // the pull above, and exactly 1 with no stretch.
    val imageScaleState = animateFloatAsState(
        targetValue = 1f + pullDownImageOffset / defaultImageHeight,
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_image_scale"
    )
    val imageScale by imageScaleState
    // Lifts the image by up to 10% of its height (32 dp) as the page collapses, for example 16 dp
    // at progress 0.5.
    val imageTranslationYState = animateFloatAsState(
        targetValue = -with(density) { (imageMaxHeight * 0.1f).toPx() } * collapseProgress,
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_image_translation"
    )
    val imageTranslationY by imageTranslationYState
    // Lifts the name and description column by up to 34% of the image height (108.8 dp) at full
    // collapse.
    val titleTranslationY = animateFloatAsState(
        targetValue = -with(density) { (imageMaxHeight * 0.34f).toPx() } * collapseProgress,
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_header_title_translation"
    )
    // Lifts the description by a further 8% of the image height (25.6 dp) at full collapse.
    val titleBottomTranslationY = animateFloatAsState(
        targetValue = collapseProgress * -with(density) { (imageMaxHeight * 0.08f).toPx() },
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_header_description_translation"
    )
    // Alpha of the name: fully visible up to progress 0.72, then fading to 0 at 1. At 0.86 it is
    // 0.5.
    val headerTitleOverlayAlpha = animateFloatAsState(
        targetValue = inverseRangeProgress(collapseProgress, 0.72f, 1f),
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_header_title_alpha"
    )
    // Alpha of the description, which fades earlier, between progress 0.12 and 0.82. At 0.47 it is
    // 0.5.
    val headerAlbumOverlayAlpha = animateFloatAsState(
        targetValue = inverseRangeProgress(collapseProgress, 0.12f, 0.82f),
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_header_description_alpha"
    )
    // The top bar background fades in only late in the collapse, from progress 0.55 to 1. At 0.775
    // it is 0.5.
    val topActionBackdropAlpha by animateFloatAsState(
        targetValue = rangeProgress(collapseProgress, 0.55f, 1f),
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_topbar_alpha"
    )
    // Collapsed pixels divided by twice the overlap, then clamped. With a 696 px distance and a
    // 288 px overlap, progress 0.5 gives 348 / 576 ≈ 0.6. It sets the alpha of the top shade's
    // brush.
    val topGradientFadeFraction by animateFloatAsState(
        targetValue = (collapseProgress * collapseDistance / (imageHeaderOverlapHeightPx * 2f))
            .coerceIn(0f, 1f),
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_gradient_fade_progress"
    )
    // 1 while the header is at or past the bar, and 0 once it is an overlap's height or more below
    // it; 144 px left gives 0.5. It is multiplied by topActionBackdropAlpha, so the bar turns
    // opaque only when both are 1.
    val solidBackdropAlpha by animateFloatAsState(
        targetValue = ((imageHeaderOverlapHeightPx - collapseScrollOffset.value) / imageHeaderOverlapHeightPx).coerceIn(0f, 1f),
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_topbar_background_alpha"
    )

    // The reverse ramp: 0 when the header is at or past the bar, and 1 when it is an overlap's
    // height or more below. It fades the top shade out as the header reaches the bar.
    val imageHeaderOverlapHeightFixedProgress by animateFloatAsState(
        targetValue = (collapseScrollOffset.value / imageHeaderOverlapHeightPx)
            .coerceIn(0f, 1f),
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_top_gradient_box_alpha"
    )

    // Reset the pull-down stretch once none of the lists scrolls any more
    LaunchedEffect(songListState, musicLazyListState, albumLazyListState) {
        // Runs the pull-down watcher in this effect's coroutine. A new state object for any of the
        // three lists restarts it.
        PullDownScrollWatcher(songListState, musicLazyListState, albumLazyListState, pullDownOffsetState)(this)
    }

    // --- Pull-down with overscroll resistance ---

    val scrollConnection = remember {
        // Sits around the pager, so it handles drags inside the page lists. It gets each
        // pre-scroll only after the outer connection has taken its share.
        object : NestedScrollConnection {
            /**
             * A fling ends the pull: the stretch goes back to 0 and springs home, both before and
             * after the fling. No velocity is consumed, so the list still flings.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                pullDownOffset = 0f
                return Velocity.Zero
            }

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                pullDownOffset = 0f
                return Velocity.Zero
            }

            /**
             * Returns how much of each scroll it consumes. A downward drag with both lists at the
             * top becomes stretch. An upward scroll while stretched first shrinks the stretch. Any
             * other upward scroll is pushed into the songs list.
             */
            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // 1. Intercept the pull-down to stretch the header
                if (source == NestedScrollSource.Drag && available.y > 0f) {
                    // A downward drag grows the stretch only while both the outer list and the
                    // songs list are at their top; otherwise the lists scroll as usual.
                    if (isAtTopState.value && isMusicListTopState.value) {
                        // The drag is eased by the resistance curve. For example, 10 px dragged at
                        // 384 px of stretch adds 6.4 px.
                        val resistedDelta = calculatePullDownDeltaWithResistance(
                            deltaY = available.y,
                            currentOffsetPx = pullDownOffset,
                            resistanceDistancePx = imageCollapseDistance
                        )

                        pullDownOffset += resistedDelta
                        // The whole drag is reported as consumed even though less was added, so no
                        // list scrolls or overscrolls while the header stretches.
                        return Offset(0f, available.y)
                    }
                }

                // While stretched, an upward scroll shrinks the stretch down to 0 and is consumed
                // whole in that frame. For example, a stretch of 5 px and a −20 px scroll leave 0
                // px and consume all 20.
                if (available.y < 0f && pullDownOffset > 0f) {
                    pullDownOffset = (pullDownOffset + available.y).coerceAtLeast(0f)
                    return Offset(0f, available.y)
                }

                // 2. Downward scroll passes through; upward scroll goes to the list first.
                return if (available.y > 0f) {
                    Offset.Zero
                } else {
                    // Upward scroll is negative. The songs list is scrolled forward by its size,
                    // and the amount it took is returned with the original sign; the rest is left
                    // to the list's own scrolling.
                    val consumed = -musicLazyListState.dispatchRawDelta(-available.y)
                    Offset(0f, consumed)
                }
            }
        }
    }

    // Attached to the outer list, so it sees each pre-scroll before the inner connection and
    // before the outer list moves. The pull-down and fling handling is the same as in
    // scrollConnection.
    val parentScrollConnection = remember {
        object : NestedScrollConnection {
            override suspend fun onPreFling(available: Velocity): Velocity {
                pullDownOffset = 0f
                return Velocity.Zero
            }

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                pullDownOffset = 0f
                return Velocity.Zero
            }

            override fun onPreScroll(
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // 1. Intercept the pull-down to stretch the header
                if (source == NestedScrollSource.Drag && available.y > 0f) {
                    // Uses the same two-list test, so a drag on either list stretches the header
                    // only when neither list can scroll back.
                    if (isAtTopState.value && isMusicListTopState.value) {
                        val resistedDelta = calculatePullDownDeltaWithResistance(
                            deltaY = available.y,
                            currentOffsetPx = pullDownOffset,
                            resistanceDistancePx = imageCollapseDistance
                        )

                        pullDownOffset += resistedDelta
                        return Offset(0f, available.y)
                    }
                }

                if (available.y < 0f && pullDownOffset > 0f) {
                    pullDownOffset = (pullDownOffset + available.y).coerceAtLeast(0f)
                    return Offset(0f, available.y)
                }

                // 2. Downward scroll passes through; upward scroll goes to the list first.
                return if (available.y > 0f) {
                    Offset.Zero
                } else {
                    // 滚动整个页面（包括头部区域）
                    val consumed = -songListState.dispatchRawDelta(-available.y)
                    // Upward scroll goes to the outer list first, which collapses the header.
                    // Whatever it cannot take reaches the inner connection, which passes it to the
                    // songs list.
                    Offset(0f, consumed)
                }
            }
        }
    }

    SideEffect { }

    // maxHeight is the height available to the screen, and each pager page is given exactly this
    // height.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val pageHeight = maxHeight
        // Drawn first, so the backdrop image and its tint sit under the list.
        ArtistInfoScreenBoxContent(
            artistNameProvider, model, secondaryColor, ifOpenDescribe, collapseProgressState, imageScaleState,
            imageTranslationYState
        )
        // The outer list scrolls over the backdrop. Its rows before the header are see-through or
        // a gradient, so the image shows through, and the pull-down shifts the whole list by its
        // eased stretch.
        LazyColumn(
            state = songListState,
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(parentScrollConnection)
                .graphicsLayer { translationY = animatedListTranslationY }
        ) {
            // An empty box as tall as the image part above the header; its scale and lift repeat
            // those of the backdrop.
            item(key = 0) {
                // Header image area, stretched by the pull-down and lifted while collapsing
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(imageMaxHeight - imageHeaderOverlapHeight)
                        .graphicsLayer {
                            scaleX = imageScale
                            scaleY = imageScale
                            translationY = imageTranslationY
                            transformOrigin = TransformOrigin(0.5f, 0f)
                        }
                )
            }
            // Fades from transparent to the background colour just above the header.
            item(key = 1) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(outerGradientHeight)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    Color.Transparent,
                                    secondaryColor
                                )
                            )
                        )
                )
            }
            // Key 2 must stay the header's key. collapseScrollOffset finds the header by this key,
            // and its fallback treats the header as the third item.
            item(key = 2) {
                ArtistInfoHeader(
                    noOffset, gradientHeight, fullAlpha, secondaryColor, noOffset, gradientHeight, 0.dp,
                    titleTranslationY, artistNameProvider, headerTitleOverlayAlpha, model, titleBottomTranslationY,
                    headerAlbumOverlayAlpha, hasOverflow, ifOpenDescribe
                )
            }
            // Adds the sticky tab row and the pager. Its name argument receives the artist id
            // provider, which the play row and song plays later use as the artist id.
            artistInfoListContent(
                pagerState, coroutineScope, pageHeight, musicLazyListState, musicList, artistIdProvider, model,
                ifOpenSelect, selectMusicIds, ifOpenSelect, albumList, navigator, scrollConnection
            )
        }

        // Shade over the top of the image. Its layer alpha shows it while the header is below the
        // bar, and its brush alpha grows with the collapse.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(gradientHeight)
                .graphicsLayer { alpha = imageHeaderOverlapHeightFixedProgress }
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            secondaryColor.copy(0.5f),
                            Color.Transparent
                        )
                    ), alpha = topGradientFadeFraction
                )
        )

        // Top bar, drawn last so it sits above everything. Its background stays clear while
        // expanded and reaches the page colour only when both backdrop alphas are 1.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(secondaryColor.copy(alpha = solidBackdropAlpha * topActionBackdropAlpha))
                .statusBarsPadding()
                .height(TopAppBarDefaults.TopAppBarExpandedHeight),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
            }
            Spacer(modifier = Modifier.weight(1f))
            // The favourite button, with no further action after the toggle.
            artistInfoActions(coroutineScope, model, {})
            IconButton(onClick = onMore) {
                Icon(Icons.Default.MoreVert, contentDescription = "更多")
            }
        }
    }
}

/**
 * Eases a downward drag so that the stretch grows more slowly the further it goes. Once the
 * stretch reaches resistanceDistancePx, each drag adds only 28% of its size.
 */
private fun calculatePullDownDeltaWithResistance(
    deltaY: Float,
    currentOffsetPx: Float,
    resistanceDistancePx: Float
): Float {
    // Upward or zero deltas are returned unchanged.
    if (deltaY <= 0f) return deltaY

    // Progress through the resistance distance, clamped to 0..1. A distance under 1 px counts as
    // 1, so the division never divides by zero.
    val currentProgress = (currentOffsetPx / resistanceDistancePx.coerceAtLeast(1f)).coerceIn(0f, 1f)
    // The factor is 1 − 0.72 × progress: 1 at rest, 0.64 halfway (384 of 768 px), and 0.28 from
    // the full distance on. A 10 px drag halfway therefore adds 6.4 px.
    val easedDelta = deltaY * (1f - currentProgress * 0.72f)
    return easedDelta
}

private fun defaultArtistId(): String = ""

private fun defaultArtistName(): String = ""

internal fun overscrollOffset(state: MutableFloatState): Float = state.floatValue

internal fun setOverscrollOffset(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

private fun isHeaderListAtTop(state: LazyListState): Boolean = isLazyListAtTop(state)

private fun headerListAtTop(state: State<Boolean>): Boolean = state.value

private fun isContentListAtTop(state: LazyListState): Boolean = isLazyListAtTop(state)

// Koin parameters for the view model: the artist id and the artist name.
private fun artistInfoViewModelParameters(
    artistId: () -> String,
    artistName: () -> String,
): ParametersHolder = parametersOf(artistId(), artistName())

private fun contentListAtTop(state: State<Boolean>): Boolean = state.value

private fun headerCollapseOffset(state: State<Float>): Float = state.value

// Share of the header that is still visible, clamped to 0..1.
private fun headerCollapseFraction(maxOffset: Float, state: State<Float>): Float =
    ((maxOffset - headerCollapseOffset(state)) / maxOffset).coerceIn(0f, 1f)

private fun targetHeaderAlpha(state: State<Float>): Float = state.value

// While the list rests at the top without overscroll the header stays fully transparent.
private fun resolveHeaderAlpha(
    listState: LazyListState,
    atTopState: State<Boolean>,
    overscrollState: MutableFloatState,
    alphaState: State<Float>,
): Float {
    if (headerListAtTop(atTopState) && !listState.isScrollInProgress
        && overscrollOffset(overscrollState) == 0f
    ) {
        return 0f
    }
    return targetHeaderAlpha(alphaState)
}

private fun headerAlpha(state: State<Float>): Float = state.value

private fun toggleValue(state: MutableState<Boolean>): Boolean = state.value

private fun setToggleValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Number of pager pages. ArtistInfoScreenPagerPage maps each page index to TabListEnum.entries by
 * position.
 */
private fun artistInfoPageCount(): Int = 3

private fun isDescriptionSheetShown(state: MutableState<Boolean>): Boolean = state.value

/**
 * Shows or hides the full-description sheet; the sheet's dismiss calls it with false.
 */
internal fun setDescriptionSheetShown(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun animatedValue1(state: State<Float>): Float = state.value

private fun animatedValue2(state: State<Float>): Float = state.value

private fun animatedValue3(state: State<Float>): Float = state.value

private fun headerImageScale(state: State<Float>): Float = state.value

private fun headerImageTranslationY(state: State<Float>): Float = state.value

private fun firstStringList(state: State<List<String>>): List<String> = state.value

private fun animatedValue4(state: State<Float>): Float = state.value

private fun animatedValue5(state: State<Float>): Float = state.value

internal fun animatedValue6(state: State<Float>): Float = state.value

internal fun animatedValue7(state: State<Float>): Float = state.value

internal fun animatedValue8(state: State<Float>): Float = state.value

private fun animatedValue9(state: State<Float>): Float = state.value

private fun backdropOverlayAlpha(state: State<Float>): Float = state.value

private fun animatedValue10(state: State<Float>): Float = state.value

private fun secondStringList(state: State<List<String>>): List<String> = state.value

private fun logArtistInfoRecomposition() {
    Log.d("=====", "MusicAudiobookInfoScreen重组一次")
}

/**
 * Backdrop layer under the list: the optional full-description sheet, the artist image and a tint
 * over it. The image follows the pull-down scale and the collapse lift, and the tint's alpha is
 * the collapse progress.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BoxWithConstraintsScope.ArtistInfoScreenBoxContent(
    artistName: () -> String,
    model: ArtistInfoViewModel,
    tintColor: Color,
    descriptionSheetState: MutableState<Boolean>,
    overlayAlphaState: State<Float>,
    headerScaleState: State<Float>,
    headerTranslationState: State<Float>,
) {
    // The sheet shows the whole description with no line limit, and dismissing it clears the flag.
    if (isDescriptionSheetShown(descriptionSheetState)) ModalBottomSheet(
        modifier = Modifier.statusBarsPadding(),
        onDismissRequest = { setDescriptionSheetShown(descriptionSheetState, false) },
    ) {
        LazyColumn(
            contentPadding = PaddingValues(horizontal = XyTheme.dimens.outerHorizontalPadding),
            verticalArrangement = Arrangement.Top,
        ) {
            item { Text(artistName(), style = MaterialTheme.typography.titleMedium) }
            // A null description shows no text in the sheet, while the header shows a placeholder
            // string instead.
            item {
                BasicText(
                    text = model.artistDescribe ?: "",
                    modifier = Modifier,
                    style = MaterialTheme.typography.titleSmall.copy(lineHeight = 15.sp),
                    overflow = TextOverflow.Visible,
                    color = { Color.Unspecified },
                )
            }
        }
    }

    // Image links from the artist data. Below, the backdrop links are tried first and the cover
    // links are used when a backdrop link is null.
    val coverUrls = rememberArtistCoverUrls(model.artistInfoData)
    val backdropUrls = rememberArtistBackdropCoverUrls(model.artistInfoData)
    // Tint colour: the page background with the collapse progress as its alpha, half-covering the
    // image at 0.5 and fully covering it when collapsed.
    val overlayColor = tintColor.copy(alpha = backdropOverlayAlpha(overlayAlphaState))

    Box(modifier = Modifier.height(DefaultImageHeight.dp)) {
        // Scaled from the top centre, so the stretch enlarges the image downward and its top edge
        // stays put. One drawable serves as placeholder, error and last fallback.
        XyImage(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    transformOrigin = TransformOrigin(0.5f, 0f)
                    scaleX = headerImageScale(headerScaleState)
                    scaleY = headerImageScale(headerScaleState)
                    translationY = headerImageTranslationY(headerTranslationState)
                }
                .align(Alignment.TopCenter)
                .height(DefaultImageHeight.dp),
            picUrl = backdropUrls.primaryUrl ?: coverUrls.primaryUrl,
            fallback = backdropUrls.fallbackUrl ?: coverUrls.fallbackUrl,
            placeholder = painterResource(R.drawable.artrist_info),
            error = painterResource(R.drawable.artrist_info),
            fallback2 = painterResource(R.drawable.artrist_info),
            name = stringResource(R.string.artist_cover),
        )
    }

    // Tinted layer over the backdrop image.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(DefaultImageHeight.dp)
            .background(overlayColor, RectangleShape)
    )
}

@Composable
private fun artistInfoStickyHeader(
    titleText: () -> String,
    colorState: State<Color>,
    navigator: Navigator,
    coroutineScope: CoroutineScope,
    model: ArtistInfoViewModel,
    onMenu: () -> Unit
) {
    TopAppBarComponent(
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            scrolledContainerColor = Color.Transparent,
            navigationIconContentColor = Color.White,
            titleContentColor = Color.White,
            actionIconContentColor = Color.White
        ),
        navigationIcon = {
            artistInfoBackButton(
                navigator = navigator
            )
        },
        title = {
            artistInfoTitle(
                titleText = titleText,
                colorState = colorState
            )
        },
        actions = {
            artistInfoActions(
                coroutineScope = coroutineScope,
                model = model,
                onMenu = onMenu
            )
        }
    )
}

@Composable
private fun artistInfoTitle(
    titleText: () -> String,
    colorState: State<Color>
) {
    Box(
        modifier = Modifier
            .padding(
                top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
            )
            .height(TopAppBarDefaults.TopAppBarExpandedHeight),
        contentAlignment = Alignment.Center
    ) {
        val text = titleText()
        BasicText(
            text = text,
            modifier = Modifier.basicMarquee(
                iterations = Int.MAX_VALUE
            ),
            style = LocalTextStyle.current,
            color = ColorProducer { colorState.value }
        )
    }
}

@Composable
private fun artistInfoBackButton(
    navigator: Navigator
) {
    Box(
        modifier = Modifier
            .padding(
                top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
            )
            .height(TopAppBarDefaults.TopAppBarExpandedHeight),
        contentAlignment = Alignment.Center
    ) {
        XyIconButton(
            onClick = { navigateBack(navigator) }
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null
            )
        }
    }
}

private fun navigateBack(
    navigator: Navigator
) {
    navigator.goBack()
}

/**
 * Favourite button for the top bar: a red heart that toggles the artist's favourite state.
 */
@Composable
private fun RowScope.artistInfoActions(
    coroutineScope: CoroutineScope,
    model: ArtistInfoViewModel,
    onMenu: () -> Unit
) {
    Box(
        modifier = Modifier
            .padding(
                top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
            )
            .height(TopAppBarDefaults.TopAppBarExpandedHeight),
        contentAlignment = Alignment.Center
    ) {
        XyIconButton(
            onClick = { launchFavoriteToggle(coroutineScope, model, onMenu) }
        ) {
            favoriteIcon(model)
        }
    }
}

/**
 * Runs in the screen's coroutine scope; onMenu runs only after toggleFavorite returns.
 */
private fun launchFavoriteToggle(
    coroutineScope: CoroutineScope,
    model: ArtistInfoViewModel,
    onMenu: () -> Unit
) {
    coroutineScope.launch {
        model.toggleFavorite()
        onMenu()
    }
}

/**
 * Reads model.ifFavorite while composing. It shows a filled heart with the favorite_added
 * description when the artist is a favourite, and an outline with favorite_removed otherwise.
 */
@Composable
private fun favoriteIcon(
    model: ArtistInfoViewModel
) {
    val imageVector = if (model.ifFavorite) {
        Icons.Filled.Favorite
    } else {
        Icons.Filled.FavoriteBorder
    }
    val contentDescription = if (model.ifFavorite) {
        stringResource(R.string.favorite_added)
    } else {
        stringResource(R.string.favorite_removed)
    }
    Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        tint = Color.Red
    )
}

// Leaves room for the visible part of the header image below the top bar and the status bar.
@Composable
private fun artistInfoSpacer(
    fraction: Float
) {
    Spacer(
        modifier = Modifier.padding(
            top = (DefaultImageHeight.dp * (1.0f - fraction) - TopAppBarDefaults.TopAppBarExpandedHeight) -
                WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
        )
    )
}

// Header item of the artist screen: cover area with a fading gradient, the artist name and
// the (clickable when truncated) description.
@Composable
private fun LazyItemScope.ArtistInfoHeader(
    headerOffset: State<Float>,
    headerHeight: Dp,
    headerAlpha: State<Float>,
    backgroundColor: Color,
    gradientFraction: State<Float>,
    infoHeight: Dp,
    infoOffset: Dp,
    infoTranslation: State<Float>,
    name: () -> String,
    titleAlpha: State<Float>,
    model: ArtistInfoViewModel,
    describeTranslation: State<Float>,
    describeAlpha: State<Float>,
    hasOverflow: MutableState<Boolean>,
    showDescription: MutableState<Boolean>,
) {
    // The header moves with the list item. headerOffset and headerAlpha add a fixed shift and
    // transparency on top, which this screen passes as 0 and 1.
    Box(
        modifier = Modifier
            .offset { IntOffset(0, headerOffset.value.roundToInt()) }
            .height(headerHeight)
            .graphicsLayer { alpha = headerAlpha.value }
    ) {
        // Fades the header into the background colour towards its bottom edge
        Spacer(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(headerHeight)
                .drawBehind {
                    // Gradient from transparent at the top to the background colour at the bottom,
                    // with an alpha of 1 − gradientFraction. With the 0 this screen passes, the
                    // bottom is fully opaque.
                    drawRect(
                        brush = Brush.verticalGradient(
                            0f to Color.Transparent,
                            1f to backgroundColor.copy(alpha = (1f - gradientFraction.value).coerceIn(0f, 1f)),
                            endY = size.height
                        )
                    )
                }
        )
        // Centred text column, lifted by infoTranslation as the page collapses. This screen passes
        // a height of at least titleHeight, so the name and three description lines fit.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(infoHeight)
                .offset(y = -infoOffset)
                .align(Alignment.BottomCenter)
                .padding(horizontal = XyTheme.dimens.outerHorizontalPadding)
                .graphicsLayer { translationY = infoTranslation.value },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The name scrolls as a marquee when it is too wide. Its fade is applied both to the
            // layer and to the text colour.
            BasicText(
                text = name(),
                modifier = Modifier
                    .basicMarquee(iterations = Int.MAX_VALUE)
                    .graphicsLayer { alpha = titleAlpha.value },
                style = LocalTextStyle.current.copy(fontSize = 30.sp),
                color = { Color.White.copy(alpha = titleAlpha.value) }
            )
            Spacer(modifier = Modifier.height(XyTheme.dimens.corner))
            // Shows a placeholder string when the view model has no description.
            val artistDescribe = model.artistDescribe ?: stringResource(R.string.no_description)
            // onTextLayout records whether the text was cut, which turns the click on. A click
            // within 500 ms of the last accepted one is ignored.
            BasicText(
                text = artistDescribe,
                modifier = Modifier
                    .graphicsLayer {
                        translationY = describeTranslation.value
                        alpha = describeAlpha.value
                    }
                    // Only clickable when the description is cut off
                    .debounceClickable(enabled = hasOverflow.value, debounceTime = 500L) {
                        showDescription.value = true
                    },
                style = MaterialTheme.typography.titleSmall.copy(lineHeight = 15.sp),
                onTextLayout = { hasOverflow.value = it.hasVisualOverflow },
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                color = { Color.White.copy(alpha = describeAlpha.value) }
            )
        }
    }
}

// List below the header; its height is what is left under the app bar and the status bar.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LazyItemScope.ArtistInfoList(
    listOffset: State<Float>,
    maxHeight: Dp,
    scrollConnection: NestedScrollConnection,
    listState: LazyListState,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    pageHeight: Dp,
    pageListState: LazyListState,
    songs: LazyPagingItems<XyMusic>,
    name: () -> String,
    model: ArtistInfoViewModel,
    ifOpenSelect: State<Boolean>,
    selectMusicIds: State<List<String>>,
    showSelectRadio: State<Boolean>,
    albums: LazyPagingItems<XyAlbum>,
    navigator: Navigator,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .offset { IntOffset(0, listOffset.value.roundToInt()) }
            .height(maxHeight - TopAppBarDefaults.TopAppBarExpandedHeight - WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
            .nestedScroll(scrollConnection)
            .background(MaterialTheme.colorScheme.background, RectangleShape),
        state = listState
    ) {
        artistInfoListContent(
            pagerState = pagerState,
            coroutineScope = coroutineScope,
            pageHeight = pageHeight,
            pageListState = pageListState,
            songs = songs,
            name = name,
            model = model,
            ifOpenSelect = ifOpenSelect,
            selectMusicIds = selectMusicIds,
            showSelectRadio = showSelectRadio,
            albums = albums,
            navigator = navigator,
            scrollConnection = scrollConnection
        )
    }
}

/**
 * Content after the header in the outer list: the tab row, and a single item holding the whole
 * pager.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.artistInfoListContent(
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    pageHeight: Dp,
    pageListState: LazyListState,
    songs: LazyPagingItems<XyMusic>,
    name: () -> String,
    model: ArtistInfoViewModel,
    ifOpenSelect: State<Boolean>,
    selectMusicIds: State<List<String>>,
    showSelectRadio: State<Boolean>,
    albums: LazyPagingItems<XyAlbum>,
    navigator: Navigator,
    scrollConnection: NestedScrollConnection,
) {
    // Pinned to the top of the outer list while the pager below it scrolls.
    stickyHeader {
        ArtistInfoScreenPrimaryTabRowContent(pagerState = pagerState, coroutineScope = coroutineScope)
    }
    item {
        // Wraps the pager in the inner scroll connection, so drags inside its lists pass through
        // it.
        Box(modifier = Modifier.nestedScroll(scrollConnection)) {
            // pageHeight is passed as a plain dp number, and each page turns it back into dp.
            ArtistInfoScreenPagerContent(
                pagerState = pagerState,
                listHeight = pageHeight.value,
                listState = pageListState,
                lazyMusicItems = songs,
                getCurrentPageData = name,
                viewModel = model,
                ifOpenSelect = ifOpenSelect,
                selectMusicIds = selectMusicIds,
                showSelectRadio = showSelectRadio,
                coroutineScope = coroutineScope,
                lazyAlbumItems = albums,
                navController = navigator
            )
        }
    }
}

/**
 * Content of the play row. In select mode it holds a select-all box and a close button; otherwise
 * a play label, the extra content and a button that opens select mode. Taps on the row itself are
 * handled by ArtistMusicListOperation.
 */
@Composable
private fun ArtistMusicListOperationRow(
    currentTab: String,
    context: MusicPlayContext,
    selectControl: SelectControl,
    isSelectMode: Boolean,
    onToggleSelectAll: () -> Unit,
    contentAfterSelectAll: @Composable () -> Unit,
) {
    // In select mode the row fills the width with 8 dp of side padding.
    Row(
        modifier = Modifier
            .then(
                if (isSelectMode) {
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                } else {
                    Modifier
                },
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Check whether in bulk-selection mode to decide the layout
        if (isSelectMode) {
            // The select-all state comes from SelectControl, and onToggleSelectAll toggles over
            // the songs loaded so far.
            XySelectAllComponent(
                isSelectAll = selectControl.isSelectAll,
                onSelectAll = onToggleSelectAll,
            )

            // Leaves select mode.
            XyIconButton(onClick = { selectControl.dismiss() }) {
                Icon(
                    imageVector = Icons.Rounded.Close,
                    contentDescription = "Close",
                )
            }
        } else {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Icon(Icons.Rounded.PlayCircle, stringResource(R.string.start_playback))
                Text(stringResource(R.string.start_playback))
            }

            // The extra content sits just before the select-mode button.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
            ) {
                contentAfterSelectAll()

                // Enters select mode.
                XyIconButton(onClick = { selectControl.show(true) }) {
                    Icon(
                        Icons.Rounded.CheckBox,
                        contentDescription = "Open multi-select menu",
                    )
                }
            }
        }
    }
}

/**
 * Mirror of rangeProgress: 1 before start and 0 after end. At 0.86, between 0.72 and 1, it gives 1
 * − 0.5 = 0.5.
 */
private fun inverseRangeProgress(
    value: Float,
    start: Float,
    end: Float,
): Float = 1f - rangeProgress(value, start, end)

private fun isLazyListAtTop(state: LazyListState): Boolean =
    state.firstVisibleItemIndex == 0 && state.firstVisibleItemScrollOffset == 0

// Position of value between start and end, clamped to 0..1; an empty or reversed range acts as a step at end
private fun rangeProgress(
    value: Float,
    start: Float,
    end: Float,
): Float {
    if (end <= start) {
        return if (value >= end) 1f else 0f
    }
    // Example: value 0.775 between 0.55 and 1 gives 0.225 / 0.45 = 0.5.
    return ((value - start) / (end - start)).coerceIn(0f, 1f)
}

/**
 * Tab row that marks the pager's current page as selected, with its divider removed.
 */
@Composable
private fun ArtistInfoScreenPrimaryTabRowContent(
    pagerState: PagerState,
    coroutineScope: CoroutineScope
) {
    PrimaryTabRow(
        selectedTabIndex = pagerState.currentPage,
        containerColor = MaterialTheme.colorScheme.background,
        divider = {},
        tabs = { ArtistInfoScreenTabs(pagerState, coroutineScope) }
    )
}

@Composable
private fun ArtistInfoScreenTabs(
    pagerState: PagerState,
    coroutineScope: CoroutineScope
) {
    // One tab per TabListEnum entry, with its position used as the page index.
    TabListEnum.entries.forEachIndexed { index, tabListEnum ->
        val isSelected = pagerState.currentPage == index
        // The click handler is remembered per scope, pager and index, so it is rebuilt only when
        // one of these changes.
        Tab(
            selected = isSelected,
            onClick = remember(coroutineScope, pagerState, index) {
                { ArtistInfoScreenTabScrollLaunch(coroutineScope, pagerState, index) }
            },
            text = { ArtistInfoScreenTabLabel(tabListEnum) },
            modifier = Modifier.clip(RoundedCornerShape(XyTheme.dimens.corner))
        )
    }
}

/**
 * Animates the pager to the tapped page in the screen's coroutine scope.
 */
private fun ArtistInfoScreenTabScrollLaunch(
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    index: Int
) {
    coroutineScope.launch {
        pagerState.animateScrollToPage(index)
    }
}

/**
 * Label from the entry's string resource, at most two lines long.
 */
@Composable
private fun ArtistInfoScreenTabLabel(tabListEnum: TabListEnum) {
    Text(
        text = stringResource(tabListEnum.message),
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * Pager of the artist's pages on the background colour; ArtistInfoScreenPagerPage builds each
 * page.
 */
@Composable
private fun ArtistInfoScreenPagerContent(
    pagerState: PagerState,
    listHeight: Float,
    listState: LazyListState,
    lazyMusicItems: LazyPagingItems<XyMusic>,
    getCurrentPageData: () -> String,
    viewModel: ArtistInfoViewModel,
    ifOpenSelect: State<Boolean>,
    selectMusicIds: State<List<String>>,
    showSelectRadio: State<Boolean>,
    coroutineScope: CoroutineScope,
    lazyAlbumItems: LazyPagingItems<XyAlbum>,
    navController: Navigator
) {
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.background(MaterialTheme.colorScheme.background, RectangleShape),
        pageContent = { page ->
            ArtistInfoScreenPagerPage(
                listHeight, listState, lazyMusicItems, getCurrentPageData, viewModel, ifOpenSelect, selectMusicIds,
                showSelectRadio, coroutineScope, lazyAlbumItems, navController, page
            )
        }
    )
}

/**
 * Builds one page at listHeight dp, so each page fills the screen height.
 */
@Composable
private fun ArtistInfoScreenPagerPage(
    listHeight: Float,
    listState: LazyListState,
    lazyMusicItems: LazyPagingItems<XyMusic>,
    getCurrentPageData: () -> String,
    viewModel: ArtistInfoViewModel,
    ifOpenSelect: State<Boolean>,
    selectMusicIds: State<List<String>>,
    showSelectRadio: State<Boolean>,
    coroutineScope: CoroutineScope,
    lazyAlbumItems: LazyPagingItems<XyAlbum>,
    navController: Navigator,
    page: Int
) {
    // The page index picks the TabListEnum entry by position.
    when (TabListEnum.entries[page]) {
        TabListEnum.SONGS -> {
            // Songs page. It uses musicLazyListState, the list that the scroll connections test
            // and scroll. Its content lambda is remembered, so it is rebuilt only when its inputs
            // change.
            LazyListComponent(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .height(listHeight.dp),
                lazyListState = listState,
                lazyItems = lazyMusicItems,
                content = remember(
                    getCurrentPageData,
                    viewModel,
                    lazyMusicItems,
                    ifOpenSelect,
                    selectMusicIds,
                    showSelectRadio,
                    coroutineScope
                ) {
                    { lazyItems ->
                        ArtistInfoScreenPagerItems(
                            getCurrentPageData,
                            viewModel,
                            lazyMusicItems,
                            ifOpenSelect,
                            showSelectRadio,
                            coroutineScope,
                            selectMusicIds,
                            this,
                            lazyItems
                        )
                    }
                }
            )
        }

        // Albums page: the paged albums shown as a grid of cards.
        TabListEnum.ALBUM -> {
            VerticalGridListComponent(
                modifier = Modifier
                    .height(listHeight.dp),
                lazyItems = lazyAlbumItems,
                content = remember(
                    lazyAlbumItems, navController
                ) {
                    ArtistInfoScreenGridLambda(
                        lazyAlbumItems, navController
                    )
                }
            )
        }

        // Similar-artists page, built from the view model's artist list.
        TabListEnum.ARTIST -> {
            LazyVerticalGridComponent(
                modifier = Modifier
                    .height(listHeight.dp),
                content = remember(viewModel, navController) {
                    ArtistInfoScreenGridLambda(viewModel, navController)
                }
            )
        }
    }
}

// Header row with the list operations, followed by one row per track.
private fun ArtistInfoScreenPagerItems(
    getCurrentPageData: () -> String,
    viewModel: ArtistInfoViewModel,
    lazyMusicItems: LazyPagingItems<XyMusic>,
    ifOpenSelect: State<Boolean>,
    showSelectRadio: State<Boolean>,
    coroutineScope: CoroutineScope,
    selectMusicIds: State<List<String>>,
    lazyListScope: LazyListScope,
    lazyItems: LazyPagingItems<XyMusic>
) {
    // First row: the play or select-all row.
    lazyListScope.item {
        ArtistInfoScreenOperationHeader(
            getCurrentPageData,
            viewModel,
            lazyMusicItems,
            ifOpenSelect,
            this
        )
    }
    // One row per song slot in the paged list, keyed by the song's itemId and sharing one content
    // type.
    lazyListScope.items(
        count = lazyItems.itemCount,
        key = lazyItems.itemKey { ArtistInfoScreenMusicId(it) },
        contentType = lazyItems.itemContentType { ArtistInfoScreenMusicType(it) },
        itemContent = { index ->
            ArtistInfoScreenMusicItem(
                lazyItems,
                viewModel,
                showSelectRadio,
                coroutineScope,
                getCurrentPageData,
                selectMusicIds,
                ifOpenSelect,
                this,
                index
            )
        }
    )
}

/**
 * The artist id provider is read here as the row's artistId, and the extra content slot is left
 * empty.
 */
@Composable
private fun ArtistInfoScreenOperationHeader(
    getCurrentPageData: () -> String,
    viewModel: ArtistInfoViewModel,
    lazyMusicItems: LazyPagingItems<XyMusic>,
    ifOpenSelect: State<Boolean>,
    itemScope: LazyItemScope
) {
    ArtistMusicListOperation(
        getCurrentPageData(),
        viewModel.musicPlayContext,
        viewModel.selectControl,
        booleanStateValue(ifOpenSelect),
        remember(viewModel, lazyMusicItems) {
            { ArtistInfoScreenSelectAll(viewModel, lazyMusicItems) }
        },
        {}
    )
}

/**
 * Toggles select-all over the ids of the songs loaded so far; pages not yet loaded are not
 * included.
 */
private fun ArtistInfoScreenSelectAll(
    viewModel: ArtistInfoViewModel,
    lazyMusicItems: LazyPagingItems<XyMusic>
) {
    viewModel.selectControl.toggleSelectionAll(lazyMusicItems.itemSnapshotList.items.map { it.itemId })
}

/**
 * Row key is the song's itemId, which lazy lists require to be unique.
 */
private fun ArtistInfoScreenMusicId(music: XyMusic): String {
    return music.itemId
}

/**
 * Every song row has the same content type, so rows can reuse one another's composition.
 */
private fun ArtistInfoScreenMusicType(music: XyMusic): MusicTypeEnum {
    return MusicTypeEnum.MUSIC
}

/**
 * One song row. Selection, play, more and playing state are all resolved here from the view model
 * and the selection states.
 */
@Composable
private fun ArtistInfoScreenMusicItem(
    lazyMusicItems: LazyPagingItems<XyMusic>,
    viewModel: ArtistInfoViewModel,
    showSelectRadio: State<Boolean>,
    coroutineScope: CoroutineScope,
    getCurrentPageData: () -> String,
    selectMusicIds: State<List<String>>,
    ifOpenSelect: State<Boolean>,
    itemScope: LazyItemScope,
    index: Int
) {
    val music = lazyMusicItems[index]
    // A null entry is a song not yet loaded, and nothing is drawn for it.
    if (music == null) {
        return
    }
    // A play request carries the row index and the artist id provider. The checkbox change ignores
    // checked and toggles this song's id. isPlaying compares the controller's current song id with
    // this one.
    MusicItemComponent(
        music = music,
        selected = isMusicSelected(music, selectMusicIds),
        highlighted = false,
        background = Color.Transparent,
        onMusicPlay = remember(coroutineScope, viewModel, getCurrentPageData, index) {
            { parameter ->
                playMusicFromList(
                    coroutineScope, viewModel, getCurrentPageData, index, parameter
                )
            }
        },
        showRadio = booleanStateValue(ifOpenSelect),
        onCheckedChange = remember(viewModel, music, lazyMusicItems) {
            { checked ->
                toggleMusicSelection(
                    viewModel, music, lazyMusicItems, checked
                )
            }
        },
        onMore = remember(music) {
            { showMusicMenu(music) }
        },
        isChecked = remember(viewModel, music) {
            {
                // isChecked reads the live list from SelectControl, while selected uses the
                // collected ids.
                isMusicInSelection(
                    viewModel, music
                )
            }
        },
        isPlaying = { viewModel.musicController.musicInfo?.itemId == music.itemId }
    )
}

/**
 * True if the song's id is in the collected selection, found by a linear scan of the list.
 */
private fun isMusicSelected(
    music: XyMusic,
    selectedIds: State<List<String>>,
): Boolean = music.itemId in selectedIdList(selectedIds)

/**
 * Starts playback in the screen's scope with the row index and the artist id provider.
 */
private fun playMusicFromList(
    scope: CoroutineScope,
    model: ArtistInfoViewModel,
    onPlay: () -> String,
    index: Int,
    parameter: OnMusicPlayParameter,
) {
    scope.launch { model.playMusic(parameter, onPlay, index) }
}

/**
 * Toggles this song. The lambda lets SelectControl ask whether every loaded song is now selected.
 */
private fun toggleMusicSelection(
    model: ArtistInfoViewModel,
    music: XyMusic,
    items: LazyPagingItems<XyMusic>,
    checked: Boolean,
) {
    model.selectControl.toggleSelection(music.itemId) { areAllMusicSelected(model, items) }
}

/**
 * True when every loaded song id is in the selection; an empty loaded list counts as all selected.
 */
private fun areAllMusicSelected(model: ArtistInfoViewModel, items: LazyPagingItems<XyMusic>): Boolean {
    return model.selectControl.selectMusicIdList.containsAll(items.itemSnapshotList.items.map { it.itemId })
}

/**
 * Opens the dialog that lists the song's artists and album.
 */
private fun showMusicMenu(music: XyMusic) {
    music.show()
}

/**
 * False for a null or empty selection; otherwise true when any id equals this song's itemId.
 */
private fun isMusicInSelection(model: ArtistInfoViewModel, music: XyMusic): Boolean {
    val selectMusicIdList = model.selectControl.selectMusicIdList
    if (selectMusicIdList.isNullOrEmpty()) return false
    selectMusicIdList.forEach { if (it == music.itemId) return true }
    return false
}

/**
 * Album grid cells, keyed by itemId and all sharing the album content type.
 */
private fun LazyGridScope.buildAlbumItems(items: LazyPagingItems<XyAlbum>, navigator: Navigator) {
    items(
        count = items.itemCount,
        key = items.itemKey { albumItemKey(it) },
        contentType = items.itemContentType { albumItemType(it) },
    ) { index ->
        albumGridItem(items, navigator, index)
    }
}

private fun albumItemKey(album: XyAlbum): Any {
    return album.itemId
}

private fun albumItemType(album: XyAlbum): Any? {
    return MusicTypeEnum.ALBUM.code
}

/**
 * Draws nothing for an album not yet loaded. Tapping a card opens that album's page.
 */
@Composable
private fun LazyGridItemScope.albumGridItem(
    items: LazyPagingItems<XyAlbum>,
    navigator: Navigator,
    index: Int,
) {
    val item = items[index]
    if (item != null) {
        MusicAlbumCardComponent(
            modifier = Modifier,
            album = { item },
            onRouter = { navigateToAlbum(navigator, it) },
        )
    }
}

/**
 * Opens the album screen for id s as album data.
 */
private fun navigateToAlbum(navigator: Navigator, s: String) {
    navigator.navigate(AlbumInfo(s, MusicDataTypeEnum.ALBUM))
}

/**
 * Similar-artist cells from the view model's list, read when the grid content runs, followed by
 * the end row across the full width.
 */
private fun LazyGridScope.buildResemblanceArtists(model: ArtistInfoViewModel, navigator: Navigator) {
    val artists = model.resemblanceArtistList
    items(
        count = artists.size,
        key = ArtistItemKey({ artistItemKey(it) }, artists),
        contentType = ArtistItemContentType({ artistItemType(it) }, artists),
    ) { index ->
        val artist = artists[index]
        // Tapping a card opens that artist's screen with its name.
        MusicArtistCardComponent(
            artist = { artist },
            onRouter = { navigator.navigate(ArtistInfo(it, artist.name ?: "")) },
        )
    }

    // Full-width trailing row below the artist grid
    item(span = { artistItemSpan(this) }, content = ComposableSingletonsArtistInfoScreen.reachedBottomItem)
}

private fun artistItemKey(artist: XyArtist): Any {
    return artist.artistId
}

private fun artistItemType(artist: XyArtist) = MusicTypeEnum.ARTIST

private fun artistItemSpan(scope: LazyGridItemSpanScope) = GridItemSpan(scope.maxLineSpan)

/**
 * Reading the state here, while composing, subscribes the caller to its changes.
 */
private fun booleanStateValue(state: State<Boolean>): Boolean {
    return state.value
}

/**
 * The whole row responds to taps. In select mode a tap toggles select-all; otherwise it starts
 * playback of the artist's songs. Taps closer than 500 ms to the last accepted one are dropped.
 */
@Composable
private fun ArtistMusicListOperation(
    artistId: String,
    context: MusicPlayContext,
    control: SelectControl,
    ifOpenSelect: Boolean,
    onSelectAll: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Interaction source kept across recompositions; the click shows no ripple because indication
    // is null.
    val source = remember { MutableInteractionSource() }
    val modifier = Modifier.composed {
        // Time of the last accepted tap, kept per place where the modifier is used. It starts at
        // 0, so the first tap always passes.
        var lastClickTime by remember { mutableLongStateOf(0L) }
        clickable(
            interactionSource = source,
            indication = null,
            enabled = true,
            onClickLabel = null,
            role = null,
        ) {
            // Ignore clicks that come within 500 ms of the last accepted one
            val currentTime = System.currentTimeMillis()
            // Example: of two taps 300 ms apart, the second is dropped, while a third tap 600 ms
            // after the first passes.
            if (currentTime - lastClickTime >= 500L) {
                lastClickTime = currentTime
                // ifOpenSelect holds the value from the last composition. When it changes, the row
                // recomposes and this handler is rebuilt.
                if (ifOpenSelect) {
                    onSelectAll()
                } else {
                    // musicId is left empty and artistId is set, so the request names the artist
                    // rather than a song.
                    context.onPlayMusic(
                        OnMusicPlayParameter(
                            musicId = "",
                            artistId = artistId,
                        )
                    )
                }
            }
        }
    }

    // A row of the theme's item height with the outer horizontal padding.
    XyRow(
        modifier.height(XyTheme.dimens.itemHeight),
        PaddingValues(horizontal = XyTheme.dimens.outerHorizontalPadding),
    ) {
        ArtistMusicListOperationRow(artistId, context, control, ifOpenSelect, onSelectAll, content)
    }
}

private fun selectedIdList(state: State<List<String>>): List<String> {
    return state.value
}

/**
 * The artist's pages as grid content: its albums, or the artists similar to it.
 */
private fun ArtistInfoScreenGridLambda(items: LazyPagingItems<XyAlbum>, navigator: Navigator): LazyGridScope.() -> Unit =
    { buildAlbumItems(items, navigator) }

/**
 * Similar-artists overload of the grid builder.
 */
private fun ArtistInfoScreenGridLambda(model: ArtistInfoViewModel, navigator: Navigator): LazyGridScope.() -> Unit =
    { buildResemblanceArtists(model, navigator) }

// Clickable modifier that ignores clicks arriving within debounceTime of the last accepted one.
private fun Modifier.debounceClickable(enabled: Boolean, debounceTime: Long, onClick: () -> Unit): Modifier = composed {
    // Time of the last accepted click for each element using the modifier. It starts at 0, so the
    // first click passes.
    var lastClickTime by remember { mutableLongStateOf(0L) }
    // Clicks are not handled at all while disabled; the description passes enabled only when its
    // text overflows.
    clickable(enabled = enabled) {
        val currentTimeMillis = System.currentTimeMillis()
        // Accepts a click only if at least debounceTime has passed since the last accepted one.
        // Rejected clicks do not move the stored time.
        if (currentTimeMillis - lastClickTime >= debounceTime) {
            lastClickTime = currentTimeMillis
            onClick()
        }
    }
}
