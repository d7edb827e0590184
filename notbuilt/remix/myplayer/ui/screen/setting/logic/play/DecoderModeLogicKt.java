/*
 * Presents the audio decoder mode setting as a clickable preference row plus a two-item
 * single-choice dialog, default and ffmpeg. The integer play.decoderMode is read from the
 * collected settings state and mapped to a dialog index. The row's click callback is built from a
 * remembered dialog state. The selection callback is built from the view model and paired with
 * that index for NormalDialog. The two callbacks occupy consecutive remembered slots and must keep
 * this order on every pass.
 */
package remix.myplayer.ui.screen.setting.logic.play;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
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

import remix.myplayer.ui.dialog.AddSongsToPlayListDialogKt$$ExternalSyntheticLambda3;
import remix.myplayer.ui.dialog.DialogState;
import remix.myplayer.ui.dialog.InputDialogKt$$ExternalSyntheticLambda5;
import remix.myplayer.ui.dialog.NormalDialogKt;
import remix.myplayer.ui.screen.setting.PreferenceKt;
import remix.myplayer.ui.screen.smb.SmbDetailScreenKt$$ExternalSyntheticLambda0;
import remix.myplayer.viewmodel.ViewModelProviderKt;
import remix.myplayer.viewmodel.settings.SettingViewModel;
import remix.myplayer.viewmodel.settings.SettingsState;

public abstract class DecoderModeLogicKt {
   public static final void DecoderModeLogic(Composer composer, int changedFlags) {
      GapComposer gapComposer = (GapComposer) composer;
      gapComposer.startRestartGroup(2097060446);
      // Declared before the branch but only read inside it; it starts at the second entry and is
      // lowered to 0 for any other mode.
      int selectedIndex = 1;
      if (gapComposer.shouldExecute(changedFlags != 0, changedFlags & 1)) {
         SettingViewModel viewModel = ViewModelProviderKt.getSettingViewModel(gapComposer);
         // Reading getValue during composition subscribes this restart group, so a new decoderMode
         // recomposes the row and the dialog with a fresh index.
         int decoderMode = ((SettingsState) UtilsKt.collectAsStateWithLifecycle(viewModel.settingsState,
               gapComposer).getValue()).play.decoderMode;
         DialogState dialogState = HexFormatKt.rememberDialogState(false, 6, gapComposer, 0);
         String title = MathKt.stringResource(gapComposer, R.string.audio_decoder_mode);
         String summary = MathKt.stringResource(gapComposer, R.string.audio_decoder_mode_tip);
         boolean dialogChanged = gapComposer.changed(dialogState);
         Object onClick = gapComposer.rememberedValue();
         NeverEqualPolicy empty = Composer$Companion.Empty;
         // On first composition the slot holds Empty, so the click callback is made once and
         // rebuilt only when the dialog state object changes.
         if (dialogChanged || onClick == empty) {
            onClick = new InputDialogKt$$ExternalSyntheticLambda5(dialogState, 14);
            gapComposer.updateRememberedValue(onClick);
         }

         PreferenceKt.NormalPreference(0, gapComposer, title, summary, (Function0) onClick);
         Integer titleRes = R.string.audio_decoder_mode;
         // List position is the dialog index. For example, decoderMode 1 selects position 1, the
         // ffmpeg entry, while 0, 2 or -1 all select position 0.
         List items = SQLiteConnectionUtil.listOf(new Integer[]{Integer.valueOf(R.string.audio_decoder_mode_default),
               Integer.valueOf(R.string.audio_decoder_mode_ffmpeg)});
         // Only mode 1 maps to the second entry; anything else selects the default
         if (decoderMode != 1) {
            selectedIndex = 0;
         }

         // This callback is keyed only on the view model, not on selectedIndex, so it is reused
         // when decoderMode changes.
         boolean viewModelChanged = gapComposer.changedInstance(viewModel);
         Object onItemSelected = gapComposer.rememberedValue();
         if (viewModelChanged || onItemSelected == empty) {
            onItemSelected = new AddSongsToPlayListDialogKt$$ExternalSyntheticLambda3(8, viewModel);
            gapComposer.updateRememberedValue(onItemSelected);
         }

         Function1 onSelect = (Function1) onItemSelected;
         // A new index-and-callback pair is built every pass, so the dialog always gets the latest
         // selectedIndex even though the callback is cached.
         NormalDialogKt.NormalDialog_MFXbt_g(dialogState, false, false, 0.0F, titleRes, null, null, items, null, null, null,
               null, null, null, null, new PriorityQueue(onSelect, selectedIndex), null, false, gapComposer, 805306368, 3072,
               1826158);
      } else {
         gapComposer.skipToGroupEnd();
      }

      RecomposeScopeImpl scope = gapComposer.endRestartGroup();
      if (scope != null) {
         scope.block = new SmbDetailScreenKt$$ExternalSyntheticLambda0(changedFlags, 7);
      }

   }
}
