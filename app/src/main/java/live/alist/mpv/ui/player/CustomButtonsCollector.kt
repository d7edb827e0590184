/*
 * Rebuilds the view model's custom buttons on every emission; the emitted string is never read.
 */
package live.alist.mpv.ui.player

import kotlinx.coroutines.flow.FlowCollector

internal class CustomButtonsCollector(
    private val viewModel: PlayerViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.setupCustomButtons()
    }
}
