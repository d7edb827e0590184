package live.alist.mpv.musicml.viewmodel

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.enums.LoginType
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.common.music.PlaybackProgressReporter
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.select.SelectControl
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.entity.data.music.MusicPlayContext
import live.alist.mpv.musicml.localdata.config.DatabaseClient

/**
 * The music client's main view model: player events, login state and play history of the whole music UI.
 */
class MainViewModel(
    application: Application,
    val db: DatabaseClient,
    val musicController: MusicController,
    val dataSourceManager: DataSourceManager,
    val settingsManager: SettingsManager,
    private val backgroundConfig: BackgroundConfig,
    private val musicPlayContext: MusicPlayContext,
    private val playbackProgressReporter: PlaybackProgressReporter,
    private val selectControl: SelectControl,
) : AndroidViewModel(application) {
    /** Whether a current connection is saved; null until the database has answered. */
    /** The years the lists can be filtered by, the newest first. */
    val yearSet: List<Int> = (java.time.Year.now().value downTo 1900).toList()

    val ifConnectionSaved: StateFlow<Boolean?> = db.connectionConfigDao.selectConnectionConfigFlow()
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** How many times the mini player's song title scrolls through (marquee); a swipe to another song sets it. */
    var iterations by mutableIntStateOf(1)
        private set

    fun putIterations(iterations: Int) {
        this.iterations = iterations
    }

    /** Whether the full-screen player is open (the mini player bar opens it, closing hides it). */
    var ifShowMusicPlayer by mutableStateOf(false)
        private set

    fun putSheetState(show: Boolean) {
        ifShowMusicPlayer = show
    }

    init {
        // A saved connection logs in again with its token when the music client opens.
        viewModelScope.launch {
            val config = db.connectionConfigDao.selectConnectionConfig() ?: return@launch
            dataSourceManager.serverLogin(LoginType.TOKEN, config)
        }
        // A new network kind or streaming quality makes the queue's stream addresses again.
        viewModelScope.launch { settingsManager.transcodeStateFlow.collect(TranscodeStateCollector(this@MainViewModel)) }
        // The player skips the intro / outro saved for the album of the song it plays.
        viewModelScope.launch {
            combine(musicController.curOriginIndexFlow, snapshotFlow { musicController.originMusicList }) { _, _ ->
                musicController.musicInfo?.albumId
            }.distinctUntilChanged().collect { albumId ->
                musicController.skipTime = albumId?.let {
                    db.createSkipTimeDao().selectByAlbumId(it, dataSourceManager.getConnectionId())
                }
            }
        }
    }
}
