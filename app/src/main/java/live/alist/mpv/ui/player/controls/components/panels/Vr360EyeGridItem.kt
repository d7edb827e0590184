/*
 * Draws one eye-mode cell in a lazy grid. It takes the mode at index and marks it selected when it
 * equals the current eye-mode state. It then passes the pipeline-ready flag and a click handler
 * that sets that mode on the view model to Vr360EyeGridOption.
 */
package live.alist.mpv.ui.player.controls.components.panels

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import live.alist.mpv.ui.player.PlayerViewModel
import live.alist.mpv.ui.player.Vr360EyeMode

internal class Vr360EyeGridItem(
    private val items: List<Vr360EyeMode>,
    private val viewModel: PlayerViewModel,
    private val eyeModeState: State<Vr360EyeMode>,
    private val pipelineReadyState: State<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // index must be inside items, or the lookup throws, so the grid's item count has to match
        // the list size.
        val mode = items[index]
        // Reading both State values here means a change to either one recomposes this cell.
        val selected = eyeModeState.value == mode
        val pipelineReady = pipelineReadyState.value
        // The click handler is remembered per view model and mode.
        val onClick = remember(viewModel, mode.ordinal) { { viewModel.setVr360EyeMode(mode) } }
        Vr360EyeGridOption(
            mode,
            selected,
            pipelineReady,
            onClick,
        )
    }
}
