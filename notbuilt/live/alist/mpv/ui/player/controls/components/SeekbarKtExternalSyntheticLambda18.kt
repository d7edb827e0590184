/*
 * Holds a coroutine scope, two callbacks, an animatable Float and a plain Float; a no-argument
 * call passes all five, in that order, to the first target when id is 0, else to the second.
 */
package live.alist.mpv.ui.player.controls.components

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope

class `SeekbarKt$$ExternalSyntheticLambda18`(
    val arg0: CoroutineScope,
    val arg1: Function1<*, *>,
    val arg2: Function0<*>,
    val arg3: Animatable<Float, AnimationVector1D>,
    val arg4: Float,
    val id: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (id) {
            0 -> return `$r8$lambda$ZvAP1cAbbEizJO2keEZYTdtQtEU`(arg0, arg1, arg2, arg3, arg4)
            else -> return `$r8$lambda$f5wB_x3kfwl6jLrAocBGzqQoeks`(arg0, arg1, arg2, arg3, arg4)
        }
    }
}
