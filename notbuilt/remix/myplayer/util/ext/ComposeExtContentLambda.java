/*
 * Acts as a shared restart callback for several composables that take a single Function0. Compose
 * calls invoke with a composer and change flags, and classId picks which target to re-run with the
 * stored function. Ids 0 to 14 go to fixed targets. Any other id draws a common app bar whose back
 * action is the stored function. The two-argument constructor always yields id 0, which is what
 * ShowLyricTipDialog registers as its restart block.
 */
package remix.myplayer.util.ext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

import live.alist.mpv.R;
import live.alist.mpv.ui.browser.dialogs.FolderPickerDialogKt;
import live.alist.mpv.ui.browser.dialogs.RenameDialogKt;
import live.alist.mpv.ui.browser.playlist.PlaylistDetailScreenKt;
import live.alist.mpv.ui.mediainfo.MediaInfoActivity;
import live.alist.mpv.ui.player.controls.components.panels.AudioDelayPanelKt;
import live.alist.mpv.ui.player.controls.components.panels.HdrScreenOutputPanelKt;
import live.alist.mpv.ui.player.controls.components.panels.LuaScriptsPanelKt;
import live.alist.mpv.ui.player.controls.components.panels.SkipIntroOutroPanelKt;
import live.alist.mpv.ui.player.controls.components.panels.SubtitleDelayPanelKt;
import live.alist.mpv.ui.player.controls.components.panels.SubtitleSettingsPanelKt;
import live.alist.mpv.ui.player.controls.components.panels.VideoSettingsPanelKt;
import live.alist.mpv.ui.player.controls.components.sheets.BookmarksSheetKt;

import remix.myplayer.ui.widget.common.TextKt;

public final class ComposeExtContentLambda implements Function2 {
  public final int classId;
  public final Function0 function;

  /**
   * Ignores changed and fixes classId at 0, so an instance built here always restarts
   * ShowLyricTipDialog.
   */
  public ComposeExtContentLambda(int changed, Function0 function) {
    this.classId = 0;
    this.function = function;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    Integer changed = (Integer) changedArg;
    switch (classId) {
      case 0:
        // Passes updateChangedFlags(1) instead of the incoming flags, so the dialog is re-run with
        // only the force bit as its input flags.
        ComposeExtKt.ShowLyricTipDialog(function, composer, Updater.updateChangedFlags(1));
        return Unit.INSTANCE;
      case 1:
        // Ids 1 to 14 forward the stored function, the composer and the raw flags, and return
        // whatever the target returns.
        return FolderPickerDialogKt.FolderBreadcrumb$lambda$23(function, composer, changed);
      case 2:
        return FolderPickerDialogKt.folderListLambda(function, composer, changed);
      case 3:
        return RenameDialogKt.IMEExt$lambda$13(function, composer, changed);
      case 4:
        return PlaylistDetailScreenKt.createItem$lambda$36(function, composer, changed);
      case 5:
        return PlaylistDetailScreenKt.headerTint$lambda$34(function, composer, changed);
      case 6:
        return MediaInfoActivity.mediaInfoLambda(function, composer, changed);
      case 7:
        return AudioDelayPanelKt.audioDelayPanelLambda(function, composer, changed);
      case 8:
        return HdrScreenOutputPanelKt.hdrScreenOutputPanelLambda(function, composer, changed);
      case 9:
        return LuaScriptsPanelKt.luaScriptsPanelLambda(function, composer, changed);
      case 10:
        return SkipIntroOutroPanelKt.skipIntroOutroPanelLambda(function, composer, changed);
      case 11:
        return SubtitleDelayPanelKt.subtitleDelayPanelLambda(function, composer, changed);
      case 12:
        return SubtitleSettingsPanelKt.subtitleSettingsPanelLambda(function, composer, changed);
      case 13:
        return VideoSettingsPanelKt.videoSettingsPanelLambda(function, composer, changed);
      case 14:
        return BookmarksSheetKt.bookmarksSheetLambda(function, composer, changed);
      default:
        {
          int flags = changed;
          GapComposer gapComposer = (GapComposer) composer;
          // Drawing may be skipped only when the low two flag bits equal 2, meaning parameters are
          // unchanged and the force bit is clear. For example, flags 2 may skip, while flags 3 or
          // 0 always draw.
          if (gapComposer.shouldExecute((flags & 3) != 2, flags & 1)) {
            TextKt.CommonAppBar(MathKt.stringResource(gapComposer, R.string.back), false, function,
                EmptyList.INSTANCE, gapComposer, 3072, 2);
          } else {
            gapComposer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
    }
  }

  /**
   * Stores the given classId, so callers can reach any branch of invoke, including the app-bar
   * default for ids outside 0 to 14.
   */
  public ComposeExtContentLambda(Function0 function, int classId, byte overloadTag) {
    this.classId = classId;
    this.function = function;
  }
}
