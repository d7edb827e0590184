/*
 * Packs eight captured values and a numeric id into one three-argument function, so one class can
 * serve as the composable body of several screens. When invoked, it casts the receiver scope, the
 * Composer and the change flags from its arguments, casts the captured values back from the slots,
 * and runs the body the id selects. Ids 0, 2, 3, 4, 5 and 6 forward to composables defined
 * elsewhere. Ids 1 and 7 build their content here and keep their click callbacks in the composer's
 * remembered values. Each secondary constructor fixes an id and a slot layout, and its branch of
 * invoke must read the slots back in the same positions.
 */
package live.alist.mpv.musicml.ui.screens

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.SheetState
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda2`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation3.runtime.NavBackStack
import androidx.paging.compose.LazyPagingItems
import com.welsavo.app.ui.screens.auth.ServerSwitchDialogsState
import com.welsavo.app.ui.screens.dashboard.home.TopHeader
import kotlin.reflect.KFunction0
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.database.repository.PlaylistRepository
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.ui.components.musicBottomMenuItemAction
import live.alist.mpv.musicml.ui.components.musicBottomMenuSheetAction
import live.alist.mpv.musicml.ui.components.swipeRefreshLazyListContent
import live.alist.mpv.musicml.viewmodel.MainViewModel
import live.alist.mpv.musicml.viewmodel.MusicBottomMenuViewModel
import live.alist.mpv.musicml.viewmodel.MusicViewModel
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.ui.browser.sheets.title
import live.alist.mpv.ui.preferences.PlayerControlsPreferencesScreen
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.ui.widget.popup.LibraryItemPopupLambda6
import remix.myplayer.ui.widget.popup.SongPopupLambda5
import remix.myplayer.viewmodel.LibraryViewModel
import remix.myplayer.viewmodel.PlaybackViewModel
import remix.myplayer.viewmodel.settings.SettingViewModel

// Composable content selected by [id]; the captured values are kept in the slots.
class MusicScreenLambda11(
    val slot0: Any?,
    val slot1: Any?,
    val slot2: Any?,
    val slot3: Any?,
    val slot4: Any?,
    val slot5: Any?,
    val slot6: Any?,
    val slot7: Any?,
    val id: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Fixes id 5 and moves the scope into slot1, ahead of the three states in slots 2 to 4; the id
     * 5 branch reads the slots back in that layout, so changing the order here means changing the
     * casts there.
     */
    constructor(
        launcher: ManagedActivityResultLauncher<*, *>,
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        scope: CoroutineScope,
        repository: PlaylistRepository,
        context: Context,
        state3: MutableState<*>,
    ) : this(launcher, scope, state, state1, state2, repository, context, state3, 5)

    /**
     * Fixes id 4 with the paging items in slot2, the two states in slots 3 and 4 and the three
     * functions in slots 5 to 7, which is the layout the id 4 branch expects.
     */
    constructor(
        modifier: Modifier,
        state: LazyListState,
        function: Function1<*, *>,
        items: LazyPagingItems<*>,
        function1: Function2<*, *, *>,
        function2: Function3<*, *, *, *>,
        state1: State<*>,
        state2: State<*>,
    ) : this(modifier, state, items, state1, state2, function, function1, function2, 4)

    /**
     * Fixes id 7, the only id that reaches the else branch through a secondary constructor; the
     * scope goes in slot1 and the dismiss callback in slot2, swapped from their parameter order.
     */
    constructor(
        list: List<*>,
        onDismiss: () -> Unit,
        scope: CoroutineScope,
        libraryViewModel: LibraryViewModel,
        playerModel: APlayerModel,
        playbackViewModel: PlaybackViewModel,
        settingViewModel: SettingViewModel,
        navController: NavHostController,
    ) : this(list, scope, onDismiss, libraryViewModel, playerModel, playbackViewModel, settingViewModel, navController, 7)

    /**
     * Arguments arrive untyped: arg0 is the receiver scope, arg1 the Composer and arg2 the change
     * flags, and a slot or argument of the wrong type fails its cast with a ClassCastException.
     * Ids 0, 1, 2, 3 and 6 can only be built with the primary constructor.
     */
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? = when (this.id) {
        // Slots pass straight through in order, followed by the column scope, the composer and the
        // flags.
        0 -> musicScreenHeader(slot0 as MusicViewModel, slot1 as CoroutineScope, slot2 as LazyPagingItems<*>, slot3 as State<*>, slot4 as State<*>, slot5 as State<*>, slot6 as State<*>, slot7 as MainViewModel, (arg0 as ColumnScope), arg1 as Composer, (arg2 as Int))
        1 -> {
            val text = slot0 as String
            val text1 = slot1 as String
            val text2 = slot2 as String
            val dialogState = slot3 as MutableState<*>
            val serverSwitchDialogsState = slot4 as ServerSwitchDialogsState
            val action = slot5 as () -> Unit
            val action1 = slot6 as () -> Unit
            // The state is only read here, so the captured mutable state is held through the
            // read-only State type.
            val valueState: State<*> = slot7 as MutableState<*>
            arg0 as LazyItemScope
            val composer = arg1 as GapComposer
            val flags = arg2 as Int
            // The header is built only when the composer asks for it; otherwise the group is
            // skipped and the last output stays. Example: flags 0x11 masks to 17, not 16, so the
            // first argument is true.
            if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                // The cast allows null, so the header may receive no value.
                val value = valueState.value as String?
                val changed = composer.changed(dialogState)
                var onClick = composer.rememberedValue()
                if (changed || onClick === Composer.Empty) {
                    onClick = `TooltipKt$$ExternalSyntheticLambda2`(dialogState, 15)
                    composer.updateRememberedValue(onClick)
                }
                // The bound reference to openServers is tied to one ServerSwitchDialogsState
                // instance; rebuilding it when that object changes keeps clicks from reaching an
                // older state. Remembered values are read by position, so these two remember steps
                // must keep their order.
                val changed1 = composer.changed(serverSwitchDialogsState)
                var openServers = composer.rememberedValue()
                if (changed1 || openServers === Composer.Empty) {
                    val reference = serverSwitchDialogsState::openServers
                    composer.updateRememberedValue(reference)
                    openServers = reference
                }
                TopHeader(text, text1, text2, value, onClick as () -> Unit, openServers as KFunction0<Unit>, action, action1, composer, 0)
            } else {
                // Skipping leaves the header from the previous composition in place and touches no
                // remembered values.
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Slots are forwarded in order; the bottom menu item is composed in a lazy item scope.
        2 -> musicBottomMenuItemAction(slot0 as XyMusic, slot1 as CoroutineScope, slot2 as SheetState, slot3 as MusicBottomMenuViewModel, slot4 as () -> Unit, slot5 as Navigator, slot6 as MutableState<*>, slot7 as MutableState<*>, (arg0 as LazyItemScope), arg1 as Composer, (arg2 as Int))
        3 -> musicBottomMenuSheetAction(slot0 as () -> Unit, slot1 as CoroutineScope, slot2 as SheetState, slot3 as Function2<*, *, *>, slot4 as Function1<*, *>, slot5 as MutableFloatState, slot6 as MutableFloatState, slot7 as MutableState<*>, (arg0 as ColumnScope), arg1 as Composer, (arg2 as Int))
        // The functions in slots 5 to 7 are passed before and between the items and states,
        // matching the parameter order of the id 4 constructor.
        4 -> swipeRefreshLazyListContent(
            slot0 as Modifier,
            slot1 as LazyListState,
            slot5 as Function1<*, *>,
            slot2 as LazyPagingItems<*>,
            slot6 as Function2<*, *, *>,
            slot7 as Function3<*, *, *, *>,
            slot3 as State<*>,
            slot4 as State<*>,
            arg0 as BoxScope,
            arg1 as Composer,
            (arg2 as Int)
        )
        // The scope from slot1 goes after the three states, which undoes the swap made by the id 5
        // constructor.
        5 -> title(slot0 as ManagedActivityResultLauncher<*, *>, slot2 as MutableState<*>, slot3 as MutableState<*>, slot4 as MutableState<*>, slot1 as CoroutineScope, slot5 as PlaylistRepository, slot6 as Context, slot7 as MutableState<*>, (arg0 as ColumnScope), arg1 as Composer, (arg2 as Int))
        // Here the receiver is padding values rather than a scope, and it is passed first, ahead
        // of the back stack and the four lists.
        6 -> PlayerControlsPreferencesScreen.container(arg0 as PaddingValues, slot0 as NavBackStack<*>, slot1 as List<*>, slot2 as List<*>, slot3 as List<*>, slot4 as List<*>, slot5 as AppearancePreferences, slot6 as PlayerPreferences, slot7 as Context, arg1 as Composer, (arg2 as Int))
        else -> {
            val items = slot0 as List<*>
            val onDismiss = slot2 as () -> Unit
            val scope = slot1 as CoroutineScope
            val libraryViewModel = slot3 as LibraryViewModel
            val playerModel = slot4 as APlayerModel
            val playbackViewModel = slot5 as PlaybackViewModel
            val settingViewModel = slot6 as SettingViewModel
            val navController = slot7 as NavHostController
            arg0 as ColumnScope
            val composer = arg1 as GapComposer
            val flags = arg2 as Int
            // Uses the same skip check as the header branch, applied to the whole menu.
            if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                // Builds one menu item per list entry. Each entry must be a Number and is
                // truncated to an Int, so an entry of 3.7 becomes 3, and an empty list composes no
                // items.
                items.forEachIndexed { _, item ->
                    val value = (item as Number).toInt()
                    val label = rememberComposableLambda(-597306782, SongPopupLambda5(value, 2), composer)
                    // The checks are joined with or rather than || so that every changed call runs
                    // on each pass. Each call compares against its own stored value in sequence,
                    // so short-circuiting would skip some calls and shift the later comparisons. A
                    // change to any captured value or to the entry itself rebuilds the callback.
                    val changed = composer.changed(onDismiss) or composer.changedInstance(scope) or
                        composer.changedInstance(libraryViewModel) or composer.changedInstance(playerModel) or
                        composer.changed(value) or composer.changedInstance(playbackViewModel) or
                        composer.changedInstance(settingViewModel) or composer.changedInstance(navController)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        // The new callback captures the entry value and all seven captured
                        // objects, so it acts on the ones from the latest rebuild.
                        onClick = LibraryItemPopupLambda6(onDismiss, scope, value, playbackViewModel, settingViewModel, playerModel, navController, libraryViewModel)
                        composer.updateRememberedValue(onClick)
                    }
                    DropdownMenuItem(label, onClick as () -> Unit, null, null, null, false, null, null, null, composer, 6, 508)
                }
            } else {
                // Skips every menu item and keeps the ones from the previous composition.
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
