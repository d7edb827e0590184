/*
 * Click handler bound to one fixed index, which it passes to the view model's URL-index setter on
 * each call.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.viewmodel.ConnectionViewModel

internal class SelectUrlIndexClick(
    private val connectionViewModel: ConnectionViewModel,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        connectionViewModel.setSelectUrlIndexData(index)
    }
}
