/*
 * Shows the now-playing background setting as a preference row and opens a choice dialog to change
 * it. The background index comes from the settings view model's collected state. It selects the
 * summary label from itemRes, and it is captured together with the view model in the remembered
 * callback given to the dialog. The row's click lambda and the dialog share one remembered
 * DialogState.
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
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.text.HexFormatKt;

import live.alist.mpv.R;
import live.alist.mpv.ui.player.PlayerScreen$$ExternalSyntheticLambda0;

import remix.myplayer.ui.dialog.DialogState;
import remix.myplayer.ui.dialog.InputDialogKt$$ExternalSyntheticLambda5;
import remix.myplayer.ui.dialog.NormalDialogKt;
import remix.myplayer.ui.screen.setting.PreferenceKt;
import remix.myplayer.ui.screen.smb.SmbDetailScreenKt$$ExternalSyntheticLambda0;
import remix.myplayer.viewmodel.ViewModelProviderKt;
import remix.myplayer.viewmodel.settings.SettingViewModel;
import remix.myplayer.viewmodel.settings.SettingsState;

public abstract class PlayingScreenBackgroundLogicKt {

    /**
     * Labels indexed by the background value: 0 is the theme label and 1 is the cover label. The
     * same list is the dialog's choice list, so its positions must stay aligned with the stored
     * values.
     */
    public static final List<Integer> itemRes;

    public static final void PlayingScreenBackgroundLogic(Composer composer, int changed) {
        GapComposer composer2 = (GapComposer) composer;
        composer2.startRestartGroup(-1755882896);
        if (composer2.shouldExecute(changed != 0, changed & 1)) {
            SettingViewModel settingViewModel = ViewModelProviderKt.getSettingViewModel(composer2);
            int bg = ((SettingsState) UtilsKt.collectAsStateWithLifecycle(settingViewModel.settingsState,
                    composer2).getValue()).playingScreen.background;

            DialogState dialogState = HexFormatKt.rememberDialogState(false, 6, composer2, 0);
            String themeTile = MathKt.stringResource(composer2, R.string.now_playing_screen_background);
            // bg must be 0 or 1; any other stored value makes itemRes.get throw
            // IndexOutOfBoundsException. With bg 1, isShowLyric holds the cover label.
            String isShowLyric = MathKt.stringResource(composer2, ((Number) itemRes.get(bg)).intValue());

            boolean shouldExecute = composer2.changed(dialogState);
            Object originValue = composer2.rememberedValue();
            if (shouldExecute || originValue == Composer$Companion.Empty) {
                originValue = new InputDialogKt$$ExternalSyntheticLambda5(dialogState, 16);
                composer2.updateRememberedValue(originValue);
            }
            PreferenceKt.NormalPreference(0, composer2, themeTile, isShowLyric, (Function0) originValue);

            Integer valueOf = Integer.valueOf(R.string.now_playing_screen_background);
            List list = PlayingScreenBackgroundLogicKt.itemRes;
            boolean shouldExecute2 = composer2.changed(bg);
            // Both checks always run because of the bitwise |, keeping slot use stable. The
            // callback is rebuilt when bg or the view model instance changes.
            boolean shouldExecute3 = shouldExecute2 | composer2.changedInstance(settingViewModel);
            Object backgroundLogic = composer2.rememberedValue();
            if (shouldExecute3 || backgroundLogic == Composer$Companion.Empty) {
                backgroundLogic = new PlayerScreen$$ExternalSyntheticLambda0(bg, settingViewModel);
                composer2.updateRememberedValue(backgroundLogic);
            }
            // Here the callback goes in directly as a Function2, in a different argument position
            // from the cover style and bottom dialogs, with no wrapper carrying the current value.
            NormalDialogKt.NormalDialog_MFXbt_g(dialogState, false, false, 0.0f, valueOf,
                    null, null, list, null, null, null, null,
                    null, null, (Function2) backgroundLogic, null, null, false,
                    composer2, 805306368, 3072, 1957230);
        } else {
            composer2.skipToGroupEnd();
        }
        // The block set on the scope is what Compose runs to recompose only this group, passing
        // the original changed mask.
        RecomposeScopeImpl PlayingScreenBackgroundLogic = composer2.endRestartGroup();
        if (PlayingScreenBackgroundLogic != null) {
            PlayingScreenBackgroundLogic.block = new SmbDetailScreenKt$$ExternalSyntheticLambda0(changed, 12);
        }
    }


    static {
        // Built once in the static initializer, so every composition shares the same list.
        itemRes = SQLiteConnectionUtil.listOf(new Integer[]{Integer.valueOf(
                R.string.now_playing_screen_theme),
                Integer.valueOf(R.string.now_playing_screen_cover)});
    }
}
