/*
 * Packs the captured values of two callbacks into one class, keyed by classId. Branch 0 forwards a
 * Float together with a range, an Int, a Float, a mapping function and an action. Branch 1 handles
 * an Offset as a touch position.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.ranges.ClosedFloatingPointRange
import org.lanroren.CodeRange

class XySliderKtExternalSyntheticLambda11 private constructor(
  private val classId: Int,
  private val f0: Any,
  private val f1: Int,
  private val f2: Float,
  private val f3: Any,
  private val f4: Function<*>
) : (Any) -> Any {

  constructor(range: ClosedFloatingPointRange<Float>, i: Int, f: Float, function: (Float) -> Float, function1: () -> Unit) : this(0, range, i, f, function, function1)
  /**
   * The fields are stored out of order here: state goes to f0, i to f1, f to f2, state1 to f3 and
   * function to f4. The invoke casts rely on this layout.
   */
  constructor(f: Float, state: MutableState<Boolean>, state1: MutableState<Float>, function: (Float, Float) -> Unit, i: Int) : this(1, state, i, f, state1, function)

  override fun invoke(obj: Any): Any = when (classId) {
    0 -> r8Lambda_1li3Q3LPFI8_LhGd2CNvecjC_Jo(
      f0 as ClosedFloatingPointRange<Float>,
      f1,
      f2,
      f3 as (Float) -> Float,
      f4 as () -> Unit,
      obj as Float
    )
    else -> {
      val offset = obj as Offset
      // The calculation runs only when the touch check passes for this packed offset; a rejected
      // touch changes nothing, and either way Unit is returned.
      if (CodeRange.`_access$CircleSeekBar_cJTiRzA$isTouchValid`(
          f2, f0 as MutableState<Boolean>, f3 as MutableState<Float>, offset.packedValue)) {
        CodeRange.`_access$CircleSeekBar_cJTiRzA$calculate`(
          f4 as (Float, Float) -> Unit, f1, f3, offset.packedValue)
      }
      Unit
    }
  }
}
