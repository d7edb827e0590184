/*
 * Shares one MutableState<Boolean> across three targets. The single argument is cast to FocusState
 * for id 1 and to Boolean for any other id, then passed after the state.
 */
package live.alist.mpv.ui.player.controls.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class `SeekbarKt$$ExternalSyntheticLambda8`(
    val arg0: MutableState<Boolean>,
    val id: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> return `$r8$lambda$_H5GSmNNjVXMjts54rXf9VyS2vE`(arg0, p1 as Boolean)
            1 -> return `$r8$lambda$6Rktolu1zT3IAnK3L4mCLCNVOnQ`(arg0, p1 as FocusState)
            else -> return `$r8$lambda$7DlNPWZjrX9SGky2cqBce_bb3No`(arg0, p1 as Boolean)
        }
    }
}
