/*
 * Holds sixteen values fixed at construction plus a selector id; called with a Compose Composer
 * and an Int, it forwards all sixteen values and then those two arguments to one of two targets,
 * and returns that target's result.
 */
package live.alist.mpv.ui.player.controls.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import live.alist.mpv.preferences.SeekbarStyle

class `SeekbarKt$$ExternalSyntheticLambda1`(
    val arg0: Float,
    val arg1: Float,
    val arg2: Float,
    val arg3: ImmutableList<*>,
    val arg4: Boolean,
    val arg5: Boolean,
    val arg6: Boolean,
    val arg7: SeekbarStyle,
    val arg8: Function1<*, *>,
    val arg9: Function0<*>,
    val arg10: Float?,
    val arg11: Float?,
    val arg12: Modifier,
    val arg13: Int,
    val arg14: Int,
    val arg15: Int,
    val id: Int
) : Function2<Composer, Int, Any?> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ): Any? {
        // Only id 0 reaches the first target; every other value, including ones never planned for,
        // falls through to the second.
        when (id) {
            0 -> return `$r8$lambda$Zmfha7ANcCbMkLg_HdltdD0Fw90`(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, p1, p2)
            else -> return `$r8$lambda$UYRP2EYI0ThqV092STUFLAgIlFg`(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, p1, p2)
        }
    }
}
