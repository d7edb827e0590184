package live.alist.mpv.musicml.config.download.core

import kotlinx.coroutines.flow.Flow
import live.alist.mpv.musicml.api.client.DownloadFactory
import live.alist.mpv.musicml.config.download.state.DownloadState
import live.alist.mpv.musicml.localdata.data.download.XyDownload
import live.alist.mpv.musicml.localdata.enums.DownloadStatus

interface IDownloadCore {

    /**
     * Returns a flow of download states; statusChange is asked for the task's current status as
     * the download goes on, so a pause or cancel stops it.
     */
    suspend fun download(
        client: DownloadFactory,
        statusChange: suspend () -> DownloadStatus,
        xyDownload: XyDownload
    ): Flow<DownloadState>
}
