/*
 * Renders the list loop preference as an on/off row whose checked state follows play.listLoop in
 * the collected settings state of the setting view model. Each pass gets the view model, collects
 * its settings flow with lifecycle awareness, resolves the title and summary strings, and passes
 * SwitchPreference a change callback built from the view model. The callback is held in a
 * remembered slot and rebuilt only on first composition or when the view model instance changes.
 */
package remix.myplayer.ui.screen.setting.logic.play;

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

public abstract class ListLoopLogicKt {
   public static final void ListLoopLogic(Composer composer, int changedFlags) {
      GapComposer gapComposer = (GapComposer) composer;
      gapComposer.startRestartGroup(-2058394010);
      // If nothing changed and skipping is allowed, skipToGroupEnd keeps the prior output instead
      // of rerunning the body.
      if (gapComposer.shouldExecute(changedFlags != 0, changedFlags & 1)) {
         SettingViewModel settingViewModel = ViewModelProviderKt.getSettingViewModel(gapComposer);
         State settingsState = UtilsKt.collectAsStateWithLifecycle(settingViewModel.settingsState, gapComposer);
         String title = MathKt.stringResource(gapComposer, R.string.list_loop);
         String summary = MathKt.stringResource(gapComposer, R.string.list_loop_tip);
         boolean listLoop = ((SettingsState) settingsState.getValue()).play.listLoop;
         boolean viewModelChanged = gapComposer.changedInstance(settingViewModel);
         Object onCheckedChange = gapComposer.rememberedValue();
         // Caching the callback keeps its identity stable across recompositions caused by new
         // settings values, so the switch's lambda argument does not look changed.
         if (viewModelChanged || onCheckedChange == Composer$Companion.Empty) {
            onCheckedChange = new AddSongsToPlayListDialogKt$$ExternalSyntheticLambda3(10, settingViewModel);
            gapComposer.updateRememberedValue(onCheckedChange);
         }

         PreferenceKt.SwitchPreference(title, summary, listLoop, (Function1) onCheckedChange, 0, gapComposer, 0);
      } else {
         gapComposer.skipToGroupEnd();
      }

      // A returned scope gets a restart block capturing changedFlags, so only this group reruns
      // when listLoop changes.
      RecomposeScopeImpl scope = gapComposer.endRestartGroup();
      if (scope != null) {
         scope.block = new SmbDetailScreenKt$$ExternalSyntheticLambda0(changedFlags, 9);
      }

   }
}
