package live.alist.mpv.musicml.ui.screens

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.R
import live.alist.mpv.musicml.config.image.rememberArtistBackdropCoverUrls
import live.alist.mpv.musicml.config.image.rememberArtistCoverUrls
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.ui.theme.XyTheme
import live.alist.mpv.musicml.ui.xy.LazyColumnParentComponent
import live.alist.mpv.musicml.ui.xy.ModalBottomSheetExtendComponent
import live.alist.mpv.musicml.ui.xy.XyColumnScreen
import live.alist.mpv.musicml.ui.xy.XyImage
import live.alist.mpv.musicml.viewmodel.ArtistInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

private fun defaultArtistId(): String = ""

private fun defaultArtistName(): String = ""

internal fun overscrollOffset(state: MutableFloatState): Float = state.floatValue

internal fun setOverscrollOffset(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

/**
 * The header and content lists both use the same isLazyListAtTop check.
 */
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
    // Transparency needs all three conditions at once. A scroll in progress at the top, or any
    // nonzero overscroll, hands back the animated target alpha instead.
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

private fun artistInfoPageCount(): Int = 3

private fun isDescriptionSheetShown(state: MutableState<Boolean>): Boolean = state.value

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
    // This logs at debug level each time it is called.
    Log.d("=====", "MusicAudiobookInfoScreen重组一次")
}

@Composable
private fun BoxWithConstraintsScope.ArtistInfoScreenBoxContent(
    bottomInset: Dp,
    artistName: () -> String,
    model: ArtistInfoViewModel,
    tintColor: Color,
    descriptionSheetState: MutableState<Boolean>,
    overlayAlphaState: State<Float>,
    headerScaleState: State<Float>,
    headerTranslationState: State<Float>,
    parentScrollConnection: NestedScrollConnection,
    outerListState: LazyListState,
    columnState1: State<Float>,
    navigator: Navigator,
    coroutineScope: CoroutineScope,
    onBack: () -> Unit,
    columnState2: State<Float>,
    columnState3: State<Float>,
    columnState4: State<Float>,
    columnDp1: Dp,
    columnState5: State<Float>,
    columnState6: State<Float>,
    columnState7: State<Float>,
    columnState8: State<Float>,
    firstPageListState: LazyListState,
    pagerState: PagerState,
    secondPageListState: LazyListState,
    firstPageItems: LazyPagingItems<*>,
    columnState9: State<Float>,
    columnState10: State<Float>,
    columnState11: State<Float>,
    secondPageItems: LazyPagingItems<*>,
    columnDp2: Dp,
    columnDp3: Dp,
    columnDp4: Dp,
    columnToggleState: MutableState<Boolean>,
    scrollConnection: NestedScrollConnection,
) {
    // Height left for the content below the top app bar and the status bar.
    val contentHeight = maxHeight - bottomInset - TopAppBarDefaults.TopAppBarExpandedHeight -
        WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // This is the full available height with nothing subtracted. Unlike contentHeight, it still
    // includes the app bar, the status bar and the bottom inset.
    val containerHeight = maxHeight

    // The open state lives in descriptionSheetState. Closing the sheet writes false back through
    // setDescriptionSheetShown.
    ModalBottomSheetExtendComponent(
        modifier = Modifier.statusBarsPadding(),
        isOpen = { isDescriptionSheetShown(descriptionSheetState) },
        onIsOpenChange = { setDescriptionSheetShown(descriptionSheetState, it) },
        titleText = artistName(),
        titleTailContent = {},
    ) {
        // Only horizontal padding is applied, so the text runs to the top and bottom edges of the
        // sheet.
        LazyColumnParentComponent(
            contentPadding = PaddingValues(horizontal = XyTheme.dimens.outerHorizontalPadding),
            verticalArrangement = Arrangement.Top,
        ) {
            item {
                // A null description shows as empty text rather than hiding the item.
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

    val coverUrls = rememberArtistCoverUrls(model.artistInfoData)
    val backdropUrls = rememberArtistBackdropCoverUrls(model.artistInfoData)
    // The overlay alpha is read here during composition, so each change recomposes this function.
    // The image transform below is read inside graphicsLayer, so changes to it only redo the
    // layer.
    val overlayColor = tintColor.copy(alpha = backdropOverlayAlpha(overlayAlphaState))

    Box(modifier = Modifier.height(DefaultImageHeight)) {
        // Backdrop URLs win over cover URLs. The main and fallback models are chosen separately,
        // so the fallback can come from the cover while the main one comes from the backdrop. The
        // same drawable stands in while loading, on error and when the model is null.
        XyImage(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    // The pivot is at top centre, so scaling keeps the image's top edge fixed and
                    // grows it downward and to both sides.
                    transformOrigin = TransformOrigin(0.5f, 0f)
                    // The same value drives both axes, so the image keeps its aspect ratio while
                    // it scales.
                    scaleX = headerImageScale(headerScaleState)
                    scaleY = headerImageScale(headerScaleState)
                    // The translation is applied in the graphics layer. It moves the drawn image
                    // without changing layout, so the box keeps DefaultImageHeight.
                    translationY = headerImageTranslationY(headerTranslationState)
                }
                .align(Alignment.TopCenter)
                .height(DefaultImageHeight),
            model = backdropUrls.primaryUrl ?: coverUrls.primaryUrl,
            backModel = backdropUrls.fallbackUrl ?: coverUrls.fallbackUrl,
            placeholder = painterResource(R.drawable.artrist_info),
            error = painterResource(R.drawable.artrist_info),
            fallback = painterResource(R.drawable.artrist_info),
            contentDescription = stringResource(R.string.artist_cover),
        )
    }

    // Tinted layer over the backdrop image.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(DefaultImageHeight)
            .background(overlayColor, RectangleShape)
    )

    // Box children draw in declaration order: the backdrop image, then the tint overlay, then the
    // column on top of both.
    XyColumnScreen {
        // Arguments are positional, so their order must match the parameter list of
        // ArtistInfoScreenColumnContent exactly.
        ArtistInfoScreenColumnContent(
            parentScrollConnection,
            outerListState,
            artistName,
            columnState1,
            navigator,
            coroutineScope,
            model,
            onBack,
            columnState2,
            columnState3,
            tintColor,
            columnState4,
            columnDp1,
            columnState5,
            columnState6,
            columnState7,
            columnState8,
            containerHeight,
            firstPageListState,
            pagerState,
            contentHeight,
            secondPageListState,
            firstPageItems,
            columnState9,
            columnState10,
            columnState11,
            secondPageItems,
            columnDp2,
            columnDp3,
            columnDp4,
            columnToggleState,
            descriptionSheetState,
            scrollConnection,
        )
    }
}
