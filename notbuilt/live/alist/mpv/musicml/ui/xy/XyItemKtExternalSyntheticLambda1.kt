/*
 * Packages two captured values as a two-argument Compose callback. invoke unpacks the Composer and
 * Int, casts first and second to the types that classId calls for, and forwards them to an
 * XyItemKt or XyRoundedSurfaceKt function.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.painter.Painter

/** Shared lambda holder; [classId] selects which body [invoke] runs. */
class XyItemKtExternalSyntheticLambda1(
    val first: Any?,
    val second: Any?,
    val classId: Int) :
    Function2<Any?, Any?, Any?> {
  /**
   * Stores the painter in second and the description in first, so body 1 casts them back in that
   * swapped order.
   */
  constructor(value: Painter, contentDescription: String) : this(contentDescription, value, 1)

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as Composer
    val changed = p2 as Int
    when (classId) {
      0 ->
          return XyItemKt.`$r8$lambda$UnAgiJ4RqTlTe9wR75SGbKf1qE8`(
              first as String, second as String, composer, changed)
      1 ->
          return XyItemKt.`$r8$lambda$4WO713y_QHPdDdtljEy4e46LNAc`(
              second as Painter, first as String, composer, changed)
      else ->
          return XyRoundedSurfaceKt.`$r8$lambda$A_FAFzpYPbWOfBBIJ3yh4GmXAcU`(
              first as Alignment.Horizontal, second as Function3<*, *, *, *>, composer, changed)
    }
  }
}
