/*
 * Shows which control the bottom of the playing screen uses, as a preference row, and opens a
 * four-choice dialog to change it. The stored integer, playingScreen.bottom, is read from the view
 * model's collected state and held in isShowLyric. The row's click lambda and the dialog share one
 * remembered DialogState. The index and the view model are captured in the dialog's remembered
 * selection callback.
 */
package remix.myplayer.ui.screen.setting.logic.playingscreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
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
import remix.myplayer.ui.screen.setting.logic.play.AutoPlayLogicKt$$ExternalSyntheticLambda1;
import remix.myplayer.ui.screen.smb.SmbDetailScreenKt$$ExternalSyntheticLambda0;
import remix.myplayer.viewmodel.ViewModelProviderKt;
import remix.myplayer.viewmodel.settings.SettingViewModel;
import remix.myplayer.viewmodel.settings.SettingsState;

public abstract class PlayingScreenBottomLogicKt {
    public static final void PlayingScreenBottomLogic(Composer parentComposer, int changed) {
        GapComposer composer = (GapComposer) parentComposer;
        composer.startRestartGroup(464643600);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            SettingViewModel settingViewModel = ViewModelProviderKt.getSettingViewModel(composer);
            int isShowLyric = ((SettingsState) UtilsKt.collectAsStateWithLifecycle(settingViewModel.settingsState,
                    composer).getValue()).playingScreen.bottom;

            DialogState dialogState = HexFormatKt.rememberDialogState(false, 6, composer, 0);
            String ttile = MathKt.stringResource(composer, R.string.show_on_bottom);
            String tip = MathKt.stringResource(composer, R.string.show_of_bottom_tip);

            boolean shouldExecute = composer.changed(dialogState);
            Object originValue = composer.rememberedValue();
            if (shouldExecute || originValue == Composer$Companion.Empty) {
                originValue = new InputDialogKt$$ExternalSyntheticLambda5(dialogState, 17);
                composer.updateRememberedValue(originValue);
            }
            // The row's summary is always the fixed tip string, not the label of the current
            // choice.
            PreferenceKt.NormalPreference(0, composer, ttile, tip, (Function0) originValue);

            Integer valueOf = Integer.valueOf(R.string.show_on_bottom);
            // The order sets each option's position in the dialog: next song only first, then
            // volume control only, tap to toggle, and close last.
            List values = SQLiteConnectionUtil.listOf(new Integer[]{
                    Integer.valueOf(R.string.show_next_song_only),
                    Integer.valueOf(R.string.show_vol_control_only),
                    Integer.valueOf(R.string.tap_to_toggle),
                    Integer.valueOf(R.string.close)
            });
            boolean shouldExecute2 = composer.changed(isShowLyric);
            // The bitwise | runs both change checks on every pass so the slot layout stays the
            // same. The callback is rebuilt when the index or the view model instance changes.
            boolean shouldExecute3 = shouldExecute2 | composer.changedInstance(settingViewModel);
            Object originValue2 = composer.rememberedValue();
            if (shouldExecute3 || originValue2 == Composer$Companion.Empty) {
                originValue2 = new AutoPlayLogicKt$$ExternalSyntheticLambda1(isShowLyric, settingViewModel, 3);
                composer.updateRememberedValue(originValue2);
            }
            // The remembered callback and the current index are wrapped together and given to the
            // dialog along with the four labels.
            NormalDialogKt.NormalDialog_MFXbt_g(dialogState, false, false, 0.0f, valueOf, null, null, values, null, null,
                    null, null, null, null, null, new PriorityQueue((Function1) originValue2, isShowLyric), null, false,
                    composer, 805306368, 3072, 1826158);
        } else {
            composer.skipToGroupEnd();
        }
        // If this group read state, its scope gets a block that Compose runs to restart only this
        // group, with the same changed mask.
        RecomposeScopeImpl recomposeScopeImpl = composer.endRestartGroup();
        if (recomposeScopeImpl != null) {
            recomposeScopeImpl.block = new SmbDetailScreenKt$$ExternalSyntheticLambda0(changed, 13);
        }
    }
}
