/*
 * Provides Compose helpers for a centered box, a lyric tip dialog and a grid column count.
 * CenterInBox and ShowLyricTipDialog open a restart group, compute dirty flags, then either draw
 * or skip. They then register a restart block that re-enters the same function on recomposition:
 * ComposeExtRestartLambda id 0 and ComposeExtContentLambda id 0 respectively. spanCount reads the
 * local context and configuration, and wraps each branch in its own replace group.
 */
package remix.myplayer.util.ext;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material.TextFieldImplKt$$ExternalSyntheticOutline0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.text.HexFormatKt;

import live.alist.mpv.R;

import okhttp3.Handshake$$ExternalSyntheticLambda0;

import remix.myplayer.ui.dialog.DialogState;
import remix.myplayer.ui.dialog.NormalDialogKt;

public abstract class ComposeExtKt {
  public static final void CenterInBox(Modifier modifier, ComposableLambdaImpl content, Composer $composer, int $changed) {
    GapComposer composer = (GapComposer) $composer;
    composer.startRestartGroup(704708243);
    int $dirty = $changed;
    // Flag bits valued 2 and 4 describe modifier. When the caller left them at 0, it is compared
    // here, recording 4 if it changed or 2 if it is the same.
    if (($changed & 6) == 0) {
        $dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
    }
    // Skipping is possible only when the masked flags equal exactly 18. That needs modifier
    // unchanged (2), content marked unchanged by the caller (16) and no force bit, since content
    // is never compared here.
    if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
      // Box layout with its content centered
      MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment$Companion.Center, false);
      int compositeKeyHash = Long.hashCode(composer.compositeKeyHashCode);
      PersistentCompositionLocalHashMap localMap = composer.currentCompositionLocalScope();
      Modifier materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifier);
      LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
      composer.startReusableNode();
      // On first composition a new layout node is created; on recomposition the existing node is
      // reused and its properties are updated by the setters below.
      if (composer.inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Updater.set_impl(composer, measurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
      Updater.set_impl(composer, localMap, ComposeUiNode$Companion.SetResolvedCompositionLocals);
      Updater.set_impl(composer, compositeKeyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
      Updater.reconcile_impl(composer, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
      Updater.set_impl(composer, materializedModifier, ComposeUiNode$Companion.SetModifier);
      TextFieldImplKt$$ExternalSyntheticOutline0.m(6, content, composer, true);
    } else {
        composer.skipToGroupEnd();
    }
    RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup == null) {
        return;
    }
    // The block receives the original $changed rather than $dirty, so the rerun redoes its own
    // comparisons.
    endRestartGroup.block = new ComposeExtRestartLambda(modifier, content, $changed, 0);
  }

  public static final void ShowLyricTipDialog(Function0 onClick, Composer $composer, int $changed) {
    GapComposer composer = (GapComposer) $composer;
    composer.startRestartGroup(-2091874377);
    // Unlike in CenterInBox, the onClick comparison always runs, ORing 4 (changed) or 2 (same)
    // into the caller's flags.
    int $dirty = (composer.changedInstance(onClick) ? 4 : 2) | $changed;
    if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
      DialogState dialogState = HexFormatKt.rememberDialogState(true, 6, composer, 0);
      Integer text = R.string.local_lyric_tip;
      // The check holds when the combined onClick bits under mask 14 equal 4, that is, onClick is
      // marked changed.
      boolean onClickChanged = ($dirty & 14) == 4;
      Object remembered = composer.rememberedValue();
      // The click wrapper is rebuilt only when onClick changed, or on first composition while the
      // slot still holds Composer.Empty. Otherwise the remembered wrapper is reused, so the dialog
      // keeps a stable callback.
      if (onClickChanged || remembered == Composer$Companion.Empty) {
        remembered = new Handshake$$ExternalSyntheticLambda0(29, onClick);
        composer.updateRememberedValue(remembered);
      }
      NormalDialogKt.NormalDialog_MFXbt_g(dialogState, false, false, 0.0f, null, null, text, null, null, null,
          (Function0) remembered, null, null, null, null, null, null, false, composer, 0, 0, 2096062);
    } else {
        composer.skipToGroupEnd();
    }
    RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup == null) {
        return;
    }
    endRestartGroup.block = new ComposeExtContentLambda($changed, onClick);
  }

  /** Grid columns: 2 in portrait, otherwise one per 180dp of screen width, at most 6. */
  public static final int spanCount(Composer $composer) {
    StaticProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.LocalContext;
    GapComposer composer = (GapComposer) $composer;
    if (ExtKt.isPortraitOrientation((Context) composer.consume(localContext))) {
      composer.startReplaceGroup(-1610576713);
      composer.end(false);
      return 2;
    }
    composer.startReplaceGroup(-1610539420);
    // Integer division by 180, then a cap of 6. For example, 900dp gives 5, 1440dp gives 8 capped
    // to 6, and a width under 180dp gives 0.
    int count = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)).screenWidthDp
        / 180;
    int spanCount = count > 6 ? 6 : count;
    composer.end(false);
    return spanCount;
  }
}
