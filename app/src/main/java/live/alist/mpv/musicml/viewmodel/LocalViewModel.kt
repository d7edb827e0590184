package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * The downloaded songs.
 */
class LocalViewModel(
    private val db: DatabaseClient,
    private val dataSourceManager: DataSourceManager,
    private val musicController: MusicController,
    private val backgroundConfig: BackgroundConfig,
) : ViewModel()
