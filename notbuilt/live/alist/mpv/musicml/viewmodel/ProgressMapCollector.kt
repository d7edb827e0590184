package live.alist.mpv.musicml.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for enableProgressMapFlow events.
 * Updates the local enable progress map when new progress data is fetched.
 */
private class ProgressMapCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Map<String, Boolean>> {

    override suspend fun emit(value: Map<String, Boolean>) {
        // An empty map is ignored, so the previous entries stay instead of being wiped.
        if (value.isNotEmpty()) {
            viewModel.enableProgressMap.clear()
            viewModel.enableProgressMap.putAll(value)
        }
    }
}
