/*
 * Holds the chosen cache upper limit and the readable size of the automatic limit as Compose
 * state. The limit is read from the settings once, at construction. A new limit is written to the
 * settings first, then applied to the download cache on the IO dispatcher, and only then put in
 * the observed state.
 */
package live.alist.mpv.musicml.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.alist.mpv.musicml.common.music.DownloadCacheController
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.enums.CacheUpperLimitEnum

/**
 * The cache limit setting: saved in the settings and applied to the playback cache.
 */
class CacheLimitViewModel(
    private val settingsManager: SettingsManager,
    private val downloadCacheController: DownloadCacheController,
) : ViewModel() {
    var cacheUpperLimit by mutableStateOf(settingsManager.get().cacheUpperLimit)
        private set

    /** The size the Auto limit stands for now. */
    var cacheSizeInfo by mutableStateOf("")
        private set

    /**
     * Computes and formats the size off the main thread; cacheSizeInfo stays empty until the first
     * call finishes.
     */
    suspend fun getAutomaticCacheSize() {
        cacheSizeInfo = withContext(Dispatchers.IO) {
            downloadCacheController.formatSize(downloadCacheController.automaticCacheSize())
        }
    }

    suspend fun setCacheUpperLimitData(limit: CacheUpperLimitEnum) {
        settingsManager.setCacheUpperLimit(limit)
        withContext(Dispatchers.IO) { downloadCacheController.setCacheUpperLimit(limit) }
        cacheUpperLimit = limit
    }
}
