/*
 * Lays out the scrolling column part of the artist info screen. It reads maxHeight from its
 * BoxWithConstraintsScope receiver, so it must be called inside a BoxWithConstraints. From that it
 * derives a full container height and a content height. It then hands both heights, the view
 * model, navigator, coroutine scope, nested scroll connections, pager and list states, paging
 * items and the numbered float, Dp and toggle states to ArtistInfoScreenColumnContent inside
 * XyColumnScreen. It adds no state of its own: every state object passed in is forwarded unchanged
 * to the callee.
 */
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

// What of ArtistInfoScreen.3 is not in ArtistInfoScreen.kt: the column part of
// ArtistInfoScreenBoxContent (its sheet and header image are there). Its callee
// ArtistInfoScreenColumnContent exists in no piece, and the nearest one (ArtistInfoScreen.4's
// ArtistInfoScreenContent) takes other arguments in another order.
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
    // The full box height, with no insets removed, is kept next to contentHeight so the callee
    // gets both the whole area and the part below the bars. For example, suppose maxHeight is
    // 800.dp, bottomInset is 56.dp, the expanded bar is 64.dp and the status bar is 24.dp. Then
    // contentHeight is 800 - 56 - 64 - 24 = 656.dp, while containerHeight stays 800.dp.
    val containerHeight = maxHeight

    // Both heights are computed before entering XyColumnScreen, so they come from this box's
    // constraints rather than from anything the wrapper lays out.
    XyColumnScreen {
        // Arguments are positional and follow the callee's order, not this function's parameter
        // order. containerHeight goes after columnState8, contentHeight after pagerState, and
        // descriptionSheetState just before scrollConnection. Many neighbours share a type
        // (State<Float>, Dp, LazyListState, NestedScrollConnection). So swapping two of them would
        // still compile but feed the wrong value to the callee, and reordering must be checked
        // against its signature.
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
