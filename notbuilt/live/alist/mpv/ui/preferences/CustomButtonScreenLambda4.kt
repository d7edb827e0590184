/*
 * Bundles up to four captured values with an id. When invoked with one argument, it routes them to
 * one of ten bodies for custom button, danmaku, decoder, folder, gesture and player-control
 * settings, or it handles an M3U import result or a scan-folder choice inline. Each constructor
 * writes the four slots in the order that its ids later read them back, so a slot's type is known
 * only together with the id. Pairing a constructor with an id whose casts expect other slot types
 * throws on the first invoke.
 */
package live.alist.mpv.ui.preferences

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import com.dravinor.danmaku.ui.DanmakuConfig
import com.dravinor.danmaku.ui.DanmakuStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.alist.mpv.preferences.DecoderPreferences
import live.alist.mpv.preferences.FoldersPreferences
import live.alist.mpv.preferences.GesturePreferences
import live.alist.mpv.preferences.PlayerPreferences
import remix.myplayer.ui.dialog.DialogState
import remix.myplayer.ui.screen.setting.logic.common.`ImportPlayListLogicKt$ImportPlayListLogic$chooseM3ULauncher$1$1$1`
import remix.myplayer.util.ext.`ExtKt$tryLaunch$2`
import remix.myplayer.viewmodel.LibraryViewModel
import remix.myplayer.viewmodel.settings.SettingViewModel
import sh.calvin.reorderable.ReorderableLazyListState

// Dispatches to the one-argument lambda body selected by the class id; the captured values are
// stored in four untyped slots whose meaning depends on the class id.
class `CustomButtonScreen$$ExternalSyntheticLambda4` : Function1<Any?, Any?> {
    /**
     * The constructors without a classId parameter fix it at 10, 4 or 11; the rest take it from
     * the caller.
     */
    @JvmField
    val `$r8$classId`: Int

    /**
     * Slots are untyped and filled in a constructor-specific order, e.g. the CoroutineScope
     * constructor puts the scope in f$1 and the Context in f$0.
     */
    @JvmField
    val `f$0`: Any?

    @JvmField
    val `f$2`: Any?

    @JvmField
    val `f$3`: Any?

    @JvmField
    val `f$1`: Any?

    constructor(
        scope: CoroutineScope,
        context: Context,
        settingViewModel: SettingViewModel,
        libraryViewModel: LibraryViewModel
    ) {
        `$r8$classId` = 10
        `f$1` = scope
        `f$0` = context
        `f$2` = settingViewModel
        `f$3` = libraryViewModel
    }

    /**
     * Casts run only when a branch runs, so a wrong slot or argument type surfaces here as a
     * ClassCastException rather than at construction.
     */
    override fun invoke(argument: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> CustomButtonScreen.`$r8$lambda$3RLxoXmp3PAnUxJ8OSyAjdkBi_k`(
                `f$0` as Context, `f$1` as MutableState<*>, `f$2` as MutableState<*>, `f$3` as MutableState<*>,
                argument as Uri
            )
            1 -> CustomButtonScreen.`$r8$lambda$XnXRRhAVUWYTOvvXIVXrc_Pfewo`(
                `f$0` as SnapshotStateList<*>, `f$1` as ReorderableLazyListState,
                `f$2` as ManagedActivityResultLauncher<*, *>, `f$3` as ManagedActivityResultLauncher<*, *>,
                argument as LazyListScope
            )
            2 -> CustomButtonScreenKt.`$r8$lambda$KzHXNMawi2dc1J5rkvjdJOXIjFM`(
                `f$0` as List<*>, `f$1` as Set<*>, `f$2` as List<*>, `f$3` as Function1<*, *>,
                argument as LazyListScope
            )
            3 -> CustomButtonScreenKt.`$r8$lambda$rA_7bEnKNzAxuUxz6MAa_ByEiTU`(
                `f$0` as String, `f$1` as MutableState<*>, `f$2` as MutableState<*>, `f$3` as MutableState<*>,
                argument as String
            )
            // Id 4 reads the slots out of numeric order, matching the DanmakuConfig constructor
            // that stores the two states in f$1 and f$2.
            4 -> DanmakuSettingsScreen.`$r8$lambda$D7K0RG09bCSbvP8EmYbHTI_ueFM`(
                `f$1` as MutableState<*>, `f$2` as MutableState<*>, `f$0` as DanmakuConfig, `f$3` as DanmakuStyle,
                argument as LazyListScope
            )
            5 -> DanmakuSettingsScreenKt.`$r8$lambda$xkvgRD2Vi__2pjiQdnLwnY6uaGk`(
                `f$0` as Context, `f$1` as TextMeasurer, `f$2` as TextStyle, `f$3` as DanmakuConfig,
                argument as DrawScope
            )
            // Ids 6 and 7 read f$0, f$2, f$3 then f$1, the layout produced by the constructor that
            // takes classId first.
            6 -> DecoderPreferencesScreen.`$r8$lambda$0p0gibFpIWA2GcIXy8JQoVI7IT0`(
                `f$0` as DecoderPreferences, `f$2` as State<*>, `f$3` as State<*>, `f$1` as MutableState<*>,
                argument as Boolean
            )
            7 -> FoldersPreferencesScreen.`$r8$lambda$Pk6bELdftZ_IKtbxa6BYYcBQaQc`(
                `f$0` as List<*>, `f$2` as State<*>, `f$3` as FoldersPreferences, `f$1` as MutableState<*>,
                argument as LazyListScope
            )
            // Ids 8 and 9 read the preferences from f$0 and the read-only State from f$3, matching
            // the constructor whose second parameter is a State.
            8 -> GesturePreferencesScreen.`$r8$lambda$mNh2VT1RnwcsHZQRM2yWb_CKG7U`(
                `f$0` as GesturePreferences, `f$3` as State<*>, `f$1` as MutableState<*>, `f$2` as MutableState<*>,
                argument as Int
            )
            9 -> PlayerControlsPreferencesScreen.`$r8$lambda$trbIFLevzfqtMPx2hifI6w0n6mM`(
                `f$0` as PlayerPreferences, `f$3` as State<*>, `f$1` as MutableState<*>, `f$2` as MutableState<*>,
                argument as Int
            )
            // Handles the picker result. A result that is not RESULT_OK, or one with no data Uri,
            // does nothing. The import runs in a coroutine, so invoke returns Unit before it
            // finishes.
            10 -> {
                val scope = `f$1` as CoroutineScope
                val context = `f$0` as Context
                val settingViewModel = `f$2` as SettingViewModel
                val libraryViewModel = `f$3` as LibraryViewModel
                val result = argument as ActivityResult
                // Import the chosen M3U file on the IO dispatcher.
                if (result.resultCode == Activity.RESULT_OK) {
                    val uri = result.data?.data
                    if (uri != null) {
                        // Dispatchers.IO keeps the import work off the calling thread; the
                        // coroutine belongs to the captured scope, so cancelling that scope
                        // cancels an import in progress.
                        scope.launch(
                            Dispatchers.IO,
                            block = `ImportPlayListLogicKt$ImportPlayListLogic$chooseM3ULauncher$1$1$1`(
                                context, uri, settingViewModel, libraryViewModel, null
                            ) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
                Unit
            }
            else -> {
                val state = `f$1` as DialogState
                val settingViewModel = `f$2` as SettingViewModel
                val scope = `f$3` as CoroutineScope
                val context = `f$0` as Context
                val folder = argument as String
                // Closes the dialog first. It then stores the chosen folder in both the persisted
                // preference and the settings state, so readers of either see the same value, and
                // only after that launches the follow-up coroutine with the context and folder.
                state.isOpen = false
                settingViewModel.settingPrefs.manualScanFolder = folder
                // update re-runs the lambda if another writer changes the state in between, so the
                // copy must derive only from the settings it is given.
                settingViewModel._settingsState.update { settings ->
                    settings.copy(common = settings.common.copy(manualScanFolder = folder))
                }
                scope.launch(
                    block = `ExtKt$tryLaunch$2`(context, folder, null, 19) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
        }
    }

    /**
     * Fixes id 4 and puts config in f$0 and style in f$3, the layout the id-4 branch casts.
     */
    constructor(
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        config: DanmakuConfig,
        style: DanmakuStyle
    ) {
        `$r8$classId` = 4
        `f$1` = firstState
        `f$2` = secondState
        `f$0` = config
        `f$3` = style
    }

    constructor(
        preferences: Any?,
        state: State<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        classId: Int
    ) {
        `$r8$classId` = classId
        `f$0` = preferences
        `f$3` = state
        `f$1` = firstState
        `f$2` = secondState
    }

    /**
     * Stores its arguments in plain slot order, the layout read by ids 0, 1, 2, 3 and 5.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, classId: Int) {
        `$r8$classId` = classId
        `f$0` = first
        `f$1` = second
        `f$2` = third
        `f$3` = fourth
    }

    constructor(classId: Int, mutableState: MutableState<*>, state: State<*>, first: Any?, second: Any?) {
        `$r8$classId` = classId
        `f$0` = first
        `f$2` = state
        `f$3` = second
        `f$1` = mutableState
    }

    /**
     * Fixes id 11, putting the dialog state in f$1 and the Context in f$0, as the else branch
     * reads them.
     */
    constructor(
        dialogState: DialogState,
        settingViewModel: SettingViewModel,
        scope: CoroutineScope,
        context: Context
    ) {
        `$r8$classId` = 11
        `f$1` = dialogState
        `f$2` = settingViewModel
        `f$3` = scope
        `f$0` = context
    }
}
