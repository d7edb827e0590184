package live.alist.mpv.musicml.config.download

import android.content.Context
import live.alist.mpv.musicml.config.download.core.DownloadDispatcherImpl
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * The app's entry to the downloads: queues, pauses, resumes and removes tasks through the
 * dispatcher.
 */
class DownLoadManager(
    private val context: Context,
    private val db: DatabaseClient,
    private val dispatcher: DownloadDispatcherImpl,
)
