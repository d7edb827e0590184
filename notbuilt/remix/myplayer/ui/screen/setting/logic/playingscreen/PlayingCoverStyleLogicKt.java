/*
 * Shows the now-playing cover style as a preference row whose summary names the current style, and
 * opens a choice dialog for changing it. The style integer comes from the settings view model's
 * collected state. That one value picks the summary string, is passed to the dialog next to its
 * callback, and is captured with the view model inside that callback. A single remembered
 * DialogState links the row and the dialog: the row's click lambda is built from it, and the
 * dialog receives the same instance.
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

public abstract class PlayingCoverStyleLogicKt {
    public static final void PlayingCoverStyleLogic(Composer parentComposer, int changed) {
        GapComposer composer = (GapComposer) parentComposer;
        composer.startRestartGroup(1248443440);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            SettingViewModel settingViewModel = ViewModelProviderKt.getSettingViewModel(composer);
            int style = ((SettingsState) UtilsKt.collectAsStateWithLifecycle(settingViewModel.settingsState,
                    composer).getValue()).playingScreen.coverStyle;

            DialogState dialogState = HexFormatKt.rememberDialogState(false, 6, composer, 0);
            String title;
            // style 1 is the vinyl cover
            if (style == 1) {
                // Each branch has its own replace-group key, so the slot table can tell which
                // branch's stringResource it holds when style flips. Any value other than 1,
                // including 0, falls to the default label.
                composer.startReplaceGroup(-2037960533);
                title = MathKt.stringResource(composer, R.string.now_playing_screen_cover_style_vinyl);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2037884087);
                title = MathKt.stringResource(composer, R.string.now_playing_screen_cover_style_default);
                composer.end(false);
            }

            String ttile = MathKt.stringResource(composer, R.string.now_playing_screen_cover_style);

            // The click lambda depends only on dialogState, so it is rebuilt only when that object
            // changes.
            boolean shouldExecute = composer.changed(dialogState);
            Object originValue = composer.rememberedValue();
            if (shouldExecute || originValue == Composer$Companion.Empty) {
                originValue = new InputDialogKt$$ExternalSyntheticLambda5(dialogState, 15);
                composer.updateRememberedValue(originValue);
            }
            PreferenceKt.NormalPreference(0, composer, ttile, title, (Function0) originValue);

            Integer valueOf = Integer.valueOf(R.string.now_playing_screen_cover_style);
            // Index 0 is the default label and index 1 the vinyl label, matching the style values
            // tested above; with style 1, the vinyl entry sits at position 1.
            List values = SQLiteConnectionUtil.listOf(new Integer[]{
                    Integer.valueOf(R.string.now_playing_screen_cover_style_default),
                    Integer.valueOf(R.string.now_playing_screen_cover_style_vinyl)
            });
            boolean shouldExecute2 = composer.changed(style);
            // Bitwise | instead of || makes both change checks run on every pass. Each check uses
            // a slot, and skipping one would shift later remembered values. The callback is
            // rebuilt when either the style or the view model instance changes.
            boolean shouldExecute3 = shouldExecute2 | composer.changedInstance(settingViewModel);
            Object originValue2 = composer.rememberedValue();
            if (shouldExecute3 || originValue2 == Composer$Companion.Empty) {
                originValue2 = new AutoPlayLogicKt$$ExternalSyntheticLambda1(style, settingViewModel, 2);
                composer.updateRememberedValue(originValue2);
            }
            // The remembered callback and the current style are wrapped together and handed to the
            // dialog, which takes the string list as its choices.
            NormalDialogKt.NormalDialog_MFXbt_g(dialogState, false, false, 0.0f, valueOf, null, null, values, null, null,
                    null, null, null, null, null, new PriorityQueue((Function1) originValue2, style), null, false,
                    composer, 805306368, 3072, 1826158);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl recomposeScopeImpl = composer.endRestartGroup();
        if (recomposeScopeImpl != null) {
            recomposeScopeImpl.block = new SmbDetailScreenKt$$ExternalSyntheticLambda0(changed, 11);
        }
    }
}
