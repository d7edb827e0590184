/*
 * Captures every argument of the Slider overload that takes thumb and track lambdas, and invoke
 * makes that call again with the composer it receives. The stored changed flags get their lowest
 * bit set before Updater.updateChangedFlags, changed1 goes through updateChangedFlags as is, and
 * default is passed unchanged. The changedFlags argument of invoke is not used.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Fields are listed in the same order that invoke passes them to Slider.
 */
public class `SliderKt$$ExternalSyntheticLambda4`(
    public val value: Float,
    public val onValueChange: ((Float) -> Unit)?,
    public val modifier: Modifier?,
    public val enabled: Boolean,
    public val onValueChangeFinished: (() -> Unit)?,
    public val colors: SliderColors?,
    public val interactionSource: MutableInteractionSource?,
    public val steps: Int,
    public val thumb: ComposableLambdaImpl?,
    public val track: Function3<SliderState, Composer, Int, Unit>?,
    public val valueRange: ClosedFloatingPointRange<Float>?,
    public val changed: Int,
    public val changed1: Int,
    public val default: Int,
) : Function2<Composer?, Int, Unit> {
  public override fun invoke(composer: Composer?, changedFlags: Int) {
    SliderKt.Slider(
      value,
      onValueChange,
      modifier,
      enabled,
      onValueChangeFinished,
      colors,
      interactionSource,
      steps,
      thumb,
      track,
      valueRange,
      composer,
      Updater.updateChangedFlags(changed or 0x0001),
      Updater.updateChangedFlags(changed1),
      default,
    )
  }
}
