package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.select.SelectControl
import live.alist.mpv.musicml.entity.data.music.MusicPlayContext
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * An artist with albums, songs and similar artists.
 */
class ArtistInfoViewModel(
    private val artistKey: String,
    private val artistName: String,
    private val dataSourceManager: DataSourceManager,
    private val musicPlayContext: MusicPlayContext,
    private val musicController: MusicController,
    private val backgroundConfig: BackgroundConfig,
    private val databaseClient: DatabaseClient,
    private val selectControl: SelectControl,
) : ViewModel()
