package live.alist.mpv.musicml.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.api.client.FavoriteCoordinator
import live.alist.mpv.musicml.common.enums.MusicTypeEnum
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.common.utils.MessageUtils
import live.alist.mpv.musicml.config.alarm.AlarmConfig
import live.alist.mpv.musicml.config.download.DownLoadManager
import live.alist.mpv.musicml.config.download.core.DownloadRequest
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.config.volume.VolumeServer
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.artist.XyArtist
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.data.music.XyMusicExtend
import live.alist.mpv.musicml.localdata.data.setting.SkipTime
import live.alist.mpv.musicml.localdata.enums.DownloadTypes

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
) : ViewModel() {

    /** The song whose menu is open. */
    var music: XyMusic? by mutableStateOf(null)

    /** The sleep timer's slider, in minutes; 0 turns the timer off. */
    var sliderTimerEndData by mutableFloatStateOf(0f)

    /** The sleep timer's delay in ms, as the slider sets it. */
    var timerInfo by mutableLongStateOf(0L)

    /** The playback speed in the settings. */
    val doubleSpeed: Float get() = settingsManager.get().doubleSpeed

    /** The fade in / out duration in the settings, in ms. */
    val fadeDurationMs: Long get() = settingsManager.get().fadeDurationMs

    /** Puts the menu's song [itemId] right after the song playing. */
    fun addNextPlayer(itemId: String) {
        val music = music?.takeIf { it.itemId == itemId } ?: return
        musicController.addNextPlayer(XyMusicExtend(music, music.downloadUrl.ifBlank { null }).toPlayMusic())
    }

    /** The artists of the menu's song, once [getArtistInfos] loaded them. */
    var artistList by mutableStateOf<List<XyArtist>>(emptyList())

    /** Loads the artists [artistIds] from the data source into [artistList]. */
    suspend fun getArtistInfos(artistIds: List<String>) {
        val server = dataSourceManager.dataSourceServer ?: return
        artistList = artistIds.mapNotNull { server.getArtistInfo(it) }
    }

    /** Turns the favourite mark of song [itemId] over ([ifFavorite]: whether it is one now). */
    suspend fun setFavoriteMusic(itemId: String, ifFavorite: Boolean): Boolean =
        FavoriteCoordinator.setFavoriteData(dataSourceManager, MusicTypeEnum.MUSIC, itemId, ifFavorite, musicController)
            .also { favoriteMap[itemId] = it }

    /** The favourite marks set from the menu since the lists were read, by song id. */
    val favoriteMap = mutableStateMapOf<String, Boolean>()

    /** Stops playback in [timerInfo] ms; [timerClose] is told when it does. */
    fun createMusicStop(timerClose: String) {
        alarmConfig.startSleepTimer(timerInfo) {
            musicController.pause()
            MessageUtils.sendPopTip(timerClose)
        }
    }

    fun cancelAlarm() {
        alarmConfig.cancelSleepTimer()
    }

    /** Saves the playback speed and plays at it. */
    suspend fun setDoubleSpeed(speed: Float) {
        musicController.player?.setPlaybackSpeed(speed)
        settingsManager.setDoubleSpeed(speed)
    }

    /** Saves the fade in / out duration. */
    fun setFadeDurationMs(durationMs: Long) {
        viewModelScope.launch { settingsManager.setFadeDurationMs(durationMs) }
    }

    /** The skip intro / outro times of album [albumId] for the current connection (zeros when none are saved). */
    suspend fun getSkipTime(albumId: String): SkipTime {
        val connectionId = dataSourceManager.getConnectionId()
        return databaseClient.createSkipTimeDao().selectByAlbumId(albumId, connectionId)
            ?: SkipTime(albumId = albumId, connectionId = connectionId)
    }

    /** Saves [skipTime]; a song of its album that is playing follows it at once. */
    suspend fun saveSkipTime(skipTime: SkipTime) {
        databaseClient.createSkipTimeDao().save(skipTime)
        if (musicController.musicInfo?.albumId == skipTime.albumId) musicController.skipTime = skipTime
    }

    /** Takes [music] out of the playlist it was read from ([XyMusic.playlistItemId]); false when it is in none or that failed. */
    suspend fun removeMusicResource(music: XyMusic): Boolean {
        val playlistId = music.playlistItemId ?: return false
        return dataSourceManager.removeMusicPlaylist(playlistId, listOf(music.itemId))
    }

    /** Downloads [music] from the data source into the app's storage. */
    fun downloadMusic(music: XyMusic) {
        val server = dataSourceManager.dataSourceServer ?: return
        val url = music.downloadUrl.ifBlank {
            server.getMusicPlayUrl(music.itemId, 0, null).orEmpty()
        }
        if (url.isBlank()) return
        viewModelScope.launch {
            downLoadManager.enqueue(
                DownloadRequest(
                    // task urls are relative to the connection's address (DownloadFactory.baseUrl)
                    url = url.removePrefix(server.connectionConfig?.address.orEmpty().trimEnd('/')),
                    fileName = "${music.name}.${music.container ?: "mp3"}",
                    fileSize = music.size ?: 0L,
                    uid = music.itemId,
                    title = music.name,
                    type = DownloadTypes.entries.firstOrNull { it.name == server.dataSourceType.name } ?: DownloadTypes.APK,
                    cover = music.pic,
                    duration = music.runTimeTicks,
                    connectionId = dataSourceManager.getConnectionId(),
                    music = music,
                )
            )
        }
    }
}
