package live.alist.mpv.musicml.config.download.core

import kotlinx.coroutines.flow.Flow
import live.alist.mpv.musicml.api.client.DownloadFactory
import live.alist.mpv.musicml.localdata.data.download.XyDownload

interface IDownloadCore {

    /**
     * Returns a flow of events; statusChange receives the XyDownload record as its state moves.
     */
    suspend fun download(
        client: DownloadFactory,
        statusChange: (XyDownload) -> Unit,
        xyDownload: XyDownload
    ): Flow<DownloadEvent>
}
