/*
 * Routes a three-argument call to one of nine composable bodies chosen by id, using five captured
 * values. Each constructor either fixes id or takes it from the caller, and it decides which of f0
 * to f4 each argument lands in. invoke then casts those same slots back to the types its branch
 * expects, so a constructor's slot order and the branch's casts must stay in step. p1 is a layout
 * or padding scope, p2 the Composer and p3 the changed-flags Int. Branches 1 and 2 render inline
 * with their own skip check and remembered callbacks, while the others forward everything to a
 * top-level function.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.welsavo.app.download.DownloadStatus
import com.welsavo.app.download.TrackedDownload
import com.welsavo.app.ui.screens.dashboard.home.HomeMyMediaSection
import com.welsavo.app.ui.screens.dashboard.home.QueryState
import com.welsavo.app.ui.screens.dashboard.settings.`ComposableSingletons$DownloadsScreenKt`
import com.welsavo.app.ui.screens.player.`PlayerScreenKt$$ExternalSyntheticLambda4`
import com.welsavo.data.repository.MediaRepository
import com.cyveDex.ui.main.history.HistoryViewModel
import com.cyveDex.ui.main.history.historyDialogContent
import io.ktor.http.`CodecsKt$$ExternalSyntheticLambda1`
import live.alist.mpv.musicml.ui.screens.downloadScreenActions
import live.alist.mpv.presentation.components.expandableCardContent
import live.alist.mpv.ui.browser.networkstreaming.aniCliListContent
import live.alist.mpv.ui.browser.networkstreaming.aniCliSearchContent
import live.alist.mpv.ui.player.controls.components.panels.draggablePanelContent

// 底层扁平lambda实现，合并自多个class
class XyItemLambda22 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 to 7 each have their own case, and any other value falls to
     * the draggablePanelContent case.
     */
    @JvmField val id: Int
    /**
     * f0, f1, f3 and f4 hold whatever each constructor stores there; the type each must have
     * depends on id and is only checked by the casts in invoke.
     */
    @JvmField val f0: Any?
    @JvmField val f1: Any?
    @JvmField val f2: Boolean
    /**
     * Typed only as a Function but cast in invoke to the arity the branch needs, for example
     * Function2 for id 0, Function3 for id 1 and Function0 for id 4.
     */
    @JvmField val f3: Function<*>
    @JvmField val f4: Any?

    constructor(vector: ImageVector, s: String, z: Boolean, function: Function2<*, *, *>, s1: String) {
        id = 0
        f0 = vector
        f1 = s
        f2 = z
        f3 = function
        f4 = s1
    }

    /**
     * id 6: the keyboard controller and the Function0 callback go to f0 and f4, matching the order
     * aniCliSearchContent is called with.
     */
    constructor(controller: SoftwareKeyboardController, function: Function0<*>, s: String, function1: Function1<*, *>, z: Boolean) {
        id = 6
        f0 = controller
        f4 = function
        f1 = s
        f3 = function1
        f2 = z
    }

    /**
     * id 3: the list goes to f4 and the callback to f3, which historyDialogContent receives after
     * the string and the flag.
     */
    constructor(model: HistoryViewModel, s: String, z: Boolean, list: List<*>, function: Function1<*, *>) {
        id = 3
        f0 = model
        f1 = s
        f2 = z
        f4 = list
        f3 = function
    }

    /**
     * Caller-chosen id for branches that read f0, f1 and f4 as plain values, for example id 1 with
     * f0 a list, f1 a QueryState and f4 a MediaRepository.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, z: Boolean, function: Function<*>, i: Int) {
        id = i
        f0 = o
        f1 = o1
        f4 = o2
        f2 = z
        f3 = function
    }

    /**
     * id 5: the Function3 is stored in f1 and the State in f4, in the order expandableCardContent
     * expects them.
     */
    constructor(function: Function1<*, *>, z: Boolean, function1: Function3<*, *, *, *>, state: State<*>, function2: Function2<*, *, *>) {
        id = 5
        f0 = function
        f2 = z
        f1 = function1
        f4 = state
        f3 = function2
    }

    /**
     * Same slot mapping as the other caller-chosen-id constructor, with the flag first; for the
     * fallback branch f0 must be a MutableIntState and f1 a MutableFloatState.
     */
    constructor(z: Boolean, o: Any?, o1: Any?, function: Function<*>, o2: Any?, i: Int) {
        id = i
        f2 = z
        f0 = o
        f1 = o1
        f3 = function
        f4 = o2
    }

    /**
     * id 4: four Function0 callbacks fill f0, f1, f4 and f3 in that order, which is also the order
     * downloadScreenActions receives them.
     */
    constructor(z: Boolean, function: Function0<*>, function1: Function0<*>, function2: Function0<*>, function3: Function0<*>) {
        id = 4
        f2 = z
        f0 = function
        f1 = function1
        f4 = function2
        f3 = function3
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Sentinel compared by identity against rememberedValue() to detect a slot that has never
        // been written.
        val empty = Composer.Empty
        when (id) {
            0 -> {
                return xyItemRowContent(
                    f0 as ImageVector,
                    f1 as String,
                    f2,
                    f3 as Function2<Composer, Int, Unit>,
                    f4 as String,
                    p1 as RowScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
            1 -> {
                val list = f0 as List<Any?>
                val state = f1 as QueryState
                val repository = f4 as MediaRepository
                val function1 = f3 as Function3<Any?, Any?, Any?, Any?>
                val intValue = p3 as Int
                // Skip check used by branches 1 and 2: with p3 = 16 the masked value is 16, so
                // changedFlag is false and forceFlag is 0, letting shouldExecute skip; p3 = 17 or
                // p3 = 0 gives changedFlag true.
                val changedFlag = (intValue and 0x11) != 16
                val forceFlag = intValue and 1
                val composer = p2 as GapComposer
                if (composer.shouldExecute(changedFlag, forceFlag)) {
                    // loading is false whenever list already has items, even while state.isLoading
                    // is set.
                    val loading = state.isLoading && list.isEmpty()
                    // The error is passed only when state.isError is set; otherwise null.
                    val error = if (state.isError) state.error else null
                    // Rebuilds the wrapper only when function1 changes or nothing is remembered
                    // yet, so HomeMyMediaSection receives the same callback instance across
                    // recompositions.
                    val changed = composer.changed(function1)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = `CodecsKt$$ExternalSyntheticLambda1`(function1, 10)
                        composer.updateRememberedValue(remembered)
                    }
                    HomeMyMediaSection(list, loading, error, repository, f2, remembered as Function1<Any?, Unit>, composer, 0)
                } else {
                    // When skipping, the group is closed without emitting anything, so the
                    // composition keeps its previous content.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val download = f0 as TrackedDownload
                val state = f1 as MutableState<Boolean>
                val function1 = f4 as Function0<Unit>
                val function2 = f3 as Function0<Unit>
                val intValue = p3 as Int
                val changedFlag = (intValue and 0x11) != 16
                val forceFlag = intValue and 1
                val composer = p2 as GapComposer
                if (composer.shouldExecute(changedFlag, forceFlag)) {
                    // Exactly one of three replace groups opens here, each with its own key, so
                    // moving between the downloading, f2 and neither cases replaces this part of
                    // the tree instead of reusing the other branch's slots.
                    if (download.state.status == DownloadStatus.DOWNLOADING) {
                        composer.startReplaceGroup(411244326)
                        // 10 units of horizontal padding on each side and none vertically; all
                        // three items use the same value.
                        val padding = PaddingValuesImpl(10.0f, 0.0f, 10.0f, 0.0f)
                        // Uses the non-short-circuit or, so both changed() checks run on every
                        // pass.
                        val changed = composer.changed(state) or composer.changed(function1)
                        var remembered = composer.rememberedValue()
                        if (changed || remembered === empty) {
                            // The trailing 1, 2 and 3 tell the three
                            // PlayerScreenKt$$ExternalSyntheticLambda4 instances apart; each call
                            // site remembers its own instance.
                            remembered = `PlayerScreenKt$$ExternalSyntheticLambda4`(function1, state, 1)
                            composer.updateRememberedValue(remembered)
                        }
                        DropdownMenuItem(
                            `ComposableSingletons$DownloadsScreenKt`.`_lambda$_291401108`,
                            remembered as Function0<Unit>, null, null, null, false, null, padding, null, composer, 12582918, 380
                        )
                        composer.end(false)
                    } else if (f2) {
                        composer.startReplaceGroup(411703126)
                        val padding = PaddingValuesImpl(10.0f, 0.0f, 10.0f, 0.0f)
                        val changed = composer.changed(state) or composer.changed(function1)
                        var remembered = composer.rememberedValue()
                        if (changed || remembered === empty) {
                            remembered = `PlayerScreenKt$$ExternalSyntheticLambda4`(function1, state, 2)
                            composer.updateRememberedValue(remembered)
                        }
                        DropdownMenuItem(
                            `ComposableSingletons$DownloadsScreenKt`.`_lambda$_1190775403`,
                            remembered as Function0<Unit>, null, null, null, false, null, padding, null, composer, 12582918, 380
                        )
                        composer.end(false)
                    } else {
                        // The empty group keeps the group structure the same shape as in the other
                        // two branches.
                        composer.startReplaceGroup(412096609)
                        composer.end(false)
                    }
                    // This item is emitted for every download, after whichever optional item came
                    // above, and it uses function2 instead of function1.
                    val padding = PaddingValuesImpl(10.0f, 0.0f, 10.0f, 0.0f)
                    val changed = composer.changed(state) or composer.changed(function2)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = `PlayerScreenKt$$ExternalSyntheticLambda4`(function2, state, 3)
                        composer.updateRememberedValue(remembered)
                    }
                    DropdownMenuItem(
                        `ComposableSingletons$DownloadsScreenKt`.`_lambda$_566281199`,
                        remembered as Function0<Unit>, null, null, null, false, null, padding, null, composer, 12582918, 380
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                return historyDialogContent(
                    f0 as HistoryViewModel,
                    f1 as String,
                    f2,
                    f4 as List<Any?>,
                    f3 as Function1<Any?, Unit>,
                    p1 as PaddingValues,
                    p2 as Composer,
                    p3 as Int
                )
            }
            4 -> {
                return downloadScreenActions(
                    f2,
                    f0 as Function0<Unit>,
                    f1 as Function0<Unit>,
                    f4 as Function0<Unit>,
                    f3 as Function0<Unit>,
                    p1 as RowScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
            5 -> {
                return expandableCardContent(
                    f0 as Function1<Any?, Unit>,
                    f2,
                    f1 as Function3<Any?, Any?, Any?, Unit>,
                    f4 as State<Any?>,
                    f3 as Function2<Composer, Int, Unit>,
                    p1 as ColumnScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
            6 -> {
                return aniCliSearchContent(
                    f0 as SoftwareKeyboardController,
                    f4 as Function0<Unit>,
                    f1 as String,
                    f3 as Function1<Any?, Unit>,
                    f2,
                    p1 as ColumnScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
            7 -> {
                return aniCliListContent(
                    f2,
                    f0 as List<Any?>,
                    f1 as String,
                    f3 as Function1<Any?, Unit>,
                    f4 as String,
                    p1 as ColumnScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
            else -> {
                // Reached for any id other than 0 to 7.
                return draggablePanelContent(
                    f2,
                    f0 as MutableIntState,
                    f1 as MutableFloatState,
                    f3 as Function2<Composer, Int, Unit>,
                    f4 as Function2<Composer, Int, Unit>,
                    p1 as BoxWithConstraintsScope,
                    p2 as Composer,
                    p3 as Int
                )
            }
        }
    }
}
