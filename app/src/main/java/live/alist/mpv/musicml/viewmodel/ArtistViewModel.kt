package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * The artist grid.
 */
class ArtistViewModel(
    private val dataSourceManager: DataSourceManager,
    private val db: DatabaseClient,
    private val backgroundConfig: BackgroundConfig,
) : ViewModel()
