/*
 * Holds a Boolean and a String as a two-argument Compose callback. Most bodies forward the pair to
 * a menu or sheet function elsewhere, but body 1 builds a row inline. That inline body emits a
 * layout node by hand: it creates or reuses the node, writes the measure policy, composition
 * locals, key hash and modifier, emits an optional check icon and the text, and then closes the
 * node. The Boolean controls the icon, the text colour and the font weight.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.tracing.Trace
import io.ktor.http.QueryKt
import live.alist.mpv.musicml.ui.popup.XyDropdownMenuItemKt
import live.alist.mpv.ui.browser.networkstreaming.AniCliSectionKt
import live.alist.mpv.ui.player.controls.components.sheets.DanmakuSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.XunleiSubtitleDownloadSheetKt

/** Shared lambda holder; [classId] selects which body [invoke] runs. */
class XyItemKtExternalSyntheticLambda16(
    val label: Boolean,
    val value: String,
    val classId: Int) :
    Function2<Any?, Any?, Any?> {
  /**
   * Stores the same fields as the primary constructor, but takes value before label so callers can
   * pass the String first.
   */
  constructor(value: String, label: Boolean, classId: Int) : this(label, value, classId)

  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (classId) {
      0 -> {
        return XyItemKt.`$r8$lambda$hEC3g_0Z2O4p_Ljs3KEWakBMJwk`(
            value, label, p1 as Composer, p2 as Int)
      }
      1 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        val parametersChanged = (changed and 3) != 2
        val gapComposer = composer as GapComposer
        // Row with an optional check icon followed by the text.
        if (gapComposer.shouldExecute(parametersChanged, changed and 1)) {
          val companion = Modifier.Companion
          val modifier = OffsetKt.padding_VpY3zN4(companion, 16.0f, 8.0f)
          val vertical = Alignment.CenterVertically
          val policy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, vertical, gapComposer, 48)
          // The key hash, locals and materialized modifier are read before startReusableNode, then
          // written into the node right after it is created or reused.
          val hashCode = gapComposer.compositeKeyHashCode.hashCode()
          val localMap = gapComposer.currentCompositionLocalScope()
          val materialized = ZIndexModifierKt.materializeModifier(gapComposer, modifier)
          val nodeConstructor = ComposeUiNode.Constructor
          gapComposer.startReusableNode()
          // inserting is true when this position is composed for the first time, so a new node is
          // created. Otherwise the existing node is reused, and the setters below update its
          // values.
          if (gapComposer.inserting) {
            gapComposer.createNode(nodeConstructor)
          } else {
            gapComposer.useNode()
          }
          Updater.set_impl(gapComposer, policy, ComposeUiNode.SetMeasurePolicy)
          Updater.set_impl(gapComposer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
          Updater.set_impl(gapComposer, hashCode, ComposeUiNode.SetCompositeKeyHash)
          Updater.reconcile_impl(gapComposer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(gapComposer, materialized, ComposeUiNode.SetModifier)
          // Each branch opens and closes its own replace group with a distinct key. Flipping label
          // between compositions therefore replaces the icon slot rather than misaligning groups.
          if (label) {
            gapComposer.startReplaceGroup(-1189402940)
            val check = QueryKt.getCheck()
            val iconTint = if (label) {
              gapComposer.startReplaceGroup(-1285287994)
              (gapComposer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values)
                  .colorScheme.onPrimary
            } else {
              gapComposer.startReplaceGroup(-1285286682)
              (gapComposer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values)
                  .colorScheme.onSurface
            }
            gapComposer.end(false)
            // Draws a 16 dp check icon with no content description, followed by a 4 dp gap before
            // the text.
            IconKt.Icon_ww6aTOc_2(check, null, SizeKt.size_3ABfNKs(companion, 16.0f), iconTint,
                gapComposer, 432, 0)
            OffsetKt.Spacer(gapComposer, SizeKt.width_3ABfNKs(companion, 4.0f))
            gapComposer.end(false)
          } else {
            gapComposer.startReplaceGroup(-1189032955)
            gapComposer.end(false)
          }
          // Text colour follows label: onPrimary when true, onSurface otherwise. The replace group
          // is ended right after, so group starts and ends stay paired.
          val textColor = if (label) {
            gapComposer.startReplaceGroup(-1285278202)
            (gapComposer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values)
                .colorScheme.onPrimary
          } else {
            gapComposer.startReplaceGroup(-1285276890)
            (gapComposer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values)
                .colorScheme.onSurface
          }
          gapComposer.end(false)
          val sp = Trace.getSp(14)
          // Worked example: label = true renders value in Medium onPrimary text after the icon.
          // label = false renders it in Normal onSurface text with no icon. Both use the size from
          // getSp(14).
          val weight = if (label) FontWeight.Medium else FontWeight.Normal
          TextKt.Text_Nvy7gAk(value, null, textColor, sp, null, weight, null, 0L, null, null, 0L,
              0, false, 0, 0, null, gapComposer, 24576, 0, 262058)
          // end(true) closes the node opened by startReusableNode, so the icon, spacer and text
          // end up as its children.
          gapComposer.end(true)
        } else {
          gapComposer.skipToGroupEnd()
        }
        return Unit
      }
      // The remaining bodies pass value first and label second, the same argument order as body 0.
      2 -> {
        return XyDropdownMenuItemKt.`$r8$lambda$Mv29dk2YrZriYlqDDnDvG3xTvRI`(
            value, label, p1 as Composer, p2 as Int)
      }
      3 -> {
        return AniCliSectionKt.`$r8$lambda$JVFxY9Bs02yXnJtfMkuwmlyn_GE`(
            value, label, p1 as Composer, p2 as Int)
      }
      4 -> {
        return DanmakuSheetKt.`$r8$lambda$V_CkxLJZKF_kfZjV8UREmkpFveQ`(
            value, label, p1 as Composer, p2 as Int)
      }
      else -> {
        return XunleiSubtitleDownloadSheetKt.`$r8$lambda$S7wC4s5vGXoJOCSgWUcQCQbk_Z0`(
            value, label, p1 as Composer, p2 as Int)
      }
    }
  }
}
