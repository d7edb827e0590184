/*
 * Captures six Ints and three Placeables and places them from inside a PlacementScope passed as
 * the argument.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.ui.layout.Placeable

class XySliderKtRangeSliderImpl21ExternalSyntheticLambda0(
  private val f1: Int,
  private val f2: Int,
  private val f4: Int,
  private val f5: Int,
  private val f7: Int,
  private val f8: Int,
  private val f0: Placeable,
  private val f3: Placeable,
  private val f6: Placeable
) : (Any) -> Any {

  /**
   * The constructor takes the Ints first, but the call puts each Placeable before its two Ints:
   * f0, f1, f2, then f3, f4, f5, then f6, f7, f8.
   */
  override fun invoke(obj: Any): Any =
    XySliderKtRangeSliderImpl21.r8Lambda_w8_CjrSqdKVpVr51zRIqOFqpYPE(
      f0,
      f1,
      f2,
      f3,
      f4,
      f5,
      f6,
      f7,
      f8,
      obj as Placeable.PlacementScope
    )
}
