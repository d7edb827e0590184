/*
 * Handles a Float or a Size together with a captured Size state and a scale. Branches 0 and 2
 * forward a Float to other functions. Branch 1 keeps the state equal to the incoming size times
 * scale.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size

class XySliderKtExternalSyntheticLambda16 private constructor(
  private val classId: Int,
  private val state: MutableState<Size>,
  private val scale: Float
) : (Any) -> Any {

  /**
   * This two-argument constructor always selects branch 1.
   */
  constructor(state: MutableState<Size>, scale: Float) : this(1, state, scale)
  constructor(state: MutableState<Size>, scale: Float, i: Int) : this(i, state, scale)

  override fun invoke(obj: Any): Any = when (classId) {
    0 -> r8Lambda_c5Y6TRY49nTz1ZXk4xwJXbj_3i4(state, scale, obj as Float)
    1 -> {
      val size = obj as Size
      // A packed Size keeps the width's float bits in the upper 32 bits and the height's in the
      // lower 32 bits. For example, 100×50 at scale 2 gives 200×100.
      val scaledWidth = java.lang.Float.intBitsToFloat((size.packedValue shr 32).toInt()) * scale
      val scaledHeight = java.lang.Float.intBitsToFloat((size.packedValue and 0xFFFFFFFFL).toInt()) * scale
      // The state is written only when the width or the height differs from the scaled value, so
      // an unchanged size leaves it untouched.
      if (java.lang.Float.intBitsToFloat((state.value.packedValue shr 32).toInt()) != scaledWidth ||
          java.lang.Float.intBitsToFloat((state.value.packedValue and 0xFFFFFFFFL).toInt()) != scaledHeight) {
        val packedSize = (java.lang.Float.floatToRawIntBits(scaledWidth).toLong() shl 32) or
          (java.lang.Float.floatToRawIntBits(scaledHeight).toLong() and 0xFFFFFFFFL)
        state.value = Size(packedSize)
      }
      Unit
    }
    else -> r8Lambda_PTTrVnBKQ43xEzYG2Epjdcd5cwA(state, scale, obj as Float)
  }
}
