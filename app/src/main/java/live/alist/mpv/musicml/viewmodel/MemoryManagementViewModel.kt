package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.DownloadCacheController
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.download.DownLoadManager
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * Clearing caches and the database.
 */
class MemoryManagementViewModel(
    private val db: DatabaseClient,
    private val dataSourceManager: DataSourceManager,
    private val settingsManager: SettingsManager,
    private val backgroundConfig: BackgroundConfig,
    private val musicController: MusicController,
    private val downloadCacheController: DownloadCacheController,
    private val downLoadManager: DownLoadManager,
) : ViewModel()
