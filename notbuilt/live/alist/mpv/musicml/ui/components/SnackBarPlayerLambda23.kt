/*
 * Invoking it passes the pager state to the first case function when classId is 0, and to the
 * second otherwise.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.foundation.pager.PagerState

class SnackBarPlayerLambda23(
    state: DefaultPagerState,
    val classId: Int,
) : Function0<Any?> {
    /**
     * Kept as the wider PagerState type.
     */
    val state: PagerState = state

    override fun invoke(): Any? {
        return when (classId) {
            0 -> snackBarPlayerLambda23Case0(state)
            else -> snackBarPlayerLambda23Case1(state)
        }
    }
}
