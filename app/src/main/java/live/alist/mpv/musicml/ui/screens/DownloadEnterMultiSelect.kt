/*
 * Switches the download list into multi-select mode and then toggles the selection of this one
 * task by its id, in that order, each time it is called.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.download.XyDownload
import live.alist.mpv.musicml.viewmodel.DownloadViewModel

internal class DownloadEnterMultiSelect(
    private val downloadViewModel: DownloadViewModel,
    private val task: XyDownload,
) : Function0<Unit> {

    override operator fun invoke() {
        downloadViewModel.enterMultiSelectMode()
        downloadViewModel.toggleSelection(task.id)
    }
}
