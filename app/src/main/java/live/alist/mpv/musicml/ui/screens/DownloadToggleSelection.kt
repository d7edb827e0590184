/*
 * Callback that toggles the selection of one download task by its id.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.download.XyDownload
import live.alist.mpv.musicml.viewmodel.DownloadViewModel

internal class DownloadToggleSelection(
    private val downloadViewModel: DownloadViewModel,
    private val task: XyDownload,
) : Function0<Unit> {

    override operator fun invoke() {
        // Outside multi-select mode this call does nothing, so it never starts a selection by
        // itself.
        if (downloadViewModel.isMultiSelectMode) {
            downloadViewModel.toggleSelection(task.id)
        }
    }
}
