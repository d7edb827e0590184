/*
 * A two-argument function object taking a Composer and an Int, which passes both captured states
 * and those arguments to one of five composition handlers chosen by classId.
 */
package live.alist.mpv.ui.browser.networkstreaming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class StateContentLambda(
    val state: MutableState<*>,
    val state1: MutableState<*>,
    val classId: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Both arguments are cast before the when. A non-Composer value, or a null or non-Int extra,
     * throws for every classId before any handler runs.
     */
    override fun invoke(value: Any?, extra: Any?): Any? {
        val composer = value as Composer
        val intValue = extra as Int
        return when (classId) {
            0 -> NetworkBrowserScreen.stateCompositionA(state, state1, composer, intValue)
            1 -> NetworkBrowserScreen.stateCompositionB(state, state1, composer, intValue)
            2 -> NetworkBrowserScreen.stateCompositionC(state, state1, composer, intValue)
            3 -> NetworkFavoritesScreen.favoritesCompositionA(state, state1, composer, intValue)
            else -> NetworkFavoritesScreen.favoritesCompositionB(state, state1, composer, intValue)
        }
    }
}
