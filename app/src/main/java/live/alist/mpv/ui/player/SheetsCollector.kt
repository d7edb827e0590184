/*
 * Refreshes the playlist items when the playlist sheet opens. Any other sheet cancels the pending
 * playlist metadata job.
 */
package live.alist.mpv.ui.player

import kotlinx.coroutines.flow.FlowCollector

internal class SheetsCollector(
    private val viewModel: PlayerViewModel
) : FlowCollector<Sheets> {
    override suspend fun emit(value: Sheets) {
        if (value == Sheets.Playlist) {
            viewModel.refreshPlaylistItems(true)
        } else {
            viewModel.playlistMetadataJob?.cancel()
        }
    }
}
