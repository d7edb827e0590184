package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.DownloadCacheController
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.lrc.LrcServer
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * The full-screen player.
 */
class MusicPlayerViewModel(
    val musicController: MusicController,
    val dataSourceManager: DataSourceManager,
    private val downloadCacheController: DownloadCacheController,
    val lrcServer: LrcServer,
    private val databaseClient: DatabaseClient,
) : ViewModel()
