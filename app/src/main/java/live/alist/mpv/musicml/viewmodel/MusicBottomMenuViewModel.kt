package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.alarm.AlarmConfig
import live.alist.mpv.musicml.config.download.DownLoadManager
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.config.volume.VolumeServer
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * The per-song bottom menu.
 */
class MusicBottomMenuViewModel(
    private val settingsManager: SettingsManager,
    private val databaseClient: DatabaseClient,
    private val musicController: MusicController,
    private val dataSourceManager: DataSourceManager,
    private val alarmConfig: AlarmConfig,
    private val downLoadManager: DownLoadManager,
    private val volumeConfig: VolumeServer,
) : ViewModel()
