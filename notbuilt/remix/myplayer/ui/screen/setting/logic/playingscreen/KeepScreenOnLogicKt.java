/*
 * Shows a single switch setting for whether the playing screen keeps the display on, reading the
 * flag from the settings view model's collected state. Each run loads the title and tip strings
 * and passes the current keepScreenOn value, plus a remembered callback bound to the view model,
 * into SwitchPreference.
 */
package remix.myplayer.ui.screen.setting.logic.playingscreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.State;

import coil3.util.UtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

import live.alist.mpv.R;

import remix.myplayer.ui.dialog.AddSongsToPlayListDialogKt$$ExternalSyntheticLambda3;
import remix.myplayer.ui.screen.setting.PreferenceKt;
import remix.myplayer.ui.screen.smb.SmbDetailScreenKt$$ExternalSyntheticLambda0;
import remix.myplayer.viewmodel.ViewModelProviderKt;
import remix.myplayer.viewmodel.settings.SettingViewModel;
import remix.myplayer.viewmodel.settings.SettingsState;

public abstract class KeepScreenOnLogicKt {
    public static final void KeepScreenOnLogic(Composer parentComposer, int changed) {
        GapComposer composer = (GapComposer) parentComposer;
        composer.startRestartGroup(1975039582);
        // With no parameters, changed is the only input; when it is 0 and the composer allows
        // skipping, the body is not run and skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            SettingViewModel settingViewModel = ViewModelProviderKt.getSettingViewModel(composer);
            State state = UtilsKt.collectAsStateWithLifecycle(settingViewModel.settingsState, composer);
            String ttile = MathKt.stringResource(composer, R.string.screen_always_on_title);
            String tip = MathKt.stringResource(composer, R.string.screen_always_on_tip);
            // Reading the state value here makes a new SettingsState emission recompose this group
            // and update the switch.
            boolean isKeepOn = ((SettingsState) state.getValue()).playingScreen.keepScreenOn;

            boolean shouldExecute = composer.changedInstance(settingViewModel);
            Object originValue = composer.rememberedValue();
            // rememberedValue is Composer.Empty on first composition; after that, the callback is
            // rebuilt only when a different view model instance arrives.
            if (shouldExecute || originValue == Composer$Companion.Empty) {
                originValue = new AddSongsToPlayListDialogKt$$ExternalSyntheticLambda3(11, settingViewModel);
                composer.updateRememberedValue(originValue);
            }
            PreferenceKt.SwitchPreference(ttile, tip, isKeepOn, (Function1) originValue, 0, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group read state; its block is what Compose runs to restart
        // just this group, with the same changed mask.
        RecomposeScopeImpl recomposeScopeImpl = composer.endRestartGroup();
        if (recomposeScopeImpl != null) {
            recomposeScopeImpl.block = new SmbDetailScreenKt$$ExternalSyntheticLambda0(changed, 10);
        }
    }
}
