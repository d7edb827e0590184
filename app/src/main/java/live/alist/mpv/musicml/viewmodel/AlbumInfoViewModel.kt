package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.select.SelectControl
import live.alist.mpv.musicml.entity.data.music.MusicPlayContext
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum

/**
 * An album or playlist and its songs.
 */
class AlbumInfoViewModel(
    private val albumKey: String,
    private val dataType: MusicDataTypeEnum,
    private val dataSourceManager: DataSourceManager,
    private val databaseClient: DatabaseClient,
    private val musicContext: MusicPlayContext,
    private val musicController: MusicController,
    private val selectControl: SelectControl,
    private val backgroundConfig: BackgroundConfig,
) : ViewModel()
