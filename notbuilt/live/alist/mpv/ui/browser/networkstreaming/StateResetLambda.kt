/*
 * A no-argument function object that passes both captured states to stateResetA for classId 0 and
 * to stateResetB for any other value.
 */
package live.alist.mpv.ui.browser.networkstreaming

import androidx.compose.runtime.MutableState

class StateResetLambda(
    val state: MutableState<*>,
    val state1: MutableState<*>,
    val classId: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (classId) {
            0 -> NetworkBrowserScreen.stateResetA(state, state1)
            else -> NetworkFavoritesScreen.stateResetB(state, state1)
        }
}
