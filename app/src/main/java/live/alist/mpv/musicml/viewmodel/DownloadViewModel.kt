package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.download.DownLoadManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * The download list.
 */
class DownloadViewModel(
    private val databaseClient: DatabaseClient,
    private val downLoadManager: DownLoadManager,
    private val dataSourceManager: DataSourceManager,
    private val backgroundConfig: BackgroundConfig,
) : ViewModel()
