package live.alist.mpv.musicml.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
) : ViewModel() {
    /** The size of the playback cache, as the user reads it. */
    var cacheSize by mutableStateOf("")
        private set

    suspend fun refreshCacheSize() {
        cacheSize = withContext(Dispatchers.IO) { downloadCacheController.formatSize(downloadCacheController.getCacheSize()) }
    }

    /** Empties the playback cache (the songs cached while they played). */
    suspend fun clearCache() {
        withContext(Dispatchers.IO) { downloadCacheController.clearCache() }
        refreshCacheSize()
    }

    /**
     * Deletes everything the music client stored: the queue stops, downloads are cancelled, the
     * tables and the playback cache are emptied, and the default settings are stored again.
     */
    suspend fun clearDatabase() {
        downLoadManager.cancelAll()
        musicController.initMusicList(emptyList())
        withContext(Dispatchers.IO) {
            db.clearAllTables()
            downloadCacheController.clearCache()
        }
        settingsManager.setSettingsData()
        backgroundConfig.load()
        dataSourceManager.initDataSource(null)
        refreshCacheSize()
    }
}
