package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * The choice of the media libraries of a connection.
 */
class SelectLibraryViewModel(
    private val connectionId: Long,
    private val libraryIds: List<String>?,
    private val dataSourceManager: DataSourceManager,
    private val db: DatabaseClient,
) : ViewModel()
