/*
 * Holds the nine captured values of one of two composable callbacks and runs that callback with
 * the Composer and Int it receives. Branch 0 stores and forwards its values in constructor order,
 * for a range-based call. Branch 1 is built from an ImmutableList and PlayerPreferences, and its
 * fields are stored in a shuffled layout that invoke undoes.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.collections.immutable.ImmutableList
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.ui.player.controls.components.sheets.r8Lambda_YNOylHPeUwTVWdC1Mv8tbYi1_OU

class XySliderKtExternalSyntheticLambda6 private constructor(
  private val classId: Int,
  private val f0: Any,
  private val f1: Function1<*, *>,
  private val f2: Modifier,
  private val f3: Boolean,
  private val f4: Any,
  private val f5: Int,
  private val f6: () -> Unit,
  private val f7: Int,
  private val f8: Int
) : (Any, Any) -> Any {

  constructor(
    range: ClosedFloatingPointRange<Float>,
    function: (Float) -> Float,
    modifier: Modifier,
    z: Boolean,
    range1: ClosedFloatingPointRange<Float>,
    i: Int,
    function1: () -> Unit,
    i1: Int,
    i2: Int
  ) : this(0, range, function, modifier, z, range1, i, function1, i1, i2)

  /**
   * Stored order: list to f0, function1 to f1, modifier to f2, z to f3, playerPreferences to f4, i
   * to f5, function to f6, i1 to f7 and i2 to f8.
   */
  constructor(
    list: ImmutableList<*>,
    function: () -> Unit,
    function1: (Float) -> Unit,
    i: Int,
    z: Boolean,
    playerPreferences: PlayerPreferences,
    modifier: Modifier,
    i1: Int,
    i2: Int
  ) : this(1, list, function1, modifier, z, playerPreferences, i, function, i1, i2)

  /**
   * Branch 1 reads f0, f6, f1, f5, f3, f4, f2, f7, f8, which restores constructor order. Any
   * classId other than 0 takes that branch.
   */
  override fun invoke(p0: Any, p1: Any): Any = when (classId) {
    0 -> r8Lambda_15g64l9YgVOLQmX9zVwO6lArKjI(
      f0 as ClosedFloatingPointRange<Float>,
      f1 as (Float) -> Float,
      f2,
      f3,
      f4 as ClosedFloatingPointRange<Float>,
      f5,
      f6,
      f7,
      f8,
      p0 as Composer,
      p1 as Int
    )
    else -> r8Lambda_YNOylHPeUwTVWdC1Mv8tbYi1_OU(
      f0 as ImmutableList<*>,
      f6,
      f1 as (Float) -> Unit,
      f5,
      f3,
      f4 as PlayerPreferences,
      f2,
      f7,
      f8,
      p0 as Composer,
      p1 as Int
    )
  }
}
