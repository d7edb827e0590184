/*
 * Shares one MutableFloatState across five targets and casts the single argument by id: a Float
 * for 0 and 3, an Animatable for 1 and 2, and an IntSize for any other value.
 */
package live.alist.mpv.ui.player.controls.components

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.IntSize

class `SeekbarKt$$ExternalSyntheticLambda9`(
    val arg0: MutableFloatState,
    val id: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> return `$r8$lambda$8BDOLC6eIl_88h5sDTfit2XO1DY`(arg0, p1 as Float)
            // At runtime the Animatable cast checks only the class, because its type arguments are
            // erased; ids 1 and 2 call members of the two classes named here.
            1 -> return `SeekbarKt$SquigglySeekbar$1$1$1`.`$r8$lambda$K9akGabarbvBDTDANpWBiWnqnNo`(arg0, p1 as Animatable<Float, AnimationVector1D>)
            2 -> return `SeekbarKt$StandardSeekbar$1$1$1`.`$r8$lambda$jHxb2NScrO3l4PwZWH9yEhcsbgY`(arg0, p1 as Animatable<Float, AnimationVector1D>)
            3 -> return `$r8$lambda$YZsKI7lzD_wX5tT0suDLva8v8Ao`(arg0, p1 as Float)
            else -> return `$r8$lambda$4BUXoMxOr32Nkq0irMxT1ihjkRk`(arg0, p1 as IntSize)
        }
    }
}
