/*
 * Restarts a Slider composition by passing every stored parameter to QueryKt.Slider_V_NPh3s with
 * the composer it is given. The three trailing Int fields act as changed and default flag words
 * rather than slider values.
 */
package com.github.skydoves.colorpicker.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import io.ktor.http.QueryKt

public class SliderLambda3(
  public val modifier: Modifier,
  public val controller: ColorPickerController,
  public val height: Float,
  public val cornerRadius: Float,
  public val borderColor: Long,
  public val borderWidth: Float,
  public val brushColor: Long,
  public val circleRadius: Float,
  public val circlePaint: Paint,
  public val borderCircleColor: Color?,
  public val title: Function2<*, *, *>?,
  public val onColorListener: Function1<*, *>?,
  public val initialColor: Function3<*, *, *, *>?,
  public val imageChanged: Function1<*, *>?,
  public val debounceDuration: Function1<*, *>?,
  public val usBitmap: Int,
  public val getColorAt: Int,
  public val isTouchValid: Int,
) :
  (Composer, Int) -> Unit {
  /**
   * The changed argument is ignored; the flag words come from the stored fields.
   */
  public override fun invoke(composer: Composer, changed: Int) {
    // Sets the lowest bit of the first changed-flag word, which Compose reads as a forced
    // recomposition of the call.
    val changedFlags = updateChangedFlags(usBitmap or 1)
    // The second word is only passed through updateChangedFlags, with no forced bit.
    val changedFlags1 = updateChangedFlags(getColorAt)
    QueryKt.Slider_V_NPh3s(
      modifier,
      controller,
      height,
      cornerRadius,
      borderColor,
      borderWidth,
      brushColor,
      circleRadius,
      circlePaint,
      borderCircleColor,
      title,
      onColorListener,
      initialColor,
      imageChanged,
      debounceDuration,
      composer,
      changedFlags,
      changedFlags1,
      isTouchValid
    )
  }
}
