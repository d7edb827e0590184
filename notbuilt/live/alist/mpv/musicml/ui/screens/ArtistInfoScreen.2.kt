package live.alist.mpv.musicml.ui.screens

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.ui.theme.XyTheme
import live.alist.mpv.musicml.viewmodel.ArtistInfoViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

private val DefaultImageHeight = 280.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArtistInfoScreen(
    onBack: () -> Unit = {},
    onMore: () -> Unit = {},
    model: ArtistInfoViewModel = koinViewModel(parameters = { parametersOf(onBack, onMore) })
) {

    // Page 0 shows the music list, and page 1 shows the album list.
    val pagerState = rememberPagerState(pageCount = { 2 })
    val musicList = model.musicList.collectAsLazyPagingItems()
    val albumList = model.albumList.collectAsLazyPagingItems()
    // Starts empty until the first emission.
    val favoriteSet by model.favoriteSet.collectAsStateWithLifecycle(emptyList())
    val downloadMusicIdsFlow by model.downloadMusicIdsFlow.collectAsStateWithLifecycle(emptyList())
    val selectUiState by model.selectControl.uiState.collectAsStateWithLifecycle()

    val coroutineScope = rememberCoroutineScope()
    val navigator = LocalNavigator.current
    val musicLazyListState = rememberLazyListState()
    val albumLazyListState = rememberLazyListState()
    val songListState = rememberLazyListState()
    val density = LocalDensity.current
    val theme = XyTheme
    val outerGradientHeight = theme.dimens.itemHeight * 0.6f

    val secondaryColor = MaterialTheme.colorScheme.background
    val imageMaxHeight = DefaultImageHeight
    // 80% of the image height is the distance over which pull resistance builds.
    val imageCollapseDistance = with(density) { (imageMaxHeight * 0.8f).toPx() }
    val defaultImageHeight = with(density) { imageMaxHeight.toPx() }
    val headerTextShift = with(density) { (imageMaxHeight * 0.12f).toPx() }
    val imageHeaderOverlapHeight = imageMaxHeight * 0.3f
    val imageHeaderOverlapHeightPx = with(density) { imageHeaderOverlapHeight.toPx() }
    val titleHeight = with(density) {
        // Title block height: the 30sp title, one corner gap, three 15sp lines, and two more
        // corner gaps.
        30.sp.toPx() + theme.dimens.corner.toPx() + 15.sp.toPx() * 3f + (theme.dimens.corner * 2).toPx()
    }
    // The band below the image is at least the overlap, or taller if the title block needs more.
    val gradientHeightPx = maxOf(imageHeaderOverlapHeightPx, titleHeight)
    val gradientHeight = with(density) { gradientHeightPx.toDp() }
    // Extra height beyond the overlap, never negative; it delays the collapse start in
    // collapseScrollOffset.
    val imageHeaderOverlapHeightFixedPx = (gradientHeightPx - imageHeaderOverlapHeightPx).coerceAtLeast(0f)
    val statusBarHeightFixed = with(density) {
        (WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + TopAppBarDefaults.TopAppBarExpandedHeight).toPx()
    }
    // Floored at 1px, so the progress divisions stay finite when the image is shorter than the
    // bars.
    val collapseDistance = (defaultImageHeight - statusBarHeightFixed).coerceAtLeast(1f)
    var pullDownOffset by remember { mutableFloatStateOf(0f) }
    val isAtTopState = remember {
        derivedStateOf {
            !songListState.canScrollBackward
        }
    }

    val isMusicListTopState = remember {
        derivedStateOf {
            !musicLazyListState.canScrollBackward
        }
    }
    val collapseScrollOffset = remember {
        derivedStateOf {
            // The item with key 2 is the header block whose position drives the collapse
            val headerOffset = songListState.layoutInfo.visibleItemsInfo
                .firstOrNull { item -> item.key == 2 }
                ?.offset
                ?.toFloat()
            // Reaches 0 when the header's top sits at the bottom of the status bar plus app bar,
            // shifted by the extra title height that exceeds the image overlap.
            val dynamicRealTimeCollapseScrollOffset = headerOffset?.let { offset ->
                offset - statusBarHeightFixed - imageHeaderOverlapHeightFixedPx
            }

            // When the header item is not laid out, an index past 2 means it has scrolled off the
            // top, so the bar is fully collapsed. Otherwise it lies below the viewport, and
            // collapseDistance + 1 drives topBarProgress to 0.
            dynamicRealTimeCollapseScrollOffset
                ?: if (songListState.firstVisibleItemIndex > 2) 0f else collapseDistance + 1f

        }
    }
    val topBarProgress = remember {
        // Maps the header offset to 0..1. With a collapseDistance of 500px, an offset of 500 gives
        // 0, an offset of 250 gives 0.5, and an offset of 0 or less gives 1.
        derivedStateOf { (1f - collapseScrollOffset.value / collapseDistance).coerceIn(0f, 1f) }
    }
    val collectAsStateCollapseProgress = remember {
        derivedStateOf {
            // Order matters: being scrolled past the header wins over pull-down, and a pull-down
            // at the top forces the header fully expanded.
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
    val collapseProgress by animateFloatAsState(
        targetValue = collectAsStateCollapseProgress.value,
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_collapse_progress"
    )

    val pullDownOffsetAnimated by animateFloatAsState(
        targetValue = pullDownOffset,
        animationSpec = if (pullDownOffset == 0f) {
            spring(dampingRatio = 0.75f, stiffness = Spring.StiffnessHigh)
        } else {
            snap()
        },
        label = "artist_pull_down_offset"
    )
    // The first headerTextShift pixels of stretch leave the image and list in place.
    val pullDownImageOffset = (pullDownOffsetAnimated - headerTextShift)
        .coerceAtLeast(0f)
    val pullDownListOffset = (pullDownOffsetAnimated - headerTextShift)
        .coerceAtLeast(0f)
    val animatedListTranslationY by animateFloatAsState(
        targetValue = pullDownListOffset,
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_list_pull_down_translation"
    )

    val imageScale by animateFloatAsState(
        targetValue = 1f + pullDownImageOffset / defaultImageHeight,
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_image_scale"
    )
    val imageTranslationY by animateFloatAsState(
        targetValue = -with(density) { (imageMaxHeight * 0.1f).toPx() } * collapseProgress,
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_image_translation"
    )
    val titleTranslationY by animateFloatAsState(
        targetValue = -with(density) { (imageMaxHeight * 0.34f).toPx() } * collapseProgress,
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_header_title_translation"
    )
    val titleBottomTranslationY by animateFloatAsState(
        targetValue = collapseProgress * -with(density) { (imageMaxHeight * 0.08f).toPx() },
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_header_description_translation"
    )
    // Fully visible until progress 0.72, then fades to 0 at 1.
    val headerTitleOverlayAlpha by animateFloatAsState(
        targetValue = inverseRangeProgress(collapseProgress, 0.72f, 1f),
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_header_title_alpha"
    )
    // Fades from 1 to 0 as progress goes from 0.12 to 0.82.
    val headerAlbumOverlayAlpha by animateFloatAsState(
        targetValue = inverseRangeProgress(collapseProgress, 0.12f, 0.82f),
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_header_description_alpha"
    )
    // Fades in from progress 0.55 and is fully opaque at 1.
    val topActionBackdropAlpha by animateFloatAsState(
        targetValue = rangeProgress(collapseProgress, 0.55f, 1f),
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_topbar_alpha"
    )
    // The fade completes once the collapsed distance covers twice the overlap height.
    val topGradientFadeFraction by animateFloatAsState(
        targetValue = (collapseProgress * collapseDistance / (imageHeaderOverlapHeightPx * 2f))
            .coerceIn(0f, 1f),
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_gradient_fade_progress"
    )
    // Alpha is 1 when the header offset is 0 or less, and 0 when the offset reaches the overlap
    // height or more.
    val solidBackdropAlpha by animateFloatAsState(
        targetValue = ((imageHeaderOverlapHeightPx - collapseScrollOffset.value) / imageHeaderOverlapHeightPx).coerceIn(0f, 1f),
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_topbar_background_alpha"
    )

    // Rises with the header offset, reaching 1 at the overlap height.
    val imageHeaderOverlapHeightFixedProgress by animateFloatAsState(
        targetValue = (collapseScrollOffset.value / imageHeaderOverlapHeightPx)
            .coerceIn(0f, 1f),
        animationSpec = tween(durationMillis = 180, easing = LinearOutSlowInEasing),
        label = "artist_top_gradient_box_alpha"
    )

    // Reset the pull-down stretch whenever the observed lists change
    LaunchedEffect(songListState, musicLazyListState, albumLazyListState) {
        pullDownOffset = 0f
    }

    // --- Pull-down with overscroll resistance ---

    val scrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Any fling ends the stretch, and the spring in pullDownOffsetAnimated animates it
             * back.
             */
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
                    // The stretch starts only when both the outer list and the music list are at
                    // their top.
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

                // While stretched, an upward drag first shrinks the stretch, never below 0, and
                // consumes the entire delta.
                if (available.y < 0f && pullDownOffset > 0f) {
                    pullDownOffset = (pullDownOffset + available.y).coerceAtLeast(0f)
                    return Offset(0f, available.y)
                }

                // 2. Downward scroll passes through; upward scroll goes to the list first.
                return if (available.y > 0f) {
                    Offset.Zero
                } else {
                    val consumed = -musicLazyListState.dispatchRawDelta(-available.y)
                    Offset(0f, consumed)
                }
            }
        }
    }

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
                    Offset(0f, consumed)
                }
            }
        }
    }

    SideEffect { }

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val pageHeight = maxHeight
        LazyColumn(
            state = songListState,
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(parentScrollConnection)
                .graphicsLayer { translationY = animatedListTranslationY }
        ) {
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
                            // The pivot is at the top edge, so the stretched image grows downward.
                            transformOrigin = TransformOrigin(0.5f, 0f)
                        }
                )
            }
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
            // Key 2 is what collapseScrollOffset searches for, so these keys must stay in step.
            item(key = 2) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(gradientHeight)
                        .background(secondaryColor)
                )
            }
            item(key = 3) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(pageHeight)
                ) { page ->
                    LazyColumn(
                        state = if (page == 0) musicLazyListState else albumLazyListState,
                        modifier = Modifier
                            .fillMaxSize()
                            .nestedScroll(scrollConnection)
                    ) {
                        if (page == 0) {
                            items(count = musicList.itemCount) { index ->
                                Text(text = musicList[index]?.toString().orEmpty())
                            }
                        } else {
                            items(count = albumList.itemCount) { index ->
                                Text(text = albumList[index]?.toString().orEmpty())
                            }
                        }
                    }
                }
            }
        }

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

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(secondaryColor.copy(alpha = solidBackdropAlpha * topActionBackdropAlpha))
                .statusBarsPadding()
                .height(TopAppBarDefaults.TopAppBarExpandedHeight),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
            }
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = onMore) {
                Icon(Icons.Default.MoreVert, contentDescription = "更多")
            }
        }
    }
}

/**
 * Shrinks each downward step more the further the header is already stretched. Progress is the
 * current stretch over the resistance distance, clamped to 0..1. The step is scaled by 1 - 0.72 *
 * progress, so it never falls below 28% of the input. For example, a distance of 600px and a
 * stretch of 300px give progress 0.5, so a 10px drag adds 6.4px. Zero or negative deltas are
 * returned unchanged.
 */
private fun calculatePullDownDeltaWithResistance(
    deltaY: Float,
    currentOffsetPx: Float,
    resistanceDistancePx: Float
): Float {
    if (deltaY <= 0f) return deltaY

    // The divisor is floored at 1px, so a zero or negative distance cannot divide by zero or flip
    // the sign.
    val currentProgress = (currentOffsetPx / resistanceDistancePx.coerceAtLeast(1f)).coerceIn(0f, 1f)
    val easedDelta = deltaY * (1f - currentProgress * 0.72f)
    return easedDelta
}

private fun rangeProgress(
    value: Float,
    start: Float,
    end: Float
): Float {
    // Expects start != end. The result is clamped to 0..1, so values outside the range saturate.
    return ((value - start) / (end - start)).coerceIn(0f, 1f)
}

private fun inverseRangeProgress(
    value: Float,
    start: Float,
    end: Float
): Float {
    return 1f - rangeProgress(value, start, end)
}
