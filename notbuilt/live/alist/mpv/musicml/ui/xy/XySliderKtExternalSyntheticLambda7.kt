/*
 * Captures a draggable state, an interaction source, an index, two flags and three states, and
 * hands them to one function with the Modifier, Composer and Int from each call. It has a single
 * behaviour and no branch number.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

class XySliderKtExternalSyntheticLambda7(
  private val draggableState: DraggableState,
  private val source: MutableInteractionSource,
  private val index: Int,
  private val flag: Boolean,
  private val stateA: State<*>,
  private val stateB: State<*>,
  private val stateC: MutableState<*>,
  private val flag2: Boolean
) : (Modifier, Composer, Int) -> Any {

  /**
   * The call order differs from the field order: flag comes first, flag2 follows index, and stateC
   * comes before stateA and stateB.
   */
  override fun invoke(modifier: Modifier, composer: Composer, intValue: Int): Any =
    r8Lambda_BMjd_HQQ5YZRIdRJaWn8VT05hec(
      flag,
      draggableState,
      source,
      index,
      flag2,
      stateC,
      stateA,
      stateB,
      modifier,
      composer,
      intValue
    )
}
