/*
 * A no-argument function object that passes its captured stack to one of five back-stack handlers,
 * chosen by classId.
 */
package live.alist.mpv.ui.browser.networkstreaming

import androidx.navigation3.runtime.NavBackStack

class BackStackActionLambda(
    val stack: NavBackStack<*>,
    val classId: Int,
) : () -> Any? {
    /**
     * Any classId outside 0 to 3, such as 7 or -1, reaches streamingBackStackActionB.
     */
    override fun invoke(): Any? =
        when (classId) {
            0 -> NetworkBrowserScreen.backStackActionA(stack)
            1 -> NetworkBrowserScreen.backStackActionB(stack)
            2 -> NetworkFavoritesScreen.favoritesBackStackAction(stack)
            3 -> NetworkStreamingScreen.streamingBackStackAction(stack)
            else -> NetworkStreamingScreen.streamingBackStackActionB(stack)
        }
}
