/*
 * Zero-argument callback bound to one download task; calling it asks the view model to cancel that
 * task by its id.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.localdata.data.download.XyDownload
import live.alist.mpv.musicml.viewmodel.DownloadViewModel

internal class DownloadCancel(
    private val downloadViewModel: DownloadViewModel,
    private val task: XyDownload,
) : Function0<Unit> {

    override operator fun invoke() {
        downloadViewModel.cancelDownload(task.id)
    }
}
