/*
 * Bundles many kinds of Compose content behind one three-argument function type, so one class can
 * be passed wherever a lambda taking a scope or padding, a Composer and a flags int is expected.
 * Each constructor records a case selector in classId and spreads its captured values across six
 * untyped slots. invoke switches on classId, casts the slots back to the types that case needs,
 * and then either forwards them to a named content function or builds the UI inline. The slot a
 * constructor writes a value into must match the slot its case reads, because every read is an
 * unchecked cast.
 */
package live.alist.mpv.ui.browser

import android.content.Context
import android.webkit.WebView
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.`SearchBarKt$$ExternalSyntheticLambda4`
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda7`
import androidx.compose.material3._localMaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.core.view.LazyColumn
import androidx.navigation.compose.`NavHostKt$$ExternalSyntheticLambda13`
import androidx.navigation.internal.`NavControllerImpl$$ExternalSyntheticLambda1`
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavEntryDecorator
import com.cyveDex.data.local.model.LocalVideo
import com.cyveDex.data.local.room.entity.ProgressInfo
import com.cyveDex.ui.main.home.browser.detectedVideos.VideoDetectionTabViewModel
import com.cyveDex.ui.main.home.browser.homeTab.BrowserHomeViewModel
import com.cyveDex.ui.main.home.browser.homeTab.homeGridItem
import com.cyveDex.ui.main.home.browser.webTab.WebTabFragment
import com.cyveDex.ui.main.home.browser.webTab.WebTabViewModel
import com.cyveDex.ui.main.home.browser.webTab.webTabScaffoldContent
import com.cyveDex.ui.main.progress.progressActionsContent
import com.cyveDex.ui.main.progress.progressCardContent
import com.cyveDex.ui.main.settings.SettingsViewModel
import com.cyveDex.ui.main.video.videoCardContent
import com.cyveDex.ui.main.video.videoListContent
import io.ktor.http.cio.MultipartEvent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.domain.media.model.VideoFolder
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.ui.components.musicCardContent
import live.alist.mpv.musicml.ui.components.musicMenuItemContent
import live.alist.mpv.musicml.ui.components.musicMenuRowContent
import live.alist.mpv.musicml.ui.components.sortSheetContent
import live.alist.mpv.presentation.components.dropDownMenuContent
import live.alist.mpv.ui.browser.cards.folderCardRow
import live.alist.mpv.ui.browser.components.topBarActions
import live.alist.mpv.ui.browser.sheets.PlayLinkSheetLambdas
import live.alist.mpv.ui.mediainfo.MediaInfoActivity
import live.alist.mpv.ui.player.controls.components.sheets.subtitleSheetHeaderContent
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.ui.dialog.DialogState
import remix.myplayer.ui.dialog.TimerDialogLambdas
import remix.myplayer.ui.screen.crop.CropScreenLambdas
import remix.myplayer.ui.widget.app.`ComposableSingletons$MultiSelectBarKt`
import remix.myplayer.viewmodel.LibraryViewModel
import remix.myplayer.viewmodel.MainViewModel
import remix.myplayer.viewmodel.TimerViewModel

/**
 * Instances do not change after construction: one constructor fixes classId and fills all six
 * slots, and every invoke call reuses those values. p1 is the receiver-like value (a scope,
 * padding or measure scope), p2 is the composer or the measurable, and p3 is the flags int or the
 * constraints.
 */
class MainScreenComposableLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke. The fixed constructors set 0, 1, 3, 5, 15, 17, 18 or 19, and
     * the three generic constructors take the value as a parameter. Any value with no branch of
     * its own falls to the final else case, which expects a coroutine scope, two view models, an
     * action, a player model and a state.
     */
    val classId: Int
    /**
     * The six slots hold values whose types depend on classId. Constructors do not fill them in
     * parameter order. For example, the generic six-value constructor stores its third argument in
     * sixth and its fourth in third, and each branch reads the slots back in the matching order.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?

    constructor(
        context: Context?,
        state: MutableState<*>?,
        timerViewModel: TimerViewModel?,
        dialogState: DialogState?,
        firstState: State<*>?,
        secondState: State<*>?
    ) {
        // Case 19, the timer dialog column. The context goes to sixth and the view model to third,
        // which are the slots branch 19 reads them from.
        classId = 19
        sixth = context
        fourth = state
        third = timerViewModel
        fifth = dialogState
        first = firstState
        second = secondState
    }

    constructor(
        state: MutableState<*>?,
        webView: WebView?,
        webTabViewModel: WebTabViewModel?,
        fragment: WebTabFragment?,
        videoDetectionTabViewModel: VideoDetectionTabViewModel?,
        settingsViewModel: SettingsViewModel?
    ) {
        // Case 5, the web tab scaffold. invoke passes fourth (the state) first, so the state keeps
        // its leading position in the callee's argument list.
        classId = 5
        fourth = state
        first = webView
        second = webTabViewModel
        sixth = fragment
        third = videoDetectionTabViewModel
        fifth = settingsViewModel
    }

    constructor(
        state: MutableState<*>?,
        scope: CoroutineScope?,
        spec: FiniteAnimationSpec<*>?,
        secondState: MutableState<*>?,
        secondSpec: FiniteAnimationSpec<*>?,
        thirdState: MutableState<*>?
    ) {
        // Case 1, the custom layout: two state and animation-spec pairs plus a third state, all
        // handed on to the placement block.
        classId = 1
        fourth = state
        first = scope
        second = spec
        fifth = secondState
        sixth = secondSpec
        third = thirdState
    }

    constructor(
        firstState: State<*>?,
        secondState: State<*>?,
        density: Density?,
        thirdState: MutableState<*>?,
        fourthState: MutableState<*>?,
        fifthState: MutableState<*>?
    ) {
        // Case 0, the main scaffold. invoke reads sixth as a State even though this constructor
        // types it MutableState, and that cast succeeds because a MutableState is a State.
        classId = 0
        first = firstState
        second = secondState
        third = density
        fourth = thirdState
        fifth = fourthState
        sixth = fifthState
    }

    constructor(
        value: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        state: MutableState<*>?,
        list: List<*>?,
        lastValue: Any?,
        classId: Int
    ) {
        // Suits case 2, where value and thirdValue are the two sets, secondValue is the effect
        // key, list holds the decorators and lastValue is the starting entry. Case 14 also reads
        // the slots in this layout's order.
        this.classId = classId
        first = value
        second = secondValue
        sixth = thirdValue
        fourth = state
        third = list
        fifth = lastValue
    }

    constructor(
        value: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        fourthValue: Any?,
        fifthValue: Any?,
        state: MutableState<*>?,
        classId: Int
    ) {
        // Branches that read first, second, sixth, third, fifth, fourth (7, 10, 11, 13 and the
        // final else) get their arguments in exactly this constructor's parameter order.
        this.classId = classId
        first = value
        second = secondValue
        sixth = thirdValue
        third = fourthValue
        fifth = fifthValue
        fourth = state
    }

    constructor(
        value: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        fourthValue: Any?,
        fifthValue: Any?,
        sixthValue: Any?,
        classId: Int
    ) {
        // Branches that read first, second, sixth, third, fourth, fifth (4, 6, 8, 9, 12 and 16)
        // get their arguments in exactly this parameter order.
        this.classId = classId
        first = value
        second = secondValue
        sixth = thirdValue
        third = fourthValue
        fourth = fifthValue
        fifth = sixthValue
    }

    constructor(
        imagePath: String?,
        imageExtra: String?,
        context: Context?,
        loadingState: MutableState<*>?,
        errorState: MutableState<*>?,
        alternateImage: String?
    ) {
        // Case 3, the poster tile. Both image strings and the two Boolean states are stored here,
        // and alternateImage goes to third.
        classId = 3
        first = imagePath
        second = imageExtra
        sixth = context
        fourth = loadingState
        fifth = errorState
        third = alternateImage
    }

    constructor(
        function: Function0<*>?,
        secondFunction: Function0<*>?,
        thirdFunction: Function0<*>?,
        fourthFunction: Function0<*>?,
        state: State<*>?,
        nothing: Void?
    ) {
        // Case 18. The four callbacks fill second, sixth, third and fourth, and the state goes to
        // first. The Void? parameter can only be null, so fifth is always null for this case.
        classId = 18
        second = function
        sixth = secondFunction
        third = thirdFunction
        fourth = fourthFunction
        first = state
        fifth = nothing
    }

    constructor(
        function: Function2<*, *, *>?,
        folder: VideoFolder?,
        state: State<*>?,
        secondState: State<*>?,
        thirdState: State<*>?,
        fourthState: State<*>?
    ) {
        // Case 15, the folder card row. invoke passes third (the function) and fourth (the folder)
        // first, which restores this parameter order.
        classId = 15
        third = function
        fourth = folder
        first = state
        second = secondState
        sixth = thirdState
        fifth = fourthState
    }

    constructor(
        activity: MediaInfoActivity?,
        state: MutableState<*>?,
        secondState: MutableState<*>?,
        thirdState: MutableState<*>?,
        fourthState: MutableState<*>?,
        fifthState: MutableState<*>?
    ) {
        // Case 17, the media info scaffold. invoke reads fourth, fifth, second, sixth, third,
        // which returns the five states in the order they are given here.
        classId = 17
        first = activity
        fourth = state
        fifth = secondState
        second = thirdState
        sixth = fourthState
        third = fifthState
    }

    /**
     * p1, p2 and p3 are cast separately in each branch. If a caller passes the wrong kind of
     * value, or a slot holds the wrong type, ClassCastException is thrown at the cast, not at
     * construction. Case 1 returns the layout result, and every other branch returns the callee's
     * result or Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        when (this.classId) {
            // Forwards the padding, composer and flags unchanged, together with the slots in their
            // stored order.
            0 -> return MainScreen.scaffoldContent(
                first as State<*>, second as State<*>, third as Density, fourth as MutableState<*>, fifth as MutableState<*>, sixth as State<*>, p1 as PaddingValues, p2 as Composer, p3 as Int
            )
            // Measure-and-layout block: p1 is the measure scope, p2 is the single child and p3
            // holds the incoming constraints.
            1 -> {
                val state = fourth as MutableState<*>
                val scope = first as CoroutineScope
                val spec = second as FiniteAnimationSpec<*>
                val secondState = fifth as MutableState<*>
                val secondSpec = sixth as FiniteAnimationSpec<*>
                val thirdState = third as MutableState<*>
                val measureScope = p1 as MeasureScope
                // The child is measured with the parent's constraints unchanged, so the layout
                // takes exactly the child's size.
                val placeable = (p2 as Measurable).measure(p3 as Constraints)
                // The placement block captures the placeable along with the states, scope and
                // specs. Whatever it does with them therefore runs during placement, after
                // measuring has finished.
                val placement = `NavHostKt$$ExternalSyntheticLambda13`(
                    placeable, state, scope, spec, secondState, secondSpec, thirdState
                )
                // No alignment lines are reported. For example, a child measured at 300x120 px
                // produces a 300x120 px layout.
                return measureScope.layout(placeable.width, placeable.height, emptyMap(), placement)
            }
            // Shows a navigation entry wrapped in its decorators and ties a disposable effect to
            // the key held in second.
            2 -> {
                val firstSet = first as Set<*>
                val secondSet = sixth as Set<*>
                val state = fourth as MutableState<*>
                val decorators = third as List<*>
                var entry = fifth as NavEntry<*>
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // When changed and 0x11 equals 16, shouldExecute receives false and the composer
                // may skip the body. For example, changed = 16 gives 16, while changed = 17 gives
                // 17 and the body runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val firstSetChanged = composer.changedInstance(firstSet)
                    val key = second
                    // The non-short-circuit or makes every changed and changedInstance check run
                    // on each pass, even after an earlier check has already reported a change.
                    val invalid = composer.changedInstance(key) or firstSetChanged or
                        composer.changedInstance(secondSet) or composer.changed(state)
                    var effect = composer.rememberedValue()
                    // The effect lambda is rebuilt only when one of its four inputs differs, or on
                    // first composition when nothing is remembered yet. Otherwise the remembered
                    // lambda is reused.
                    if (invalid || effect === Composer.Empty) {
                        val lambda = `NavControllerImpl$$ExternalSyntheticLambda1`(firstSet, key, secondSet, state, 7)
                        composer.updateRememberedValue(lambda)
                        effect = lambda
                    }
                    // DisposableEffect is keyed only on second, so the effect is disposed and
                    // restarted when that key changes. A newly built lambda on its own does not
                    // restart it.
                    DisposableEffect(key, effect as Function1<*, *>, composer)
                    composer.startReplaceGroup(358947325)
                    // Distinct decorators, keeping their first occurrence
                    val distinctDecorators: List<*>
                    // For random-access lists, the loop indexes directly and a scatter set records
                    // the items already seen, so decorators [A, B, A] become [A, B]. Other lists
                    // use distinct(), which keeps the same first-occurrence order.
                    if (decorators is RandomAccess) {
                        val seen = MutableScatterSet<Any?>(decorators.size)
                        val unique = ArrayList<Any?>(decorators.size)
                        distinctDecorators = unique
                        val size = decorators.size
                        for (i in 0 until size) {
                            val item = decorators[i]
                            if (seen.add(item)) {
                                unique.add(item)
                            }
                        }
                    } else {
                        distinctDecorators = decorators.distinct()
                    }
                    // With an empty decorator list, entry stays the original value from the fifth
                    // slot.
                    if (!distinctDecorators.isEmpty()) {
                        // Wrap the entry with the decorators, innermost last
                        val iterator = distinctDecorators.listIterator(distinctDecorators.size)
                        // Walks from the last decorator back to the first, so each wrap encloses
                        // the previous result. For [A, B], B wraps the original entry first and A
                        // then wraps that, which leaves A outermost.
                        while (iterator.hasPrevious()) {
                            val decorator = iterator.previous() as NavEntryDecorator<*>
                            // Each new entry is built from the previous one, with content supplied
                            // by a remembered lambda that runs this decorator around the entry
                            // captured at this step.
                            entry = NavEntry(
                                entry,
                                rememberComposableLambda(
                                    -330823412,
                                    `SearchBarKt$$ExternalSyntheticLambda4`(decorator, entry, 10),
                                    composer
                                )
                            )
                        }
                    }
                    // Closes the replace group opened before deduplication, so the entry's content
                    // below is emitted after that group rather than inside it.
                    composer.end(false)
                    entry.Content(composer, 0)
                } else {
                    // Skipping keeps the previous output of this group, including the effect and
                    // the decorated entry.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Poster tile: a full-size box holding the image or a placeholder, with a bottom scrim
            // drawn on top.
            3 -> {
                val imagePath = first as String?
                val imageExtra = second as String?
                val context = sixth as Context
                val loadingState = fourth as MutableState<*>
                val errorState = fifth as MutableState<*>
                val alternateImage = third as String?
                val changed = p3 as Int
                val composer = p2 as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val boxModifier = Modifier.fillMaxSize(1.0f)
                    // Uses TopStart alignment with propagateMinConstraints set to false. Children
                    // stack in emission order, so the scrim emitted last draws above the image or
                    // placeholder.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = composer.materializeModifier(boxModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Opens the Box's layout node. A new node is created while inserting;
                    // otherwise the existing node is reused. The matching end(true) closes it
                    // after all the children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, composition locals and key hash are set before the
                    // deactivation reconcile, and the modifier is set last.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The image is attempted only when a path exists and no error has been
                    // recorded. errorState and loadingState must hold Booleans, or these casts
                    // fail.
                    if (imagePath != null && !(errorState.value as Boolean)) {
                        composer.startReplaceGroup(-772513915)
                        val imageModifier = Modifier.fillMaxSize(1.0f)
                        // The load-state callback depends only on loadingState, so it is rebuilt
                        // only when that state changes or on the first run.
                        val loadingChanged = composer.changed(loadingState)
                        var onLoadState = composer.rememberedValue()
                        if (loadingChanged || onLoadState === Composer.Empty) {
                            onLoadState = `TooltipKt$$ExternalSyntheticLambda7`(loadingState, 14)
                            composer.updateRememberedValue(onLoadState)
                        }
                        // The result callback captures both states and is rebuilt when either of
                        // them changes.
                        val stateChanged = composer.changed(errorState) or composer.changed(loadingState)
                        var onLoadResult = composer.rememberedValue()
                        if (stateChanged || onLoadResult === Composer.Empty) {
                            onLoadResult = PlayLinkSheetLambdas(errorState, loadingState, 2)
                            composer.updateRememberedValue(onLoadResult)
                        }
                        // Draws the image cropped to fill the box, passing the context and the two
                        // remembered callbacks that capture the loading and error states.
                        MultipartEvent.JellyfinPosterImage(
                            imagePath, imageExtra, imageModifier, ContentScale.Crop, null,
                            context, onLoadState as Function1<*, *>, onLoadResult as Function1<*, *>, composer, 3456, 16
                        )
                        composer.end(false)
                    } else {
                        // An empty replace group takes the image's place when there is no path or
                        // an error is set.
                        composer.startReplaceGroup(-771790282)
                        composer.end(false)
                    }
                    // Overlays are checked in this order: no path but an alternate gives a
                    // skeleton; a path still loading with no error gives a skeleton; a path or
                    // alternate with no error adds nothing; anything else gives the gradient
                    // placeholder. For example, both strings null gives the placeholder, and so
                    // does a path with errorState true. alternateImage is only tested for null
                    // here.
                    if (imagePath == null && alternateImage != null) {
                        composer.startReplaceGroup(-771719819)
                        MultipartEvent.ImageSkeleton(
                            Modifier.fillMaxSize(1.0f),
                            RoundedCornerShape(16.dp),
                            composer,
                            6
                        )
                        composer.end(false)
                    } else if (imagePath != null && loadingState.value as Boolean && !(errorState.value as Boolean)) {
                        // Skeleton shown while the image is still loading, with the same 16 dp
                        // rounded shape as the no-path case.
                        composer.startReplaceGroup(-771462891)
                        MultipartEvent.ImageSkeleton(
                            Modifier.fillMaxSize(1.0f),
                            RoundedCornerShape(16.dp),
                            composer,
                            6
                        )
                        composer.end(false)
                    } else if ((imagePath != null || alternateImage != null) && !(errorState.value as Boolean)) {
                        // Reached only when a path exists, loading is false and no error is set,
                        // so the drawn image is left uncovered apart from the scrim.
                        composer.startReplaceGroup(-770647498)
                        composer.end(false)
                    } else {
                        // Fallback placeholder: a vertical gradient between two theme surface
                        // colors fills the box.
                        composer.startReplaceGroup(-771208722)
                        val placeholderModifier = Modifier.fillMaxSize(1.0f)
                        val surfaceContainerHigh =
                            (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.surfaceContainerHigh
                        val surfaceContainer =
                            (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.surfaceContainer
                        Box(
                            placeholderModifier.background(
                                Brush.verticalGradient(listOf(surfaceContainerHigh, surfaceContainer))
                            ),
                            composer,
                            0
                        )
                        composer.end(false)
                    }
                    // Scrim gradient along the bottom edge
                    val overlayModifier = with(BoxScopeInstance) {
                        // Aligned to the bottom of the enclosing box and stretched across its
                        // width. The scope instance supplies align outside a Box content lambda.
                        Modifier.fillMaxWidth(1.0f).align(Alignment.BottomCenter)
                    }
                    // The theme's scrim color at 84% opacity forms the lower end of a
                    // transparent-to-scrim gradient that is 52 dp tall.
                    val scrim = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.scrim
                        .copy(alpha = 0.84f)
                    Box(
                        overlayModifier
                            .background(Brush.verticalGradient(listOf(Color.Transparent, scrim)))
                            .height(52.dp),
                        composer,
                        0
                    )
                    // Ends the Box node opened by startReusableNode.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Branches 4 through 11 forward their six slots plus p1, p2 and p3 unchanged to the
            // named content function. Only the type of p1 differs: grid item, padding, column,
            // lazy item or row scope.
            4 -> return homeGridItem(
                first as List<*>, second as BrowserHomeViewModel, sixth as Context, third as Function1<*, *>, fourth as MutableState<*>, fifth as MutableState<*>, p1 as LazyGridItemScope, p2 as Composer, p3 as Int
            )
            5 -> return webTabScaffoldContent(
                fourth as MutableState<*>, first as WebView, second as WebTabViewModel, sixth as WebTabFragment, third as VideoDetectionTabViewModel, fifth as SettingsViewModel, p1 as PaddingValues, p2 as Composer, p3 as Int
            )
            6 -> return progressCardContent(
                first as State<*>, second as ProgressInfo, sixth as Function0<*>, third as Function0<*>, fourth as Function0<*>, fifth as Function0<*>, p1 as ColumnScope, p2 as Composer, p3 as Int
            )
            7 -> return progressActionsContent(
                first as Function0<*>, second as Function0<*>, sixth as Function0<*>, third as ProgressInfo, fifth as Function0<*>, fourth as MutableState<*>, p1 as ColumnScope, p2 as Composer, p3 as Int
            )
            8 -> return videoCardContent(
                first as Function0<*>, second as LocalVideo, sixth as Function0<*>, third as Function0<*>, fourth as Function0<*>, fifth as Function0<*>, p1 as ColumnScope, p2 as Composer, p3 as Int
            )
            9 -> return videoListContent(
                first as List<*>, second as Function1<*, *>, sixth as Function1<*, *>, third as Function1<*, *>, fourth as Function1<*, *>, fifth as Function1<*, *>, p1 as PaddingValues, p2 as Composer, p3 as Int
            )
            10 -> return musicMenuItemContent(
                first as XyMusic, second as CoroutineScope, sixth as SheetState, third as Function0<*>, fifth as Function1<*, *>, fourth as MutableState<*>, p1 as LazyItemScope, p2 as Composer, p3 as Int
            )
            11 -> return musicMenuRowContent(
                first as Function0<*>, second as CoroutineScope, sixth as Function2<*, *, *>, third as MutableFloatState, fifth as MutableFloatState, fourth as MutableState<*>, p1 as RowScope, p2 as Composer, p3 as Int
            )
            // The only branch that passes first and second uncast, leaving their types to the
            // callee. The three painters and the text are cast first.
            12 -> {
                val painter = sixth as Painter
                val secondPainter = third as Painter
                val thirdPainter = fourth as Painter
                val text = fifth as String
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                return musicCardContent(
                    first, second, painter, secondPainter, thirdPainter, text, scope, composer, changed
                )
            }
            // Branches 13 through 18 forward the same way, with column, dropdown-box, flow-row,
            // row, padding and row receivers in turn.
            13 -> return sortSheetContent(
                first as Function0<*>, second as CoroutineScope, sixth as SheetState, third as Function1<*, *>, fifth as Function2<*, *, *>, fourth as MutableState<*>, p1 as ColumnScope, p2 as Composer, p3 as Int
            )
            14 -> return dropDownMenuContent(
                first as String, second as Function2<*, *, *>, sixth as String, fourth as MutableState<*>, third as ImmutableList<*>, fifth as Function1<*, *>, p1 as ExposedDropdownMenuBoxScope, p2 as Composer, p3 as Int
            )
            15 -> return folderCardRow(
                third as Function2<*, *, *>, fourth as VideoFolder, first as State<*>, second as State<*>, sixth as State<*>, fifth as State<*>, p1 as FlowRowScope, p2 as Composer, p3 as Int
            )
            16 -> return topBarActions(
                first as Function3<*, *, *, *>, second as Function0<*>, sixth as Function0<*>, third as Function0<*>, fourth as Function0<*>, fifth as Function0<*>, p1 as RowScope, p2 as Composer, p3 as Int
            )
            17 -> return MediaInfoActivity.scaffoldContent(
                first as MediaInfoActivity, fourth as MutableState<*>, fifth as MutableState<*>, second as MutableState<*>, sixth as MutableState<*>, third as MutableState<*>, p1 as PaddingValues, p2 as Composer, p3 as Int
            )
            18 -> return subtitleSheetHeaderContent(
                second as Function0<*>, sixth as Function0<*>, third as Function0<*>, fourth as Function0<*>, first as State<*>, fifth as Void?, p1 as RowScope, p2 as Composer, p3 as Int
            )
            // Timer dialog body: a lazy column inside the column scope, whose items come from a
            // remembered builder.
            19 -> {
                val context = sixth as Context
                val state = fourth as MutableState<*>
                val timerViewModel = third as TimerViewModel
                val dialogState = fifth as DialogState
                val firstState = first as State<*>
                val secondState = second as State<*>
                val scope = p1 as ColumnScope
                var changed = p3 as Int
                // When the caller left the scope bits (mask 6) unset, they are filled in: 4 if the
                // scope changed, 2 if it did not. For example, changed = 16 with an unchanged
                // scope becomes 18.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((p2 as GapComposer).changed(scope)) 4 else 2)
                }
                val composer = p2 as GapComposer
                // With mask 0x13, the value 18 means the 16 bit plus an unchanged scope, so
                // shouldExecute gets false and the body may be skipped. changed = 20 masks to 16,
                // not 18, so the body runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val horizontal = Alignment.CenterHorizontally
                    // The cast requires the scope to be ColumnScopeInstance itself. Weight 1 with
                    // fill set to false lets the list take up to the remaining height without
                    // being forced to fill it.
                    val modifier = with(scope as ColumnScopeInstance) { Modifier.weight(1.0f, false) }
                    // The content builder is rebuilt when the context, view model, state or dialog
                    // state changes. Otherwise the remembered builder is reused.
                    val invalid = composer.changedInstance(context) or composer.changed(state) or
                        composer.changedInstance(timerViewModel) or composer.changed(dialogState)
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        val lambda = TimerDialogLambdas(
                            context, timerViewModel, state, firstState, secondState, dialogState, 0
                        )
                        composer.updateRememberedValue(lambda)
                        content = lambda
                    }
                    // Only the modifier, the centered horizontal alignment and the remembered
                    // content are supplied; the other parameters are left null or false.
                    LazyColumn(
                        modifier, null, null, null, horizontal, null, false, null, content as Function1<*, *>,
                        composer, 196608, 478
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Fallback for every classId without its own branch: a single dropdown menu item
                // with fixed text and a remembered click action.
                val scope = first as CoroutineScope
                val mainViewModel = second as MainViewModel
                val libraryViewModel = sixth as LibraryViewModel
                val action = third as Function0<*>
                val playerModel = fifth as APlayerModel
                val state = fourth as MutableState<*>
                val changed = p3 as Int
                val composer = p2 as GapComposer
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The click lambda captures all six values and is rebuilt when any of them
                    // changes. The scope, view models and player model are compared by identity,
                    // and the action and state by equality.
                    val invalid = composer.changedInstance(scope) or composer.changedInstance(mainViewModel) or
                        composer.changedInstance(libraryViewModel) or composer.changed(action) or
                        composer.changedInstance(playerModel) or composer.changed(state)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = CropScreenLambdas(scope, mainViewModel, libraryViewModel, action, playerModel, state)
                        composer.updateRememberedValue(onClick)
                    }
                    // The text comes from a shared singleton lambda. Only the text and the click
                    // handler are supplied; the rest are left null or false.
                    DropdownMenuItem(
                        `ComposableSingletons$MultiSelectBarKt`.menuItemText,
                        onClick as Function0<*>, null, null, null, false, null, null, null, composer, 6, 508
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
