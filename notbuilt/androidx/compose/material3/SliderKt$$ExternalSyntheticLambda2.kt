/*
 * Holds every argument of one slider call so it can be made again, with the same values, on a new
 * composer. The first constructor always sets classId 0 and targets the material Slider. The
 * second sets 1 and targets LineSlider, storing its properties in the colors field. invoke casts
 * colors back to the type its branch needs. It sets the lowest bit of the stored changed flags,
 * passes them through Updater.updateChangedFlags, and forwards changed1 unchanged.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import kotlin.ranges.ClosedFloatingPointRange
import remix.myplayer.ui.widget.common.LineSliderProperties

/** Recomposition lambda for a slider; [classId] selects which slider is called again. */
public class `SliderKt$$ExternalSyntheticLambda2` : Function2<Composer?, Int, Unit> {
  /**
   * 0 selects SliderKt.Slider, and every other value goes to LineSlider.
   */
  public val classId: Int
  public val value: Float
  public val onValueChange: ((Float) -> Unit)?
  public val modifier: Modifier?
  public val enabled: Boolean
  public val valueRange: ClosedFloatingPointRange<Float>?
  public val steps: Int
  public val onValueChangeFinished: (() -> Unit)?
  public val colors: Any?
  public val interactionSource: MutableInteractionSource?
  public val changed: Int
  /**
   * Second word of change flags. It is forwarded exactly as stored, unlike changed, which gets the
   * low bit set and is passed through updateChangedFlags.
   */
  public val changed1: Int

  /**
   * Takes its arguments in Slider's parameter order. The second constructor follows LineSlider's
   * order, which keeps the two signatures distinct.
   */
  public constructor(
      value: Float,
      onValueChange: ((Float) -> Unit)?,
      modifier: Modifier?,
      enabled: Boolean,
      valueRange: ClosedFloatingPointRange<Float>?,
      steps: Int,
      onValueChangeFinished: (() -> Unit)?,
      colors: SliderColors?,
      interactionSource: MutableInteractionSource?,
      changed: Int,
      changed1: Int,
  ) {
    classId = 0
    this.value = value
    this.onValueChange = onValueChange
    this.modifier = modifier
    this.enabled = enabled
    this.valueRange = valueRange
    this.steps = steps
    this.onValueChangeFinished = onValueChangeFinished
    this.colors = colors
    this.interactionSource = interactionSource
    this.changed = changed
    this.changed1 = changed1
  }

  public constructor(
      modifier: Modifier?,
      enabled: Boolean,
      value: Float,
      onValueChange: ((Float) -> Unit)?,
      onValueChangeFinished: (() -> Unit)?,
      interactionSource: MutableInteractionSource?,
      steps: Int,
      valueRange: ClosedFloatingPointRange<Float>?,
      properties: LineSliderProperties?,
      changed: Int,
      changed1: Int,
  ) {
    classId = 1
    this.modifier = modifier
    this.enabled = enabled
    this.value = value
    this.onValueChange = onValueChange
    this.onValueChangeFinished = onValueChangeFinished
    this.interactionSource = interactionSource
    this.steps = steps
    this.valueRange = valueRange
    // colors is typed Any? so it can hold the LineSliderProperties. The else branch of invoke
    // casts it back.
    this.colors = properties
    this.changed = changed
    this.changed1 = changed1
  }

  /**
   * The incoming changedFlags is ignored. Both branches build their flags from the stored changed
   * and changed1.
   */
  public override fun invoke(composer: Composer?, changedFlags: Int) {
    when (classId) {
      0 -> {
        val sliderColors = colors as SliderColors?
        SliderKt.Slider(
          value,
          onValueChange,
          modifier,
          enabled,
          valueRange,
          steps,
          onValueChangeFinished,
          sliderColors,
          interactionSource,
          composer,
          Updater.updateChangedFlags(changed or 0x0001),
          changed1,
        )
      }
      else -> {
        val properties = colors as LineSliderProperties?
        remix.myplayer.ui.widget.common.TextKt.LineSlider(
          modifier,
          enabled,
          value,
          onValueChange,
          onValueChangeFinished,
          interactionSource,
          steps,
          valueRange,
          properties,
          composer,
          Updater.updateChangedFlags(changed or 0x0001),
          changed1,
        )
      }
    }
  }
}
