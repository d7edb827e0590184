/*
 * Adapts a Float and a stored function into one (Any) -> Any callback, and which constructor built
 * the object decides the behaviour: the (value, function) order gives branch 0, the (function,
 * value) order gives branch 1.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

class XySliderKtExternalSyntheticLambda0 private constructor(
  private val classId: Int,
  private val value: Float,
  private val function: (Any) -> Any
) : (Any) -> Any {

  constructor(value: Float, function: (Any) -> Any) : this(0, value, function)
  constructor(function: (Any) -> Any, value: Float) : this(1, value, function)

  override fun invoke(obj: Any): Any = when (classId) {
    0 -> r8Lambda_dPUey7Gb8_qkGzRbGgizokQUdZo(value, function, obj as Float)
    else -> {
      // The argument must be an AnimatedContentTransitionScope. The stored function's enter and
      // exit are kept, value becomes the target content z-index, and the size transform is null.
      val scope = obj as AnimatedContentTransitionScope<*>
      ContentTransform(
        (function(scope) as ContentTransform).targetContentEnter,
        (function(scope) as ContentTransform).initialContentExit,
        value,
        null
      )
    }
  }
}
