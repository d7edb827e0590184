package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.select.SelectControl
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.entity.data.music.MusicPlayContext
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * The list of all songs (the Music route).
 */
class MusicViewModel(
    private val dataSourceManager: DataSourceManager,
    private val db: DatabaseClient,
    private val settingsManager: SettingsManager,
    private val musicPlayContext: MusicPlayContext,
    private val musicController: MusicController,
    private val selectControl: SelectControl,
    private val backgroundConfig: BackgroundConfig,
) : ViewModel()
