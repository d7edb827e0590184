/*
 * Holds up to six captured values plus a flag and, when invoked with one argument, runs one of
 * five bodies chosen by classId. Bodies 0 and 1 fill a SemanticsPropertyReceiver with
 * accessibility actions for a bottom sheet and for a sheet anchor. Bodies 2, 3 and the fallback
 * add rows to a LazyListScope. The constructor used decides which slot holds which value, so the
 * casts in invoke only succeed when classId matches how the slots were filled. Every body returns
 * Unit except body 3, which returns whatever appearanceListContent returns.
 */
package androidx.compose.material3

import android.content.Context

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.work.impl.`WorkerUpdater$$ExternalSyntheticLambda0`

import com.welsavo.app.preferences.Preferences
import com.welsavo.app.ui.screens.dashboard.settings.InterfaceSettingsScreenLambda1

import kotlinx.coroutines.CoroutineScope

import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.BrowserPreferences
import live.alist.mpv.preferences.GesturePreferences
import live.alist.mpv.ui.preferences.AppearancePreferencesScreen

import remix.myplayer.di.KoinModulesLambda5
import remix.myplayer.ui.screen.EQScreenItems3
import remix.myplayer.ui.screen.SearchScreenItemsIndexed3
import remix.myplayer.viewmodel.MainViewModel

// One class shared by several lambdas; classId selects the body to run.
class `BottomSheetKt$$ExternalSyntheticLambda11` : (Any?) -> Any? {
    /**
     * Selects the branch in invoke. The typed constructors fix it at 0 or 1, the generic
     * constructor takes it from its caller, and any value other than 0 to 3 runs the else branch.
     */
    @JvmField val classId: Int
    /**
     * Body 0 keeps the SheetState here, body 1 the content description, bodies 2 and 3 a
     * preferences object, and the fallback a SnapshotStateList.
     */
    @JvmField val first: Any?
    @JvmField val flag: Boolean
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?

    constructor(
        anchorType: String?, flag: Boolean, expandedDescription: String?, collapsedDescription: String?,
        contentDescription: String?, toggleAction: `SheetDefaultsKt$$ExternalSyntheticLambda2`?,
        keyboardController: SoftwareKeyboardController?
    ) {
        // Body 1 casts second to a non-null String, so anchorType must be non-null by the time
        // invoke runs, even though this parameter accepts null.
        classId = 1
        second = anchorType
        this.flag = flag
        third = expandedDescription
        fourth = collapsedDescription
        first = contentDescription
        fifth = toggleAction
        sixth = keyboardController
    }

    /**
     * p1 is a SemanticsPropertyReceiver for bodies 0 and 1 and a LazyListScope for the others; any
     * other type throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (classId) {
            0 -> {
                val state = first as SheetState
                val dismissLabel = second as String?
                val expandLabel = third as String?
                val collapseLabel = fourth as String?
                val onDismiss = fifth as Function0<*>?
                val scope = sixth as CoroutineScope?
                val receiver = p1 as SemanticsPropertyReceiver
                // When flag is false the receiver gets no dismiss, expand or collapse action at
                // all.
                if (flag) {
                    val dismissAction = `ScrimKt$$ExternalSyntheticLambda3`(1, onDismiss)
                    receiver.set(SemanticsActions.Dismiss, AccessibilityAction(dismissLabel, dismissAction))
                    val currentValue = state.getCurrentValue()
                    val partiallyExpanded = SheetValue.PartiallyExpanded
                    // At most one of Expand or Collapse is offered. Expand is offered while the
                    // sheet is at PartiallyExpanded. Collapse is offered when the sheet is
                    // elsewhere and its anchors contain a PartiallyExpanded position. A sheet
                    // without that anchor gets neither.
                    if (currentValue == partiallyExpanded) {
                        val expandAction = `WorkerUpdater$$ExternalSyntheticLambda0`(state, scope, state, 5)
                        receiver.set(SemanticsActions.Expand, AccessibilityAction(expandLabel, expandAction))
                    } else if (state.anchoredDraggableState.getAnchors().hasPositionFor(partiallyExpanded)) {
                        // The collapse action checks confirmValueChange for PartiallyExpanded
                        // before it launches anything on scope, and it reports true either way.
                        val collapseAction = `BottomSheetKt$$ExternalSyntheticLambda16`(state, scope)
                        receiver.set(SemanticsActions.Collapse, AccessibilityAction(collapseLabel, collapseAction))
                    }
                }
                return unit
            }
            1 -> {
                val anchorType = second as String
                val expandedDescription = third as String?
                val collapsedDescription = fourth as String?
                val contentDescription = first as String?
                val toggleAction = fifth as `SheetDefaultsKt$$ExternalSyntheticLambda2`?
                val keyboardController = sixth as SoftwareKeyboardController?
                val receiver = p1 as SemanticsPropertyReceiver
                // Only the SecondaryEditable anchor gets a state and content description, and flag
                // picks the text: true gives expandedDescription, false gives
                // collapsedDescription. Every other anchor type only gets a different role.
                if (anchorType == "SecondaryEditable") {
                    SemanticsPropertiesKt.setRole_kuIjeqM(receiver, 0)
                    val stateDescription = if (!flag) collapsedDescription else expandedDescription
                    val key = SemanticsProperties.StateDescription
                    receiver.set(key, stateDescription)
                    SemanticsPropertiesKt.setContentDescription(contentDescription, receiver)
                } else {
                    SemanticsPropertiesKt.setRole_kuIjeqM(receiver, 6)
                }
                // The click action is built the same way for every anchor type and is registered
                // with a null label.
                val clickAction = `WorkerUpdater$$ExternalSyntheticLambda0`(toggleAction, anchorType, keyboardController, 6)
                receiver.set(SemanticsActions.OnClick, AccessibilityAction(null, clickAction))
                return unit
            }
            2 -> {
                val preferences = first as Preferences?
                val firstState = second as State<*>?
                val secondState = third as State<*>?
                val thirdState = fourth as State<*>?
                val fourthState = fifth as State<*>?
                val fifthState = sixth as State<*>?
                val scope = p1 as LazyListScope
                // The preferences, flag and five states are passed to the item content unchanged.
                val itemContent = InterfaceSettingsScreenLambda1(
                    preferences, flag, firstState, secondState, thirdState, fourthState, fifthState
                )
                // Adds exactly one item, with its content wrapped in a ComposableLambdaImpl under
                // a fixed key.
                LazyListScope.`item$default`(scope, null, ComposableLambdaImpl(17975547, true, itemContent), 3)
                return unit
            }
            3 -> {
                val preferences = first as AppearancePreferences?
                val firstState = second as State<*>?
                val secondState = third as State<*>?
                val browserPreferences = fourth as BrowserPreferences?
                val gesturePreferences = fifth as GesturePreferences?
                val context = sixth as Context?
                val scope = p1 as LazyListScope
                // Hands the whole list to appearanceListContent and returns its result instead of
                // Unit.
                return AppearancePreferencesScreen.appearanceListContent(
                    preferences, flag, firstState, secondState, browserPreferences, gesturePreferences, context, scope
                )
            }
            else -> {
                val items = first as SnapshotStateList<*>
                val mutableState = second as MutableState<*>?
                val viewModel = third as MainViewModel?
                val context = fourth as Context?
                val firstState = fifth as State<*>?
                val secondState = sixth as State<*>?
                val scope = p1 as LazyListScope
                // Adds one list item per element of items. The key function, content-type function
                // and item content all capture the same items list.
                val keySelector = KoinModulesLambda5(23)
                // The count is read once here, so the number of items added is the list's size at
                // the time of this call.
                val size = items.size
                val keyFunction = `Latch$await$2$2`(keySelector, items, 28)
                val contentTypeFunction = EQScreenItems3(items, 28)
                val itemContent = SearchScreenItemsIndexed3(
                    items, flag, mutableState, viewModel, context, firstState, secondState, items, 2
                )
                val composableContent = ComposableLambdaImpl(2039820996, true, itemContent)
                (scope as LazyListIntervalContent).items(size, keyFunction, contentTypeFunction, composableContent)
                return unit
            }
        }
    }

    /**
     * Used for classIds 2, 3 and the fallback. Values are stored by position, so callers must put
     * each value in the slot that the chosen body casts it from.
     */
    constructor(
        first: Any?, flag: Boolean, second: State<*>?, third: Any?, fourth: Any?, fifth: Any?,
        sixth: Any?, classId: Int
    ) {
        this.classId = classId
        this.first = first
        this.flag = flag
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Sets up body 0 with the sheet state, three accessibility labels, the dismiss callback and
     * the scope that the expand and collapse actions launch on.
     */
    constructor(
        flag: Boolean, state: SheetState?, dismissLabel: String?, expandLabel: String?, collapseLabel: String?,
        onDismiss: Function0<*>?, scope: CoroutineScope?
    ) {
        classId = 0
        this.flag = flag
        first = state
        second = dismissLabel
        third = expandLabel
        fourth = collapseLabel
        fifth = onDismiss
        sixth = scope
    }
}
