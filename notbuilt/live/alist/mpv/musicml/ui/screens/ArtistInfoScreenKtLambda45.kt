/*
 * Packages the many values the artist screen's outer box needs into one three-argument composable
 * callback. invoke passes every captured value to artistBoxContent in constructor order, followed
 * by the three arguments cast to BoxWithConstraintsScope, Composer and Int; a mismatched argument
 * throws ClassCastException. All captures are read-only, so each call reuses the values fixed when
 * the callback was built. Changing data reaches artistBoxContent through the State, MutableState,
 * LazyListState, PagerState and LazyPagingItems holders, not through reassigned fields.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.viewmodel.ArtistInfoViewModel

class ArtistInfoScreenKtLambda45(
    private val topOffset: Float,
    private val onBack: () -> Unit,
    private val model: ArtistInfoViewModel,
    private val interval: Long,
    private val ifOpenDescribe: MutableState<*>,
    private val expandedState: State<*>,
    private val state1: State<*>,
    private val state2: State<*>,
    private val parentScrollConnection: NestedScrollConnection,
    private val listState: LazyListState,
    private val state3: State<*>,
    private val navigator: Navigator,
    private val scope: CoroutineScope,
    private val onRetry: () -> Unit,
    private val state4: State<*>,
    private val state5: State<*>,
    private val state6: State<*>,
    private val bottomOffset: Float,
    private val state7: State<*>,
    private val state8: State<*>,
    private val state9: State<*>,
    private val state10: State<*>,
    private val listState2: LazyListState,
    private val pagerState: PagerState,
    private val listState3: LazyListState,
    private val items: LazyPagingItems<*>,
    private val mutableState1: MutableState<*>,
    private val mutableState2: MutableState<*>,
    private val mutableState3: MutableState<*>,
    private val items2: LazyPagingItems<*>,
    private val sheetOffset: Float,
    private val mutableState4: MutableState<*>,
    private val scrollConnection: NestedScrollConnection,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Many of these values share a type: eleven State<*>, five MutableState<*>, three
     * LazyListState, three Float, two NestedScrollConnection and two LazyPagingItems. A reordered
     * argument would still compile, so this list must follow artistBoxContent's parameter order
     * exactly.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = artistBoxContent(
        topOffset,
        onBack,
        model,
        interval,
        ifOpenDescribe,
        expandedState,
        state1,
        state2,
        parentScrollConnection,
        listState,
        state3,
        navigator,
        scope,
        onRetry,
        state4,
        state5,
        state6,
        bottomOffset,
        state7,
        state8,
        state9,
        state10,
        listState2,
        pagerState,
        listState3,
        items,
        mutableState1,
        mutableState2,
        mutableState3,
        items2,
        sheetOffset,
        mutableState4,
        scrollConnection,
        p1 as BoxWithConstraintsScope,
        p2 as Composer,
        p3 as Int,
    )
}
