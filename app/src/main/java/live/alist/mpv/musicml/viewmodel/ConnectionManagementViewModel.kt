package live.alist.mpv.musicml.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.api.client.DataSourceManager
import live.alist.mpv.musicml.common.enums.LoginType
import live.alist.mpv.musicml.common.music.MusicController
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.config.DatabaseClient
import live.alist.mpv.musicml.localdata.data.connection.ConnectionConfig

/**
 * The saved connections: which one is in use, switching to another, removing one.
 */
class ConnectionManagementViewModel(
    private val dataSourceManager: DataSourceManager,
    private val db: DatabaseClient,
    private val settingsManager: SettingsManager,
    private val backgroundConfig: BackgroundConfig,
    private val musicController: MusicController,
) : ViewModel() {
    /** Every saved connection. */
    val connectionList: StateFlow<List<ConnectionConfig>> = db.connectionConfigDao.selectAllDataFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The id of the connection in use, as it changes. */
    val connectionIdFlow: StateFlow<Long?> = db.connectionConfigDao.selectConnectionConfigFlow()
        .map { it?.id }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The id of the connection in use. */
    val connectionId: Long?
        get() = connectionIdFlow.value

    /** Makes [connectionConfig] the data source: logs in with its saved token. */
    fun changeDataSource(connectionConfig: ConnectionConfig) {
        if (connectionConfig.id == connectionId) return
        viewModelScope.launch {
            dataSourceManager.serverLogin(LoginType.TOKEN, connectionConfig)
        }
    }

    /**
     * Removes the connection [connectionId] with all its cached data; when it was the one in use,
     * the newest other connection takes its place.
     */
    suspend fun removeConnection(connectionId: Long) {
        val wasCurrent = connectionId == this.connectionId
        db.connectionConfigDao.removeById(connectionId)
        if (wasCurrent) {
            val next = db.connectionConfigDao.selectConnectionConfigOrderByCreateTime() ?: return
            dataSourceManager.serverLogin(LoginType.TOKEN, next)
        }
    }
}
