/*
 * Ignores the emitted string and re-observes bookmarks for the title the view model currently
 * reports.
 */
package live.alist.mpv.ui.player

import kotlinx.coroutines.flow.FlowCollector

internal class BookmarkTitleCollector(
    private val viewModel: PlayerViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.observeBookmarksForTitle(viewModel.getCurrentMediaTitle())
    }
}
