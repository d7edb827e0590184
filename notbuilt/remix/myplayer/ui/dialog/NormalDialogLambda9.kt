/*
 * Packs the arguments for one of six composable calls into a single two-argument function object,
 * so it can be handed to Compose as content and run later with a Composer and an Int. Each public
 * constructor fixes the branch id and the slot layout. invoke then casts the slots back to their
 * types and forwards them, with the Composer, to NormalDialogActions, ToggleFloatingActionButton,
 * Dashboard, AccountOverview, browserActionsContent or
 * AppearancePreferencesScreen.appearanceContent. Branches 2, 4 and 5 read the caller's Int, while
 * branches 0, 1 and 3 ignore it and pass a fixed value through Updater.updateChangedFlags. The
 * object holds no mutable state, so each invocation reads the same vals.
 */
package remix.myplayer.ui.dialog

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.`SearchBarKt$$ExternalSyntheticLambda10`
import androidx.compose.material3.ToggleFloatingActionButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.welsavo.app.ui.screens.dashboard.home.AccountOverview
import com.welsavo.app.ui.screens.dashboard.home.Dashboard

import kotlinx.coroutines.CoroutineScope

import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.BrowserPreferences
import live.alist.mpv.preferences.GesturePreferences
import live.alist.mpv.ui.browser.filesystem.browserActionsContent
import live.alist.mpv.ui.preferences.AppearancePreferencesScreen

/**
 * One composable lambda for several call sites, with classId choosing the branch. Each constructor
 * writes its arguments into its own slot order, with the Boolean always in f1, so a branch must
 * read the slots in the order its constructor wrote them. The trailing flags parameters are
 * accepted but never stored.
 */
class NormalDialogLambda9 private constructor(
    val classId: Int,
    val f0: Any?,
    val f1: Boolean,
    val f2: Any?,
    val f3: Any?,
    val f4: Any?,
    val f5: Any?,
    val f6: Any?,
    val f7: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds branch 5, which invoke serves as its default path; the flag becomes the fifth
     * argument of appearanceContent, and p2 of invoke supplies the last argument.
     */
    constructor(
        paddingValues: PaddingValues,
        firstState: State<*>,
        appearancePreferences: AppearancePreferences,
        secondState: State<*>,
        flag: Boolean,
        browserPreferences: BrowserPreferences,
        gesturePreferences: GesturePreferences,
        context: Context
    ) : this(5, paddingValues, flag, firstState, browserPreferences, appearancePreferences, gesturePreferences, secondState, context)

    /**
     * Builds branch 4 for browserActionsContent; scope lands in f3 and context in f5, between the
     * states, so the slot order differs from the parameter order, and branch 4 reads them back
     * from exactly those slots.
     */
    constructor(
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        flag: Boolean,
        thirdState: MutableState<*>,
        launcher: ManagedActivityResultLauncher<*, *>,
        scope: CoroutineScope,
        context: Context,
        fourthState: MutableState<*>
    ) : this(4, firstState, flag, secondState, scope, thirdState, context, launcher, fourthState)

    /**
     * Builds branch 3 for AccountOverview; label goes first into f0, and the three strings and
     * three actions alternate through f2 to f7.
     */
    constructor(
        title: String,
        subtitle: String,
        caption: String,
        label: String,
        flag: Boolean,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        thirdAction: Function0<*>,
        flags: Int
    ) : this(3, label, flag, title, firstAction, subtitle, secondAction, caption, thirdAction)

    /**
     * Builds branch 2 for Dashboard; onSelect, not onClick, goes into f0, and onNavigate ends in
     * f7, from which invoke builds the two remembered navigation lambdas.
     */
    constructor(
        onClick: Function0<*>,
        onSelect: Function1<*, *>,
        content: Function3<*, *, *, *>,
        onChange: Function1<*, *>,
        onRefresh: Function0<*>,
        onEvent: Function2<*, *, *>,
        onNavigate: Function1<*, *>,
        flag: Boolean
    ) : this(2, onSelect, flag, content, onClick, onChange, onRefresh, onEvent, onNavigate)

    /**
     * Builds branch 0 for NormalDialogActions; each action label is stored directly before its
     * callback, so the label and callback pairs occupy f2 and f3, f4 and f5, then f6 and f7.
     */
    constructor(
        state: DialogState,
        flag: Boolean,
        actionPositive: String,
        actionPositiveCallback: Function0<*>,
        actionNeutral: String,
        actionNeutralCallback: Function0<*>,
        actionNegative: String,
        actionNegativeCallback: Function0<*>,
        flags: Int
    ) : this(0, state, flag, actionPositive, actionPositiveCallback, actionNeutral, actionNeutralCallback, actionNegative, actionNegativeCallback)

    /**
     * Builds branch 1 for ToggleFloatingActionButton; here the Boolean is the leading checked
     * argument, yet it still goes to f1, while modifier, background, color, shape, side and
     * content fill f2 to f7 in that order.
     */
    constructor(
        checked: Boolean,
        onCheckedChange: Function1<*, *>,
        modifier: Modifier,
        color: Function1<*, *>,
        side: Alignment,
        background: Function1<*, *>,
        shape: Function1<*, *>,
        content: Function3<*, *, *, *>,
        flags: Int
    ) : this(1, onCheckedChange, checked, modifier, background, color, shape, side, content)

    /**
     * p1 is the current Composer and p2 the Int supplied by the caller; the result is Unit for
     * branches 0 to 3 and the callee's own return value for branch 4 and the default path.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch requires p1 to be a Composer. Branch 2 also needs it to be a GapComposer,
        // and branches 2, 4 and the default need p2 to be an Int.
        val `$composer` = p1 as Composer
        val i = classId
        val unit = Unit
        // The when has no else, and each of ids 0 to 4 returns from inside its branch, so control
        // reaches the code after it only for other ids.
        when (i) {
            0 -> {
                val state = f0 as DialogState
                val actionPositive = f2 as String
                val actionPositiveCallback = f3 as Function0<*>
                val actionNeutral = f4 as String
                val actionNeutralCallback = f5 as Function0<*>
                val actionNegative = f6 as String
                val actionNegativeCallback = f7 as Function0<*>
                // Branch 0 never reads p2; its changed bits come from a fixed constant.
                val changedFlags = Updater.updateChangedFlags(1)
                NormalDialogActions(state, f1, actionPositive, actionPositiveCallback, actionNeutral, actionNeutralCallback, actionNegative, actionNegativeCallback, `$composer`, changedFlags)
                return unit
            }
            1 -> {
                val onCheckedChange = f0 as Function1<*, *>
                val modifier = f2 as Modifier
                val color = f4 as Function1<*, *>
                val side = f6 as Alignment
                val background = f3 as Function1<*, *>
                val shape = f5 as Function1<*, *>
                val content = f7 as Function3<*, *, *, *>
                // Like branch 0, this uses a fixed constant, with a different value, and leaves p2
                // unread.
                val changedFlags = Updater.updateChangedFlags(12582961)
                ToggleFloatingActionButton(f1, onCheckedChange, modifier, color, side, background, shape, content, `$composer`, changedFlags)
                return unit
            }
            2 -> {
                val onClick = f3 as Function0<*>
                val onSelect = f0 as Function1<*, *>
                val content = f2 as Function3<*, *, *, *>
                val onChange = f4 as Function1<*, *>
                val onRefresh = f5 as Function0<*>
                val onEvent = f6 as Function2<*, *, *>
                val onNavigate = f7 as Function1<*, *>
                val intValue = p2 as Int
                // Low two bits of p2 equal to 2 mean no input is marked as changed, which lets
                // shouldExecute skip the group. Bit 0 is passed on separately.
                val changed = (intValue and 3) != 2
                // If the Composer passed in is some other implementation, this cast throws
                // ClassCastException.
                val gapComposer = `$composer` as GapComposer
                // Example: p2 = 2 gives changed false and a bit 0 of 0, so the group may be
                // skipped; p2 = 3 gives changed true and a bit 0 of 1.
                if (gapComposer.shouldExecute(changed, 1 and intValue)) {
                    val firstChanged = gapComposer.changed(onNavigate)
                    // Each navigation lambda is rebuilt only when onNavigate changed or its
                    // remembered slot is still empty, so recomposition with the same onNavigate
                    // reuses the earlier instances. The two remember steps must keep this order,
                    // because remembered values are matched by position.
                    var firstRemembered = gapComposer.rememberedValue()
                    if (firstChanged || firstRemembered === Composer.Empty) {
                        // The second argument, 4 here and 5 in the next remember step, is the only
                        // difference between the two lambdas built from onNavigate.
                        firstRemembered = `SearchBarKt$$ExternalSyntheticLambda10`(onNavigate, 4)
                        gapComposer.updateRememberedValue(firstRemembered)
                    }
                    val firstNavigation = firstRemembered as Function0<*>
                    val secondChanged = gapComposer.changed(onNavigate)
                    var secondRemembered = gapComposer.rememberedValue()
                    if (secondChanged || secondRemembered === Composer.Empty) {
                        secondRemembered = `SearchBarKt$$ExternalSyntheticLambda10`(onNavigate, 5)
                        gapComposer.updateRememberedValue(secondRemembered)
                    }
                    // Dashboard receives a fixed 0 as its last argument instead of bits taken from
                    // p2, and the Boolean f1 goes in after the two navigation lambdas.
                    Dashboard(onClick, onSelect, content, onChange, onRefresh, onEvent, firstNavigation, secondRemembered as Function0<*>, f1, gapComposer, 0)
                } else {
                    // A skipped group must still be closed so the following composition stays
                    // aligned with its stored slots.
                    gapComposer.skipToGroupEnd()
                }
                // Unit is returned whether the group ran or was skipped.
                return unit
            }
            3 -> {
                val title = f2 as String
                val subtitle = f4 as String
                val caption = f6 as String
                val label = f0 as String
                val firstAction = f3 as Function0<*>
                val secondAction = f5 as Function0<*>
                val thirdAction = f7 as Function0<*>
                // As in branch 0, p2 is ignored and a fixed constant supplies the changed bits.
                val changedFlags = Updater.updateChangedFlags(1)
                AccountOverview(title, subtitle, caption, label, f1, firstAction, secondAction, thirdAction, `$composer`, changedFlags)
                return unit
            }
            4 -> {
                val firstState = f0 as MutableState<Any?>
                val secondState = f2 as State<Any?>
                val thirdState = f4 as MutableState<Any?>
                val launcher = f6 as ManagedActivityResultLauncher<*, *>
                val scope = f3 as CoroutineScope
                val context = f5 as Context
                val fourthState = f7 as MutableState<Any?>
                // Here p2 is forwarded as it is, so a p2 that is not an Int throws before the
                // composable runs.
                val intValue = p2 as Int
                // This branch and the default return whatever the composable returns instead of
                // Unit.
                return browserActionsContent(firstState, secondState, f1, thirdState, launcher, scope, context, fourthState, `$composer`, intValue)
            }
        }
        // Serves classId 5 and any id not handled above.
        val paddingValues = f0 as PaddingValues
        // f2 and f6 hold the two states, and f3 to f5 hold the browser, appearance and gesture
        // preferences, which are then reordered for the call.
        val firstState = f2 as State<Any?>
        val appearancePreferences = f4 as AppearancePreferences
        val secondState = f6 as State<Any?>
        val browserPreferences = f3 as BrowserPreferences
        val gesturePreferences = f5 as GesturePreferences
        val context = f7 as Context
        val intValue = p2 as Int
        // The primary constructor is private and the public constructors pass only ids 0 to 5, so
        // in practice only objects built by the branch-5 constructor reach this call.
        return AppearancePreferencesScreen.appearanceContent(paddingValues, firstState, appearancePreferences, secondState, f1, browserPreferences, gesturePreferences, context, `$composer`, intValue)
    }
}
