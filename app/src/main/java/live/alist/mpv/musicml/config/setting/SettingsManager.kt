package live.alist.mpv.musicml.config.setting

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.common.utils.CoroutineScopeUtils
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import live.alist.mpv.musicml.common.music.AudioFadeController
import live.alist.mpv.musicml.config.network.NetWorkMonitor
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.setting.XySettings
import live.alist.mpv.musicml.localdata.enums.CacheUpperLimitEnum
import live.alist.mpv.musicml.localdata.enums.DataSourceType
import live.alist.mpv.musicml.localdata.enums.ThemeTypeEnum

/**
 * Holds the app's settings row (xy_settings) in memory. [setSettingsData] loads it, creating the
 * row with defaults on first start; [get] returns the loaded copy.
 */
class SettingsManager(
    private val db: DatabaseClient,
    private val application: Context,
    private val netWorkMonitor: NetWorkMonitor,
    private val audioFadeController: AudioFadeController,
) {
    private val _settingsData = MutableStateFlow(XySettings())
    val settingsData: StateFlow<XySettings> = _settingsData.asStateFlow()

    fun get(): XySettings = _settingsData.value

    private val _transcodeStateFlow = MutableSharedFlow<TranscodingState>(extraBufferCapacity = 4)
    /** Tells when the songs' stream addresses must be made again (network kind or transcoding changed). */
    val transcodeStateFlow: SharedFlow<TranscodingState> = _transcodeStateFlow.asSharedFlow()

    init {
        CoroutineScopeUtils.getDefault("SettingsManager").launch {
            netWorkMonitor.isWifi.drop(1).collect { _transcodeStateFlow.emit(TranscodingState.NetWorkChange(it)) }
        }
    }

    /** The bit rate (kbps, 0 = original) songs stream at on the current network. */
    fun getAudioBitRate(): Int = get().let {
        if (netWorkMonitor.isWifi.value) it.wifiNetworkAudioBitRate else it.mobileNetworkAudioBitRate
    }

    /** Saves the streaming quality: transcoding to [format] on or off, and the bit rate per network kind. */
    suspend fun setTranscoding(ifTranscoding: Boolean, format: String, mobileBitRate: Int, wifiBitRate: Int) {
        val settings = _settingsData.value.copy(
            ifTranscoding = ifTranscoding, transcodeFormat = format,
            mobileNetworkAudioBitRate = mobileBitRate, wifiNetworkAudioBitRate = wifiBitRate,
        )
        db.settingsDao.update(settings)
        _settingsData.value = settings
        _transcodeStateFlow.emit(TranscodingState.Transcoding)
    }

    /**
     * Reads the settings row, stores a default one when there is none, and returns it.
     */
    suspend fun setSettingsData(): XySettings {
        val settings = db.settingsDao.selectOne() ?: XySettings().let { it.copy(id = db.settingsDao.save(it)) }
        _settingsData.value = settings
        audioFadeController.fadeDurationMs = settings.fadeDurationMs
        return settings
    }

    /** Makes the connection [connectionId] of type [dataSourceType] the current one. */
    suspend fun saveConnectionConfig(connectionId: Long, dataSourceType: DataSourceType) {
        val settings = _settingsData.value.copy(connectionId = connectionId, dataSourceType = dataSourceType)
        if (settings.id == 0L) {
            _settingsData.value = settings.copy(id = db.settingsDao.save(settings))
        } else {
            db.settingsDao.update(settings)
            _settingsData.value = settings
        }
    }

    /** Sets the custom lyrics API (an address answering one song's LRC) and its Authorization value. */
    suspend fun setCustomLrcApi(api: String, auth: String) {
        val settings = _settingsData.value.copy(customLrcSingleApi = api, customLrcApiAuth = auth)
        db.settingsDao.update(settings)
        _settingsData.value = settings
    }

    /** Sets the custom cover API (an address answering a cover image). */
    suspend fun setCustomCoverApi(api: String) = update { copy(customCoverApi = api) }

    suspend fun setIfEnableAlbumHistory(bol: Boolean) = update { copy(ifEnableAlbumHistory = bol) }

    suspend fun setIfHandleAudioFocus(bol: Boolean) = update { copy(ifHandleAudioFocus = bol) }

    suspend fun setIfEnableEdgeDownload(bol: Boolean) = update { copy(ifEnableEdgeDownload = bol) }

    suspend fun setIfEnableSyncPlayProgress(bol: Boolean) = update { copy(ifEnableSyncPlayProgress = bol) }

    suspend fun setMaxConcurrentDownloads(count: Int) = update { copy(maxConcurrentDownloads = count) }

    suspend fun setThemeType(themeType: ThemeTypeEnum) = update { copy(themeType = themeType) }

    suspend fun setCacheUpperLimit(limit: CacheUpperLimitEnum) = update { copy(cacheUpperLimit = limit) }

    suspend fun setDoubleSpeed(speed: Float) = update { copy(doubleSpeed = speed) }

    suspend fun setFadeDurationMs(durationMs: Long) {
        update { copy(fadeDurationMs = durationMs) }
        audioFadeController.fadeDurationMs = durationMs
    }

    /** Saves the settings row as [change] makes it. */
    private suspend fun update(change: XySettings.() -> XySettings) {
        val settings = _settingsData.value.change()
        db.settingsDao.update(settings)
        _settingsData.value = settings
    }
}
