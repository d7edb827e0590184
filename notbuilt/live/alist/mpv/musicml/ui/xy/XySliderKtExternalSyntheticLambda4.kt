/*
 * Captures one MutableInteractionSource and forwards it with the slider positions, the composer
 * and the Int to one of three functions. classId 0 and 1 each select their own function, and any
 * other value selects the third.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

class XySliderKtExternalSyntheticLambda4(
  private val source: MutableInteractionSource,
  private val classId: Int
) : (SliderPositions, Composer, Int) -> Any {

  override fun invoke(positions: SliderPositions, composer: Composer, intValue: Int): Any = when (classId) {
    0 -> r8Lambda_qPO4SKEvK5TsiW0EsQ212CJG4Y4(source, positions, composer, intValue)
    1 -> r8Lambda_hpP79Q6Zt5n0hZanLY_bf1aOoaU(source, positions, composer, intValue)
    else -> r8Lambda_SceVFC8mp8OkKjlyqRoIy4Y_Jz8(source, positions, composer, intValue)
  }
}
