/*
 * Renders an on/off preference row whose checked state follows notification.classicNotify in the
 * settings state collected from the setting view model. Each pass gets the view model, collects
 * its settings flow as lifecycle-aware state, resolves the title and summary strings, and passes a
 * change callback to SwitchPreference. The callback sits in the composer's remembered slot and is
 * rebuilt only on first composition or when the view model instance changes, so a new settings
 * value reuses the same function object.
 */
package remix.myplayer.ui.screen.setting.logic.notification;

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

public abstract class ClassicNotifyLogicKt {
   public static final void ClassicNotifyLogic(Composer composer, int changedFlags) {
      GapComposer gapComposer = (GapComposer) composer;
      gapComposer.startRestartGroup(41336879);
      // When nothing changed and skipping is allowed, the body is bypassed and skipToGroupEnd
      // keeps the UI emitted on the previous pass.
      if (gapComposer.shouldExecute(changedFlags != 0, changedFlags & 1)) {
         SettingViewModel settingViewModel = ViewModelProviderKt.getSettingViewModel(gapComposer);
         State settingsState = UtilsKt.collectAsStateWithLifecycle(settingViewModel.settingsState, gapComposer);
         String title = MathKt.stringResource(gapComposer, R.string.notify_style);
         String summary = MathKt.stringResource(gapComposer, R.string.notify_style_tip);
         boolean classicNotify = ((SettingsState) settingsState.getValue()).notification.classicNotify;
         boolean viewModelChanged = gapComposer.changedInstance(settingViewModel);
         Object onCheckedChange = gapComposer.rememberedValue();
         // Empty is the marker rememberedValue returns on first composition, so the callback is
         // created once and then reused until the view model instance differs.
         if (viewModelChanged || onCheckedChange == Composer$Companion.Empty) {
            onCheckedChange = new AddSongsToPlayListDialogKt$$ExternalSyntheticLambda3(6, settingViewModel);
            gapComposer.updateRememberedValue(onCheckedChange);
         }

         PreferenceKt.SwitchPreference(title, summary, classicNotify, (Function1) onCheckedChange, 0, gapComposer, 0);
      } else {
         gapComposer.skipToGroupEnd();
      }

      // When a scope is returned, its block captures changedFlags so the runtime can rerun just
      // this group after the settings state it read changes.
      RecomposeScopeImpl scope = gapComposer.endRestartGroup();
      if (scope != null) {
         scope.block = new SmbDetailScreenKt$$ExternalSyntheticLambda0(changedFlags, 3);
      }

   }
}
