/*
 * Draws a slider in a DrawScope. It paints a cached bitmap, overlays a horizontal gradient of the
 * controller's colors across it and places a selector circle at the controller's fraction. Drawing
 * is skipped while bitmapRef is empty. The initial color is reported at most once per
 * initColorReceived state.
 */
package com.github.skydoves.colorpicker.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import io.ktor.util.TextKt
import kotlin.jvm.internal.Ref

/**
 * Draws the slider bitmap, its gradient and the selector circle,
 * and reports the initial color once.
 */
public class SliderLambda2(
  public val bitmapRef: Ref.ObjectRef<ImageBitmap?>,
  public val color: Color?,
  public val onColor: (ColorPickerController, Any?, Boolean) -> Unit,
  public val controller: ColorPickerController,
  public val colorOf: (Color) -> Any?,
  public val paint: AndroidPaint,
  public val brushColorAt: (ColorPickerController) -> List<Color>,
  public val cornerRadius: Float,
  public val fraction: (ColorPickerController) -> Float,
  public val circleRadius: Float,
  borderColor: Long,
  brushSize: Float,
  public val circlePaint: Paint,
  public val initColorReceived: MutableState<Boolean>,
) :
  (DrawScope) -> Unit {
  public override fun invoke(dr: DrawScope) {
    val bc = dr.drawContext.canvas
    val bbm = bitmapRef.element
    if (bbm != null) {
      val size = TextKt.getSize(bbm)
      bc.drawImage(bbm, Offset.Zero, emptyPaint)
      // The gradient and the circle both sit on the vertical midline of the bitmap.
      val halfBrushHeight = size.height * 0.5f
      val keyColors = brushColorAt(controller)
      val width = size.width.toFloat()
      paint.shader =
        LinearGradientShader(
          Offset(0f, halfBrushHeight),
          Offset(width, halfBrushHeight),
          keyColors
        )
      bc.drawRoundRect(TextKt.getSize(bbm), cornerRadius, paint)
      // The fraction is clamped first, so the circle never leaves the bar. With width 200, a
      // fraction of 0.25 gives x = 50 and a fraction of 1.3 gives 200.
      val leftOffset = fraction(controller).coerceIn(0f, 1f) * width
      bc.drawCircle(
        Offset(leftOffset, halfBrushHeight),
        circleRadius,
        circlePaint
      )
    }
    if (color != null) {
      if (!initColorReceived.value) {
        // The flag is set before the callback runs, so later draws, including those the callback
        // triggers, do not report again.
        initColorReceived.value = true
        // The false third argument is passed for this initial report.
        onColor(controller, colorOf(color), false)
      }
    }
  }
}
