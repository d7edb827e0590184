package live.alist.mpv.musicml.config.setting

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import live.alist.mpv.musicml.common.music.AudioFadeController
import live.alist.mpv.musicml.config.network.NetWorkMonitor
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.setting.XySettings
import live.alist.mpv.musicml.localdata.enums.DataSourceType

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
}
