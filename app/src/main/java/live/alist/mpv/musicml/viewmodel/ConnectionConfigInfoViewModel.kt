package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * Editing a saved connection.
 */
class ConnectionConfigInfoViewModel(
    private val dsUuid: Long,
    private val dataSourceManager: DataSourceManager,
    private val databaseClient: DatabaseClient,
    private val backgroundConfig: BackgroundConfig,
) : ViewModel()
