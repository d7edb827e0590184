/*
 * Ignores the emitted value and reads the duration directly from mpv to refresh the precise
 * duration. When ambient mode is on, it also queues one debounced ambient-stretch update.
 */
package live.alist.mpv.ui.player

import androidx.lifecycle.viewModelScope
import `is`.xyz.mpv.MPVLib
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class PlayerViewModelDurationCollector(
    private val viewModel: PlayerViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val dur = MPVLib.getPropertyDouble("duration")
        // A null or non-positive duration leaves both the stored duration and the ambient state
        // untouched.
        if (dur != null && dur > 0) {
            val d = dur.toFloat()
            viewModel._preciseDuration.value = d
            if (viewModel._isAmbientEnabled.value) {
                viewModel.lastAmbientScaleX = -1.0
                viewModel.ambientDebounceJob?.cancel()
                // Cancelling the previous job first means a burst of emissions within 250 ms runs
                // updateAmbientStretch only once, after the last one.
                viewModel.ambientDebounceJob =
                    viewModel.viewModelScope.launch(viewModel.renderPrepDispatcher) {
                        delay(250)
                        viewModel.updateAmbientStretch()
                    }
            }
        }
    }
}
