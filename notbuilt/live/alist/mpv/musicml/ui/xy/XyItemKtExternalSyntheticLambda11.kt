/*
 * Wraps one captured Float as a three-argument callback used by lazy list items, text rows and a
 * layout measure step. Most bodies forward the Float and the cast arguments to a function in
 * another file. Bodies 1 and 2 draw inline, using the Composer and the change bits to decide
 * whether to emit content or skip the group. The last body treats its arguments as a MeasureScope,
 * a Measurable and Constraints rather than Compose content arguments.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import com.welsavo.app.ui.screens.dashboard.DashboardContainerKt
import live.alist.mpv.musicml.ui.screens.ArtistInfoScreenKt
import live.alist.mpv.ui.browser.networkstreaming.NetworkBrowserScreenKt
import live.alist.mpv.ui.player.controls.GestureHandlerKt

/** Shared lambda holder; [classId] selects which body [invoke] runs. */
class XyItemKtExternalSyntheticLambda11(
    val contentHeightDp: Float,
    val classId: Int) :
    Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    when (classId) {
      0 -> {
        return XyItemKt.`$r8$lambda$4lFO4MpSPwGCO5BlPeWogXln1wA`(
            contentHeightDp, p1 as String, p2 as Composer, p3 as Int)
      }
      1 -> {
        val composer = p2 as Composer
        val changed = p3 as Int
        // Worked trace: changed = 16 gives 16 and 0x11 = 16, so the flag is false. changed = 17 or
        // 0 gives 17 or 0, so the flag is true. The flag is passed together with the low bit to
        // shouldExecute.
        val parametersChanged = (changed and 0x11) != 16
        val gapComposer = composer as GapComposer
        // Lazy list item: a vertical spacer of the captured height.
        if (gapComposer.shouldExecute(parametersChanged, changed and 1)) {
          OffsetKt.Spacer(gapComposer, SizeKt.height_3ABfNKs(Modifier, contentHeightDp))
        } else {
          // When shouldExecute returns false, the content already in this group is kept and
          // nothing new is emitted.
          gapComposer.skipToGroupEnd()
        }
        return Unit
      }
      2 -> {
        val composer = p2 as Composer
        val changed = p3 as Int
        val parametersChanged = (changed and 0x11) != 16
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(parametersChanged, changed and 1)) {
          // Passes the captured Float as the skeleton title's first argument, with a padded
          // modifier whose last padding argument is 12.
          DashboardContainerKt.SectionTitleSkeleton_rAjV9yQ(
              contentHeightDp,
              OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 0.0f, 0.0f, 12.0f, 7),
              gapComposer, 6, 0)
        } else {
          gapComposer.skipToGroupEnd()
        }
        return Unit
      }
      3 -> {
        return ArtistInfoScreenKt.`$r8$lambda$YlNxYZxaDBkfnvLa_UnZiBIhyWA`(
            contentHeightDp, p1 as LazyItemScope, p2 as Composer, p3 as Int)
      }
      4 -> {
        return XyItemKt.`$r8$lambda$QIXHIlsKxakJtes_qmdrApaPERM`(
            contentHeightDp, p1 as String, p2 as Composer, p3 as Int)
      }
      5 -> {
        return NetworkBrowserScreenKt.`$r8$lambda$4zMwuSXbIwk0rBjtGu68WYFBhYo`(
            contentHeightDp, p1 as LazyItemScope, p2 as Composer, p3 as Int)
      }
      6 -> {
        return NetworkBrowserScreenKt.`$r8$lambda$kSyspUXVo_JpVMQXT5QwQw2Dtxk`(
            contentHeightDp, p1 as LazyItemScope, p2 as Composer, p3 as Int)
      }
      7 -> {
        return NetworkBrowserScreenKt.`$r8$lambda$AjHFuRd8WUwB25Y4OPmm0_m8xIk`(
            contentHeightDp, p1 as LazyItemScope, p2 as Composer, p3 as Int)
      }
      8 -> {
        return NetworkBrowserScreenKt.`$r8$lambda$zA8vuXE7c2erVHuwa_E_4c4OvPs`(
            contentHeightDp, p1 as LazyItemScope, p2 as Composer, p3 as Int)
      }
      else -> {
        // Here the captured Float goes to a measure function, and p1 to p3 must be a MeasureScope,
        // a Measurable and Constraints. A caller passing other types fails with
        // ClassCastException.
        return GestureHandlerKt.`$r8$lambda$amd8MyY71J_QlWd3TQe3wP__ctg`(
            contentHeightDp, p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
      }
    }
  }
}
