/*
 * Shows the notification background colour setting as a clickable preference row backed by a
 * single-choice dialog over the two entries in itemRes. The current choice comes from
 * notification.notifyUseSystemBackground in the collected settings state. A remembered dialog
 * state links the row and the dialog: the row's click callback is built from it, and the dialog
 * receives it together with the item list. The dialog also gets a selection callback paired with
 * the selected index. Both callbacks live in consecutive remembered slots, read in the same order
 * on every pass.
 */
package remix.myplayer.ui.screen.setting.logic.notification;

import androidx.compose.foundation.ScrollNode$$ExternalSyntheticLambda0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.room.util.SQLiteConnectionUtil;

import coil3.util.UtilsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.text.HexFormatKt;

import live.alist.mpv.R;

import okio.PriorityQueue;

import remix.myplayer.ui.dialog.DialogState;
import remix.myplayer.ui.dialog.InputDialogKt$$ExternalSyntheticLambda5;
import remix.myplayer.ui.dialog.NormalDialogKt;
import remix.myplayer.ui.screen.setting.PreferenceKt;
import remix.myplayer.ui.screen.smb.SmbDetailScreenKt$$ExternalSyntheticLambda0;
import remix.myplayer.viewmodel.ViewModelProviderKt;
import remix.myplayer.viewmodel.settings.SettingViewModel;
import remix.myplayer.viewmodel.settings.SettingsState;

public abstract class NotifyBackgroundLogicKt {
    /**
     * Positions in this list are the indices the dialog works with and that selectedIndex is
     * computed against, so swapping the entries would invert the mapping.
     */
    public static final List itemRes = SQLiteConnectionUtil.listOf(new Integer[]{Integer.valueOf(R.string.use_system_color),
            Integer.valueOf(R.string.use_black_color)});

    public static final void NotifyBackgroundLogic(Composer composer, int changedFlags) {
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(1280970109);
        if (gapComposer.shouldExecute(changedFlags != 0, changedFlags & 1)) {
            SettingViewModel settingViewModel = ViewModelProviderKt.getSettingViewModel(gapComposer);
            MutableState settingsState = UtilsKt.collectAsStateWithLifecycle(settingViewModel.settingsState, gapComposer);
            // Index into itemRes: 0 = system color, 1 = black
            int selectedIndex = !((SettingsState) settingsState.getValue()).notification.notifyUseSystemBackground ? 1 : 0;
            DialogState dialogState = HexFormatKt.rememberDialogState(false, 0, gapComposer, 1);
            String title = MathKt.stringResource(gapComposer, R.string.notify_bg_color);
            String summary = MathKt.stringResource(gapComposer, R.string.notify_bg_color_info);
            boolean dialogChanged = gapComposer.changed(dialogState);
            Object onClick = gapComposer.rememberedValue();
            NeverEqualPolicy empty = Composer$Companion.Empty;
            // The click callback is created on first composition, when the slot holds Empty, and
            // rebuilt only when the dialog state object changes.
            if (dialogChanged || onClick == empty) {
                onClick = new InputDialogKt$$ExternalSyntheticLambda5(dialogState, 12);
                gapComposer.updateRememberedValue(onClick);
            }

            PreferenceKt.NormalPreference(0, gapComposer, title, summary, (Function0) onClick);
            Integer titleRes = R.string.notify_bg_color;
            // The non-short-circuit | makes all three changed calls run every pass; each consumes
            // a slot, so later slot reads stay aligned. The callback is rebuilt if the index, the
            // state holder or the view model changes.
            boolean inputsChanged = gapComposer.changed(selectedIndex) | gapComposer.changed(settingsState)
                    | gapComposer.changedInstance(settingViewModel);
            Object onItemSelected = gapComposer.rememberedValue();
            if (inputsChanged || onItemSelected == empty) {
                // The callback captures the current selectedIndex, so it must be recreated
                // whenever that index changes, for example after notifyUseSystemBackground flips
                // from true to false.
                onItemSelected = new ScrollNode$$ExternalSyntheticLambda0(selectedIndex, settingViewModel, settingsState);
                gapComposer.updateRememberedValue(onItemSelected);
            }

            Function1 onSelect = (Function1) onItemSelected;
            // Bundles the selection callback with the index to pre-select into one dialog
            // argument; a fresh pair is built on every pass.
            PriorityQueue selection = new PriorityQueue(onSelect, selectedIndex);
            NormalDialogKt.NormalDialog_MFXbt_g(dialogState, false, false, 0.0F, titleRes, null, null, itemRes, null, null,
                    null, null, null, null, null, selection, null, false, gapComposer, 805306368, 3072, 1826158);
        } else {
            gapComposer.skipToGroupEnd();
        }

        RecomposeScopeImpl scope = gapComposer.endRestartGroup();
        if (scope != null) {
            // The restart block captures changedFlags so this group alone can be recomposed when
            // the settings it read change.
            scope.block = new SmbDetailScreenKt$$ExternalSyntheticLambda0(changedFlags, 4);
        }

    }
}
