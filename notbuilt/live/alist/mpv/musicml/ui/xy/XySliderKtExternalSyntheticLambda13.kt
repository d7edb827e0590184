/*
 * Holds two captured objects and a branch number, and forwards the incoming argument with them.
 * Branch 0 takes a float range, branch 1 an Animatable, and branch 2 a LazyListScope.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.lazy.LazyListScope
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

class XySliderKtExternalSyntheticLambda13 private constructor(
  private val classId: Int,
  private val f0: Any,
  private val f1: Any
) : (Any) -> Any {

  /**
   * The two functions are swapped on storage: function1 goes to f0 and function to f1. Branch 2
   * passes f1 then f0, so the callee gets them in constructor order again.
   */
  constructor(function: (Float) -> Unit, function1: (Float) -> Unit) : this(2, function1, function)
  constructor(o: Any, o1: Any, i: Int) : this(i, o, o1)

  override fun invoke(obj: Any): Any = when (classId) {
    0 -> r8Lambda_c5GmVyUtmXhCSk8_ZoBIO0GbgA0(
      f0 as ClosedFloatingPointRange<Float>,
      f1 as (Float) -> Float,
      obj as ClosedFloatingPointRange<Float>
    )
    1 -> XySliderKtAnimateToTarget2.r8Lambda_RGfa90MfAn36hawyAUknQo7TOGE(
      f0 as DragScope,
      f1 as Ref.FloatRef,
      obj as Animatable<*, *>
    )
    else -> r8Lambda_pp_2KuX60hiAEPSMJ7TpI9nTrvM(
      f1 as (Int) -> Any,
      f0 as (Int) -> Any,
      obj as LazyListScope
    )
  }
}
