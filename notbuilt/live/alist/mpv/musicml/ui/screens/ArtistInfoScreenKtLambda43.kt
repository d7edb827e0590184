/*
 * Serves as one three-argument composable callback for two unrelated screens. Each constructor
 * sets classId, offset and listState, then fills only its own group of nullable fields and leaves
 * the other group null. invoke reads the group that matches classId and unwraps it with !!, so
 * classId and the constructor used must stay in step. The first argument is cast to LazyItemScope
 * or PaddingValues depending on the branch, then Composer and Int.
 */
package live.alist.mpv.musicml.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation3.runtime.NavBackStack
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.viewmodel.ArtistInfoViewModel
import live.alist.mpv.ui.browser.networkstreaming.AniCliViewModel
import live.alist.mpv.ui.browser.networkstreaming.NetworkStreamingScreen
import live.alist.mpv.ui.browser.networkstreaming.NetworkStreamingViewModel

class ArtistInfoScreenKtLambda43 : (Any?, Any?, Any?) -> Any? {
    /**
     * Any classId other than 0 takes the streaming branch. The constructors only ever set 0 or 1,
     * so that branch always finds its own fields filled.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (classId) {
        // The !! here only restores the non-null type, because the classId 0 constructor sets
        // every field in this group from non-null parameters. Note that pagerState comes before
        // offset in this call, unlike in the constructor.
        0 -> artistPagerContent(
            pagerState!!,
            offset,
            listState,
            albumItems!!,
            onBack!!,
            model!!,
            headerAlpha!!,
            headerTitle!!,
            headerVisible!!,
            scope!!,
            genreItems!!,
            navigator!!,
            p1 as LazyItemScope,
            p2 as Composer,
            p3 as Int,
        )
        else -> NetworkStreamingScreen.networkStreamingContent(
            aniCliModel!!,
            ctx!!,
            offset,
            listState,
            mutableState4!!,
            stack!!,
            mutableState2!!,
            mutableState1!!,
            favVm!!,
            state0!!,
            mutableState5!!,
            mutableState6!!,
            p1 as PaddingValues,
            p2 as Composer,
            p3 as Int,
        )
    }

    // 0: artist pager content, 1: network streaming content
    private val classId: Int

    /**
     * Both branches use offset and listState, so these are vals set by each constructor rather
     * than nullable fields.
     */
    private val offset: Float

    private val listState: LazyListState

    /**
     * The fields from here through navigator belong only to classId 0 and stay null in a classId 1
     * instance.
     */
    private var pagerState: PagerState? = null

    private var albumItems: LazyPagingItems<*>? = null

    private var onBack: (() -> Unit)? = null

    private var model: ArtistInfoViewModel? = null

    private var headerAlpha: State<*>? = null

    private var headerTitle: State<*>? = null

    private var headerVisible: State<*>? = null

    private var scope: CoroutineScope? = null

    private var genreItems: LazyPagingItems<*>? = null

    private var navigator: Navigator? = null

    constructor(
        offset: Float,
        listState: LazyListState,
        pagerState: PagerState,
        headerAlpha: State<*>,
        headerTitle: State<*>,
        headerVisible: State<*>,
        albumItems: LazyPagingItems<*>,
        genreItems: LazyPagingItems<*>,
        onBack: () -> Unit,
        scope: CoroutineScope,
        navigator: Navigator,
        model: ArtistInfoViewModel,
    ) {
        classId = 0
        this.pagerState = pagerState
        this.offset = offset
        this.listState = listState
        this.albumItems = albumItems
        this.onBack = onBack
        this.model = model
        this.headerAlpha = headerAlpha
        this.headerTitle = headerTitle
        this.headerVisible = headerVisible
        this.scope = scope
        this.genreItems = genreItems
        this.navigator = navigator
    }

    /**
     * The fields from here through mutableState6 belong only to classId 1 and stay null in a
     * classId 0 instance.
     */
    private var aniCliModel: AniCliViewModel? = null

    private var ctx: Context? = null

    private var mutableState4: MutableState<*>? = null

    private var stack: NavBackStack<*>? = null

    private var mutableState2: MutableState<*>? = null

    private var mutableState1: MutableState<*>? = null

    private var favVm: NetworkStreamingViewModel? = null

    /**
     * This field is typed as State<*>, but the constructor accepts only a MutableState<*> for it,
     * so callers must pass a mutable state.
     */
    private var state0: State<*>? = null

    private var mutableState5: MutableState<*>? = null

    private var mutableState6: MutableState<*>? = null

    /**
     * Here offset and listState sit third and fourth, after aniCliModel and ctx, whereas the pager
     * constructor takes them first.
     */
    constructor(
        aniCliModel: AniCliViewModel,
        ctx: Context,
        offset: Float,
        listState: LazyListState,
        mutableState4: MutableState<*>,
        stack: NavBackStack<*>,
        mutableState2: MutableState<*>,
        mutableState1: MutableState<*>,
        favVm: NetworkStreamingViewModel,
        state0: MutableState<*>,
        mutableState5: MutableState<*>,
        mutableState6: MutableState<*>,
    ) {
        classId = 1
        this.aniCliModel = aniCliModel
        this.ctx = ctx
        this.offset = offset
        this.listState = listState
        this.mutableState4 = mutableState4
        this.stack = stack
        this.mutableState2 = mutableState2
        this.mutableState1 = mutableState1
        this.favVm = favVm
        this.state0 = state0
        this.mutableState5 = mutableState5
        this.mutableState6 = mutableState6
    }
}
