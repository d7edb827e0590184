package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.music.DownloadCacheController
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.download.DownLoadManager
import live.alist.mpv.musicml.config.select.SelectControl
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * The mini player bar.
 */
class SnackBarPlayerViewModel(
    val musicController: MusicController,
    val db: DatabaseClient,
    private val downloadCacheController: DownloadCacheController,
    private val dataSourceManager: DataSourceManager,
    val selectControl: SelectControl,
    private val downLoadManager: DownLoadManager,
) : ViewModel() {
    /** Empties the queue (the player stops and the bar leaves). */
    fun clearPlayer() = musicController.initMusicList(emptyList())
}
