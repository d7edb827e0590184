/*
 * Adapts one captured string into a two-argument Compose content callback. invoke casts its
 * arguments to a Composer and an Int, then forwards all three to one of two XyItemKt functions.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.runtime.Composer

/** Shared lambda holder; [classId] selects which body [invoke] runs. */
class XyItemKtExternalSyntheticLambda0(
    val text: String,
    val classId: Int) :
    Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as Composer
    val changed = p2 as Int
    when (classId) {
      0 -> {
        return XyItemKt.`$r8$lambda$i8AXjMRTT_DUDM4SA_vQ72xl18c`(text, composer, changed)
      }
      else -> {
        return XyItemKt.`$r8$lambda$7yFt_mwKF01ILGhYpaidZw26ODs`(text, composer, changed)
      }
    }
  }
}
