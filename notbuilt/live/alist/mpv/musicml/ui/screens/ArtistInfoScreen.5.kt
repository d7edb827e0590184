package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.R
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.ui.theme.XyTheme
import live.alist.mpv.musicml.viewmodel.ArtistInfoViewModel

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
	// The offset lambda and graphicsLayer read their State values in the layout and draw phases,
	// so changing the scroll-driven values does not recompose this Box.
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
					// The bottom stop's alpha is 1 - gradientFraction, clamped to 0..1. For
					// example, a fraction of 0.25 gives 0.75 alpha at the bottom, and a fraction
					// of 1 or more leaves the whole rect transparent.
					drawRect(
						brush = Brush.verticalGradient(
							0f to Color.Transparent,
							1f to backgroundColor.copy(alpha = (1f - gradientFraction.value).coerceIn(0f, 1f)),
							endY = size.height
						)
					)
				}
		)
		// The info block sits at the bottom of the header, lifted by infoOffset. Its translationY
		// is applied at draw time on top of that.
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
			// With iterations set to Int.MAX_VALUE, a name too wide for the row keeps scrolling.
			// The colour lambda reads titleAlpha at draw time, like the layer alpha.
			BasicText(
				text = name(),
				modifier = Modifier
					.basicMarquee(iterations = Int.MAX_VALUE)
					.graphicsLayer { alpha = titleAlpha.value },
				style = LocalTextStyle.current.copy(fontSize = 30.sp),
				color = { Color.White.copy(alpha = titleAlpha.value) }
			)
			Spacer(modifier = Modifier.height(XyTheme.dimens.corner))
			// Only a null description falls back to the placeholder string. An empty string is
			// shown as it is.
			val artistDescribe = model.artistDescribe ?: stringResource(R.string.no_description)
			// hasOverflow is only set after this text is laid out, so the click below stays
			// disabled until a layout reports that three lines were not enough and the text was
			// ellipsized.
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
	songs: LazyPagingItems<*>,
	name: () -> String,
	model: ArtistInfoViewModel,
	firstProgress: State<Float>,
	secondProgress: State<Float>,
	thirdProgress: State<Float>,
	albums: LazyPagingItems<*>,
	navigator: Navigator,
) {
	// The list height is maxHeight minus the expanded app bar height minus the status bar inset.
	// For example, with maxHeight 800dp, a 64dp bar and a 24dp inset, the list is 712dp.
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
			firstProgress = firstProgress,
			secondProgress = secondProgress,
			thirdProgress = thirdProgress,
			albums = albums,
			navigator = navigator
		)
	}
}

/**
 * stickyHeader needs this opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.artistInfoListContent(
	pagerState: PagerState,
	coroutineScope: CoroutineScope,
	pageHeight: Dp,
	pageListState: LazyListState,
	songs: LazyPagingItems<*>,
	name: () -> String,
	model: ArtistInfoViewModel,
	firstProgress: State<Float>,
	secondProgress: State<Float>,
	thirdProgress: State<Float>,
	albums: LazyPagingItems<*>,
	navigator: Navigator,
) {
	// The tab row stays pinned at the top of this list while the pager item scrolls under it.
	stickyHeader {
		InfoPagerTabRow(pagerState = pagerState, coroutineScope = coroutineScope)
	}
	// The whole pager is a single list item, and its pages scroll with pageListState.
	item {
		ArtistInfoPager(
			pageHeight = pageHeight,
			pageListState = pageListState,
			pagerState = pagerState,
			firstProgress = firstProgress,
			secondProgress = secondProgress,
			thirdProgress = thirdProgress,
			songs = songs,
			albums = albums,
			name = name,
			coroutineScope = coroutineScope,
			navigator = navigator,
			model = model
		)
	}
}
