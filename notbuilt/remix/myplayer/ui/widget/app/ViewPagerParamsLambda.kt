/*
 * Packs five captured values, an index and a branch number into one two-argument function object,
 * so one class can serve a dozen different composable callbacks. The secondary constructors decide
 * which argument lands in which of p0 to p4, and fix the branch number where the caller doesn't
 * pass one. invoke then casts the slots back to the types its branch expects and uses first as the
 * Composer. Branches 0 to 4 and the fallback call a composable with flags built from index.
 * Branches 5 to 10 pass index and second on to a restart function, and branch 11 builds a lazy
 * column itself.
 */
package remix.myplayer.ui.widget.app

import androidx.compose.animation.core.ArcSplineKt
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListStateKt
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.TooltipStateImpl
import androidx.compose.material3.internal.ShapeUtilKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.window.PopupPositionProvider
import androidx.core.view.ViewKt

import com.welsavo.app.ui.screens.detail.DetailScreenKt
import com.cyveDex.data.local.room.entity.ProgressInfo
import com.cyveDex.ui.main.home.MainViewModel
import com.cyveDex.ui.main.home.browser.homeTab.BrowserHomeFragment
import com.cyveDex.ui.main.home.browser.homeTab.BrowserHomeFragmentKt
import com.cyveDex.ui.main.home.browser.homeTab.BrowserHomeViewModel
import com.cyveDex.ui.main.progress.ProgressFragmentKt

import kotlinx.coroutines.channels.ProduceKt
import kotlinx.coroutines.flow.SharedFlow

import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.ui.components.MusicPlayerSimilarPopularComponentKt
import live.alist.mpv.musicml.ui.components.SnackBarPlayerComponentKt
import live.alist.mpv.ui.browser.playlist.PlaylistScreenKt
import live.alist.mpv.ui.browser.selection.SelectionManager
import live.alist.mpv.ui.player.controls.components.panels.SkipIntroOutroPanelKt

import me.zhanghai.compose.preference.Icons
import me.zhanghai.compose.preference.`ListPreferenceKt$$ExternalSyntheticLambda8`

import remix.myplayer.ui.screen.crop.CropScreenLambda3
import remix.myplayer.viewmodel.settings.SettingViewModel

/**
 * Lambdas that capture five values and a flags int; [classId] selects which body runs.
 */
class ViewPagerParamsLambda(
    val p0: Any?,
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val p4: Any?,
    val index: Int,
    val classId: Int
) : Function2<Any?, Any?, Any?> {

    // Function arguments are widened to Any? so the call resolves to the primary constructor.
    constructor(
        index: Int,
        state: LazyGridState?,
        list: List<*>?,
        manager: SelectionManager<*, *>?,
        function: Function1<*, *>?,
        function1: Function1<*, *>?
    ) : this(state, list, manager, function as Any?, function1, index, 9)

    /**
     * Feeds branch 7, storing the list in p1 and the three functions in p2, p3 and p4, which is
     * the slot layout that branch casts. Example: (state, f0, f1, list, f2, 3) stores p0=state,
     * p1=list, p2=f0, p3=f1, p4=f2 with index 3.
     */
    constructor(
        state: LazyListState?,
        function: Function0<*>?,
        function1: Function0<*>?,
        list: List<*>?,
        function2: Function1<*, *>?,
        index: Int
    ) : this(state, list, function, function1 as Any?, function2, index, 7)

    /**
     * Swaps the first two arguments: the first parameter is stored in p1 and the second in p0,
     * while the other slots and classId are kept as given.
     */
    constructor(
        value1: Any?,
        value0: Any?,
        value2: Any?,
        function: Function<*>?,
        value4: Any?,
        index: Int,
        classId: Int
    ) : this(value0, value1, value2, function as Any?, value4, index, classId)

    /**
     * Puts the Modifier in p0 and moves the first three arguments into p1 to p3. Branch 2 and the
     * fallback branch both read this layout, with p2 holding a Function2 or ComposableLambdaImpl.
     */
    constructor(
        value1: Any?,
        function: Function2<*, *, *>?,
        value3: Any?,
        modifier: Modifier?,
        impl: ComposableLambdaImpl?,
        index: Int,
        classId: Int
    ) : this(modifier, value1, function, value3, impl, index, classId)

    /**
     * Feeds branch 4, storing options in p1 and value in p2, the reverse of the parameter order;
     * invoke swaps them back for the call.
     */
    constructor(
        label: String?,
        value: String?,
        options: List<*>?,
        selected: String?,
        onSelected: Function1<*, *>?,
        index: Int
    ) : this(label, options, value, selected, onSelected, index, 4)

    /**
     * first is cast to Composer in every branch, while second is read as an Int only in branches 5
     * to 11 and ignored elsewhere. A slot whose value doesn't match the chosen branch's cast
     * throws ClassCastException there.
     */
    override operator fun invoke(first: Any?, second: Any?): Any? {
        // Sets the lowest bit of index before it becomes the flags for branches 0, 1, 2, 4 and the
        // fallback. Index 0 gives 1, index 6 gives 7, and an odd index is unchanged.
        val num = index or 1

        // Any classId outside 0 to 11, negatives included, falls through to the fallback branch.
        when (classId) {
            0 -> {
                val modifier = p0 as Modifier
                val image = p1 as List<*>
                val link = p2 as PagerState
                // Local names don't match the casts: p3 is a SharedFlow and p4 a SettingViewModel.
                val coroutineScope = p3 as SharedFlow<*>
                val placeHolder = p4 as SettingViewModel
                val composed = first as Composer
                ProduceKt.ViewPager(modifier, image, link, coroutineScope, placeHolder, composed, Updater.updateChangedFlags(num))
                return Unit
            }
            1 -> {
                val transition = p0 as Transition<*>
                val transitionAnimationState = p1 as Transition.TransitionAnimationState<*>
                val t = p2
                val t2 = p3
                val finiteAnimationSpec = p4 as FiniteAnimationSpec<*>
                val composed = first as Composer
                // p2 and p3 go on uncast, so any stored value reaches UpdateInitialAndTargetValues
                // as is.
                ArcSplineKt.UpdateInitialAndTargetValues(transition, transitionAnimationState, t, t2, finiteAnimationSpec, composed, Updater.updateChangedFlags(num))
                return Unit
            }
            2 -> {
                // The slots follow the Modifier-taking constructor, but the call wants the
                // provider, content and state first, so p0 is passed fourth.
                val tooltipAnchorPositionProvider = p1 as PopupPositionProvider
                val composableLambdaImpl = p2 as ComposableLambdaImpl
                val tooltipState = p3 as TooltipStateImpl
                val modifier = p0 as Modifier
                val composableLambdaImpl2 = p4 as ComposableLambdaImpl
                val composed = first as Composer
                ShapeUtilKt.BasicTooltipBox(tooltipAnchorPositionProvider, composableLambdaImpl, tooltipState, modifier, composableLambdaImpl2, composed, Updater.updateChangedFlags(num))
                return Unit
            }
            3 -> {
                val flag = p0 as ComposableLambdaImpl
                val composed2 = first as Composer
                // Here the low bit is set after updateChangedFlags rather than on index before it.
                // The stored lambda receives the other four slots as its own arguments.
                flag.invoke(p1, p2, p3, p4, composed2, Updater.updateChangedFlags(index) or 1)
                return Unit
            }
            4 -> {
                val label = p0 as String
                val value = p2 as String
                val options = p1 as List<*>
                val selected = p3 as String
                val onSelected = p4 as Function1<Any?, Unit>
                val composed = first as Composer
                // value and options are passed in the reverse of their storage order, restoring
                // the order the constructor took them in.
                DetailScreenKt.OptionSelectorRow(label, value, options, selected, onSelected, composed, Updater.updateChangedFlags(num))
                return Unit
            }
            5 -> {
                // Names don't follow the casts: p2 is a Function1, p3 a Function0 and p4 the
                // BrowserHomeFragment.
                val browserHomeViewModel = p0 as BrowserHomeViewModel
                val mainViewModel = p1 as MainViewModel
                val composed = p2 as Function1<Any?, Unit>
                val browserHomeFragment = p3 as Function0<Unit>
                val playObserver = p4 as BrowserHomeFragment
                val composed2 = first as Composer
                val flag = second as Int
                // In branches 5 to 10, index is passed as an ordinary argument and second is
                // forwarded unchanged as the incoming flags. Each restart function does its own
                // flag handling, and its result is returned as is.
                return BrowserHomeFragmentKt.browserHomeContentRestart(browserHomeViewModel, mainViewModel, composed, browserHomeFragment, playObserver, index, composed2, flag)
            }
            6 -> {
                val progressInfo = p0 as ProgressInfo
                val composed = p1 as Function0<Unit>
                val function1 = p2 as Function0<Unit>
                val function2 = p3 as Function0<Unit>
                val adapter = p4 as Function0<Unit>
                val composed2 = first as Composer
                val flag = second as Int
                return ProgressFragmentKt.progressItemRestart(progressInfo, composed, function1, function2, adapter, index, composed2, flag)
            }
            7 -> {
                val lazyListState = p0 as LazyListState
                val function0 = p2 as Function0<Unit>
                val function1 = p3 as Function0<Unit>
                val list = p1 as List<*>
                // Despite its name, this value is a Function1 callback.
                val intArray = p4 as Function1<Any?, Unit>
                val composable = first as Composer
                val flag = second as Int
                return MusicPlayerSimilarPopularComponentKt.similarPopularListRestart(lazyListState, function0, function1, list, intArray, index, composable, flag)
            }
            8 -> {
                val rowScope2 = p1 as RowScope
                val modifier = p0 as Modifier
                val function = p2 as Function1<Any?, Unit>
                val function02 = p3 as Function0<Unit>
                val controller = p4 as MusicController
                val composable = first as Composer
                val flag = second as Int
                return SnackBarPlayerComponentKt.snackBarPlayerRestart(rowScope2, modifier, function, function02, controller, index, composable, flag)
            }
            9 -> {
                val intArray = p0 as LazyGridState
                val list = p1 as List<*>
                val result = p2 as SelectionManager<*, *>
                val rememberedValue = p3 as Function1<Any?, Unit>
                val remember = p4 as Function1<Any?, Unit>
                val focusManager = first as Composer
                val flag = second as Int
                // Unlike branches 5 to 8 and 10, index goes first here, before the captured
                // values.
                return PlaylistScreenKt.playlistGridRestart(index, intArray, list, result, rememberedValue, remember, focusManager, flag)
            }
            10 -> {
                val text = p0 as Function0<Unit>
                val colorScheme = p1 as String
                val troveArray = p2 as ColorScheme
                val b = p3 as String
                val flag2 = p4 as Function1<Any?, Unit>
                val composable = first as Composer
                val flag = second as Int
                // p1 and p3 are Strings and p2 a ColorScheme; index comes after the captured
                // values and before the Composer.
                return SkipIntroOutroPanelKt.skipIntroOutroRestart(text, colorScheme, troveArray, b, flag2, index, composable, flag)
            }
            // Branch 11 draws its own content. p0 is a five-argument function, p1 a list, p2 an
            // uncast value, p3 a callback and p4 a MutableState, and all of them are captured by
            // the list's content lambda.
            11 -> {
                val intArray = p1 as List<Any?>
                val modifier = p0 as Function5<Any?, Any?, Any?, Any?, Any?, Unit>
                val items = p2
                val function1 = p3 as Function1<Any?, Unit>
                val function0 = p4 as MutableState<Any?>
                val composable = first as Composer
                val flag = second as Int
                // Example: second 2 gives (2 and 3) == 2, so false, while 0, 1 or 3 give true.
                // Together with the low bit in num3, shouldExecute decides whether the body runs
                // or the group is skipped.
                val num2 = flag and 3 != 2;
                val num3 = flag and 1;
                if ((composable as GapComposer).shouldExecute(num2, num3)) {
                    // The list state is remembered in this composition, so the scroll position
                    // survives recomposition of this lambda.
                    val lazyListState = LazyListStateKt.rememberLazyListState(0, 0, 0, composable, 3)
                        val fillMaxWidth = SizeKt.fillMaxWidth(Modifier, 1.0f)
                        // The full-width modifier is combined through ZIndexModifierKt.composed
                        // with a CropScreenLambda3 that captures the same list state.
                        val item = CropScreenLambda3(lazyListState)
                        val composed = ZIndexModifierKt.composed(fillMaxWidth, item)
                        // Each captured value is compared with the previous composition: p1 and p2
                        // by instance, the rest with changed. These calls use composer slots, so
                        // they must run in the same order on every pass.
                        val flag3 = composable.changedInstance(intArray)
                        val flag4 = composable.changed(modifier)
                        val shouldExecute = composable.changedInstance(items)
                        val flag5 = composable.changed(function1)
                        val flag6 = composable.changed(function0)
                        var rememberedValue = composable.rememberedValue()
                        // The content lambda is rebuilt only when a captured value changed or
                        // nothing is stored yet, which is the first composition, where
                        // rememberedValue returns Composer.Empty. Otherwise the stored instance is
                        // reused, so LazyColumn gets the same lambda.
                        if ((flag3 or flag4 or shouldExecute or flag5 or flag6) or (rememberedValue == Composer.Empty)) {
                            rememberedValue = `ListPreferenceKt$$ExternalSyntheticLambda8`(intArray, modifier, items, function1, function0, index)
                            composable.updateRememberedValue(rememberedValue)
                        }
                        // The content is the remembered lambda, cast back to the single-argument
                        // function LazyColumn takes.
                        ViewKt.LazyColumn(composed, lazyListState, null, null, null, null, false, null, rememberedValue as Function1<Any?, Unit>, composable, 0, 508)
                } else {
                    // When the composer allows skipping, the previous output of this group is kept
                    // as it was.
                    composable.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Fallback layout from the Modifier-taking constructor: p1 a Function0, p2 a
                // Function2, p3 and p4 ComposableLambdaImpl, and p0 the Modifier passed fourth.
                val function = p1 as Function0<Unit>
                val function2 = p2 as Function2<Any?, Any?, Unit>
                val composableLambdaImpl = p3 as ComposableLambdaImpl
                val modifier = p0 as Modifier
                val composableLambdaImpl2 = p4 as ComposableLambdaImpl
                val composed = first as Composer
                Icons.PreferenceAlertDialog(function, function2, composableLambdaImpl, modifier, composableLambdaImpl2, composed, Updater.updateChangedFlags(num))
                return Unit
            }
        }
    }

}
