/*
 * Gathers many unrelated three-argument callbacks into one Function3 class, where the integer id
 * picks the body to run and the single captured value is cast to whatever that body needs. Most
 * bodies are Compose composable or measure lambdas: they take a scope or value, the current
 * composer and change flags, read and write remembered slots in a fixed order, and then either run
 * or skip their group. Other bodies build a navigation route, extend a route pattern, release a
 * mutex or semaphore, forward a cancellation error, or pass their arguments on to screen and
 * manager functions. Id 11 creates instances of this same class with id 7 to wrap movable content,
 * so those two bodies work as a pair. Callers must pass arguments whose runtime types match the
 * casts for the chosen id, or a ClassCastException is thrown.
 */
package live.alist.mpv

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.IndicationModifier
import androidx.compose.foundation.NoIndicationInstance
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.`SelectionManager_androidKt$$ExternalSyntheticLambda4`
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.`TextFieldImplKt$$ExternalSyntheticOutline0`
import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda4`
import androidx.compose.material3.`FloatingActionButtonMenuKt$$ExternalSyntheticLambda15`
import androidx.compose.material3.IconKt
import androidx.compose.material3.SliderKt
import androidx.compose.material3.SliderState
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.`Recomposer$$ExternalSyntheticLambda6`
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.ParagraphKt
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.core.util.Preconditions
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.navigation3.`ViewModelStoreNavEntryDecorator$2$childViewModelStoreOwner$1$1`
import androidx.navigation.CollectionNavType
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.serialization.RouteBuilder
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.`SceneSetupNavEntryDecorator$$ExternalSyntheticLambda2`
import androidx.navigation3.scene.SceneSetupNavEntryDecoratorKt
import androidx.navigation3.scene.SceneStateKt
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt
import androidx.work.WorkQuery
import coil3.decode.ImageSourceKt
import com.dravinor.danmaku.ui.`DanmakuHostKt$$ExternalSyntheticLambda2`
import com.dravinor.danmaku.ui.DanmakuHostState
import com.google.android.gms.internal.measurement.zzxf
import com.welsavo.app.cast.CastPlaybackState
import com.cyveDex.data.local.room.entity.ProgressInfo
import com.cyveDex.ui.main.home.browser.homeTab.BrowserHomeFragment
import com.cyveDex.ui.main.home.browser.homeTab.BrowserHomeFragmentKt
import com.cyveDex.ui.main.progress.ProgressFragmentKt
import com.pelmezo.FilesInAppUtil
import go.`Seq$$ExternalSyntheticBUOutline0`
import io.ktor.network.tls.`TLSSocket$$ExternalSyntheticLambda0`
import java.net.URLEncoder
import java.util.Collections
import kotlin.collections.EmptyMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import kotlinx.serialization.KSerializer
import live.alist.mpv.database.entities.NetworkFavoriteEntity
import live.alist.mpv.database.entities.RecentNetworkPlaybackEntity
import live.alist.mpv.domain.danmu.dandanplay.dto.SearchAnimeEpisodes
import live.alist.mpv.domain.network.NetworkFile
import live.alist.mpv.domain.vr.Mpv360Manager
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.select.SelectControl
import live.alist.mpv.musicml.ui.components.AlertDialogObject
import live.alist.mpv.musicml.ui.screens.AlbumInfoScreenKt
import live.alist.mpv.musicml.ui.screens.DownloadScreenKt
import live.alist.mpv.musicml.ui.screens.StreamingQualityScreenKt
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel
import live.alist.mpv.musicml.viewmodel.DownloadViewModel
import live.alist.mpv.musicml.viewmodel.StreamingQualityViewModel
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.browser.cards.NetworkFavoriteCardKt
import live.alist.mpv.ui.browser.cards.NetworkPlaybackCardKt
import live.alist.mpv.ui.browser.cards.NetworkVideoCardKt
import live.alist.mpv.ui.player.controls.components.sheets.DanmakuSheetKt
import remix.myplayer.ui.dialog.`TimerDialogKt$$ExternalSyntheticLambda8`

/**
 * Holds several three-argument lambdas in one class: [lambdaId] selects the body to run and
 * [captured] is the value that body closes over.
 */
class MainActivityExternalSyntheticLambda0(
    @JvmField val captured: Any?,
    @JvmField val lambdaId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Accepts a middle argument and discards it, so callers with a three-argument signature build
     * the same object as the primary constructor.
     */
    constructor(captured: Any?, ignored: Any?, lambdaId: Int) : this(captured, lambdaId)

    /**
     * The casts below cannot be checked at runtime for generic types, so a wrong id and argument
     * pairing fails only when a value is used, not when it is cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Composer.Empty is the sentinel that an unset remembered slot returns; every remember
        // pattern below compares against it by identity to decide whether to create a value.
        val empty = Composer.Empty
        when (lambdaId) {
            // Passes the captured screen, the screen being shown, the composer and its flags to
            // MainActivity, which builds the animated content.
            0 -> return MainActivity.animatedScreenContent(
                captured as Screen, first as Screen, second as Composer, third as Int
            )
            // Returns an IndicationModifier that is remembered across compositions and rebuilt
            // only when the composer reports that NoIndicationInstance has changed.
            1 -> {
                val composer = second as GapComposer
                // Every startReplaceGroup here is matched by an end(false) before the return; an
                // unbalanced group would corrupt the composer's slot table.
                composer.startReplaceGroup(-353972293)
                composer.startReplaceGroup(1257603829)
                val instance = NoIndicationInstance
                composer.end(false)
                // The changed() check must run before rememberedValue() because the composer reads
                // slots in order, and that order must be the same on every composition.
                val changed = composer.changed(instance)
                var rememberedValue = composer.rememberedValue()
                if (changed || rememberedValue === empty) {
                    rememberedValue = IndicationModifier()
                    composer.updateRememberedValue(rememberedValue)
                }
                val indicationModifier = rememberedValue as IndicationModifier
                composer.end(false)
                return indicationModifier
            }
            // Handles a semantics request to set the text selection to [first, second]; the third
            // argument says whether those offsets are already in original-text coordinates, and
            // the Boolean result reports whether the request was applied.
            2 -> {
                val coreTextFieldSemanticsModifierNode = captured as CoreTextFieldSemanticsModifierNode
                var start = first as Int
                var end = second as Int
                val relativeToOriginal = third as Boolean
                var handled = true
                // Transformed offsets, such as those produced by a visual transformation, are
                // mapped back to original-text offsets so that they can be compared with the
                // stored selection and text length.
                if (!relativeToOriginal) {
                    start = coreTextFieldSemanticsModifierNode.offsetMapping.transformedToOriginal(start)
                }
                if (!relativeToOriginal) {
                    end = coreTextFieldSemanticsModifierNode.offsetMapping.transformedToOriginal(end)
                }
                // A disabled field never changes its selection, so the request is reported as not
                // handled.
                if (coreTextFieldSemanticsModifierNode.enabled) {
                    val selection = coreTextFieldSemanticsModifierNode.value.selection
                    // Read only to make sure TextRange is initialized.
                    TextRange.`$r8$clinit`
                    // The packed selection keeps start in the high 32 bits and end in the low 32
                    // bits. A request equal to the current selection changes nothing and returns
                    // false.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        val min = Math.min(start, end)
                        val handleState = HandleState.None
                        // Both ends must lie in [0, text length]. For "hello" (length 5), (1, 3)
                        // passes and (2, 7) fails; offsets equal to the length are allowed so the
                        // cursor can sit after the last character.
                        if (min >= 0 &&
                            Math.max(start, end) <= coreTextFieldSemanticsModifierNode.value.annotatedString.text.length
                        ) {
                            // A non-empty range given in transformed coordinates switches the
                            // manager into selection mode; a collapsed range or one given in
                            // original coordinates hides the floating toolbar and clears the
                            // handles.
                            if (!relativeToOriginal && start != end) {
                                coreTextFieldSemanticsModifierNode.manager.`enterSelectionMode$foundation`(true)
                            } else {
                                val textFieldSelectionManager = coreTextFieldSemanticsModifierNode.manager
                                textFieldSelectionManager.updateFloatingToolbar(false)
                                textFieldSelectionManager.setHandleState(handleState)
                            }
                            // Applies the selection by sending a new value with the same text, the
                            // new range and no composition range, so listeners of onValueChange
                            // see the change.
                            coreTextFieldSemanticsModifierNode.state.onValueChange.invoke(
                                TextFieldValue(
                                    coreTextFieldSemanticsModifierNode.value.annotatedString,
                                    ParagraphKt.TextRange(start, end),
                                    null
                                )
                            )
                        } else {
                            // An out-of-range request still hides the toolbar and clears the
                            // handles before it reports failure.
                            val textFieldSelectionManager = coreTextFieldSemanticsModifierNode.manager
                            textFieldSelectionManager.updateFloatingToolbar(false)
                            textFieldSelectionManager.setHandleState(handleState)
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                return handled
            }
            // Builds a modifier for the captured SelectionManager from remembered state and
            // density-aware callbacks, inside a replace group keyed by the first id.
            3 -> {
                val selectionManager = captured as SelectionManager
                val modifier = first as Modifier
                val composer = second as GapComposer
                composer.startReplaceGroup(-1914520728)
                val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
                // The IntSize state starts at 0 and is remembered only once. The two callbacks
                // below share it, so one can write the size and the other can read it.
                var sizeValue = composer.rememberedValue()
                if (sizeValue === empty) {
                    sizeValue = Updater.`mutableStateOf$default`(IntSize(0L))
                    composer.updateRememberedValue(sizeValue)
                }
                val mutableState = sizeValue as MutableState<*>
                // The no-argument callback is rebuilt only when the manager instance changes, so
                // other recompositions keep the same function object.
                val changedInstance = composer.changedInstance(selectionManager)
                var centerValue = composer.rememberedValue()
                if (changedInstance || centerValue === empty) {
                    centerValue = `Recomposer$$ExternalSyntheticLambda6`(selectionManager, mutableState, 17)
                    composer.updateRememberedValue(centerValue)
                }
                val function0 = centerValue as Function0<*>
                // The one-argument callback depends on density and is rebuilt when density
                // changes, which keeps pixel and dp conversions current.
                val changed = composer.changed(density)
                var sizeCallback = composer.rememberedValue()
                if (changed || sizeCallback === empty) {
                    sizeCallback = `SelectionManager_androidKt$$ExternalSyntheticLambda4`(density, mutableState, 0)
                    composer.updateRememberedValue(sizeCallback)
                }
                val function1 = sizeCallback as Function1<*, *>
                // Read only to make sure SelectionMagnifierKt is initialized.
                SelectionMagnifierKt.UnspecifiedAnimationVector2D
                // Both callbacks are passed to composed, so the resulting modifier gets its
                // per-use state from them when it is applied.
                val modifierComposed = ZIndexModifierKt.composed(
                    modifier, `FloatingActionButtonMenuKt$$ExternalSyntheticLambda15`(function0, function1)
                )
                composer.end(false)
                return modifierComposed
            }
            // Same steps as id 3 for a text field's selection manager; only the manager type and
            // the integer tags passed to the two callbacks differ.
            4 -> {
                val textFieldSelectionManager = captured as TextFieldSelectionManager
                val modifier = first as Modifier
                val composer = second as GapComposer
                composer.startReplaceGroup(1980580247)
                val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
                var sizeValue = composer.rememberedValue()
                if (sizeValue === empty) {
                    sizeValue = Updater.`mutableStateOf$default`(IntSize(0L))
                    composer.updateRememberedValue(sizeValue)
                }
                val mutableState = sizeValue as MutableState<*>
                // As in id 3, this remembered slot is read after the size slot and before the
                // density slot; that order has to stay fixed.
                val changedInstance = composer.changedInstance(textFieldSelectionManager)
                var centerValue = composer.rememberedValue()
                if (changedInstance || centerValue === empty) {
                    centerValue = `Recomposer$$ExternalSyntheticLambda6`(textFieldSelectionManager, mutableState, 19)
                    composer.updateRememberedValue(centerValue)
                }
                val function0 = centerValue as Function0<*>
                val changed = composer.changed(density)
                var sizeCallback = composer.rememberedValue()
                if (changed || sizeCallback === empty) {
                    sizeCallback = `SelectionManager_androidKt$$ExternalSyntheticLambda4`(density, mutableState, 2)
                    composer.updateRememberedValue(sizeCallback)
                }
                val function1 = sizeCallback as Function1<*, *>
                // Read only to make sure SelectionMagnifierKt is initialized.
                SelectionMagnifierKt.UnspecifiedAnimationVector2D
                val modifierComposed = ZIndexModifierKt.composed(
                    modifier, `FloatingActionButtonMenuKt$$ExternalSyntheticLambda15`(function0, function1)
                )
                // Closes the replace group opened above; without it the following groups would
                // nest incorrectly.
                composer.end(false)
                return modifierComposed
            }
            // Measure policy that measures the single child with the incoming constraints, records
            // those constraints for its caller, and takes on the child's size.
            5 -> {
                val objectRef = captured as Ref.ObjectRef<Any?>
                val measureScope = first as MeasureScope
                val measurable = second as Measurable
                val constraints = third as Constraints
                // The constraints are stored before measuring so that code holding the same
                // ObjectRef sees the latest constraints for this pass.
                objectRef.element = constraints
                val placeable = measurable.measure_BRTryo0(constraints.value)
                val width = placeable.width
                val height = placeable.height
                val placement = `BadgeKt$$ExternalSyntheticLambda4`(placeable, 15)
                // The layout matches the child's size exactly and has no alignment lines; the
                // placement block positions the measured child.
                return measureScope.layout(width, height, EmptyMap, placement)
            }
            // Measure policy for a slider part that reports the child's size and publishes a
            // corner-size alignment line for the parent.
            6 -> {
                val sliderState = captured as SliderState
                val measureScope = first as MeasureScope
                val placeable = (second as Measurable).measure_BRTryo0((third as Constraints).value)
                // In the first branch, the line is half of the child's cross-axis size: a 40×20
                // placeable in a horizontal slider gives 10, and in a vertical slider it gives 20.
                val alignmentPx = if (Dp.equals_impl0(Float.NaN, Float.NaN)) {
                    if (sliderState.orientation == Orientation.Vertical) placeable.width / 2 else placeable.height / 2
                } else {
                    measureScope.roundToPx_0680j_4(Float.NaN)
                }
                val width = placeable.width
                val height = placeable.height
                // The alignment line is given as a single-entry map, so the parent can read it
                // through the layout result.
                val alignmentLines = Collections.singletonMap(SliderKt.CornerSizeAlignmentLine, alignmentPx)
                return measureScope.layout(width, height, alignmentLines, `BadgeKt$$ExternalSyntheticLambda4`(placeable, 16))
            }
            // Composable wrapper built by id 11 that renders the captured movable content with one
            // parameter, so the content keeps its state when it moves within the composition.
            7 -> {
                val movableContent = captured as MovableContent<Any?>
                val composer = second as GapComposer
                var changedFlags = third as Int
                // Compose change flags: 4 marks the parameter as changed, 2 as unchanged.
                if ((changedFlags and 6) == 0) {
                    val changed = if ((changedFlags and 8) == 0) composer.changed(first) else composer.changedInstance(first)
                    changedFlags = changedFlags or if (changed) 4 else 2
                }
                // The body is skipped only when the masked flags equal 18, meaning the parameter
                // was marked unchanged, bit 16 is set and bit 0 is clear, and the composer agrees
                // to skip.
                if (composer.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {
                    // The current composition locals are passed through, so the moved content sees
                    // the same locals that its call site provides.
                    composer.invokeMovableContentLambda(
                        movableContent, composer.currentCompositionLocalScope(), first, false
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Gives each navigation entry its own ViewModelStore, keyed by the entry's contentKey,
            // and provides it as LocalViewModelStoreOwner to that entry's content.
            8 -> {
                val viewModelStore = captured as ViewModelStore
                val navEntry = first as NavEntry<*>
                val composer = second as GapComposer
                var changedFlags = third as Int
                // Same change-flag step as id 7, always using equality on the entry.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.changed(navEntry)) 4 else 2
                }
                if (composer.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {
                    val entryViewModel = zzxf.`_access$getEntryViewModel`(viewModelStore)
                    val contentKey = navEntry.contentKey
                    val owners = entryViewModel.owners
                    // The store is created on the first lookup and reused after that, so view
                    // models live as long as the map keeps the key, not only as long as one
                    // composition.
                    var entryStore = owners.get(contentKey)
                    if (entryStore == null) {
                        entryStore = ViewModelStore()
                        owners.put(contentKey, entryStore)
                    }
                    val savedStateRegistryOwner =
                        composer.consume(LocalSavedStateRegistryOwnerKt.LocalSavedStateRegistryOwner) as SavedStateRegistryOwner
                    // The child owner combines the saved-state owner with the entry's store. It is
                    // created when this slot is first composed and reused afterwards.
                    var childOwner = composer.rememberedValue()
                    if (childOwner === empty) {
                        childOwner = `ViewModelStoreNavEntryDecorator$2$childViewModelStoreOwner$1$1`(
                            savedStateRegistryOwner, entryStore as ViewModelStore
                        )
                        composer.updateRememberedValue(childOwner)
                    }
                    // Flags value 56 is passed unchanged to the provider. The entry's content runs
                    // inside the provider and so resolves view models against the entry's store.
                    Updater.CompositionLocalProvider(
                        LocalViewModelStoreOwner.LocalViewModelStoreOwner.`defaultProvidedValue$runtime`(
                            childOwner as `ViewModelStoreNavEntryDecorator$2$childViewModelStoreOwner$1$1`
                        ),
                        Expect_jvmKt.rememberComposableLambda(
                            1108866301, `SceneSetupNavEntryDecorator$$ExternalSyntheticLambda2`(navEntry, 1), composer
                        ),
                        composer,
                        56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Adds one route argument to the pattern being built: the element index and name come
            // from the serializer, and the NavType decides where the argument goes.
            9 -> {
                val workQuery = captured as WorkQuery
                val index = first as Int
                val name = second as String
                val navType = third as NavType<*>
                // Collection types and optional elements go into the query, everything else into the path.
                val ordinal = (if (navType !is CollectionNavType<*> &&
                    !(workQuery.ids as KSerializer<*>).descriptor.isElementOptional(index)
                ) RouteBuilder.ParamType.PATH else RouteBuilder.ParamType.QUERY).ordinal
                // Ordinal 0 appends a path segment and ordinal 1 adds a query parameter.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        `Seq$$ExternalSyntheticBUOutline0`.`m$2`()
                        return null
                    }
                    // For an argument named "page", this adds the query entry ("page", "{page}"),
                    // a placeholder that is filled in later.
                    workQuery.addQuery(name, "{" + name + "}")
                } else {
                    // The path pattern grows by a slash and a segment built from the argument
                    // name, so repeated calls add segments in index order.
                    val segment = `TextFieldImplKt$$ExternalSyntheticOutline0`.m('}', "{", name)
                    workQuery.tags = (workQuery.tags as String) + "/" + segment
                }
                return Unit
            }
            // Wraps each navigation entry's content in a SaveableStateProvider keyed by
            // contentKey, so rememberSaveable state is saved and restored per entry.
            10 -> {
                val saveableStateHolder = captured as SaveableStateHolder
                val navEntry = first as NavEntry<*>
                val composer = second as GapComposer
                var changedFlags = third as Int
                // Same change-flag step as ids 7 and 8.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.changed(navEntry)) 4 else 2
                }
                if (composer.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {
                    // Because the key is the entry's contentKey, two entries with equal keys share
                    // saved state.
                    saveableStateHolder.SaveableStateProvider(
                        navEntry.contentKey,
                        Expect_jvmKt.rememberComposableLambda(
                            121262920, `SceneSetupNavEntryDecorator$$ExternalSyntheticLambda2`(navEntry, 2), composer
                        ),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Renders an entry's content as movable content shared through the captured map, so
            // the same entry keeps its composition state when it moves between scenes.
            11 -> {
                val snapshotStateMap = captured as SnapshotStateMap<Any?, Any?>
                val navEntry = first as NavEntry<*>
                val composer = second as GapComposer
                var changedFlags = third as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.changed(navEntry)) 4 else 2
                }
                if (composer.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {
                    val contentKey = navEntry.contentKey
                    // Entries in the current exclusion set render nothing; the empty replace group
                    // keeps the group structure the same on both branches.
                    if (!(composer.consume(SceneSetupNavEntryDecoratorKt.LocalEntriesToExcludeFromCurrentScene) as Set<*>)
                            .contains(contentKey)
                    ) {
                        composer.startReplaceGroup(1574916499)
                        // The movable group is keyed by contentKey, so the composer can match this
                        // entry to its earlier position instead of recreating it.
                        composer.startMovableGroup(1159182959, contentKey)
                        var rememberedContent = composer.rememberedValue()
                        if (rememberedContent === empty) {
                            // Reuse the movable content already created for this entry, if any.
                            var entryContent = snapshotStateMap.get(contentKey)
                            // Only the first scene to reach an entry creates its movable content.
                            // Storing the content in the map lets later scenes reuse that instance
                            // instead of starting new state.
                            if (entryContent == null) {
                                val movableContent = MovableContent(SceneStateKt.`_lambda$_51699941`)
                                // Id 7 of this class runs the movable content, and
                                // ComposableLambdaImpl makes it callable as a composable that can
                                // be tracked.
                                val lambda = MainActivityExternalSyntheticLambda0(movableContent, 7)
                                entryContent = ComposableLambdaImpl(1032736913, true, lambda)
                                snapshotStateMap.put(contentKey, entryContent)
                            }
                            rememberedContent = entryContent as Function3<*, *, *, *>
                            composer.updateRememberedValue(rememberedContent)
                        }
                        (rememberedContent as Function3<Any?, Any?, Any?, Any?>).invoke(
                            Expect_jvmKt.rememberComposableLambda(
                                -804085656, `SceneSetupNavEntryDecorator$$ExternalSyntheticLambda2`(navEntry, 0), composer
                            ),
                            composer,
                            54
                        )
                        // The two end calls close the movable group and then the replace group, in
                        // the reverse order of opening.
                        composer.end(false)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1576267665)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Sends the host box's size limits to the danmaku state and draws the canvas with a
            // callback bound to that state.
            12 -> {
                val danmakuHostState = captured as DanmakuHostState
                val boxScope = first as BoxWithConstraintsScope
                val composer = second as GapComposer
                var changedFlags = third as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.changed(boxScope)) 4 else 2
                }
                if (composer.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {
                    val constraints = (boxScope as BoxWithConstraintsScopeImpl).constraints
                    val maxWidth = Constraints.getMaxWidth_impl(constraints)
                    // The maximum width and height are written on every composition, so a resize
                    // changes the host size before drawing. An unbounded axis stores the
                    // Constraints infinity value.
                    danmakuHostState.`hostWidth$delegate`.setIntValue(maxWidth)
                    val maxHeight = Constraints.getMaxHeight_impl(constraints)
                    danmakuHostState.`hostHeight$delegate`.setIntValue(maxHeight)
                    // The draw callback is rebuilt only when a different state instance arrives,
                    // so the canvas keeps a stable lambda across recompositions.
                    val changedInstance = composer.changedInstance(danmakuHostState)
                    var onDraw = composer.rememberedValue()
                    if (changedInstance || onDraw === empty) {
                        onDraw = `DanmakuHostKt$$ExternalSyntheticLambda2`(danmakuHostState, 0)
                        composer.updateRememberedValue(onDraw)
                    }
                    FilesInAppUtil.DanmakuCanvas(onDraw as Function1<*, *>, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Navigates to the "view all" screen for a category, sending the title URL-encoded as
            // UTF-8 and, when present, an id.
            13 -> {
                val navController = captured as NavHostController
                val category = first as String
                val parentId = second as String?
                val title = third as String
                var strEncode = URLEncoder.encode(title, "UTF-8")
                // The check is case-sensitive. Category "GENRE_POP" with parentId "42" and title
                // "Rock & Roll" gives "viewall/GENRE_POP?genreId=42&title=Rock+%26+Roll".
                if (!category.contains("GENRE", false) || parentId == null) {
                    // A category without "GENRE" that has parentId "7" gives
                    // "viewall/ALBUM?parentId=7&title=…". A null parentId leaves only the title,
                    // whatever the category.
                    if (parentId != null) {
                        strEncode = "viewall/" + category + "?parentId=" + parentId + "&title=" + strEncode
                    } else {
                        strEncode = "viewall/" + category + "?title=" + strEncode
                    }
                } else {
                    strEncode = "viewall/" + category + "?genreId=" + parentId + "&title=" + strEncode
                }
                navController.navigate(strEncode)
                return Unit
            }
            // Button content for cast playback: a pause icon and "Pause" label while playing,
            // otherwise a play icon and "Play" label.
            14 -> {
                val castPlaybackState = captured as CastPlaybackState
                val composer = second as GapComposer
                val changedFlags = third as Int
                // There is no tracked parameter here, so only bit 16 and bit 0 decide whether to
                // skip: the body runs unless the masked flags equal 16.
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    IconKt.Icon_ww6aTOc_2(
                        if (castPlaybackState.isPlaying) ImageSourceKt.getPause() else Preconditions.getPlayArrow(),
                        null, null, 0L, composer, 48, 12
                    )
                    // The label is bold and has 6 dp of start padding, which separates it from the
                    // icon before it.
                    TextKt.Text_Nvy7gAk(
                        if (castPlaybackState.isPlaying) "Pause" else "Play",
                        OffsetKt.`padding_qDBjuR0$default`(Modifier, 6.0f, 0.0f, 0.0f, 0.0f, 14),
                        0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 1572912, 0, 262076
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Passes the captured fragment, row scope, composer and flags to the browser home row
            // content function.
            15 -> return BrowserHomeFragmentKt.browserHomeRowContent(
                captured as BrowserHomeFragment, first as RowScope, second as Composer, third as Int
            )
            // Passes the captured progress record into its animated visibility content.
            16 -> return ProgressFragmentKt.progressInfoContent(
                captured as ProgressInfo, first as AnimatedVisibilityScope, second as Composer, third as Int
            )
            // Forwards the cancellation cause to the captured handler and ignores the other two
            // arguments.
            17 -> {
                val onCancellation = captured as `TLSSocket$$ExternalSyntheticLambda0`
                onCancellation.invoke(first as Throwable)
                return Unit
            }
            // Returns a new callback that holds the third argument, the captured channel and the
            // select instance, for the select clause to run later.
            18 -> {
                val bufferedChannel = captured as BufferedChannel<*>
                val selectImplementation = first as SelectImplementation<*>
                return `TimerDialogKt$$ExternalSyntheticLambda8`(third, bufferedChannel, selectImplementation, 10)
            }
            // The owner is cleared first so that unlock(null) matches the stored owner and the
            // mutex is released.
            19 -> {
                val mutexImpl = captured as MutexImpl
                MutexImpl.`owner$volatile$FU`.set(mutexImpl, null)
                mutexImpl.unlock(null)
                return Unit
            }
            // Forwards three view angles to the VR manager in argument order.
            20 -> {
                val semaphoreAndMutexImpl = captured as SemaphoreAndMutexImpl
                semaphoreAndMutexImpl.release()
                return Unit
            }
            21 -> return Mpv360Manager.updateViewAngles(
                captured as Mpv360Manager, first as Float, second as Float, third as Float
            )
            // Passes the data source manager, coroutine scope and music controller to the captured
            // selection control.
            22 -> return SelectControl.selectDataSource(
                captured as SelectControl, first as DataSourceManager, second as CoroutineScope, third as MusicController
            )
            // Builds the album info dialog content from the captured view model and the dialog
            // descriptor.
            23 -> return AlbumInfoScreenKt.albumInfoDialogContent(
                captured as AlbumInfoViewModel, first as AlertDialogObject, second as Composer, third as Int
            )
            24 -> return DownloadScreenKt.downloadDialogContent(
                captured as DownloadViewModel, first as AlertDialogObject, second as Composer, third as Int
            )
            // Streaming quality content for the given quality string, backed by the captured view
            // model.
            25 -> return StreamingQualityScreenKt.streamingQualityContent(
                captured as StreamingQualityViewModel, first as String, second as Composer, third as Int
            )
            // Card content for a saved network favorite, laid out in a column scope.
            26 -> return NetworkFavoriteCardKt.networkFavoriteCardContent(
                captured as NetworkFavoriteEntity, first as ColumnScope, second as Composer, third as Int
            )
            // Card content for a recent network playback entry, laid out in a flow row.
            27 -> return NetworkPlaybackCardKt.networkPlaybackCardContent(
                captured as RecentNetworkPlaybackEntity, first as FlowRowScope, second as Composer, third as Int
            )
            // Card content for a network file. Any id other than 0 through 28 reaches the else
            // branch below, which renders a danmaku episode list.
            28 -> return NetworkVideoCardKt.networkVideoCardContent(
                captured as NetworkFile, first as FlowRowScope, second as Composer, third as Int
            )
            else -> return DanmakuSheetKt.episodeListContent(
                captured as SearchAnimeEpisodes, first as ColumnScope, second as Composer, third as Int
            )
        }
    }
}
