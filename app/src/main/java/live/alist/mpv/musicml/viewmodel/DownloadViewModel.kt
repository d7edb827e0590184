/*
 * Exposes every song download task from the database as a StateFlow and keeps a multi-select state
 * on top of it. Single-task actions pass one id to the download manager, while the selected
 * variants pass all selected ids at once. Leaving the mode or deleting the selection clears the
 * selected ids.
 */
package live.alist.mpv.musicml.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.download.DownLoadManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.download.XyDownload
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.DownloadTypes

/**
 * The download list: every song download task, and the tasks picked in multi-select mode.
 */
class DownloadViewModel(
    private val databaseClient: DatabaseClient,
    private val downLoadManager: DownLoadManager,
    private val dataSourceManager: DataSourceManager,
    val backgroundConfig: BackgroundConfig,
) : ViewModel() {
    /** All song download tasks, whatever their state. */
    val downloadTasks: StateFlow<List<XyDownload>> = databaseClient.downloadDao
        .getAllMusicTasksFlow(DownloadTypes.APK)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    var isMultiSelectMode by mutableStateOf(false)
        private set

    /**
     * Ids of the picked tasks in pick order; toggleSelection never adds an id twice.
     */
    val selectedTaskIds = mutableStateListOf<Long>()

    fun enterMultiSelectMode() {
        isMultiSelectMode = true
    }

    fun exitMultiSelectMode() {
        isMultiSelectMode = false
        selectedTaskIds.clear()
    }

    fun toggleSelection(id: Long) {
        // remove returns false when the id wasn't selected, so one call either drops the id or
        // adds it; toggling 7 twice leaves the selection as it was.
        if (!selectedTaskIds.remove(id)) selectedTaskIds.add(id)
    }

    fun pauseDownload(id: Long) = downLoadManager.pause(id)

    fun resumeDownload(id: Long) = downLoadManager.resume(id)

    fun cancelDownload(id: Long) = downLoadManager.cancel(id)

    fun deleteDownload(id: Long) = downLoadManager.delete(longArrayOf(id))

    /**
     * Spreads the selection into the vararg; with nothing selected, no ids are passed.
     */
    fun pauseSelected() = downLoadManager.pause(*selectedTaskIds.toLongArray())

    fun resumeSelected() = downLoadManager.resume(*selectedTaskIds.toLongArray())

    fun cancelSelected() = downLoadManager.cancel(*selectedTaskIds.toLongArray())

    fun deleteSelected() {
        // Passes the array itself rather than spreading it. Only delete then leaves the mode, so
        // deleted ids don't stay selected; pause, resume and cancel keep both the mode and the
        // selection.
        downLoadManager.delete(selectedTaskIds.toLongArray())
        exitMultiSelectMode()
    }

    /** The song [musicId] as its download task keeps it. */
    suspend fun getMusicInfoById(musicId: String): XyMusic? =
        databaseClient.downloadDao.getMusicTaskByUid(DownloadTypes.APK, musicId)?.music
}
