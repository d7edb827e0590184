/*
 * Turns a view model and a kind into a no-argument callback: kind 0 calls homeScreenCallbackA with
 * the model, and any other kind calls homeScreenCallbackB.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.viewmodel.HomeViewModel

class HomeScreenModelCallback(
    private val model: HomeViewModel,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> homeScreenCallbackA(model)
            else -> homeScreenCallbackB(model)
        }
    }
}
