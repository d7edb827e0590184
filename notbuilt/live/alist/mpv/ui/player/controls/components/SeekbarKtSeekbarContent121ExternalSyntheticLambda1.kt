/*
 * Holds a coroutine scope, a one-argument function and a no-argument function, and forwards all
 * three to one of two members of `SeekbarKt$SeekbarContent$1$2$1`: id 0 goes to the first, any
 * other id to the second.
 */
package live.alist.mpv.ui.player.controls.components

import kotlinx.coroutines.CoroutineScope

class `SeekbarKt$SeekbarContent$1$2$1$$ExternalSyntheticLambda1`(
    val arg0: CoroutineScope,
    val arg1: Function1<*, *>,
    val arg2: Function0<*>,
    val id: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (id) {
            0 -> return `SeekbarKt$SeekbarContent$1$2$1`.`$r8$lambda$aRz_IvYh5addqiJULlDUkCFMWXc`(arg0, arg1, arg2)
            else -> return `SeekbarKt$SeekbarContent$1$2$1`.`$r8$lambda$BGJrm0QAiwrXY416YD4UsBaRUs0`(arg0, arg1, arg2)
        }
    }
}
