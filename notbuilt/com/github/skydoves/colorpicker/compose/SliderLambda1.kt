/*
 * Holds one lambda class whose body is picked by classId, so each call site stores its captured
 * values in the generic first, second, third and value slots. Mode 0 renders a rounded-rectangle
 * bitmap once a size is known. Mode 1 follows a float animation and stops it when it crosses a
 * target. Modes 2 and 3 pass the captures and argument on to sheet functions and return their
 * results. Any other id writes a touch check into a state.
 */
package com.github.skydoves.colorpicker.compose

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref
import live.alist.mpv.ui.player.controls.components.sheets.FrameNavigationSheetKt
import live.alist.mpv.ui.player.controls.components.sheets.PlaybackSpeedSheetKt
import org.lanroren.CodeRange

/**
 * One-argument lambda shared by several call sites; [classId] selects which body runs.
 */
public class SliderLambda1(
  public val first: Any?,
  public val second: Any?,
  public val value: Float,
  public val third: Any?,
  public val classId: Int,
) :
  (Any?) -> Any? {

  /**
   * Same fields with value first, giving call sites a second parameter order; it maps them onto
   * the primary constructor unchanged.
   */
  public constructor(
    value: Float,
    first: Any?,
    second: Any?,
    third: Any?,
    classId: Int,
  ) : this(first, second, value, third, classId)

  /**
   * Fixes classId to 2 and stores state in first, onValueChange in second and floatState in third,
   * matching the casts that mode 2 performs.
   */
  public constructor(
    value: Float,
    onValueChange: Function2<*, *, *>,
    floatState: MutableFloatState,
    state: MutableState<*>,
  ) : this(state, onValueChange, value, floatState, 2)

  /**
   * Each branch casts the generic slots to the types its call site stored, so a mismatched classId
   * fails with a ClassCastException.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    when (classId) {
      0 -> {
        val bitmapRef = first as Ref.ObjectRef<Any?>
        val drawBlock = second as (Any?, Any?) -> Any?
        val paint = third as AndroidPaint
        val size = p1 as IntSize
        // A zero width or height skips drawing, so bitmapRef keeps its earlier value.
        if (size.width != 0 && size.height != 0) {
          val bitmap = ImageBitmap(size.width, size.height)
          val canvas = Canvas(bitmap)
          drawBlock(canvas, size)
          // value is the corner radius here, and the round rect is painted over whatever drawBlock
          // drew.
          canvas.drawRoundRect(size, value, paint)
          bitmapRef.element = bitmap
        }
      }

      1 -> {
        val offsetRef = first as Ref.FloatRef
        val dragScope = second as AnchoredDragScope
        val velocityRef = third as Ref.FloatRef
        val scope = p1 as AnimationScope<Float, *>
        var target = value
        // True when the animation's current value and the last stored offset lie on opposite sides
        // of the target, meaning the target was crossed during this frame.
        if (scope.value < target && offsetRef.element > target ||
          scope.value > target && offsetRef.element < target
        ) {
          // The animation passed the target: drag onto it and stop the animation.
          val current = scope.value
          if (target == 0f) {
            target = 0f
          } else if (if (target > 0f) !(current > target) else !(current < target)) {
            target = current
          }
          dragScope.dragTo(target, scope.velocity)
          // A NaN velocity is stored as 0 so later velocity reads stay finite.
          velocityRef.element = if (!scope.velocity.isNaN()) scope.velocity else 0f
          offsetRef.element = target
          // Cancelled only after the drag and refs are updated, so offsetRef holds the settled
          // position.
          scope.cancelAnimation()
        } else {
          dragScope.dragTo(scope.value, scope.velocity)
          velocityRef.element = scope.velocity
          offsetRef.element = scope.value
        }
      }

      // Unlike modes 0 and 1, this branch returns the callee's result instead of Unit.
      2 -> return FrameNavigationSheetKt.onFrameSliderChange(
        value,
        second as Function2<*, *, *>,
        first as MutableState<*>,
        third as MutableFloatState,
        p1 as Float
      )

      3 -> return PlaybackSpeedSheetKt.speedListContent(
        first as List<*>,
        second as List<*>,
        value,
        third as Function1<*, *>,
        p1 as LazyListScope
      )

      else -> {
        // The third slot receives the touch check for the packed Offset, computed from value and
        // the two states.
        val state = first as MutableState<*>
        val state1 = second as MutableState<*>
        (third as MutableState<Any?>).value =
          CodeRange.`_access$CircleSeekBar_cJTiRzA$isTouchValid`(value, state, state1, (p1 as Offset).packedValue)
      }
    }
    return Unit
  }
}
