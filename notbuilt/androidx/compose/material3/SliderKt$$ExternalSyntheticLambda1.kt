/*
 * Draws the default slider track with the captured enabled flag and colors. Both branches of
 * invoke make the same call with the same flags, so classId has no effect on the result.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer

/** Track lambda; [classId] selects the body, both of which draw the default track. */
public class `SliderKt$$ExternalSyntheticLambda1`(
    public val enabled: Boolean,
    public val colors: SliderColors?,
    public val classId: Int,
) : Function3<SliderState?, Composer?, Int, Unit> {
  public override fun invoke(
    state: SliderState?,
    composer: Composer?,
    changed: Int,
  ) {
    when (classId) {
      0 -> SliderDefaults.INSTANCE.Track_4EFweAY(
        state, null, enabled, colors, null, null, 0.0F, 0.0F, composer,
        changed and 0x000E or 0x6000000,
      )
      else -> SliderDefaults.INSTANCE.Track_4EFweAY(
        state, null, enabled, colors, null, null, 0.0F, 0.0F, composer,
        changed and 0x000E or 0x6000000,
      )
    }
  }
}
