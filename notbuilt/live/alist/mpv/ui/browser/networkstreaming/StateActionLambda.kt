/*
 * A no-argument function object that hands its single captured MutableState to one of twenty
 * handlers on the browser, favorites and streaming screens, chosen by classId. The state must hold
 * the value type that branch expects: String?, Boolean, NetworkFile? or NetworkFavoriteEntity?.
 */
package live.alist.mpv.ui.browser.networkstreaming

import androidx.compose.runtime.MutableState
import live.alist.mpv.database.entities.NetworkFavoriteEntity
import live.alist.mpv.domain.network.NetworkFile

class StateActionLambda(
    val state: MutableState<*>,
    val classId: Int,
) : () -> Any? {
    /**
     * Generic arguments are erased at run time, so each cast only checks that state is a
     * MutableState. A state holding the wrong type, such as an Int passed to branch 1, does not
     * fail here. It surfaces later, when a value read from it is used as the expected type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (classId) {
            0 -> NetworkBrowserScreen.browserStateAction0(state as MutableState<String?>)
            1 -> NetworkBrowserScreen.browserStateAction1(state as MutableState<Boolean>)
            2 -> NetworkBrowserScreen.browserStateAction2(state as MutableState<Boolean>)
            3 -> NetworkBrowserScreen.browserStateAction3(state as MutableState<String?>)
            4 -> NetworkBrowserScreen.browserStateAction4(state as MutableState<String?>)
            5 -> NetworkBrowserScreen.browserStateAction5(state as MutableState<NetworkFile?>)
            6 -> NetworkBrowserScreen.browserStateAction6(state as MutableState<Boolean>)
            7 -> NetworkBrowserScreen.browserStateAction7(state as MutableState<Boolean>)
            8 -> NetworkBrowserScreen.browserStateAction8(state as MutableState<Boolean>)
            9 -> NetworkBrowserScreen.browserStateAction9(state as MutableState<String?>)
            10 -> NetworkBrowserScreen.browserStateAction10(state as MutableState<NetworkFile?>)
            11 -> NetworkBrowserScreen.browserStateAction11(state as MutableState<NetworkFile?>)
            12 -> NetworkFavoritesScreen.favoritesStateAction12(state as MutableState<String?>)
            13 -> NetworkFavoritesScreen.favoritesStateAction13(state as MutableState<Boolean>)
            14 -> NetworkFavoritesScreen.favoritesStateAction14(state as MutableState<String?>)
            15 -> NetworkFavoritesScreen.favoritesStateAction15(state as MutableState<NetworkFavoriteEntity?>)
            16 -> NetworkFavoritesScreen.favoritesStateAction16(state as MutableState<NetworkFavoriteEntity?>)
            17 -> NetworkStreamingScreen.streamingStateAction17(state as MutableState<Boolean>)
            // Any classId above 18 or below 0 falls through to streamingStateActionDefault with a
            // Boolean state.
            18 -> NetworkStreamingScreen.streamingStateAction18(state as MutableState<String?>)
            else -> NetworkStreamingScreen.streamingStateActionDefault(state as MutableState<Boolean>)
        }
}
